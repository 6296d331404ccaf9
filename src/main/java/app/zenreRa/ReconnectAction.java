/*
 * Reconnects the connection picked in connectionCombo when it has stopped working: a fresh
 * connection comes from the data source stored at the same index and replaces the old one and its
 * display name, then extraButtonC is clicked. A still-valid connection, a SQL failure or an empty
 * connection list each produce a message dialog instead.
 */
package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.Connection;
import java.sql.SQLException;

import javax.swing.JFrame;
import javax.swing.JOptionPane;

import oracle.jdbc.pool.OracleDataSource;

final class ReconnectAction implements ActionListener {

	private administrator administrator;

	ReconnectAction(administrator administrator) {
		this.administrator = administrator;
	}

	@Override
	public final void actionPerformed(ActionEvent evt) {
		if (administrator.connections.size() > 0) {
			administrator.selectedConnection = administrator.connectionCombo
					.getSelectedIndex();
			// check if connection is still valid
			try {
				// isValid waits up to 60 seconds for the check before reporting the connection as
				// unusable.
				if (!(((Connection) administrator.connections
						.get(administrator.selectedConnection)).isValid(60))) {
					administrator.ociDataSource = (OracleDataSource) administrator.dataSources
							.get(administrator.selectedConnection);
					administrator.stagedConnection = administrator.ociDataSource
							.getConnection();
					administrator.connections.set(
							administrator.selectedConnection,
							administrator.stagedConnection);
					// Rebuilds the label as server:database:user, for example host1:db1:user1, so
					// the names list matches the new connection at the same index.
					administrator.connectionName = administrator.ociDataSource
							.getServerName()
							+ ":"
							+ administrator.ociDataSource.getDatabaseName()
							+ ":" + administrator.ociDataSource.getUser();
					administrator.connectionNames.set(
							administrator.selectedConnection,
							administrator.connectionName);
					administrator.extraButtonC.doClick();
				} else {
					JOptionPane
							.showMessageDialog(new JFrame(),
									"Selected connection is still open\n There is no need to reconnect");
				}
			} catch (SQLException e) {
				JOptionPane.showMessageDialog(new JFrame(), e.getMessage());
			}
		} else {
			JOptionPane.showMessageDialog(new JFrame(),
					"Select a connection to reconnect");
		}
	}
}
