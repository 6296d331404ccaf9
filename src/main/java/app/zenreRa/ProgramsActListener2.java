package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ProgramsActListener2 implements ActionListener {
    private programsaction programsAction;

    ProgramsActListener2(programsaction action) {
        this.programsAction = action;
    }

    @Override
    public final void actionPerformed(ActionEvent event) {
        this.programsAction.act1(event);
    }
}
