/*
 * Passes each combo action event unchanged to the frame's handleSubOption method, which does the
 * processing.
 */
package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

//forwards the combo action to handleSubOption
final class JcbOptionListener implements ActionListener {
	private zenreRa frame;

	JcbOptionListener(zenreRa frame) {
		this.frame = frame;
	}

	public final void actionPerformed(ActionEvent ae) {
		frame.handleSubOption(ae);
	}
}
