package v_10_2_0_3_0.database;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Vector;

/** Runs a query and returns its result as Vectors:                       <br>
 *  [0] the column labels, [1] the rows (Vectors of String cells),        <br>
 *  [2] the column count, [3] the row count, [4] the column type names.    <br>
 *  transpose "Y": the first row comes back as name/value rows;            <br>
 *  firstcolumn "Y": [1] holds the first column's values as Strings.       <br>
 *  getTypedVector and getTypedLimitedRows, read by the grids that sort, give the <br>
 *  cells of NUMBER columns as numbers, as the driver's getObject hands them.
 */
public class runSQLselect
{
	public Vector getVector(Connection conn, String sql, String transpose, String firstcolumn) throws SQLException
	{
		// All cells come back as Strings; a maxrows of 0 means no row limit, as in JDBC
		// setMaxRows.
		return select(conn, sql, transpose, firstcolumn, 0, false);
	}

	public Vector getTypedVector(Connection conn, String sql, String transpose, String firstcolumn) throws SQLException
	{
		return getTypedLimitedRows(conn, sql, transpose, firstcolumn, 0);
	}

	public Vector getTypedLimitedRows(Connection conn, String sql, String transpose, String firstcolumn, int maxrows) throws SQLException
	{
		// maxrows caps the rows fetched; 0 means no limit.
		return select(conn, sql, transpose, firstcolumn, maxrows, true);
	}

	private Vector select(Connection conn, String sql, String transpose, String firstcolumn, int maxrows, boolean numbers) throws SQLException
	{
		// The statement is closed in finally, whether the query succeeds or throws.
		Statement statement = conn.createStatement();
		try {
			statement.setMaxRows(maxrows);
			// Transposed results never carry numbers: their name/value rows are typed VARCHAR2, so
			// numbers is switched off for them.
			return readresult(statement.executeQuery(sql), transpose, firstcolumn, numbers && !"Y".equals(transpose));
		} finally {
			statement.close();
		}
	}

	static Vector readresult(ResultSet rs, String transpose, String firstcolumn, boolean numbers) throws SQLException
	{
		ResultSetMetaData meta = rs.getMetaData();
		int columnCount = meta.getColumnCount();
		Vector columnNames = new Vector();
		Vector columnTypes = new Vector();
		for (int i = 1; i <= columnCount; i++) {
			columnNames.add(meta.getColumnLabel(i));
			columnTypes.add(meta.getColumnTypeName(i));
		}
		Vector rows = new Vector();
		while (rs.next()) {
			if ("Y".equals(firstcolumn)) {
				// Each row becomes only its first cell as a String, while the labels, count and
				// types still describe every column of the query.
				rows.add(rs.getString(1));
				continue;
			}
			Vector row = new Vector();
			for (int i = 1; i <= columnCount; i++) {
				// Only NUMBER columns use getObject, and only when numbers is true; every other
				// cell is read with getString. A NULL gives null either way.
				row.add(numbers && "NUMBER".equals(columnTypes.get(i - 1)) ? rs.getObject(i) : rs.getString(i));
			}
			rows.add(row);
		}
		rs.close();
		if ("Y".equals(transpose)) {
			Vector namevalues = new Vector();
			// Only the first row is turned; an empty result gives no rows under the NAME/VALUE
			// header. E.g. a row (7, X) of ID, CODE gives [ID, 7] and [CODE, X].
			if (!rows.isEmpty()) {
				Vector row = (Vector)rows.get(0);
				for (int i = 0; i < columnCount; i++) {
					Vector namevalue = new Vector();
					namevalue.add(columnNames.get(i));
					namevalue.add(row.get(i));
					namevalues.add(namevalue);
				}
			}
			rows = namevalues;
			columnNames = new Vector();
			columnNames.add("NAME");
			columnNames.add("VALUE");
			columnTypes = new Vector();
			columnTypes.add("VARCHAR2");
			columnTypes.add("VARCHAR2");
			columnCount = 2;
		}
		Vector result = new Vector();
		result.add(columnNames);
		result.add(rows);
		// [3] counts the rows returned; after transposing, it equals the query's column count.
		result.add(Integer.valueOf(columnCount));
		result.add(Integer.valueOf(rows.size()));
		result.add(columnTypes);
		return result;
	}
}
