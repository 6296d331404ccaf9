/*
 * Prints whichever output view the format combo selects: the table scaled to page width for
 * Spreadsheet, or the text area for Text. Any other selection prints nothing.
 */
package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.print.PrinterException;

import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JTable;

//Action listener for print button
final class PrintOutputListener implements ActionListener {
	private editor owner;
	private populateoutput panel;
	PrintOutputListener(populateoutput panel,
			editor owner) {
		this.panel = panel;
	}
	public final void actionPerformed(ActionEvent ae) {
		try {
			if (panel.outputformat.getSelectedItem().equals(
					"Spreadsheet")) {
				panel.table.print(
						JTable.PrintMode.FIT_WIDTH, null, null);
			} else if (panel.outputformat.getSelectedItem().equals(
					"Text")) {
				panel.textArea.print();
			}
		} catch (PrinterException ex) {
			// A PrinterException is reported in an error dialog instead of propagating to the
			// event thread.
			JFrame parentFrame = new JFrame();
			JOptionPane.showMessageDialog(parentFrame,
					ex.getMessage(), "Error printing",
					JOptionPane.ERROR_MESSAGE);
		}
	}
}
