/*
 * Runs the frame action named by the button's action command. The command is stored as queryType,
 * getownerobject is called before performaction, and afterwards queryType is reset to SELECT and
 * the pane is redrawn.
 */
package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

//Action listener forwarding the action command to performaction
final class PerformActionListener implements ActionListener {
	private zenreRa frame;

	PerformActionListener(zenreRa frame) {
		this.frame = frame;
	}

	public final void actionPerformed(ActionEvent ae) {
		frame.queryType = ae.getActionCommand();
		frame.getownerobject();
		frame.performaction(frame.queryType, frame.objectType);
		frame.queryType = "SELECT";
		frame.mainPane2.revalidate();
		frame.mainPane2.repaint();
	}
}
