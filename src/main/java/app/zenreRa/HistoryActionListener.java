/*
 * Forwards each action event it receives, unchanged, to handleAction on the historylist it was
 * built with.
 */
package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class HistoryActionListener implements ActionListener 
{
	private historylist history;
	HistoryActionListener (historylist history)
	{
		this.history = history;
	}
	
	public final void actionPerformed(ActionEvent e)
	{
		this.history.handleAction(e);
	}
}
