/*
 * Builds a single SHUTDOWN statement for the database. preparesql resets mode, the MODE row of the
 * transposed template sets it, and performcreateactionsforallfortranspose appends it. If no MODE
 * row is passed, the result is plain SHUTDOWN.
 */
package v_10_2_0_3_0.zenreRa;

import java.sql.Connection;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;

import app.zenreRa.objectaction;
import app.zenreRa.readdatabaseFramepreferences;

/** SHUTDOWN on DATABASE: SHUTDOWN [NORMAL|TRANSACTIONAL [LOCAL]|IMMEDIATE|ABORT]. */
public class SHUTDOWNDATABASE extends objectaction {
	
	private String mode;
	
	public SHUTDOWNDATABASE(
		Connection connection,
		String objectType,
		String action,
		String ownerName,
		String objectName,
		JButton okButton,
		String prefsKey
	) {
		
		this.okButton=okButton;
		preferences=new readdatabaseFramepreferences(prefsKey);
		
		getlayout(connection, objectType, action, ownerName, objectName);
		
	}
	
	public void displayobjectcomponents() {
		
		// The owner-and-object pane is replaced by a lone label such as "DATABASE : name", with no
		// editable fields.
		ownerobjectpane=new JPanel();
		nameLabel=new JLabel(objectType + " : " + objectName);
		ownerobjectpane.add(nameLabel);
		
	}
	
	public void preparesql() {
		
		mode="";
		getcreatetemplatefortranspose(0, 0);
		
	}
	
	public void performcreateactionsforrowfortranspose(int currentIndex, int tabIndex, int row, String name, String value) {
		
		if (name.equals("MODE")) {
			// The leading space separates the keyword: IMMEDIATE gives "SHUTDOWN IMMEDIATE".
			mode=" " + value;
		}
		
	}
	
	public void performcreateactionsforallfortranspose(int currentIndex, int tabIndex) {
		
		sqlStatements.add("SHUTDOWN" + mode);
		
	}
	
}
