/*
 * A change listener whose handler does nothing with any event it receives.
 */
package app.zenreRa;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

//No operation change listener
final class NoOpChangeListener implements ChangeListener {
	private zenreRa frame;

	NoOpChangeListener(zenreRa frame) {
	}

	public final void stateChanged(ChangeEvent ce) {

	}
}
