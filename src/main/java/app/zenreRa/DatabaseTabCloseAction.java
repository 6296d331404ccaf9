/*
 * Closes a database tab: the frame runs its close step, then the tab leaves openTabs and
 * tabbedPane before the pane finishes up.
 */
package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class DatabaseTabCloseAction implements ActionListener {
	private zenreRa frame;
	private administrator.connectadministratorpane connectPane;
	private administrator owner;

	DatabaseTabCloseAction(administrator owner, zenreRa frame,
			administrator.connectadministratorpane connectPane) {
		this.owner = owner;
		this.frame = frame;
		this.connectPane = connectPane;
	}

	@Override
	public final void actionPerformed(ActionEvent evt) {
		frame.jbclosetabaction();
		owner.openTabs.remove(connectPane.buttonTabComponent);
		// connectPane must still be a tab component here; otherwise the index is -1 and the
		// removal throws.
		owner.tabbedPane
				.remove(owner.tabbedPane.indexOfTabComponent(connectPane));
		connectPane.finishup();
	}
}
