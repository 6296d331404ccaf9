package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
*Executes the SQL command in the editor textarea.
*/


final class ExecuteAction implements ActionListener {
		
	private editor editor;
	
	ExecuteAction(final editor inComingEditor) {

		super();
			editor = inComingEditor;
	
	}
	 
    
    public final void actionPerformed(ActionEvent event ) {
		// Runs with the "jbexecute" tag; the selected-text and explain-plan actions pass their own
		// tags.
		editor.runsql("jbexecute");
    }

}//execute
