/*
 * Builds a fresh optionslist on each click from the frame's optionsLinkButton and prefsKey,
 * replacing the reference held in frame.optionsList.
 */
package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class OpenOptionsListAction implements ActionListener {
	private zenreRa frame;

	OpenOptionsListAction(zenreRa frame) {
		this.frame = frame;
	}

	@Override
	public final void actionPerformed(ActionEvent evt) {
		frame.optionsList = new optionslist(frame.optionsLinkButton,
				frame.prefsKey);
		return;
	}
}
