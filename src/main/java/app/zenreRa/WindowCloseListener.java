/*
 * Runs the import dialog's finishup when the user closes its window, the same call that
 * FinishListener makes.
 */
package app.zenreRa;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

final class WindowCloseListener extends WindowAdapter 
{
	private imp importDialog;

	WindowCloseListener ( imp importDialog )
	{
		this.importDialog = importDialog;
	}
	
	public final void windowClosing(WindowEvent finish)
	{
		this.importDialog.finishup ();
	}
}
