/*
 * Adds document edits to the debug source's undo manager, except those named "style change", so
 * attribute-only changes stay out of the undo history.
 */
package app.zenreRa;

import javax.swing.event.UndoableEditEvent;
import javax.swing.event.UndoableEditListener;

final class UndoableEditHandler implements UndoableEditListener {
  private debugmode debugMode;
 
	
	UndoableEditHandler(debugmode debugMode){
		this.debugMode = debugMode;
	}
	

	@Override
	public final void undoableEditHappened(UndoableEditEvent e) {
		if(!e.getEdit().getPresentationName().equals("style change"))
		{
			debugMode.undoManager.addEdit(e.getEdit());
		}
	}
}
