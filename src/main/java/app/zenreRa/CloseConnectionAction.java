/*
 * Closes the connection picked in connectionCombo, first asking for commit confirmation when that
 * connection's sessionStatements entry has a non-empty list at index 1.
 */
package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;

final class CloseConnectionAction implements ActionListener {
	private administrator administrator;

	CloseConnectionAction(administrator administrator) {
		this.administrator = administrator;
	}

	@Override
	public final void actionPerformed(ActionEvent evt) {
		if (administrator.connections.size() > 0) {
			// Stored on the shared administrator because neither call below is passed the index.
			administrator.selectedConnection = administrator.connectionCombo
					.getSelectedIndex();
			if (((ArrayList) ((ArrayList) administrator.sessionStatements
					.get(administrator.selectedConnection)).get(1)).size() > 0) {
				administrator.getcommitconfirm();
			} else {
				administrator.performcloseconnection();
			}
		}
	}
}
