/*
 * Saves the compare log text to a file picked in a save dialog that opens in a fixed directory; if
 * the dialog is cancelled, nothing is written.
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

//Save log action listener
final class SaveLogListener implements ActionListener {
	private compare owner;
	private compare.logscreen logScreen;

	SaveLogListener(compare.logscreen logScreen, compare owner) {
		this.logScreen = logScreen;
	}

	public final void actionPerformed(ActionEvent ae) {
		JFileChooser fileChooser = new JFileChooser("c:\\Silver sash");
		File selectedFile;
		FileWriter outputFileWriter;
		if (fileChooser.showSaveDialog(null) == JFileChooser.APPROVE_OPTION) {
			selectedFile = fileChooser.getSelectedFile();
			try {
				// FileWriter replaces any existing contents of the file, and the area's write call
				// copies its whole text before the writer is closed.
				outputFileWriter = new FileWriter(selectedFile);
				logScreen.outputArea.write(outputFileWriter);
				outputFileWriter.close();
			} catch (IOException ex) {
				// If opening or writing the file fails, an error dialog shows the exception
				// message.
				JFrame parentFrame = new JFrame();
				JOptionPane.showMessageDialog(parentFrame, ex.getMessage(),
						"Error writing file", JOptionPane.ERROR_MESSAGE);
			}
		}
	}
}
