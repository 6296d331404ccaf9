/*
 * Warns that changed settings apply only after the query is run again, then opens the preferences
 * window for the editor's current connection.
 */
package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JFrame;
import javax.swing.JOptionPane;

/**
*Generates the preferences dialog box for the editor.
*/

final class ShowPreferencesAction implements ActionListener {
		
	private editor editor;
	
	ShowPreferencesAction(final editor inComingEditor) {

		editor = inComingEditor;
	
	}
    
	public final void actionPerformed(ActionEvent event) {

		JOptionPane.showMessageDialog(new JFrame(),
				"After changing settings, re-execute query \nto retrieve new maximum rows");
		
		// The editor's preference exit and connection name are passed to the preferences window.
		new showadmpreferences(editor.preferenceexit, editor.connectionName);

	}

}//class
