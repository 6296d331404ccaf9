package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ProgramsCompileListener implements ActionListener {
    private programsaction programsAction;

    ProgramsCompileListener(programsaction action) {
        this.programsAction = action;
    }

    @Override
    public final void actionPerformed(ActionEvent event) {
        // Compilation is handled entirely by programsaction.actcompile. This listener only
        // forwards the event.
        this.programsAction.actcompile(event);
    }
}
