/*
 * Reacts only to activated links, not hover events: it stores the link description as the selected
 * option and then clicks the parent button, so the option is in place before the click fires.
 */
package app.zenreRa;

import javax.swing.event.HyperlinkEvent;
import javax.swing.event.HyperlinkListener;

final class OptionsHyperlinkListener implements HyperlinkListener{
  private devoptionslist optionsList;


	OptionsHyperlinkListener(devoptionslist optionsList){
		this.optionsList = optionsList;
	}





	@Override
	public final void hyperlinkUpdate(HyperlinkEvent e) {
		if(e.getEventType()==HyperlinkEvent.EventType.ACTIVATED)
		{
			optionsList.selectedoption=e.getDescription();

			optionsList.parentButton.doClick();
		}
	}
}
