/*
 * Passes each option action event straight to the frame's handleOption method for processing.
 */
package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

//forwards the option action to handleOption
final class OptionListener implements ActionListener {
	private zenreRa frame;

	OptionListener(zenreRa frame) {
		this.frame = frame;
	}

	public final void actionPerformed(ActionEvent ae) {
		frame.handleOption(ae);
	}
}
