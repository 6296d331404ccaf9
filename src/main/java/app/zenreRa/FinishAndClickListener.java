/*
 * Closes out the multipleobjectaction owner by running finishup and then finishuplocal, and then
 * clicks the owner's parentButton programmatically so its listeners run.
 */
package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class FinishAndClickListener implements ActionListener {

	private multipleobjectaction owner;
	FinishAndClickListener(multipleobjectaction owner) {
		super();
		this.owner=owner;
	}
	@Override
	public final void actionPerformed(ActionEvent evt) {
	    owner.finishup();
	    owner.finishuplocal();
	    owner.parentButton.doClick();
	}
}
