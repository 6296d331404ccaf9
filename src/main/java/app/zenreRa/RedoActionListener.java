/*
 * Redoes the last undone edit in the editor's undo manager; when nothing can be redone, the
 * CannotRedoException is caught and the system beeps instead.
 */
package app.zenreRa;

import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.undo.CannotRedoException;

final class RedoActionListener implements ActionListener{
  private editor editor;

	RedoActionListener(editor editor){
		this.editor = editor;
	}

	

	@Override
	public final void actionPerformed(ActionEvent evt) {
		try{
			editor.undoManager.redo();
		} catch(CannotRedoException cannotRedo){
			Toolkit.getDefaultToolkit().beep();
		}
	}
}
