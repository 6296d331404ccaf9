/*
 * Closes the execution progress dialog and reports the outcome once the editor's background SQL
 * task finishes. It cancels the timer passed in and disposes the window that holds the editor's
 * executing label. Unless the task was cancelled, it shows a summary built from the editor's error
 * and warning counts and switches the bottom tabs to messages or query output. Last, it resets the
 * warning count and refreshes the main pane.
 */
package app.zenreRa;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Timer;

import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

final class ExecutionDoneListener implements PropertyChangeListener {
		
	private Timer timer;
	private editor editor;
	
	ExecutionDoneListener(final editor inComingEditor, final Timer inComingTimerObject) {

		editor = inComingEditor;
		timer = inComingTimerObject;
	
	}
    
	public final void propertyChange(PropertyChangeEvent event) {


		// Acts only on a "state" event whose new value prints as DONE, and only if the task itself
		// reports done, so other property changes are ignored.
		if("state".equals(event.getPropertyName())
				&& "DONE".equals((event.getNewValue()).toString()) 
				&& editor.backgroundTask.isDone()) {

			// Cancelling the timer discards any of its tasks that are still scheduled, so none
			// runs after execution has ended.
			timer.cancel();

			/*
			 * Get top level container for currently executing window
			 * 
			 */

			editor.parentWindow = SwingUtilities.getWindowAncestor(editor.executingLabel);

			/*
			 * Hide the window
			 */

			if(editor.parentWindow != null) {
				// The executing label is the message of TerminateTask's option dialog, so its
				// window ancestor is that dialog, and disposing it closes the prompt.
				editor.parentWindow.dispose();
			}

			/*
			 * Display completion message only if it was allowed to complete
			 */

			if(!editor.backgroundTask.isCancelled()) {

				// Exactly one of the four error/warning cases shows a dialog; for example 2 errors
				// and 0 warnings matches only this branch.
				if(editor.errorCount > 0 && editor.warningCount == 0) {
					JOptionPane.showMessageDialog(new JFrame(),
							"Execution completed with "+editor.errorCount+" error(s). \nDetails available in Messages tab",
							"SQL execution complete",
							JOptionPane.INFORMATION_MESSAGE);
					editor.bottomTabs.setSelectedComponent(editor.messageScroll);
				}

				if(editor.errorCount == 0 && editor.warningCount > 0) {
					JOptionPane.showMessageDialog(new JFrame(),
							"Execution completed with "+editor.warningCount+" warning(s). \nDetails available in Messages tab",
							"SQL execution complete",
							JOptionPane.INFORMATION_MESSAGE);
					editor.bottomTabs.setSelectedComponent(editor.messageScroll);
				}

				if(editor.errorCount > 0 && editor.warningCount > 0) {
					JOptionPane.showMessageDialog(new JFrame(),
							"Execution completed with "+editor.errorCount+" error(s) and "+editor.warningCount+" warning(s). \nDetails available in Messages tab",
							"SQL execution complete",
							JOptionPane.INFORMATION_MESSAGE);
					editor.bottomTabs.setSelectedComponent(editor.messageScroll);
				}
				else if(editor.errorCount == 0 && editor.warningCount == 0) {

					JOptionPane.showMessageDialog(new JFrame(),
							"Execution completed successfully",
							"SQL execution complete",
							JOptionPane.INFORMATION_MESSAGE);

					// On a clean run the output tab is chosen only if at least one query produced
					// results; otherwise messages are shown.
					if(editor.queryCount > 0) {
						editor.bottomTabs.setSelectedComponent(editor.outputPanel);
					}
					else {
						editor.bottomTabs.setSelectedComponent(editor.messageScroll);
					}
				}

			}

			editor.displayMessage(0);

			editor.warningCount = 0;

			/*
			 * Revalidate
			 */		   

			editor.mainpane.revalidate();
			editor.mainpane.repaint();

		}

	}//listener

}//class
