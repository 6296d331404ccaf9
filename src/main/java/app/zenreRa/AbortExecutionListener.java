/*
 * Forwards an abort request to debugmode.stepmethod with the token "abort_execution" whenever its
 * control is activated.
 */
package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class AbortExecutionListener implements ActionListener {
  private debugmode debugMode;


	AbortExecutionListener(debugmode debugMode){
		this.debugMode = debugMode;
	}


	@Override
	public final void actionPerformed(ActionEvent evt) {
		debugMode.stepmethod("abort_execution");
	}
}
