/*
 * Close handler for an impdp.logscreen: each action disposes the log screen that was passed to the
 * constructor.
 */
package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class DataPumpImportCloseLogListener implements ActionListener {
    private impdp importDialog;
    private impdp.logscreen logScreen;

    DataPumpImportCloseLogListener(impdp.logscreen screen, impdp owner) {
        this.logScreen = screen;
    }

    @Override
    public final void actionPerformed(ActionEvent event) {
        this.logScreen.dispose();
    }
}
