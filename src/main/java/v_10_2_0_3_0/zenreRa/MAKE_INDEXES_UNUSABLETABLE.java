/*
 * For each ticked table, reads its indexes from all_indexes by table owner and name, and returns
 * one ALTER INDEX owner.name UNUSABLE statement per index, sorted by owner and index name. A table
 * with no indexes yields an empty list.
 */
package v_10_2_0_3_0.zenreRa;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.Vector;

import javax.swing.JButton;

import app.zenreRa.multipleobjectaction;

/**
 * Marks the indexes of the ticked tables unusable
 */
public class MAKE_INDEXES_UNUSABLETABLE extends multipleobjectaction {

	public MAKE_INDEXES_UNUSABLETABLE(Connection aconnect, String atype, String aaction, String aowner, String aobject,
			Vector arows, Vector acolumns, int acount, String awhere, int index, JButton pButton) {
		getlayout(aconnect, atype, aaction, aowner, aobject, arows, acolumns, acount, awhere, index, pButton);
	}

	public ArrayList performaction(Vector arow) {
		ArrayList sql = new ArrayList();
		Vector indexes = getrows(connection, "SELECT owner, index_name FROM all_indexes WHERE table_owner = '"
				+ arow.get(0) + "' AND table_name = '" + arow.get(1) + "' ORDER BY owner, index_name");
		for (int ii = 0; ii < indexes.size(); ii++) {
			// The index's own owner is used, which can differ from the table's owner.
			sql.add("ALTER INDEX " + ((Vector) indexes.get(ii)).get(0) + "." + ((Vector) indexes.get(ii)).get(1) + " UNUSABLE");
		}
		return sql;
	}
}
