/*
 * Runs the command that preparesql puts in the expdp frame's shared sqlStatements list as an
 * external process and streams its output into a new log window. The process is stored on the
 * frame in launchProcess and is then sent the password. Two reader threads drain its output. Any
 * exception is shown in a dialog and ends the action.
 */
package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.IOException;

import javax.swing.JFrame;
import javax.swing.JOptionPane;

final class DataPumpRunAction implements ActionListener{
	
	private expdp dataPumpFrame;
	
	DataPumpRunAction(expdp dataPumpFrame){
		this.dataPumpFrame=dataPumpFrame;
	}
	
	@Override
	public final void actionPerformed(ActionEvent ae){
		// Clearing the list before preparesql makes element 0 the freshly prepared command rather
		// than one left from an earlier refresh or run.
		this.dataPumpFrame.sqlStatements.clear();
		
		this.dataPumpFrame.preparesql();
	    
	    try{
            
    		final expdp.logscreen logScreen = new expdp.logscreen(this.dataPumpFrame);
    		
    		// Element 0 must be a String array. A different type or an empty list throws here and
    		// is reported by the generic catch below.
    		this.dataPumpFrame.launchProcess=Runtime.getRuntime().exec((String[]) this.dataPumpFrame.sqlStatements.get(0));
    		exp.sendpassword(this.dataPumpFrame.launchProcess,this.dataPumpFrame.passwordField.getPassword());

                
		// Standard output and standard error each get their own reader thread. Both readers use
		// the "export" tag and write to the same log screen.
		final expdp.StreamGobbler outputGobbler 
			= new expdp.StreamGobbler(this.dataPumpFrame, "export", this.dataPumpFrame.launchProcess.getInputStream(),logScreen );

		final expdp.StreamGobbler errorGobbler
			= new expdp.StreamGobbler( this.dataPumpFrame,"export",this.dataPumpFrame.launchProcess.getErrorStream(),logScreen );
		// kick them off
		outputGobbler.start();
		errorGobbler.start();
                    
	   }
           catch (IOException exc)
	   {
	      //Create a JOptionPane and show the error message.
	       JOptionPane.showMessageDialog(new JFrame(), exc.getMessage());
	      return;
	   }
	   catch (Exception exc)
	   {
	      //Create a JOptionPane and show the error message.
	      JOptionPane.showMessageDialog(new JFrame(), exc.getMessage());
	      return;
	   }
	}
}
