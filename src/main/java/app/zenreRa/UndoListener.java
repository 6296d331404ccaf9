/*
 * Records every undoable edit from the editor document in the editor's undo manager, except style
 * changes.
 */
package app.zenreRa;

import javax.swing.event.UndoableEditEvent;
import javax.swing.event.UndoableEditListener;

/**
 * Adds edits of all input operations to the <code>UndoManager</code> 
 */

final class UndoListener implements UndoableEditListener {
		
	private editor editor;
	
	UndoListener(final editor inComingEditor) {

		editor = inComingEditor;
	
	}
    
	public final void undoableEditHappened(UndoableEditEvent event) {
		// Edits named "style change" are skipped, so undo steps only through text changes.
		if(!event.getEdit().getPresentationName().equals("style change"))
			editor.undoManager.addEdit(event.getEdit());

	}

}//class
