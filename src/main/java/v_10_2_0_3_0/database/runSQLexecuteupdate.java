package v_10_2_0_3_0.database;

import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JOptionPane;

/** Runs the statements of an action in order and commits them.   <br>
 *  Returns 0 on success; on an error the work is rolled back, the <br>
 *  error is shown to the user and 1 is returned.
 */
public class runSQLexecuteupdate
{
	public int processsql(Connection conn, ArrayList statements, JButton button)
	{
		String current = "";
		try {
			Statement statement = conn.createStatement();
			try {
				for (Object sql : statements) {
					current = (String)sql;
					statement.execute(current);
				}
			} finally {
				statement.close();
			}
			if (!conn.getAutoCommit()) {
				conn.commit();
			}
			return 0;
		} catch (SQLException e) {
			try {
				if (!conn.getAutoCommit()) {
					conn.rollback();
				}
			} catch (SQLException e2) {
			}
			JOptionPane.showMessageDialog(new JFrame(), current + "\n" + e.getMessage());
			return 1;
		}
	}
}
