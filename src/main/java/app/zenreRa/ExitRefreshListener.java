package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

//Action listener running codeafterexit and refreshing the main pane
final class ExitRefreshListener implements ActionListener {
	private zenreRa frame;

	ExitRefreshListener(zenreRa frame) {
		this.frame = frame;
	}

	public final void actionPerformed(ActionEvent ae) {
		frame.codeafterexit();
		// Revalidate, then repaint, so whatever codeafterexit changed is laid out and drawn.
		frame.mainPane2.revalidate();
		frame.mainPane2.repaint();
	}
}
