/*
 * Starts the data pump import from the impdp dialog: it rebuilds the command, launches it with the
 * entered password, and hands its output and error streams to two gobbler threads that write into
 * a new log screen.
 */
package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.IOException;

import javax.swing.JFrame;
import javax.swing.JOptionPane;

final class DataPumpImportStartListener implements ActionListener 
{
	private impdp dataPumpDialog;

	DataPumpImportStartListener ( impdp dataPumpDialog )
	{
		this.dataPumpDialog = dataPumpDialog;
	}
	
	public final void actionPerformed(ActionEvent startexport)
	{
		//clear out buffer of previous text if any
		this.dataPumpDialog.commandBuffer.clear();

		// call preparesql method to rebuild the command
		this.dataPumpDialog.preparesql ();
		
		// The buffer is cleared before preparesql, so element 0, used below as the argument array,
		// can only hold a command added on this click.
		try
		{
			impdp.logscreen logScreen = new impdp.logscreen(this.dataPumpDialog); 

			// run the command formed by the substitution parameters from the main form
			this.dataPumpDialog.importProcess = java.lang.Runtime.getRuntime().exec((String[])this.dataPumpDialog.commandBuffer.get(0));
			exp.sendpassword(this.dataPumpDialog.importProcess, this.dataPumpDialog.passwordField.getPassword());

			impdp.StreamGobbler infoGobbler = new impdp.StreamGobbler(this.dataPumpDialog,"export",this.dataPumpDialog.importProcess.getInputStream(),logScreen );
			impdp.StreamGobbler errorGobbler = new impdp.StreamGobbler(this.dataPumpDialog,"export",this.dataPumpDialog.importProcess.getErrorStream(),logScreen );
	
			// Each stream is read on its own thread, so neither pipe fills up and stalls the
			// process.
			infoGobbler.start();
			errorGobbler.start();
		}
		catch (IOException ex2)
		{   
			JOptionPane.showMessageDialog(new JFrame(), ex2.getMessage());
		}
		catch (Exception ex2)
		{   
			JOptionPane.showMessageDialog(new JFrame(), ex2.getMessage());
		}
	}
}
