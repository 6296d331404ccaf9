/*
 * For each ticked table, finds the foreign keys of any table that reference one of its
 * constraints. It returns one ALTER TABLE statement per foreign key, on the referencing table,
 * with the word from the cell at fixedColumnCount + 1 placed before CONSTRAINT.
 */
package v_10_2_0_3_0.zenreRa;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.Vector;

import javax.swing.JButton;

import app.zenreRa.multipleobjectaction;

/**
 * Enables or disables the foreign keys of other tables that reference the ticked tables
 */
public class ENABLE_DISABLE_REFERENCING_CONSTRAINTTABLE extends multipleobjectaction {

	public ENABLE_DISABLE_REFERENCING_CONSTRAINTTABLE(Connection aconnect, String atype, String aaction, String aowner, String aobject,
			Vector arows, Vector acolumns, int acount, String awhere, int index, JButton pButton) {
		getlayout(aconnect, atype, aaction, aowner, aobject, arows, acolumns, acount, awhere, index, pButton);
	}

	public ArrayList performaction(Vector arow) {
		ArrayList sql = new ArrayList();
		if (!"".equals(arow.get(fixedColumnCount + 1))) {
			// r is the referencing constraint, of type 'R', and p the constraint it points to
			// through r_owner and r_constraint_name. Filtering p on the ticked table's owner and
			// name keeps only keys into that table, sorted by r's owner, table and constraint
			// name.
			Vector constraints = getrows(connection, "SELECT r.owner, r.table_name, r.constraint_name"
					+ " FROM all_constraints r, all_constraints p WHERE r.constraint_type = 'R'"
					+ " AND r.r_owner = p.owner AND r.r_constraint_name = p.constraint_name AND p.owner = '"
					+ arow.get(0) + "' AND p.table_name = '" + arow.get(1) + "' ORDER BY 1, 2, 3");
			for (int ii = 0; ii < constraints.size(); ii++) {
				Vector constraint = (Vector) constraints.get(ii);
				sql.add("ALTER TABLE " + constraint.get(0) + "." + constraint.get(1) + " " + arow.get(fixedColumnCount + 1)
						+ " CONSTRAINT " + constraint.get(2));
			}
		}
		return sql;
	}
}
