/*
 * Opens a new history dialog on each click, passing the editor's SQL texts and history button, and
 * keeps it in editor.historyPanel.
 */
package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class OpenHistoryListener implements ActionListener{
  private editor editor;

	OpenHistoryListener(editor editor){
		this.editor = editor;
	}
	

	@Override
	public final void actionPerformed(ActionEvent evt) {
		//Create a new history dialog.
		editor.historyPanel = new historylist(editor.sqlTexts,editor.historyChosenButton);
	}
}
