package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.SQLException;
import java.util.Vector;

import javax.swing.DefaultComboBoxModel;

//alternative action listener for users combo 2 forcing refresh
final class LoadUsersAltListener implements ActionListener {
	private compare owner;

	LoadUsersAltListener(compare owner) {
		this.owner = owner;
	}

	public final void actionPerformed(ActionEvent ae) {

		try {
			owner.userResults2 = owner.queryRunner
			.getVector2(
					owner.connection2,
					"select username from all_users order by username",
					"N", "Y"); }
		catch (SQLException e) {System.out.println(e.getMessage());}

DefaultComboBoxModel box2Content = new DefaultComboBoxModel(
(Vector)owner.userResults2.elementAt(1));
owner.userBox2.setModel(box2Content);

	}

}
