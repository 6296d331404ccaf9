/*
 * Closes a monitoring tab unconditionally: monitoring runs its close step, then the tab's button
 * component leaves openTabs, the tab leaves tabbedPane, and the pane finishes up.
 */
package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class MonitorTabCloseAction implements ActionListener {
	private monitoring monitoring;
	private administrator.connectmonitorpane connectPane;
	private administrator owner;

	MonitorTabCloseAction(administrator owner, monitoring monitoring,
			administrator.connectmonitorpane connectPane) {
		this.owner = owner;
		this.monitoring = monitoring;
		this.connectPane = connectPane;
	}

	@Override
	public final void actionPerformed(ActionEvent evt) {
		monitoring.jbclosetabaction();
		owner.openTabs.remove(connectPane.buttonTabComponent);
		// indexOfTabComponent gives -1 if connectPane is no longer a tab, which makes remove
		// throw.
		owner.tabbedPane
				.remove(owner.tabbedPane.indexOfTabComponent(connectPane));
		connectPane.finishup();
	}
}
