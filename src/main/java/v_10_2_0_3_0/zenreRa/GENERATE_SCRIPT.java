/*
 * For each ticked row, reads the object's DDL through DBMS_METADATA on the connection kept at
 * construction.
 */
package v_10_2_0_3_0.zenreRa;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JOptionPane;

import app.zenreRa.multipleobjectactionquery;
import v_10_2_0_3_0.database.runSQLselect;

/**
 * The DDL of the ticked objects of the list, read from DBMS_METADATA
 */
public class GENERATE_SCRIPT extends multipleobjectactionquery {
	private String objectType;
	private Connection connection;

	public GENERATE_SCRIPT(Connection aconnect, String atype, String aaction, String aowner, String aobject,
			Vector arows, Vector acolumns, int acount, String asql, int index, JButton pButton) {
		objectType = atype;
		connection = aconnect;
		ArrayList definitions = new ArrayList();
		// One extra column, GENERATE SCRIPT, shown as a check box; the wrapping query gives it the
		// literal 'false', so every row starts unticked.
		definitions.add(new ArrayList(Arrays.asList("GENERATE SCRIPT", "JCheckBox")));
		getlayout(aconnect, atype, aaction, aowner, aobject, definitions, acolumns, acount,
				"SELECT a.*, 'false' \"GENERATE SCRIPT\" FROM (" + asql + ") a", index, pButton);
	}

	public ArrayList performaction(Vector arow, int aColumn) {
		ArrayList sql = new ArrayList();
		try {
			// Spaces become underscores, so MATERIALIZED VIEW is passed as MATERIALIZED_VIEW;
			// column 1 gives the name and column 0 the owner.
			sql.addAll((Vector) new runSQLselect().getVector(connection, "SELECT DBMS_METADATA.GET_DDL('"
					+ objectType.replaceAll(" ", "_") + "', '" + arow.get(1) + "', '" + arow.get(0) + "') FROM DUAL",
					"N", "Y").elementAt(1));
		}
		catch (SQLException e) {
			// A failed query shows its message and leaves the list empty.
			JFrame aa = new JFrame();
			JOptionPane.showMessageDialog(aa, "SQL Error\n" + e.getMessage());
			aa.dispose();
		}
		return sql;
	}
}
