/*
 * Closes a compare log window when its button fires by disposing of the logscreen passed to the
 * constructor.
 */
package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

//Close log window action listener
final class CompareCloseLogListener implements ActionListener {
	private compare owner;
	private compare.logscreen logScreen;

	CompareCloseLogListener(compare.logscreen logScreen, compare owner) {
		this.logScreen = logScreen;
	}

	public final void actionPerformed(ActionEvent ae) {
		logScreen.dispose();
	}
}
