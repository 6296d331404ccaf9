package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ProgramChooserButtonListener implements ActionListener {
    private openprogram openProgram;

    ProgramChooserButtonListener(openprogram program) {
        this.openProgram = program;
    }

    @Override
    public final void actionPerformed(ActionEvent event) {
        // Hands the event on, unchanged, to the handleAction method of openprogram.
        this.openProgram.handleAction(event);
    }
}
