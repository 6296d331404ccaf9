/*
 * Closes the export log window when an action fires by disposing the logscreen given at
 * construction.
 */
package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class DataPumpExportCloseLogListener implements ActionListener {

    private expdp owner;

    private expdp.logscreen logScreen;
    DataPumpExportCloseLogListener(expdp.logscreen logScreen, expdp owner) {
        this.logScreen = logScreen;
    }
    @Override
    public final void actionPerformed(ActionEvent evt) {
        logScreen.dispose();
    }
}
