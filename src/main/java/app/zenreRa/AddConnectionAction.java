/*
 * Registers the connection just opened in the connection dialog with the administrator. It applies
 * the saved auto-commit, read-only and isolation preferences to that connection, then appends it
 * to the shared connection, data source, name and session lists. It finishes by rebuilding the
 * connection combo from the names.
 */
package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.SQLException;
import java.util.ArrayList;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JFrame;
import javax.swing.JOptionPane;

final class AddConnectionAction implements ActionListener {
    private administrator owner;

    AddConnectionAction(final administrator admin) {
       this.owner = admin;
    }

    public final void actionPerformed(final ActionEvent event) {
		this.owner.currentConnection = this.owner.connectionDialog.conn;
		try {
			// If any setter throws, its message is shown and the later setters are skipped, but
			// the connection is still registered below.
			this.owner.currentConnection.setAutoCommit(this.owner.prefs.getautocommit());
			this.owner.currentConnection.setReadOnly(this.owner.prefs.getconnectionmode());
			this.owner.currentConnection.setTransactionIsolation(this.owner.prefs.getisolationlevel());
		} catch (SQLException e) {
			JFrame popup = new JFrame();
			JOptionPane.showMessageDialog(popup, e.getMessage());
		}
		this.owner.thinDataSource = this.owner.connectionDialog.ods;
		// These appends keep the lists in step, so one position refers to the same connection in
		// each list.
		this.owner.connections.add(this.owner.currentConnection);
		this.owner.dataSources.add(this.owner.thinDataSource);
		this.owner.connectionName = this.owner.connectionDialog.displaystring;
		this.owner.connectionNames.add(this.owner.connectionName);
		DefaultComboBoxModel ncombomodel = new DefaultComboBoxModel(
				this.owner.connectionNames);
		this.owner.connectionCombo.setModel(ncombomodel);
		this.owner.connectionPoolPanel.revalidate();
		this.owner.connectionPoolPanel.repaint();
		// Each session entry is a pair: element 0 holds a list with the connection, and element 1
		// holds an empty commit list.
		ArrayList connectionList = new ArrayList();
		ArrayList sqlcommitlist = new ArrayList();
		ArrayList statementlist = new ArrayList();
		connectionList.add(this.owner.currentConnection);
		statementlist.add(connectionList);
		statementlist.add(sqlcommitlist);
		this.owner.sessionStatements.add(statementlist);
    }
}
