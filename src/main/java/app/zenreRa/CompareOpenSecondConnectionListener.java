/*
 * Opens a connection frame for the second compare side, handing it the second reload button and
 * the owner name, and keeps the frame on the compare owner.
 */
package app.zenreRa;

import frames.connectionFrame;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

//action listener for 2nd button for connection frame
final class CompareOpenSecondConnectionListener implements ActionListener {
	private compare owner;

	CompareOpenSecondConnectionListener(compare owner) {
		this.owner = owner;
	}

	public final void actionPerformed(ActionEvent ae) {
		owner.connectionFrame2 = new connectionFrame(
				owner.reloadButton2, owner.ownerName);
	}
}
