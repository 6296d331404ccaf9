package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class CloseLogListener4 implements ActionListener {
    private impdp importDialog;
    private impdp.logscreen logScreen;

    CloseLogListener4(impdp.logscreen screen, impdp owner) {
        this.logScreen = screen;
    }

    @Override
    public final void actionPerformed(ActionEvent event) {
        this.logScreen.dispose();
    }
}
