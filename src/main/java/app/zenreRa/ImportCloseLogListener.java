/*
 * Closes an import log window by disposing the logscreen passed in at construction when the bound
 * control fires.
 */
package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ImportCloseLogListener implements ActionListener 
{
	private imp importDialog;
	private imp.logscreen logScreen;

	ImportCloseLogListener (imp.logscreen logScreen, imp importDialog )
	{
		this.logScreen = logScreen;
	}
	
	public final void actionPerformed(ActionEvent closeLog)
	{			
		this.logScreen.dispose();
	}
}
