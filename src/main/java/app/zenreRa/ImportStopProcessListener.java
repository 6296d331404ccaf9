/*
 * Stops a running import: it destroys the process held as importProcess by the log screen's
 * parent, then tells the user in a message box.
 */
package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JFrame;
import javax.swing.JOptionPane;

final class ImportStopProcessListener implements ActionListener 
{
	private imp importDialog;
	private imp.logscreen logScreen;

	ImportStopProcessListener (imp.logscreen logScreen, imp importDialog )
	{
		this.logScreen = logScreen;
	}
	
	public final void actionPerformed(ActionEvent e2)
	{			
		this.logScreen.myParent.importProcess.destroy();
		
		JOptionPane.showMessageDialog(new JFrame(), "Process stopped ");
		
	}
}
