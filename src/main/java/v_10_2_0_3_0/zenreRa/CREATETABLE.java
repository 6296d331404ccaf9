/*
 * Builds one CREATE TABLE statement from the column grid. preparesql empties columnList. For each
 * row, initialize sets defaults, performcreateactionsforcolumn stores the cells, and
 * performcreateactionsforrow appends the column definition. performcreateactionsforall wraps the
 * list with the owner and name typed in the entry fields.
 */
package v_10_2_0_3_0.zenreRa;

import java.sql.Connection;

import javax.swing.JButton;

import app.zenreRa.objectaction;
import app.zenreRa.readdatabaseFramepreferences;

/** CREATE on TABLE: each row of the grid (NAME, TYPE, SIZE, NULLABLE) is a column of <br>
 *  CREATE TABLE owner.name (name type(size) [NOT NULL], ...).
 */
public class CREATETABLE extends objectaction {
	
	private String columnName, columnType, columnSize, columnNullable, columnList;
	
	public CREATETABLE(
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
		
		ownerField.setText(ownerName);
		
	}
	
	public void preparesql() {
		
		columnList="";
		getcreatetemplate(0, 0);
		
	}
	
	public void initialize(int currentIndex, int tabIndex, int row) {
		
		columnName=null;
		columnType="";
		columnSize=null;
		// Defaults apply to any cell not passed for a row: no size, and the column allows nulls.
		columnNullable="true";
		
	}
	
	public void performcreateactionsforcolumn(int currentIndex, int tabIndex, int row, String name, String value) {
		
		if (name.equals("NAME")) {
			columnName=value;
		} else if (name.equals("TYPE")) {
			columnType=value;
		} else if (name.equals("SIZE")) {
			columnSize=value;
		} else if (name.equals("NULLABLE")) {
			columnNullable=value;
		}
		
	}
	
	public void performcreateactionsforrow(int currentIndex, int tabIndex) {
		
		// rows without a name are skipped
		if (columnName != null) {
			
			// NAME ID, TYPE NUMBER, SIZE 10 and NULLABLE false give "ID NUMBER(10) NOT NULL"; a
			// null size leaves out the parentheses.
			columnList=columnList + (columnList.isEmpty() ? "" : ", ") + columnName + " " + columnType
				+ (columnSize == null ? "" : "(" + columnSize + ")")
				+ (columnNullable.equals("true") ? "" : " NOT NULL");
			
		}
		
	}
	
	public void performcreateactionsforall(int currentIndex, int tabIndex) {
		
		// Owner and name are read from the entry fields and trimmed, not taken from the ownerName
		// and objectName passed in.
		sqlStatements.add("CREATE TABLE " + ownerField.getText().trim() + "." 
			+ nameField.getText().trim() + " (" + columnList + ")");
		
	}
	
}
