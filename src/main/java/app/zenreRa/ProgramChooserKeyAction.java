package app.zenreRa;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

final class ProgramChooserKeyAction extends AbstractAction {
    private openprogram openProgram;

    ProgramChooserKeyAction(openprogram program) {
        this.openProgram = program;
    }

    @Override
    public final void actionPerformed(ActionEvent event) {
        // Same forwarding as the button listener, as an Action so a key can trigger it.
        this.openProgram.handleAction(event);
    }
}
