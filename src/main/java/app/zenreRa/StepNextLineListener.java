/*
 * Forwards a step request to debugmode.stepmethod with the token "break_next_line" whenever its
 * control is activated.
 */
package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class StepNextLineListener implements ActionListener {
  private debugmode debugMode;

	StepNextLineListener(debugmode debugMode){
		this.debugMode = debugMode;
	}



	@Override
	public final void actionPerformed(ActionEvent evt) {
		debugMode.stepmethod("break_next_line");
	}
}
