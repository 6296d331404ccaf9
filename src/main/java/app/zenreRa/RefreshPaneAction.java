/*
 * Runs the frame's codeafterexit step, then revalidates and repaints mainPane2 so it is laid out
 * and drawn again afterwards.
 */
package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class RefreshPaneAction implements ActionListener {
	private zenreRa frame;

	RefreshPaneAction(zenreRa frame) {
		this.frame = frame;
	}

	@Override
	public final void actionPerformed(ActionEvent evt) {
		frame.codeafterexit();
		frame.mainPane2.revalidate();
		frame.mainPane2.repaint();
	}
}
