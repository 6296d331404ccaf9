/*
 * Routes each action event to the filter owner's handleAction, which tells the commands apart from
 * the event.
 */
package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class FilterActionListener implements ActionListener {
	private filter owner;
	FilterActionListener(filter owner) {
		this.owner=owner;
	}
	@Override
	public final void actionPerformed(ActionEvent evt) {
		owner.handleAction(evt);
	}
}
