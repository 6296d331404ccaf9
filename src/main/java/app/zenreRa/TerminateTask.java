package app.zenreRa;

import java.sql.SQLException;
import java.util.TimerTask;

import javax.swing.JFrame;
import javax.swing.JOptionPane;

/**
 * Offers to halt the running SQL execution. Shows an option dialog; choosing
 * Terminate cancels the background task and its statement.
 */

final class TerminateTask extends TimerTask {
		
	private editor editor;
	
	TerminateTask(final editor inComingEditor) {

		super();
		editor = inComingEditor;
	
	}
    
	/**
	 * Runs on the Timer thread and blocks it while the dialog stays open.
	 */
	public final void run() {

		/*
		 * Cancel operation
		 */
		 
		final Object[] option = {"Terminate"};
		// The single button returns 0; closing the dialog returns CLOSED_OPTION (-1) and leaves
		// the execution running.
		int option_id = JOptionPane.showOptionDialog(new JFrame(),
				editor.executingLabel,
				" ",
				JOptionPane.DEFAULT_OPTION,
				JOptionPane.INFORMATION_MESSAGE,
				null,
				option,
				option[0]);

		if(option_id == 0) {
			// Cancelling the task need not stop a database call already in progress, so the open
			// statement is cancelled as well.
			editor.backgroundTask.cancel(true);

			try {

				if(!editor.backgroundTask.statement.isClosed()) {
									editor.backgroundTask.statement.cancel();
				}
			}
			catch(SQLException err) {
				JOptionPane.showMessageDialog(new JFrame(),err.getMessage(),"Error terminating execution",JOptionPane.ERROR_MESSAGE);
			}

		}

	}
}//class
