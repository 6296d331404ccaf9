/*
 * For each ticked object, queries all_dependencies for objects that reference it by owner, name
 * and the type given at construction. It returns one compile statement per dependant, built by
 * COMPILE.compilesql, in owner, name and type order. An object with no dependants yields an empty
 * list.
 */
package v_10_2_0_3_0.zenreRa;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.Vector;

import javax.swing.JButton;

import app.zenreRa.multipleobjectaction;

/**
 * Compiles the objects that depend on the ticked objects
 */
public class COMPILE_DEPENDANT_OBJECTS extends multipleobjectaction {
	private String objectType;

	public COMPILE_DEPENDANT_OBJECTS(Connection aconnect, String atype, String aaction, String aowner, String aobject,
			Vector arows, Vector acolumns, int acount, String awhere, int index, JButton pButton) {
		objectType = atype;
		getlayout(aconnect, atype, aaction, aowner, aobject, arows, acolumns, acount, awhere, index, pButton);
	}

	public ArrayList performaction(Vector arow) {
		ArrayList sql = new ArrayList();
		Vector dependants = getrows(connection, "SELECT owner, name, type FROM all_dependencies WHERE referenced_owner = '"
				+ arow.get(0) + "' AND referenced_name = '" + arow.get(1) + "' AND referenced_type = '" + objectType
				+ "' ORDER BY owner, name, type");
		for (int ii = 0; ii < dependants.size(); ii++) {
			Vector dependant = (Vector) dependants.get(ii);
			// The dependant's own type is used, so a dependant PACKAGE BODY is compiled through
			// its package with COMPILE BODY.
			sql.add(COMPILE.compilesql((String) dependant.get(2), (String) dependant.get(0), (String) dependant.get(1)));
		}
		return sql;
	}
}
