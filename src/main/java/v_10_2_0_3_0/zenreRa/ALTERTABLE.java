/*
 * Turns the edits made to a table's column grid and storage tab into ALTER TABLE statements and
 * adds them to sqlStatements. For each grid row, initialize empties the two maps,
 * performalteractionsforcolumn fills them cell by cell, and then the changed, added or dropped
 * handler reads them to build its statement. The cell calls must therefore come before the row
 * call. A NEXT_EXTENT row on the transposed template is handled separately. Every statement starts
 * with the owner.name prefix built by altertable.
 */
package v_10_2_0_3_0.zenreRa;

import java.sql.Connection;
import java.util.HashMap;

import javax.swing.JButton;

import app.zenreRa.objectaction;
import app.zenreRa.readdatabaseFramepreferences;

/** ALTER on TABLE: the grid holds the table's columns as read (COLUMN, the name   <br>
 *  read and the key of the row, then NAME, TYPE, SIZE, NULLABLE). A changed row    <br>
 *  gives RENAME COLUMN and/or MODIFY, an added row ADD, a dropped row DROP COLUMN;  <br>
 *  a changed NEXT_EXTENT on the storage tab STORAGE (NEXT bytes).
 */
public class ALTERTABLE extends objectaction {
	
	/**
	 * The current row's cell values, keyed by grid column name, as last passed to
	 * performalteractionsforcolumn.
	 */
	private HashMap values=new HashMap();
	/**
	 * Whether each cell of the current row carried the change flag 'Y'. The changed-row handler
	 * casts these entries to Boolean, so every cell it tests must have been passed for that row.
	 */
	private HashMap changes=new HashMap();
	
	public ALTERTABLE(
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
	
	public void preparesql() {
		
		getaltertemplate(0, 0);
		// Two templates are requested: the column grid, and a transposed one whose rows reach
		// performalteractionsforrowfortranspose.
		getaltertemplatefortranspose(0, 1);
		
	}
	
	public void initialize(int currentIndex, int tabIndex, int row) {
		
		values.clear();
		changes.clear();
		
	}
	
	public void performalteractionsforcolumn(
		int currentIndex, 
		int tabIndex, 
		String name, 
		String newValue, 
		String oldValue, 
		char changeFlag
	) {
		
		values.put(name, newValue);
		changes.put(name, changeFlag == 'Y');
		
	}
	
	public void performalteractionsforrowchanged(int currentIndex, int tabIndex) {
		
		String column=(String)values.get("COLUMN");
		
		if ((Boolean)changes.get("NAME")) {
			
			// The rename is emitted first, and column then takes the new name, so a following
			// MODIFY names the column as it is after the rename. For example, A renamed to B with
			// its TYPE changed gives RENAME COLUMN A TO B, then MODIFY (B ...).
			sqlStatements.add(altertable() + "RENAME COLUMN " + column + " TO " + values.get("NAME"));
			column=(String)values.get("NAME");
			
		}
		
		if ((Boolean)changes.get("TYPE") || (Boolean)changes.get("SIZE") || (Boolean)changes.get("NULLABLE")) {
			
			// Only the changed parts go in: the datatype if TYPE or SIZE changed, and NULL or NOT
			// NULL if NULLABLE changed. For example, NULLABLE changed to false alone gives MODIFY
			// (B NOT NULL).
			sqlStatements.add(altertable() + "MODIFY (" + column 
				+ ((Boolean)changes.get("TYPE") || (Boolean)changes.get("SIZE") ? " " + datatype() : "")
				+ ((Boolean)changes.get("NULLABLE") ? (values.get("NULLABLE").equals("true") ? " NULL" : " NOT NULL") : "") 
				+ ")");
			
		}
		
	}
	
	public void performalteractionsforrowadded(int currentIndex, int tabIndex) {
		
		sqlStatements.add(altertable() + "ADD (" + values.get("NAME") + " " + datatype()
			+ (values.get("NULLABLE").equals("true") ? "" : " NOT NULL") + ")");
		
	}
	
	public void performalteractionsforrowdropped(int currentIndex, int tabIndex) {
		
		sqlStatements.add(altertable() + "DROP COLUMN " + values.get("COLUMN"));
		values.clear();
		
	}
	
	public void performalteractionsforrowfortranspose(int currentIndex, int tabIndex, int row, String name, String value) {
		
		if (name.equals("NEXT_EXTENT")) {
			sqlStatements.add(altertable() + "STORAGE (NEXT " + value + ")");
		}
		
	}
	
	private String altertable() {
		
		return "ALTER TABLE " + ownerName + "." + objectName + " ";
		
	}
	
	private String datatype() {
		
		String size=(String)values.get("SIZE");
		
		// A null or empty SIZE leaves the type bare; TYPE NUMBER with SIZE 10 gives NUMBER(10).
		return values.get("TYPE") + (size == null || size.isEmpty() ? "" : "(" + size + ")");
		
	}
	
}
