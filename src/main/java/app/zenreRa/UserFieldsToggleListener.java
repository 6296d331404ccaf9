/*
 * Shows the from-users, to-users and tables inputs of the import dialog only while its
 * entire-database combo reads Users, and hides them for any other entry.
 */
package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class UserFieldsToggleListener implements ActionListener 
{
	private imp importDialog;

	UserFieldsToggleListener ( imp importDialog )
	{
		this.importDialog = importDialog;
	}
	
	public final void actionPerformed(ActionEvent toggleselect)
	{
		//initially hide all the user fields
		this.importDialog.fromUsersLabel.setVisible(false);
		this.importDialog.fromUsersField.setVisible(false);
		this.importDialog.toUsersLabel.setVisible(false);
		this.importDialog.toUsersField.setVisible(false);
		this.importDialog.tablesLabel.setVisible(false);
		this.importDialog.tablesField.setVisible(false);
		
		// An exact match on Users is needed; these are the three fields that ImportStartListener
		// reads only in that same Users case, as fromuser, touser and tables.
		if (((String)this.importDialog.entireDatabaseCombo.getSelectedItem()).equals("Users"))
		{
			this.importDialog.fromUsersLabel.setVisible(true);
			this.importDialog.fromUsersField.setVisible(true);
			this.importDialog.toUsersLabel.setVisible(true);
			this.importDialog.toUsersField.setVisible(true);
			this.importDialog.tablesLabel.setVisible(true);
			this.importDialog.tablesField.setVisible(true);
		}
	}
}
