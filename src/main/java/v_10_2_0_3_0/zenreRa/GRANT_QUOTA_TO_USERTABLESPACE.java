/*
 * Grants a quota on each ticked tablespace to a user chosen from a list. The constructor reads all
 * usernames into comboItems before getlayout is called. performaction builds ALTER USER user QUOTA
 * amount ON tablespace, with the user and amount taken from the two cells after fixedColumnCount
 * and the tablespace from the row's first cell.
 */
package v_10_2_0_3_0.zenreRa;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.Vector;

import javax.swing.JButton;

import app.zenreRa.multipleobjectaction;

/**
 * Grants the chosen user a quota on the ticked tablespaces
 */
public class GRANT_QUOTA_TO_USERTABLESPACE extends multipleobjectaction {

	public GRANT_QUOTA_TO_USERTABLESPACE(Connection aconnect, String atype, String aaction, String aowner, String aobject,
			Vector arows, Vector acolumns, int acount, String awhere, int index, JButton pButton) {
		// the users offered in the USER column
		Vector users = getrows(aconnect, "SELECT username FROM all_users ORDER BY username");
		comboItems = new String[users.size()];
		for (int ii = 0; ii < users.size(); ii++) {
			comboItems[ii] = (String) ((Vector) users.get(ii)).get(0);
		}
		getlayout(aconnect, atype, aaction, aowner, aobject, arows, acolumns, acount, awhere, index, pButton);
	}

	public ArrayList performaction(Vector arow) {
		ArrayList sql = new ArrayList();
		// Both the user and the quota must be filled in: user U1, quota 10M and tablespace USERS
		// give ALTER USER U1 QUOTA 10M ON USERS. Otherwise the list is empty.
		if (!"".equals(arow.get(fixedColumnCount + 1)) && !"".equals(arow.get(fixedColumnCount + 2))) {
			sql.add("ALTER USER " + arow.get(fixedColumnCount + 1) + " QUOTA " + arow.get(fixedColumnCount + 2) + " ON " + arow.get(0));
		}
		return sql;
	}
}
