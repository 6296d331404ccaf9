/*
 * Refills the first schema combo with all user names, sorted, from the connection picked in the
 * first database combo, storing both the connection and the query result on the compare owner.
 */
package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.Vector;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JFrame;
import javax.swing.JOptionPane;

//action listener for users combo 1 forcing refresh	
final class LoadUsersListener implements ActionListener {
	private compare owner;

	LoadUsersListener(compare owner) {
		this.owner = owner;
	}

	public final void actionPerformed(ActionEvent ae) {
		// On a SQL failure the schema combo is emptied, the message is shown, and the method
		// returns before any new model is built.
		try {
			// the connection chosen in the database combo
			owner.connection1 = (Connection) owner.connectionList1.get(owner.databaseCombo1.getSelectedIndex());
			owner.usersResult1 = owner.queryRunner
			.getTypedVector(
					owner.connection1,
					"select username from all_users order by username",
					"N", "Y"); }
		catch (SQLException e) {owner.schemaCombo1.setModel(new DefaultComboBoxModel()); JOptionPane.showMessageDialog(new JFrame(), e.getMessage()); return;}


DefaultComboBoxModel box1Content = new DefaultComboBoxModel(
(Vector)owner.usersResult1.elementAt(1));
owner.schemaCombo1.setModel(box1Content);
	}
}
