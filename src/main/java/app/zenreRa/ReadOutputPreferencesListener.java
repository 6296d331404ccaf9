/*
 * Reapplies the panel's read-output preferences on each button press, leaving all the work to the
 * panel's applyreadoutputpreferences.
 */
package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

//Action listener for read preferences button
final class ReadOutputPreferencesListener implements ActionListener {
	private editor owner;
	private populateoutput panel;
	ReadOutputPreferencesListener(populateoutput panel,
			editor owner) {
		this.panel = panel;
	}
	public final void actionPerformed(ActionEvent ae) {
		panel.applyreadoutputpreferences();
	}
}
