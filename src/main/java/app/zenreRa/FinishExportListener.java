/*
 * Runs the expdp owner's finishup for each action event it receives, with no checks of its own.
 */
package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class FinishExportListener implements ActionListener {
	private expdp owner;
	FinishExportListener(expdp owner) {
		this.owner=owner;
	}
	@Override
	public final void actionPerformed(ActionEvent evt) {
		owner.finishup();
	}
}
