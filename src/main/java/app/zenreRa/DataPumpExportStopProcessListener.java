/*
 * Stops a running export when an action fires. It destroys the launchProcess held by the log
 * screen's owner, then confirms with a message dialog.
 */
package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JFrame;
import javax.swing.JOptionPane;

final class DataPumpExportStopProcessListener implements ActionListener {

    private expdp owner;

    private expdp.logscreen logScreen;
    DataPumpExportStopProcessListener(expdp.logscreen logScreen, expdp owner) {
        this.logScreen = logScreen;
    }
    @Override
    public final void actionPerformed(ActionEvent evt) {
        // Process.destroy requests termination and returns without waiting, so the message can
        // appear before the process has exited.
        logScreen.owner.launchProcess.destroy();
        JOptionPane.showMessageDialog(new JFrame(), "Process stopped ");

    }
}
