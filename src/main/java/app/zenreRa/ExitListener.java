/*
 * Passes the exit action of the data pump dialog to its finishup method; the event itself is not
 * read.
 */
package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ExitListener implements ActionListener 
{
	private impdp dataPumpDialog;

	ExitListener ( impdp dataPumpDialog )
	{
		this.dataPumpDialog = dataPumpDialog;
	}
	
	public final void actionPerformed(ActionEvent applydataselection)
	{
		this.dataPumpDialog.finishup ();
	}
}
