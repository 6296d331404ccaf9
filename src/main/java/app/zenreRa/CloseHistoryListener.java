/*
 * Closes the history window: when the bound control fires, the historylist given at construction
 * is disposed.
 */
package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class CloseHistoryListener implements ActionListener 
{
	private historylist history;
	CloseHistoryListener (historylist history)
	{
		this.history = history;
	}
	
	public final void actionPerformed(ActionEvent closehistory)
	{
		this.history.dispose();
	}
}
