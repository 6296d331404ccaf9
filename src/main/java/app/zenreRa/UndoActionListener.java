/*
 * Undoes the last edit in the editor's undo manager; when nothing can be undone, the
 * CannotUndoException is caught and the system beeps instead.
 */
package app.zenreRa;

import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.undo.CannotUndoException;

final class UndoActionListener implements ActionListener{
  private editor editor;
	
	
	UndoActionListener(editor editor){
		this.editor = editor;
	}
	
	
	
	@Override
	public final void actionPerformed(ActionEvent evt) {
		try{
			editor.undoManager.undo();
		} catch(CannotUndoException cannotUndo){
			Toolkit.getDefaultToolkit().beep();
		}
	}
}
