/*
 * Moves the editor's bottom tabs into a new frame shown as the screen device's full-screen window,
 * then swaps the maximize button for the minimize one and sets the panel's pending flag, which the
 * format listener reads to choose which button to show.
 */
package app.zenreRa;

import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JFrame;
import javax.swing.JOptionPane;

//Action listener to set bottom panel to be in full screen for the available screen device
final class EnterFullScreenListener implements ActionListener {
	private editor owner;
	private populateoutput panel;
	EnterFullScreenListener(populateoutput panel,
			editor owner) {
		this.panel = panel;
	}
	public final void actionPerformed(ActionEvent ae) {
		if (panel.editor.screenDevice.isFullScreenSupported()) {
			panel.editor.parentFrame = new Frame(
					panel.editor.screenDevice
					.getDefaultConfiguration());
			panel.editor.parentFrame.add(panel.editor.bottomTabs);
			panel.editor.screenDevice.setFullScreenWindow(panel.editor.parentFrame);
			panel.jpoutput.requestFocusInWindow();
			panel.maximizeButton.setVisible(false);
			panel.minimizeButton.setVisible(true);
			panel.pending = true;
		} else {
			// Without full-screen support nothing is moved; only a message is shown.
			JFrame parentFrame = new JFrame();
			JOptionPane
			.showMessageDialog(
					parentFrame,
					"Full screen option not supported on your OS");
		}
	}
}
