/*
 * Stops the process held as importProcess by the log screen's owner, then tells the user so in a
 * message dialog.
 */
package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JFrame;
import javax.swing.JOptionPane;

final class DataPumpImportStopProcessListener implements ActionListener {
    private impdp importDialog;
    private impdp.logscreen logScreen;

    DataPumpImportStopProcessListener(impdp.logscreen screen, impdp owner) {
        this.logScreen = screen;
    }

    @Override
    public final void actionPerformed(ActionEvent event) {
        // Process.destroy asks the system to end the process and returns without waiting, so the
        // message may appear before the process has exited.
        this.logScreen.owner.importProcess.destroy();
        JFrame frame = new JFrame();
        JOptionPane.showMessageDialog(frame, "Process stopped ");
    }
}
