/*
 * Lists objects with a checkbox column added to the given query and returns one ALTER ... COMPILE
 * statement for each row handed to performaction. Owner and name come from the row's first two
 * cells. compilesql is static, and the dependant-object compile action reuses it.
 */
package v_10_2_0_3_0.zenreRa;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Vector;

import javax.swing.JButton;

import app.zenreRa.multipleobjectactionquery;

/**
 * Compiles the ticked objects of the list
 */
public class COMPILE extends multipleobjectactionquery {
	private String objectType;

	public COMPILE(Connection aconnect, String atype, String aaction, String aowner, String aobject,
			Vector arows, Vector acolumns, int acount, String asql, int index, JButton pButton) {
		objectType = atype;
		ArrayList definitions = new ArrayList();
		definitions.add(new ArrayList(Arrays.asList("COMPILE", "JCheckBox")));
		// The query is wrapped so each row gets a literal 'false' in a column named COMPILE,
		// matching the single JCheckBox definition, so every row starts unticked.
		getlayout(aconnect, atype, aaction, aowner, aobject, definitions, acolumns, acount,
				"SELECT a.*, 'false' \"COMPILE\" FROM (" + asql + ") a", index, pButton);
	}

	public ArrayList performaction(Vector arow, int aColumn) {
		ArrayList sql = new ArrayList();
		sql.add(compilesql(objectType, (String) arow.get(0), (String) arow.get(1)));
		return sql;
	}

	/**
	 * ALTER type owner.name COMPILE; a body is compiled through its package or type
	 */
	static String compilesql(String atype, String aowner, String aname) {
		// For a type ending in " BODY", those five characters are cut: PACKAGE BODY gives ALTER
		// PACKAGE owner.name COMPILE BODY.
		if (atype.endsWith(" BODY")) {
			return "ALTER " + atype.substring(0, atype.length() - 5) + " " + aowner + "." + aname + " COMPILE BODY";
		}
		return "ALTER " + atype + " " + aowner + "." + aname + " COMPILE";
	}
}
