/*
 * Forwards a step request to debugmode.stepmethod with the token "break_any_call" whenever its
 * control is activated.
 */
package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class StepAnyCallListener implements ActionListener {
  private debugmode debugMode;


	StepAnyCallListener(debugmode debugMode){
		this.debugMode = debugMode;
	}
	

	@Override
	public final void actionPerformed(ActionEvent evt) {
		debugMode.stepmethod("break_any_call");
	}
}
