package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.SQLException;
import java.util.Vector;

import javax.swing.DefaultComboBoxModel;

//action listener for users combo 1 forcing refresh	
final class LoadUsersListener implements ActionListener {
	private compare owner;

	LoadUsersListener(compare owner) {
		this.owner = owner;
	}

	public final void actionPerformed(ActionEvent ae) {
		try {
			owner.userResults1 = owner.queryRunner
			.getVector2(
					owner.connection1,
					"select username from all_users order by username",
					"N", "Y"); }
		catch (SQLException e) {System.out.println(e.getMessage());}


DefaultComboBoxModel box1Content = new DefaultComboBoxModel(
(Vector)owner.userResults1.elementAt(1));
owner.userBox1.setModel(box1Content);
	}
}
