/*
 * Commits pending work on the editor's database connection when the action fires, then clears the
 * editor's list of uncommitted SQL and reports success or the driver's error in a dialog.
 */
package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.SQLException;

import javax.swing.JFrame;
import javax.swing.JOptionPane;

/**
*
* Issues commit operation to database connection
* 
*/

final class CommitAction implements ActionListener {
		
	private editor editor;
	
	CommitAction(final editor inComingEditor) {

		editor = inComingEditor;
	
	}
    
	public final void actionPerformed(ActionEvent event) {

		// With no open connection nothing is committed and the list is left as it is.
		if(editor.conn != null) {
	
			try {
		
				editor.conn.commit();
				// The list is cleared only after commit() returns, so a failed commit leaves it
				// unchanged.
				editor.sqlcommitlist.clear();
				JOptionPane.showMessageDialog(new JFrame(),"Commit complete");
		
			}
			catch(SQLException exception) {
				JOptionPane.showMessageDialog(new JFrame(),exception.getMessage(),"Error committing data",JOptionPane.ERROR_MESSAGE);
			}
	
		}
		else {
			JOptionPane.showMessageDialog(new JFrame(),"Editor not connected to a database");
		}

	}//action to commit

}//class
