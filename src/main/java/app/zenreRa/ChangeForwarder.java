package app.zenreRa;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

//forwards a received change event to handleChange
final class ChangeForwarder implements ChangeListener {
	private zenreRa frame;

	ChangeForwarder(zenreRa frame) {
		this.frame = frame;
	}

	/**
	 * Passes the change event unchanged to handleChange on the frame.
	 */
	public final void stateChanged(ChangeEvent ce) {
		frame.handleChange(ce);
	}
}
