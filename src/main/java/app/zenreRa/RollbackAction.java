/*
 * Rolls back uncommitted work on the editor's database connection when the action fires, then
 * clears the editor's list of uncommitted SQL and reports success or the driver's error in a
 * dialog.
 */
package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.SQLException;

import javax.swing.JFrame;
import javax.swing.JOptionPane;

/**
*
* Issues rollback operation to database connection
* 
*/

final class RollbackAction implements ActionListener {
		
	private editor editor;
	
	RollbackAction(final editor inComingEditor) {

		editor = inComingEditor;
	
	}
    
	public final void actionPerformed(ActionEvent event) {

		// With no open connection nothing is rolled back and the list is left as it is.
		if(editor.conn != null) {
			try {
			
				editor.conn.rollback();
				// The list is cleared only after rollback() returns, so a failed rollback leaves
				// it unchanged.
				editor.sqlcommitlist.clear();
				JOptionPane.showMessageDialog(new JFrame(),"Rollback complete");
			
			}
			catch(SQLException exception) {
				JOptionPane.showMessageDialog(new JFrame(),exception.getMessage(),"Error rolling back data",JOptionPane.ERROR_MESSAGE);
			}
		
		}
		else {
			JOptionPane.showMessageDialog(new JFrame(),"Editor not connected to a database");
		}

	}//action to rollback

}//class
