/*
 * Sends every action event to the filter owner's handleAction, the same handler the other filter
 * listeners use.
 */
package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class FilterCommandListener implements ActionListener {
	private filter owner;
	FilterCommandListener(filter owner) {
		this.owner=owner;
	}
	@Override
	public final void actionPerformed(ActionEvent evt) {
		owner.handleAction(evt);
	}
}
