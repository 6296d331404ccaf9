/*
 * Opens a connection frame for the first compare side with the first reload button and the owner
 * name, and stores it on the compare owner.
 */
package app.zenreRa;

import frames.connectionFrame;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

//action listener for 1st button for connection frame
final class OpenConnectionListener implements ActionListener {
	private compare owner;

	OpenConnectionListener(compare owner) {
		this.owner = owner;
	}

	public final void actionPerformed(ActionEvent ae) {
		owner.connectionFrame1 = new connectionFrame(
				owner.reloadButton1, owner.ownerName);
	}

}
