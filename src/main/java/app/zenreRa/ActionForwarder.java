package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

//Action listener forwarding the action to handleAction
final class ActionForwarder implements ActionListener {
	private zenreRa frame;

	ActionForwarder(zenreRa frame) {
		this.frame = frame;
	}

	/**
	 * Passes the event unchanged, so all these actions are handled in one place.
	 */
	public final void actionPerformed(ActionEvent ae) {
		frame.handleAction(ae);
	}
}
