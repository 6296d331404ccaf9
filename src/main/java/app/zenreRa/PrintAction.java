/*
 * Prints the editor pane's text through the standard Swing text print dialog and reports any
 * printer failure in an error dialog.
 */
package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.print.PrinterException;

import javax.swing.JFrame;
import javax.swing.JOptionPane;

/**
* Sends the contents of the editor pane to the printer.
*/

final class PrintAction implements ActionListener {
		
	private editor editor;
	
	PrintAction(final editor inComingEditor) {

		editor = inComingEditor;
	
	}
    
    public final void actionPerformed(ActionEvent event) {
		
		try {
		 editor.editorPane.print();
		} catch (PrinterException err) {
			// A print cancelled or rejected by the printer ends up here with the exception's
			// message.
			JOptionPane.showMessageDialog(new JFrame(),err.getMessage(),"Error printing file",JOptionPane.ERROR_MESSAGE);
		}

	}

}//class
