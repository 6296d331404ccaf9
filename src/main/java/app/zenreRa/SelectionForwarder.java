/*
 * Passes every list selection event, including those still adjusting, to the frame's
 * handleSelection method.
 */
package app.zenreRa;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

//Listener forwarding list selection changes to handleSelection
final class SelectionForwarder implements ListSelectionListener {
	private zenreRa frame;

	SelectionForwarder(zenreRa frame) {
		this.frame = frame;
	}

	public final void valueChanged(ListSelectionEvent ce) {
		frame.handleSelection(ce);
	}

}
