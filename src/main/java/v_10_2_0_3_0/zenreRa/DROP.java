/*
 * Lists objects with a checkbox column added to the given query and returns one DROP statement for
 * each row handed to performaction. The form depends on the type given at construction and on the
 * row's first cell.
 */
package v_10_2_0_3_0.zenreRa;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Vector;

import javax.swing.JButton;

import app.zenreRa.multipleobjectactionquery;

/**
 * Drops the ticked objects of the list
 */
public class DROP extends multipleobjectactionquery {
	private String objectType;

	public DROP(Connection aconnect, String atype, String aaction, String aowner, String aobject,
			Vector arows, Vector acolumns, int acount, String asql, int index, JButton pButton) {
		objectType = atype;
		ArrayList definitions = new ArrayList();
		definitions.add(new ArrayList(Arrays.asList("DROP", "JCheckBox")));
		// The wrapped query adds a literal 'false' column named DROP, matching the single
		// JCheckBox definition, so rows start unticked.
		getlayout(aconnect, atype, aaction, aowner, aobject, definitions, acolumns, acount,
				"SELECT a.*, 'false' \"DROP\" FROM (" + asql + ") a", index, pButton);
	}

	/**
	 * DROP [PUBLIC] type owner.name; users, roles, profiles and tablespaces are listed by name alone
	 */
	public ArrayList performaction(Vector arow, int aColumn) {
		ArrayList sql = new ArrayList();
		// These types have no owner, so the row's first cell is the name itself: a USER row (U1)
		// gives DROP USER U1.
		if (Arrays.asList("USER", "ROLE", "PROFILE", "TABLESPACE").contains(objectType)) {
			sql.add("DROP " + objectType + " " + arow.get(0));
		}
		else if ("PUBLIC".equals(arow.get(0))) {
			sql.add("DROP PUBLIC " + objectType + " " + arow.get(1));
		}
		else {
			sql.add("DROP " + objectType + " " + arow.get(0) + "." + arow.get(1));
		}
		return sql;
	}
}
