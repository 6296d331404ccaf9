/*
 * Refills the second schema combo with all user names, sorted, from the connection picked in the
 * second database combo, storing both the connection and the query result on the compare owner.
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

//action listener for users combo 2 forcing refresh
final class CompareLoadSecondUsersListener implements ActionListener {
	private compare owner;

	CompareLoadSecondUsersListener(compare owner) {
		this.owner = owner;
	}

	public final void actionPerformed(ActionEvent ae) {

		// On a SQL failure the schema combo is emptied, the message is shown, and the method
		// returns before any new model is built.
		try {
			// the connection chosen in the database combo
			owner.connection2 = (Connection) owner.connectionList2.get(owner.databaseCombo2.getSelectedIndex());
			owner.usersResult2 = owner.queryRunner
			.getTypedVector(
					owner.connection2,
					"select username from all_users order by username",
					"N", "Y"); }
		catch (SQLException e) {owner.schemaCombo2.setModel(new DefaultComboBoxModel()); JOptionPane.showMessageDialog(new JFrame(), e.getMessage()); return;}

DefaultComboBoxModel box2Content = new DefaultComboBoxModel(
(Vector)owner.usersResult2.elementAt(1));
owner.schemaCombo2.setModel(box2Content);

	}

}
