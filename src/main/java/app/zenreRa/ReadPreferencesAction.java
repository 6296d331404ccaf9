/*
 * Passes each action event on to the administrator's readadmpreferences method and uses nothing
 * from the event itself.
 */
package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ReadPreferencesAction implements ActionListener {
    private administrator owner;

    ReadPreferencesAction(final administrator admin) {
      this.owner = admin;
    }

    public final void actionPerformed(final ActionEvent event) {
    	this.owner.readadmpreferences();		
    }
}
