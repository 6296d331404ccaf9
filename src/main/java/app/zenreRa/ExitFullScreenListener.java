/*
 * Reverses full-screen mode: clears the device's full-screen window, disposes of the holding
 * frame, puts the bottom tabs back into the split pane, and restores the maximize button and a
 * cleared pending flag.
 */
package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JFrame;
import javax.swing.JOptionPane;

//Action listener to bring back the bottom panel from full screen
final class ExitFullScreenListener implements ActionListener {
	private editor owner;
	private populateoutput panel;
	ExitFullScreenListener(populateoutput panel,
			editor owner) {
		this.panel = panel;
	}
	public final void actionPerformed(ActionEvent ae) {
		if (panel.editor.screenDevice.isFullScreenSupported()) {
			panel.editor.screenDevice.setFullScreenWindow(null);
			panel.editor.parentFrame.dispose();
			panel.editor.parentFrame = null;
			panel.editor.splitPane.setBottomComponent(panel.editor.bottomTabs);
			// The divider returns to a fixed 350 pixels, not to the position it had earlier.
			panel.editor.splitPane.setDividerLocation(350);
			panel.maximizeButton.setVisible(true);
			panel.minimizeButton.setVisible(false);
			panel.pending = false;
		} else {
			JFrame parentFrame = new JFrame();
			JOptionPane
			.showMessageDialog(
					parentFrame,
					"Full screen option not supported on your OS");
		}
	}
}
