/*
 * Stops a running export by destroying the process reached through the log screen's owner frame,
 * then confirms with a dialog.
 */
package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JFrame;
import javax.swing.JOptionPane;

final class LogStopAction implements ActionListener{
    
    private exp exportFrame;
    private exp.logscreen logScreen;
		
    LogStopAction(exp.logscreen logScreen,exp exportFrame){
        this.logScreen =logScreen;
    }
		
    @Override
    public final void actionPerformed(ActionEvent e){
			
        // The process is looked up at click time through logScreen.owner, so this ends whatever
        // exportProcess holds then, for example a later run started from the same frame.
        logScreen.owner.exportProcess.destroy();
        JOptionPane.showMessageDialog(new JFrame(),"Process stopped ");
    }
}
