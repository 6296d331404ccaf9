package app.zenreRa;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

//window closing adapter to run finishup when the window is closing
final class CompareWindowCloser extends WindowAdapter {
	private compare owner;

	CompareWindowCloser(compare owner) {
		this.owner = owner;
	}

	/**
	 * finishup runs on the closing request, before the window goes away.
	 */
	public final void windowClosing(WindowEvent e) {
		owner.finishup();
	}
}
