/*
 * Builds one CREATE INDEX statement on the table named by ownerName and objectName; the index's
 * owner and name come from the entry fields. preparesql empties columnList. Each grid row is reset
 * by initialize, filled cell by cell, and then appended by performcreateactionsforrow if its
 * INCLUDE cell is true. performcreateactionsforall then writes the statement.
 */
package v_10_2_0_3_0.zenreRa;

import java.sql.Connection;

import javax.swing.JButton;

import app.zenreRa.objectaction;
import app.zenreRa.readdatabaseFramepreferences;

/** CREATE INDEX on a table (zenreRa hands the table as owner and name): the grid <br>
 *  lists the table's columns (COLUMN_NAME, INCLUDE, ORDER); the included ones give <br>
 *  CREATE INDEX owner.name ON table (column [ASC|DESC], ...).
 */
public class CREATEINDEX extends objectaction {
	
	private String columnName, columnInclude, columnOrder, columnList;
	
	public CREATEINDEX(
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
		
		// The owner field starts as the table's owner, which the user can change before the
		// statement is built.
		ownerField.setText(ownerName);
		
	}
	
	public void preparesql() {
		
		columnList="";
		getcreatetemplate(0, 0);
		
	}
	
	public void initialize(int currentIndex, int tabIndex, int row) {
		
		columnName=null;
		columnInclude="false";
		// A row with no INCLUDE cell counts as not included, and one with no ORDER cell gets no
		// direction.
		columnOrder="";
		
	}
	
	public void performcreateactionsforcolumn(int currentIndex, int tabIndex, int row, String name, String value) {
		
		if (name.equals("COLUMN_NAME")) {
			columnName=value;
		} else if (name.equals("INCLUDE")) {
			columnInclude=value;
		} else if (name.equals("ORDER")) {
			columnOrder=" " + value;
		}
		
	}
	
	public void performcreateactionsforrow(int currentIndex, int tabIndex) {
		
		if (columnInclude.equals("true")) {
			
			// Included rows are joined with commas in grid order: A with ORDER DESC, then B with
			// ORDER ASC, gives "A DESC, B ASC".
			columnList=columnList + (columnList.isEmpty() ? "" : ", ") + columnName + columnOrder;
			
		}
		
	}
	
	public void performcreateactionsforall(int currentIndex, int tabIndex) {
		
		sqlStatements.add("CREATE INDEX " + ownerField.getText().trim() + "." 
			+ nameField.getText().trim() + " ON " + ownerName + "." + objectName + " (" + columnList + ")");
		
	}
	
}
