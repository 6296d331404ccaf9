/*
 * Asks for a target file in a save dialog, writes the editor pane's contents to it and records
 * that text as the last saved version.
 */
package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JOptionPane;

/**
 *Saves the text in the editor to a file chosen in a save dialog.
*/

final class SaveFileAction implements ActionListener {
		
	private editor editor;
	
	SaveFileAction(final editor inComingEditor) {

		editor = inComingEditor;
	
	}
    
	public final void actionPerformed(ActionEvent event) {
		// A new chooser is made on every save and opens in the default directory from the editor
		// preferences, replacing the one held by the editor.
		editor.fileChooser = new JFileChooser(editor.editorPrefs.defaultDirectory);

		int stateVal = editor.fileChooser.showSaveDialog(null);
		File fileObject;

		// Cancel or close returns another value, so nothing is written.
		if (stateVal == JFileChooser.APPROVE_OPTION) {
			fileObject = editor.fileChooser.getSelectedFile();


			try (FileWriter out = new FileWriter(fileObject)) {
				editor.editorPane.write(out);
				out.close();

				// Set only once the write succeeded, so a failed save keeps the earlier saved text
				// for comparison.
				editor.savedText = editor.editorPane.getText();
			}
			catch(IOException err) {
				JOptionPane.showMessageDialog(new JFrame(),err.getMessage(),"Error writing file",JOptionPane.ERROR_MESSAGE);
			}
		}
	}

}//class
