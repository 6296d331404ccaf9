package app.zenreRa;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

final class OpenProgramAction2 extends AbstractAction {
    private openprogram openProgram;

    OpenProgramAction2(openprogram program) {
        this.openProgram = program;
    }

    @Override
    public final void actionPerformed(ActionEvent event) {
        this.openProgram.act1(event);
    }
}
