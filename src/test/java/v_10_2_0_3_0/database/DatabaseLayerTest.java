/*
 * Checks the SQL helpers runSQLselect, runSQLalter and runSQLexecuteupdate over the thin driver on
 * localhost port 1521. Each test connects to a database of its own name, so tables made by one
 * test do not meet those of another. runSQLselect throws SQLException with the database's error
 * code, while runSQLalter shows the error in a dialog and returns empty lists. processsql commits
 * or rolls back a list of statements and reports success as 0.
 */
package v_10_2_0_3_0.database;

import static org.junit.Assert.*;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Vector;

import javax.swing.JButton;

import oracle.jdbc.pool.OracleDataSource;
import org.junit.Test;
import testsupport.Dialogs;

public class DatabaseLayerTest {

    /**
     * Connects as system to the named database; a wrong password makes getConnection throw
     * SQLException.
     */
    static Connection connect(String database, String password) throws SQLException {
        OracleDataSource ods = new OracleDataSource();
        ods.setDriverType("thin");
        ods.setServerName("localhost");
        ods.setPortNumber(1521);
        ods.setDatabaseName(database);
        ods.setUser("system");
        ods.setPassword(password);
        return ods.getConnection();
    }

    @Test
    public void selectGivesLabelsRowsCountsAndTypesInBothForms() throws Exception {
        Connection conn = connect("shape", "manager");
        conn.createStatement().execute("create table emp (id number(4), name varchar2(10))");
        conn.createStatement().execute("insert into emp values (7, 'KING')");
        conn.createStatement().execute("insert into emp values (8, 'FORD')");
        String sql = "select id, name from emp order by id";

        // With "N", "N": element 0 holds the labels, element 1 the rows as strings, elements 2 and
        // 3 are both 2 here (two rows, two columns), and element 4 holds the column types.
        Vector result = new runSQLselect().getVector(conn, sql, "N", "N");
        assertEquals(Arrays.asList("ID", "NAME"), result.get(0));
        assertEquals(Arrays.asList(Arrays.asList("7", "KING"), Arrays.asList("8", "FORD")), result.get(1));
        assertEquals(2, result.get(2));
        assertEquals(2, result.get(3));
        assertEquals("NUMBER", ((Vector) result.get(4)).get(0));

        // "Y" in the third argument gives one entry per column, each a label followed by that
        // column's value in the first row.
        Vector transposed = new runSQLselect().getTypedVector(conn, sql, "Y", "N");
        assertEquals(Arrays.asList(Arrays.asList("ID", "7"), Arrays.asList("NAME", "KING")), transposed.get(1));
        assertEquals(2, transposed.get(3));

        // "Y" in the fourth argument, with a limit of 1, keeps the first column of one row, so
        // element 1 is just "7".
        Vector firstColumn = new runSQLselect().getTypedLimitedRows(conn, sql, "N", "Y", 1);
        assertEquals(Arrays.asList("7"), firstColumn.get(1));
    }

    @Test
    public void failingSelectCarriesOraclesCodeAndAlterShowsIt() throws Exception {
        Connection conn = connect("errors", "manager");
        try {
            new runSQLselect().getVector(conn, "select * from no_such_table", "N", "N");
            fail();
        } catch (SQLException e) {
            // The missing table surfaces as error code 942 on the exception.
            assertEquals(942, e.getErrorCode());
        }
        try {
            new runSQLselect().getVector(conn, "selec 1 from dual", "N", "N");
            fail();
        } catch (SQLException e) {
            // A syntax error carries a code other than 942.
            assertNotEquals(942, e.getErrorCode());
        }
        try (Dialogs d = new Dialogs()) {
            // runSQLalter does not throw: it shows one dialog naming the table and returns empty
            // rows (element 1) and an empty element 4.
            Vector result = new runSQLalter().getVector(conn, "select * from no_such_table", "N", "N");
            assertEquals(1, d.messages().size());
            assertTrue(d.messages().get(0).contains("NO_SUCH_TABLE"));
            assertEquals(0, ((Vector) result.get(1)).size());
            assertEquals(0, ((Vector) result.get(4)).size());
        }
    }

    @Test
    public void alterKeepsACopyOfTheRowsAsRead() throws Exception {
        Connection conn = connect("alter", "manager");
        conn.createStatement().execute("create table flags (name varchar2(10), enabled varchar2(5))");
        conn.createStatement().execute("insert into flags values ('A', 'true')");
        Vector result = new runSQLalter().getVector(conn, "select * from flags", "N", "N");
        ((Vector) ((Vector) result.get(1)).get(0)).set(1, Boolean.FALSE);
        // Setting a cell of element 1 to FALSE leaves element 4 as read, so element 4 holds its
        // own copy of the rows.
        assertEquals(Arrays.asList(Arrays.asList("A", "true")), result.get(4));
    }

    @Test
    public void processsqlCommitsAndReturnsZero() throws Exception {
        Connection conn = connect("update", "manager");
        // Autocommit is off, so the second session sees the rows only if processsql commits.
        conn.setAutoCommit(false);
        ArrayList statements = new ArrayList(Arrays.asList("create table t (n number(3))", "insert into t values (1)", "insert into t values (2)"));
        JButton button = new JButton();
        int[] clicks = {0};
        button.addActionListener(e -> clicks[0]++);

        // On success processsql returns 0 and never clicks the button.
        assertEquals(0, new runSQLexecuteupdate().processsql(conn, statements, button));
        assertEquals(0, clicks[0]);
        // the same database name reaches the committed rows from another session
        Vector result = new runSQLselect().getVector(connect("update", "manager"), "select count(*) from t", "N", "N");
        assertEquals(Arrays.asList(Arrays.asList("2")), result.get(1));
        try {
            // The same database name refuses a wrong password.
            connect("update", "wrong");
            fail();
        } catch (SQLException e) {
        }
    }

    @Test
    public void failingProcesssqlRollsBackShowsTheStatementAndReturnsNonZero() throws Exception {
        Connection conn = connect("failure", "manager");
        conn.createStatement().execute("create table t (n number(3))");
        conn.setAutoCommit(false);
        // The first insert succeeds and the second fails on a table that does not exist.
        ArrayList statements = new ArrayList(Arrays.asList("insert into t values (1)", "insert into missing values (2)"));
        try (Dialogs d = new Dialogs()) {
            // On failure it returns a nonzero value and shows one dialog whose text begins with
            // the failing statement.
            assertNotEquals(0, new runSQLexecuteupdate().processsql(conn, statements, new JButton()));
            assertEquals(1, d.messages().size());
            assertTrue(d.messages().get(0).startsWith("insert into missing values (2)"));
        }
        Vector result = new runSQLselect().getVector(conn, "select count(*) from t", "N", "N");
        // A count of 0 shows that the first insert was rolled back too.
        assertEquals(Arrays.asList(Arrays.asList("0")), result.get(1));
    }
}
