package v_10_2_0_3_0.database;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Vector;

import javax.swing.JFrame;
import javax.swing.JOptionPane;

/** Reads the current values of an object for the alter dialogs:            <br>
 *  the result of runSQLselect, with [4] a separate copy of the rows as read, <br>
 *  to compare the edited values with. An error is shown to the user.
 */
public class runSQLalter
{
	public Vector getVector(Connection conn, String sql, String transpose, String firstcolumn)
	{
		Vector result;
		try {
			result = new runSQLselect().getVector(conn, sql, transpose, firstcolumn);
		} catch (SQLException e) {
			JOptionPane.showMessageDialog(new JFrame(), e.getMessage());
			result = new Vector();
			result.add(new Vector());
			result.add(new Vector());
			result.add(Integer.valueOf(0));
			result.add(Integer.valueOf(0));
		}
		Vector original = new Vector();
		for (Object row : (Vector)result.get(1)) {
			original.add(row instanceof Vector ? new Vector((Vector)row) : row);
		}
		result.setSize(4);
		result.add(original);
		return result;
	}
}
