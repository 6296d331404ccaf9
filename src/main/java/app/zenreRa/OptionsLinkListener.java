/*
 * Reacts to clicked hyperlinks in the optionslist: the link's description becomes selectedoption,
 * and linkButton is clicked to act on it.
 */
package app.zenreRa;

import javax.swing.event.HyperlinkEvent;
import javax.swing.event.HyperlinkListener;

final class OptionsLinkListener implements HyperlinkListener {
    private optionslist optionsList;

    OptionsLinkListener(optionslist list) {
        this.optionsList = list;
    }

    @Override
    public final void hyperlinkUpdate(HyperlinkEvent event) {
        // Entered and exited events from hovering are ignored; only activation selects an option.
        if (event.getEventType() == HyperlinkEvent.EventType.ACTIVATED) {
            this.optionsList.selectedoption = event.getDescription();
            this.optionsList.linkButton.doClick();
        }

    }
}
