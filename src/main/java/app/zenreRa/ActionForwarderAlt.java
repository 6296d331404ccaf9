package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

//forwards a received action to act1
final class ActionForwarderAlt implements ActionListener {
	private zenreRa frame;

	ActionForwarderAlt(zenreRa frame) {
		this.frame = frame;
	}

	public final void actionPerformed(ActionEvent ae) {
		frame.act1(ae);
	}
}
