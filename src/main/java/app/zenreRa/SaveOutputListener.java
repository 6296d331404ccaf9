/*
 * Refreshes the text area from the output, then hands the table, the text area and the editor's
 * save options to a new saveJTable, which is kept on the editor.
 */
package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

//Action listener for save button
final class SaveOutputListener implements ActionListener {
	private editor owner;
	private populateoutput panel;
	SaveOutputListener(populateoutput panel,
			editor owner) {
		this.panel = panel;
	}
	public final void actionPerformed(ActionEvent ae) {
		panel.populatetextarea();
		panel.editor.tableSaver = new saveJTable(panel.table, panel.textArea, " ",
				false,
				panel.editor.editorPrefs.saveOptions);
	}
}
