/*
 * For each ticked table, reads all its constraints from all_constraints in name order and returns
 * one ALTER TABLE owner.table word CONSTRAINT name statement per constraint. The word is the text
 * in the cell at fixedColumnCount + 1.
 */
package v_10_2_0_3_0.zenreRa;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.Vector;

import javax.swing.JButton;

import app.zenreRa.multipleobjectaction;

/**
 * Enables or disables the constraints of the ticked tables
 */
public class ENABLE_DISABLE_CONSTRAINTTABLE extends multipleobjectaction {

	public ENABLE_DISABLE_CONSTRAINTTABLE(Connection aconnect, String atype, String aaction, String aowner, String aobject,
			Vector arows, Vector acolumns, int acount, String awhere, int index, JButton pButton) {
		getlayout(aconnect, atype, aaction, aowner, aobject, arows, acolumns, acount, awhere, index, pButton);
	}

	public ArrayList performaction(Vector arow) {
		ArrayList sql = new ArrayList();
		// An empty cell skips the lookup and yields an empty list; a table with no constraints
		// also yields none.
		if (!"".equals(arow.get(fixedColumnCount + 1))) {
			Vector constraints = getrows(connection, "SELECT constraint_name FROM all_constraints WHERE owner = '"
					+ arow.get(0) + "' AND table_name = '" + arow.get(1) + "' ORDER BY constraint_name");
			for (int ii = 0; ii < constraints.size(); ii++) {
				sql.add("ALTER TABLE " + arow.get(0) + "." + arow.get(1) + " " + arow.get(fixedColumnCount + 1)
						+ " CONSTRAINT " + ((Vector) constraints.get(ii)).get(0));
			}
		}
		return sql;
	}
}
