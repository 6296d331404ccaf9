package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

//Splits option and value for the selected option so they can be used
//for statement processing
final class SplitOptionListener implements ActionListener {
	private zenreRa frame;

	SplitOptionListener(zenreRa frame) {
		this.frame = frame;
	}

	public final void actionPerformed(ActionEvent ae) {
		// selectedoption holds option|value; "a|b|c" sets option "a" and sub option "b|c". Without
		// a '|', substring throws.
		frame.jcboption.setSelectedItem(frame.optionsList.selectedoption
				.substring(0, frame.optionsList.selectedoption
						.indexOf('|')));
		frame.subOptionCombo
		.setSelectedItem(frame.optionsList.selectedoption
				.substring(frame.optionsList.selectedoption
						.indexOf('|') + 1));
	}
}
