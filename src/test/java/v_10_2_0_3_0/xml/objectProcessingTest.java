/*
 * Tests objectProcessing against a live database: a class-wide setup opens one shared connection
 * as SCOTT and creates an EMP table, and each test fetches query definitions from the processor,
 * turns them into SQL and runs them through runSQLselect. The helper listsql rebuilds list SQL
 * from a definition's parts, so list definitions are checked by executing them, not by reading
 * them.
 */
package v_10_2_0_3_0.xml;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.Vector;

import oracle.jdbc.pool.OracleDataSource;

import org.jdom.Element;
import org.jdom.input.SAXBuilder;
import org.junit.BeforeClass;
import org.junit.Test;

import v_10_2_0_3_0.database.runSQLselect;

public class objectProcessingTest
{
	private static Connection conn;
	private final objectProcessing processor = new objectProcessing();
	private final runSQLselect runner = new runSQLselect();

	@BeforeClass
	public static void connect() throws Exception
	{
		OracleDataSource source = new OracleDataSource();
		source.setDatabaseName("objectdefs");
		source.setUser("scott");
		source.setPassword("tiger");
		conn = source.getConnection();
		// Runs once per class; the listing and detail tests expect this table to appear as
		// SCOTT.EMP with columns EMPNO and ENAME.
		conn.createStatement().execute("CREATE TABLE emp (empno NUMBER(4) PRIMARY KEY, ename VARCHAR2(10))");
	}

	// the list query as zenreRa.populatelist builds it
	private static String listsql(ArrayList query, String whereClause)
	{
		// Elements 3 and 4 must be non-null strings, since isEmpty is called on them. With where
		// "a=1", whereClause "b=2" and order "c" this yields "... WHERE a=1 AND b=2 ORDER BY c";
		// with both clauses empty no WHERE is added.
		String sql = "SELECT " + query.get(1) + " " + query.get(0) + " FROM " + query.get(2);
		String where = (String)query.get(3);
		if (!where.isEmpty() || !whereClause.isEmpty()) {
			sql += " WHERE " + (where.isEmpty() ? whereClause : whereClause.isEmpty() ? where : where + " AND " + whereClause);
		}
		return ((String)query.get(4)).isEmpty() ? sql : sql + " ORDER BY " + query.get(4);
	}

	@Test
	public void tableListShowsANewTable() throws Exception
	{
		// Takes the first list query of the TABLE type's query list.
		ArrayList query = (ArrayList)((ArrayList)processor.list("TABLE", conn).get(0)).get(0);
		Vector result = runner.getTypedVector(conn, listsql(query, ""), "N", "N");
		Vector labels = (Vector)result.get(0);
		assertEquals("OWNER", labels.get(0));
		assertEquals("TABLE_NAME", labels.get(1));
		boolean found = false;
		for (Object row : (Vector)result.get(1)) {
			found |= ((Vector)row).get(0).equals("SCOTT") && ((Vector)row).get(1).equals("EMP");
		}
		assertTrue(found);
		// Element 5 holds the column headers; each header's first element must name a returned
		// column label.
		for (Object header : (ArrayList)query.get(5)) {
			assertTrue(labels.contains(((ArrayList)header).get(0)));
		}
	}

	@Test
	public void detailQuerySubstitutesOwnerAndName() throws Exception
	{
		Vector tabs = processor.query("SELECT", "TABLE");
		assertEquals("Columns", ((Vector)tabs.get(1)).get(1));
		// Tab index "1" is the Columns tab checked just above.
		Vector details = processor.querydetails("SELECT", "TABLE", "1", "SCOTT", "EMP", null);
		assertTrue(((String)details.get(0)).contains("owner = 'SCOTT' AND table_name = 'EMP'"));
		Vector rows = (Vector)runner.getTypedVector(conn, (String)details.get(0), (String)details.get(1), (String)details.get(3)).get(1);
		// Column names are read from the second field of each row, so EMPNO must come back before
		// ENAME.
		assertEquals("EMPNO", ((Vector)rows.get(0)).get(1));
		assertEquals("ENAME", ((Vector)rows.get(1)).get(1));
	}

	@Test
	public void unknownKeyGivesEmptyShapes() throws Exception
	{
		// A null connection is passed, so an unknown type must produce its empty result without
		// using the connection.
		ArrayList list = processor.list("NO SUCH TYPE", null);
		assertEquals(2, list.size());
		assertTrue(((ArrayList)list.get(0)).isEmpty() && ((ArrayList)list.get(1)).isEmpty());
		assertTrue(processor.actions("NO_SUCH_TYPE").isEmpty());
		assertTrue(processor.query("SELECT", "NO SUCH TYPE").isEmpty());
		Vector details = processor.querydetails("SELECT", "NO SUCH TYPE", "0", "A", "B", "C");
		// Even with no definition, five elements come back, with null SQL and an empty fifth
		// vector.
		assertEquals(5, details.size());
		assertNull(details.get(0));
		assertTrue(((Vector)details.get(4)).isEmpty());
		assertTrue(processor.action("NO ACTION", "TABLE").isEmpty());
		assertTrue(processor.monitorevent("monitoring", "no such event").isEmpty());
	}

	// every list query (also with a filter's where clause), filter query and SELECT tab of the file runs
	@Test
	public void everyDefinedQueryRuns() throws Exception
	{
		Element root = new SAXBuilder().build(objectProcessing.class.getResource("objects.xml")).getRootElement();
		for (Object entry : root.getChildren("type")) {
			String type = ((Element)entry).getAttributeValue("name");
			ArrayList list = processor.list(type, conn);
			for (Object query : (ArrayList)list.get(0)) {
				runner.getTypedVector(conn, listsql((ArrayList)query, ""), "N", "N");
				for (Object field : (ArrayList)list.get(1)) {
					ArrayList f = (ArrayList)field;
					// Re-runs each list query narrowed by every filter's field, so the filter's
					// column must exist in the list query's source.
					runner.getTypedVector(conn, listsql((ArrayList)query, f.get(0) + " in ('0')"), "N", "N");
					String sql = "SELECT " + f.get(2) + " " + f.get(1) + " FROM " + f.get(3)
						+ (((String)f.get(4)).isEmpty() ? "" : " WHERE " + f.get(4))
						+ (((String)f.get(5)).isEmpty() ? "" : " ORDER BY " + f.get(5));
					// The type name is the failure message; the third element of getVector's
					// result must be 1 for every filter query.
					assertEquals(type, 1, ((Integer)runner.getVector(conn, sql, "N", "N").get(2)).intValue());
				}
			}
		}
		for (Object entry : root.getChildren("tabs")) {
			Element tabs = (Element)entry;
			if (tabs.getAttributeValue("section").equals("SELECT")) {
				String key = tabs.getAttributeValue("key");
				for (int i = 0; i < processor.query("SELECT", key).size(); i++) {
					// Every SELECT tab is run with SCOTT.EMP and "P1" as its substitution values.
					Vector details = processor.querydetails("SELECT", key, Integer.toString(i), "SCOTT", "EMP", "P1");
					runner.getTypedVector(conn, (String)details.get(0), (String)details.get(1), (String)details.get(3));
				}
			}
		}
	}
}
