package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class RefreshSqlListener implements ActionListener 
{
	private impdp dataPumpDialog;

	RefreshSqlListener ( impdp dataPumpDialog )
	{
		this.dataPumpDialog = dataPumpDialog;
	}
	
	/**
	 * The command is cleared, rebuilt and then shown, in that order, so what is shown is the fresh
	 * build.
	 */
	public final void actionPerformed(ActionEvent refreshsql)
	{
		//clear out buffer of previous text if any
		this.dataPumpDialog.commandBuffer.clear();

		// call preparesql method to rebuild the command
		this.dataPumpDialog.preparesql ();

		//call displaysql method to display the sql
		this.dataPumpDialog.displaysql ();
	}
}
