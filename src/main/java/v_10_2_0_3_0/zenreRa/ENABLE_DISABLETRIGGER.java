/*
 * For each row handed to performaction, appends the text in the cell at fixedColumnCount + 1 to
 * ALTER TRIGGER owner.name, with owner and name taken from the row's first two cells. If that cell
 * is empty, no statement is produced and the returned list is empty.
 */
package v_10_2_0_3_0.zenreRa;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.Vector;

import javax.swing.JButton;

import app.zenreRa.multipleobjectaction;

/**
 * Enables or disables the ticked triggers
 */
public class ENABLE_DISABLETRIGGER extends multipleobjectaction {

	public ENABLE_DISABLETRIGGER(Connection aconnect, String atype, String aaction, String aowner, String aobject,
			Vector arows, Vector acolumns, int acount, String awhere, int index, JButton pButton) {
		getlayout(aconnect, atype, aaction, aowner, aobject, arows, acolumns, acount, awhere, index, pButton);
	}

	public ArrayList performaction(Vector arow) {
		ArrayList sql = new ArrayList();
		if (!"".equals(arow.get(fixedColumnCount + 1))) {
			sql.add("ALTER TRIGGER " + arow.get(0) + "." + arow.get(1) + " " + arow.get(fixedColumnCount + 1));
		}
		return sql;
	}
}
