package app.zenreRa;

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
		try {
			debugMode.connection.prepareCall("{call " + debugMode.programName + "}").execute();
			
		}
		catch (SQLException e) {
			JOptionPane.showMessageDialog(new JFrame(), e.getMessage());
		}
	}
}
