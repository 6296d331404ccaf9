package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class OpenProgramListener2 implements ActionListener {
    private openprogram openProgram;

    OpenProgramListener2(openprogram program) {
        this.openProgram = program;
    }

    @Override
    public final void actionPerformed(ActionEvent event) {
        this.openProgram.act1(event);
    }
}
