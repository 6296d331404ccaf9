package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JFrame;
import javax.swing.JOptionPane;

final class StopProcessListener implements ActionListener {

    private expdp owner;

    private expdp.logscreen logScreen;
    StopProcessListener(expdp.logscreen logScreen, expdp owner) {
        this.logScreen = logScreen;
    }
    @Override
    public final void actionPerformed(ActionEvent evt) {
        logScreen.owner.launchProcess.destroy();
        JFrame jf;
        JOptionPane.showMessageDialog(jf = new JFrame(), "Process stopped ");

    }
}
