/*
 * Implements Swing's ChangeListener with a handler that does nothing, so change events cause no
 * state change.
 */
package app.zenreRa;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

final class AdminChangeListener implements ChangeListener {
    private administrator owner;

    AdminChangeListener(final administrator admin) {
      
    }

    public final void stateChanged(final ChangeEvent event) {
		
    }
}
