package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ProgramsOpenListener implements ActionListener {
    private programsaction programsAction;

    ProgramsOpenListener(programsaction action) {
        this.programsAction = action;
    }

    @Override
    public final void actionPerformed(ActionEvent event) {
        // Hands the event on, unchanged, to the handleAction method of programsaction.
        this.programsAction.handleAction(event);
    }
}
