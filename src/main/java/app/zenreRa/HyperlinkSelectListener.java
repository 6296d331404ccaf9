/*
 * Reacts only to activated links in the history view: it stores the link's description in
 * selectedoption, then clicks the trigger button, so the option is set before that button's
 * handler runs.
 */
package app.zenreRa;

import javax.swing.event.HyperlinkEvent;
import javax.swing.event.HyperlinkListener;

final class HyperlinkSelectListener implements HyperlinkListener 
{
	private historylist history;

	HyperlinkSelectListener ( historylist history )
	{
		this.history = history;
	}
	
	public final void hyperlinkUpdate(HyperlinkEvent e) 
	{
	    if (e.getEventType() ==  HyperlinkEvent.EventType.ACTIVATED) 
	    {
			this.history.selectedoption = e.getDescription();
			this.history.triggerButton.doClick();
	    }
	}
}
