/*
 * Runs the inserttemplate owner's finishup on each action, the same cleanup that closing its
 * window triggers.
 */
package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class FinishTemplateListener implements ActionListener {
	private inserttemplate owner;
	FinishTemplateListener(inserttemplate owner) {
		this.owner=owner;
	}
	@Override
	public final void actionPerformed(ActionEvent evt) {
		owner.finishup();
	}
}
