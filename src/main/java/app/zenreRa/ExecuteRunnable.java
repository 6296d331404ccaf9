/*
 * Calls the parsed program by name, with no arguments, on the target connection and blocks until
 * the call returns. try-with-resources closes the statement, and any SQL error is shown in a
 * dialog.
 */
package app.zenreRa;

import java.sql.CallableStatement;
import java.sql.SQLException;

import javax.swing.JFrame;
import javax.swing.JOptionPane;

final class ExecuteRunnable implements Runnable {
  private debugmode debugMode;


    ExecuteRunnable(debugmode debugMode){
    	this.debugMode = debugMode;
    }

    

	@Override
	public final void run() {
		try (CallableStatement call = debugMode.connection.prepareCall("{call " + debugMode.programName + "}")) {
			call.execute();
			
		}
		catch (SQLException e) {
			JOptionPane.showMessageDialog(new JFrame(), e.getMessage());
		}
	}
}
