/*
 * Opens a new compare window on each click, passing preferencesPath, and keeps the latest one in
 * owner.comparePanel.
 */
package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class OpenCompareAction implements ActionListener {

	private administrator owner;

	OpenCompareAction(administrator owner) {
		this.owner = owner;
	}

	@Override
	public final void actionPerformed(ActionEvent evt) {
		owner.comparePanel = new compare(owner.preferencesPath);
		return;
	}

}
