/*
 * Shows only the input that matches the mode chosen in the impdp dialog's mode combo. Each press
 * first hides the users, tables, tablespaces and transport tablespaces label and field pairs, then
 * makes one pair visible for the matching mode name.
 */
package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ObjectTypeToggleListener implements ActionListener 
{
	private impdp dataPumpDialog;

	ObjectTypeToggleListener ( impdp dataPumpDialog )
	{
		this.dataPumpDialog = dataPumpDialog;
	}
	
	public final void actionPerformed(ActionEvent toggleselect)
	{
		// Hiding all four pairs first means an earlier choice never stays on screen, and a mode
		// that matches none of the four names leaves them all hidden.
		this.dataPumpDialog.usersLabel.setVisible(false);
		this.dataPumpDialog.usersField.setVisible(false);
		this.dataPumpDialog.tablesLabel.setVisible(false);
		this.dataPumpDialog.tablesField.setVisible(false);
		this.dataPumpDialog.tablespacesLabel.setVisible(false);
		this.dataPumpDialog.tablespacesField.setVisible(false);
		this.dataPumpDialog.transportTablespacesLabel.setVisible(false);
		this.dataPumpDialog.transportTablespacesField.setVisible(false);
		
		if (((String)this.dataPumpDialog.modeCombo.getSelectedItem()).equals("Users"))
		{
			this.dataPumpDialog.usersLabel.setVisible(true);
			this.dataPumpDialog.usersField.setVisible(true);
		}
		else
		{
			if (((String)this.dataPumpDialog.modeCombo.getSelectedItem()).equals("Tables"))
			{
				this.dataPumpDialog.tablesLabel.setVisible(true);
				this.dataPumpDialog.tablesField.setVisible(true);
			}
			else
			{
				if (((String)this.dataPumpDialog.modeCombo.getSelectedItem()).equals("Tablespaces"))
				{
					this.dataPumpDialog.tablespacesLabel.setVisible(true);
					this.dataPumpDialog.tablespacesField.setVisible(true);
				}
				else
				{
					// Names are compared exactly, so an entry with different case or padding shows
					// nothing.
					if (((String)this.dataPumpDialog.modeCombo.getSelectedItem()).equals("Transport Tablespaces"))
					{
						this.dataPumpDialog.transportTablespacesLabel.setVisible(true);
						this.dataPumpDialog.transportTablespacesField.setVisible(true);
					}
				}
			}
		}
	}
}
