/*
 * Builds one PL/SQL block per ticked row that pins the object, named owner.name from columns 0 and
 * 1, in the shared pool.
 */
package v_10_2_0_3_0.zenreRa;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.Vector;

import javax.swing.JButton;

import app.zenreRa.multipleobjectaction;

/**
 * Keeps the ticked objects in the shared pool
 */
public class PIN_TO_MEMORY extends multipleobjectaction {
	private String objectType;

	public PIN_TO_MEMORY(Connection aconnect, String atype, String aaction, String aowner, String aobject,
			Vector arows, Vector acolumns, int acount, String awhere, int index, JButton pButton) {
		objectType = atype;
		getlayout(aconnect, atype, aaction, aowner, aobject, arows, acolumns, acount, awhere, index, pButton);
	}

	public ArrayList performaction(Vector arow) {
		ArrayList sql = new ArrayList();
		// Flag R is used only when the type is exactly TRIGGER; every other type gets P.
		sql.add("BEGIN SYS.DBMS_SHARED_POOL.KEEP('" + arow.get(0) + "." + arow.get(1) + "', '"
				+ (objectType.equals("TRIGGER") ? "R" : "P") + "'); END;");
		return sql;
	}
}
