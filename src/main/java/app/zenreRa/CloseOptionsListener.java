/*
 * Closes the options list by calling dispose on it when its control is activated.
 */
package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class CloseOptionsListener implements ActionListener {
  private devoptionslist optionsList;


	CloseOptionsListener(devoptionslist optionsList){
		this.optionsList = optionsList;
	}

	@Override
	public final void actionPerformed(ActionEvent evt) {
		optionsList.dispose();
	}
}
