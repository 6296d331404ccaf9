package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

//Action listener to close the find and replace dialog
final class CloseDialogListener implements ActionListener {
	private editor owner;
	private FindReplaceFrame dialog;

	CloseDialogListener(FindReplaceFrame dialog, editor owner) {
		this.dialog = dialog;
	}

	public final void actionPerformed(ActionEvent ae) {
		// Dispose releases the dialog's native resources rather than only hiding it.
		dialog.dispose();
	}
}
