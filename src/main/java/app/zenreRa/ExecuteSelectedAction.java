package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
* Executes the selected SQL in the editor and returns focus to the editor pane.
*/

final class ExecuteSelectedAction implements ActionListener {
		
	private editor editor;
	
	ExecuteSelectedAction(final editor inComingEditor) {

		editor = inComingEditor;
	
	}
    
	public final void actionPerformed(ActionEvent event) {

		editor.runsql("jbexecuteselected");
		// Focus returns to the editor pane once runsql returns, so typing can continue straight
		// away.
		editor.editorPane.requestFocusInWindow();
	}

}//class
