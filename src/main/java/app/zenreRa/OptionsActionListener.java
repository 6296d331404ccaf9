/*
 * Passes every action event unchanged to devoptionslist.handleAction, so all option handling lives
 * in that one method.
 */
package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class OptionsActionListener implements ActionListener{
  private devoptionslist optionsList;


	OptionsActionListener(devoptionslist optionsList){
		this.optionsList = optionsList;
	}

	@Override
	public final void actionPerformed(ActionEvent evt) {
		optionsList.handleAction(evt);
	}
}
