package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
* Runs an explain plan for the SQL in the editor and returns focus to the editor pane.
*/

final class ExplainPlanAction implements ActionListener {
		
	private editor editor;
	
	ExplainPlanAction(final editor inComingEditor) {

		editor = inComingEditor;
	
	}
    
	public final void actionPerformed(ActionEvent event) {

		editor.runsql("jbexplainplan");
		// Focus returns to the editor pane once runsql returns, so typing can continue straight
		// away.
		editor.editorPane.requestFocusInWindow();
	}

}//class
