package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

//switches to the connection selected
final class ConnectionSwitchListener implements ActionListener {
	private zenreRa frame;

	ConnectionSwitchListener(zenreRa frame) {
		this.frame = frame;
	}

	public final void actionPerformed(ActionEvent ae) {
		frame.currentConnection = frame.switchSource.connection;
		frame.codeafterexit();
	}
}
