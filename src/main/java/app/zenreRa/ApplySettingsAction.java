/*
 * Reapplies the saved auto-commit, read-only and isolation preferences to the staged connection.
 * It then rebuilds the connection combo from the shared name list and redraws the combo's panel.
 */
package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.SQLException;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JFrame;
import javax.swing.JOptionPane;

final class ApplySettingsAction implements ActionListener {
    private administrator owner;

    ApplySettingsAction(final administrator admin) {
      this.owner = admin;
    }

    public final void actionPerformed(final ActionEvent event) {
		// A failing setter shows its message and skips the remaining setters, and the combo is
		// rebuilt regardless.
		try {
			this.owner.stagedConnection.setAutoCommit(this.owner.prefs.getautocommit());
			this.owner.stagedConnection.setReadOnly(this.owner.prefs.getconnectionmode());
			this.owner.stagedConnection.setTransactionIsolation(this.owner.prefs.getisolationlevel());
		} catch (SQLException e) {
			JFrame popup = new JFrame();
			JOptionPane.showMessageDialog(popup, e.getMessage());
		}
		// A fresh model picks up any names appended since the last rebuild.
		DefaultComboBoxModel ncombomodel = new DefaultComboBoxModel(this.owner.connectionNames);
		this.owner.connectionCombo.setModel(ncombomodel);
		this.owner.connectionPoolPanel.revalidate();
		this.owner.connectionPoolPanel.repaint();
    }  
}
