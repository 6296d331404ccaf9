/*
 * Applies the frame's database preferences when the button is pressed, but only while the frame's
 * active flag is set.
 */
package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

//Apply preferences button action listener
final class ApplyPreferencesListener implements ActionListener {
	private zenreRa frame;

	ApplyPreferencesListener(zenreRa frame) {
		this.frame = frame;
	}

	public final void actionPerformed(ActionEvent ae) {
		if (frame.active)
			frame.applydatabaseFramepreferences();
	}
}
