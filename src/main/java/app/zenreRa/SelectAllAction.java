package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
*Selects every text present in the editor pane and requests focus for editor pane
*/

final class SelectAllAction implements ActionListener {
		
	private editor editor;
	
	SelectAllAction(final editor inComingEditor) {

		editor = inComingEditor;
	
	}
    
	public final void actionPerformed(ActionEvent event) {

			editor.editorPane.selectAll();
			// Focus is requested so the selection is visible and keyboard commands act on it at
			// once.
			editor.editorPane.requestFocusInWindow();

	}

}//class
