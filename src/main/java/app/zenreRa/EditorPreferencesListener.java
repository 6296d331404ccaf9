/*
 * Reloads the editor's preferences through applyreadeditorpreferences, but only while
 * editor.isOpen is true; otherwise the event is ignored.
 */
package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class EditorPreferencesListener implements ActionListener{
  private editor editor;


	EditorPreferencesListener(editor editor){
		this.editor = editor;
	}


	@Override
	public final void actionPerformed(ActionEvent evt) {
		if(editor.isOpen){
			//Load the editors preferences.
			editor.applyreadeditorpreferences();
		}
	}
}
