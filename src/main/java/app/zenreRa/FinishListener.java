/*
 * Passes the finish action of the import dialog to its finishup method and ignores the event's
 * details.
 */
package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class FinishListener implements ActionListener 
{
	private imp importDialog;

	FinishListener ( imp importDialog )
	{
		this.importDialog = importDialog;
	}
	
	public final void actionPerformed(ActionEvent finish)
	{
		this.importDialog.finishup ();
	}
}
