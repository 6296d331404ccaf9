/*
 * Builds a single STARTUP statement for the database. preparesql clears mode and options, each
 * transposed row either sets mode, adds PFILE, or adds its own name when its value is true, and
 * performcreateactionsforallfortranspose joins them. The reset in preparesql keeps options from
 * piling up across runs.
 */
package v_10_2_0_3_0.zenreRa;

import java.sql.Connection;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;

import app.zenreRa.objectaction;
import app.zenreRa.readdatabaseFramepreferences;

/** STARTUP on DATABASE: the options (MODE, FORCE, RESTRICT, PFILE) give <br>
 *  STARTUP [FORCE] [RESTRICT] [PFILE=file] [mode].
 */
public class STARTUPDATABASE extends objectaction {
	
	private String mode, options;
	
	public STARTUPDATABASE(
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
		
		ownerobjectpane=new JPanel();
		// The owner-and-object pane is replaced by a lone label naming the type and object, with
		// no editable fields.
		nameLabel=new JLabel(objectType + " : " + objectName);
		ownerobjectpane.add(nameLabel);
		
	}
	
	public void preparesql() {
		
		mode="";
		options="";
		getcreatetemplatefortranspose(0, 0);
		
	}
	
	public void performcreateactionsforrowfortranspose(int currentIndex, int tabIndex, int row, String name, String value) {
		
		if (name.equals("MODE")) {
			mode=" " + value;
		} else if (name.equals("PFILE")) {
			options=options + " PFILE=" + value;
		} else if (value.equals("true")) {
			options=options + " " + name;
		}
		
	}
	
	public void performcreateactionsforallfortranspose(int currentIndex, int tabIndex) {
		
		// The mode always goes last: FORCE true, PFILE f and MODE MOUNT give "STARTUP FORCE
		// PFILE=f MOUNT".
		sqlStatements.add("STARTUP" + options + mode);
		
	}
	
}
