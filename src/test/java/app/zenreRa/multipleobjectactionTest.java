/*
 * Drives the administrator tab's action dialogs for several objects against a database that open()
 * prepares once for the class. open() creates tables, a foreign key, an index, a view with its
 * dependency row and a tablespace row. It also builds one tab that shares the connection and whose
 * database button counts refreshes. Each test picks a list with list(), opens an action with
 * action(), which fills the trailing cells of a row, and reads the statements with viewsql(),
 * which then cancels the dialog. close() disposes every window after each test, while the schema
 * and the tab carry over between tests.
 */
package app.zenreRa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static testsupport.Swing.button;
import static testsupport.Swing.find;

import java.awt.Frame;
import java.awt.Window;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.table.TableModel;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;

import oracle.jdbc.pool.OracleDataSource;
import testsupport.Dialogs;

/** The action dialogs on many objects, opened by the administrator tab's performaction on its list. */
public class multipleobjectactionTest {
    private static Connection conn;
    private static zenreRa tab;
    /**
     * Counts clicks on the database button handed to the tab; the drop test compares it before and
     * after Execute to see that the list was refreshed.
     */
    private static int refreshed;

    /** An empty trigger for the stand-in. */
    public static class NoTrigger implements org.h2.api.Trigger {
        /**
         * fire does nothing, so the triggers exist for the dialogs to list but have no effect on
         * inserts.
         */
        public void fire(Connection c, Object[] oldRow, Object[] newRow) { }
    }

    @BeforeClass
    public static void open() throws Exception {
        OracleDataSource source = new OracleDataSource();
        source.setDatabaseName("MULTIACTION");
        source.setUser("SCOTT");
        source.setPassword("tiger");
        conn = source.getConnection();
        // EMP_DEPT gives the constraint actions something to list, and BONUS_ENAME serves the
        // index actions. The ALL_DEPENDENCIES row ties EMPS to EMP, so compiling EMP's dependants
        // finds EMPS, and the USERS row feeds the quota action.
        sql("CREATE TABLE DEPT (ID NUMBER(4) PRIMARY KEY)",
            "CREATE TABLE EMP (ID NUMBER(4), DEPT NUMBER(4), CONSTRAINT EMP_DEPT FOREIGN KEY (DEPT) REFERENCES DEPT (ID))",
            "CREATE TABLE BONUS (ENAME VARCHAR2(10))", "CREATE INDEX BONUS_ENAME ON BONUS (ENAME)",
            "CREATE VIEW EMPS AS SELECT * FROM EMP",
            "INSERT INTO ALL_DEPENDENCIES (OWNER, NAME, TYPE, REFERENCED_OWNER, REFERENCED_NAME, REFERENCED_TYPE)"
                + " VALUES ('SCOTT', 'EMPS', 'VIEW', 'SCOTT', 'EMP', 'TABLE')",
            "INSERT INTO DBA_TABLESPACES (TABLESPACE_NAME, CONTENTS, STATUS) VALUES ('USERS', 'PERMANENT', 'ONLINE')");
        JButton databaseButton = new JButton();
        databaseButton.addActionListener(e -> refreshed++);
        Dialogs.onEdt(() -> {
            // The connection is set straight on the tab instead of through a connection choice,
            // and the same tab serves every test.
            tab = new zenreRa("/Silver Sash/Silver Sash Administrator Free/", new JButton(), "adm", databaseButton);
            tab.conn = conn;
        });
    }

    @After
    public void close() throws Exception {
        // Disposing every window, including ones a failed test left open, keeps action() from
        // picking up a stale dialog.
        Dialogs.onEdt(() -> { for (Window w : Window.getWindows()) w.dispose(); });
    }

    @Test
    public void dropRunsOnTheTickedRowAndRefreshesTheList() throws Exception {
        // SALGRADE is made here only, so dropping it leaves the tables the other tests use.
        sql("CREATE TABLE SALGRADE (GRADE NUMBER(2))");
        list("SCHEMA", "TABLE");
        JFrame drop = action("DROP", "SALGRADE", true);
        // a name typed in the first row's fixed cell is not applied to the other rows
        Dialogs.onEdt(() -> find(drop, JTable.class).getModel().setValueAt("X", 0, 1));
        assertEquals("DROP TABLE SCOTT.SALGRADE\n", viewsql(drop));
        int before = refreshed;
        // viewsql cancelled the first dialog, so a second one is opened to run Execute.
        Dialogs.onEdt(button(action("DROP", "SALGRADE", true), "Execute")::doClick);
        // The check is a greater-than and not an exact count, since viewsql's Cancel also
        // refreshes the list.
        assertTrue(refreshed > before);
        assertEquals("", query("SELECT table_name FROM all_tables WHERE table_name = 'SALGRADE'"));
        // query ends each value with a space, hence the trailing space.
        assertEquals("BONUS DEPT EMP ", query("SELECT table_name FROM all_tables WHERE owner = 'SCOTT' ORDER BY 1"));
    }

    @Test
    public void firstRowAppliesItsValueToEveryRow() throws Exception {
        triggers();
        list("PROGRAMS", "TRIGGER");
        // Only row 0 gets the tick and DISABLE, yet both triggers appear, so the first row's value
        // spreads to every row.
        assertEquals("ALTER TRIGGER SCOTT.DEPT_T DISABLE\nALTER TRIGGER SCOTT.EMP_T DISABLE\n",
            viewsql(action("ENABLE/DISABLE", null, true, "DISABLE")));
        // Ticking only row 0 drops both triggers for the same reason.
        Dialogs.onEdt(button(action("DROP", null, true), "Execute")::doClick);
        assertEquals("", query("SELECT trigger_name FROM all_triggers"));
    }

    @Test
    public void dialogMarksTheObjectSelectedInTheSortedList() throws Exception {
        list("SCHEMA", "TABLE");
        Dialogs.onEdt(() -> {
            // Two toggles sort column 1 descending, so view rows no longer follow model rows; the
            // loop selects EMP by its view index.
            tab.table.getRowSorter().toggleSortOrder(1);
            tab.table.getRowSorter().toggleSortOrder(1);
            for (int row = 0; row < tab.table.getRowCount(); row++) {
                if (tab.table.getValueAt(row, 1).equals("EMP")) tab.table.setRowSelectionInterval(row, row);
            }
        });
        JTable dialogTable = find(action("REBUILD INDEXES", null), JTable.class);
        // The dialog marks EMP even though the list was sorted, so the selection is carried over
        // by object and not by raw row number.
        assertEquals("EMP", dialogTable.getValueAt(dialogTable.getSelectedRow(), 1));
    }

    @Test
    public void viewSqlShowsEachActionsStatements() throws Exception {
        triggers();
        list("SCHEMA", "TABLE");
        assertEquals("ALTER TABLE SCOTT.EMP DISABLE CONSTRAINT EMP_DEPT\n",
            viewsql(action("ENABLE/DISABLE CONSTRAINT", "EMP", true, "DISABLE")));
        assertEquals("ALTER TABLE SCOTT.EMP ENABLE CONSTRAINT EMP_DEPT\n",
            viewsql(action("ENABLE/DISABLE REFERENCING CONSTRAINT", "DEPT", true, "ENABLE")));
        assertEquals("ALTER TABLE SCOTT.EMP DISABLE ALL TRIGGERS\n",
            viewsql(action("ENABLE/DISABLE TRIGGERS", "EMP", true, "DISABLE")));
        assertEquals("ALTER INDEX SCOTT.BONUS_ENAME DISABLE\n",
            viewsql(action("ENABLE/DISABLE INDEXES", "BONUS", true, "DISABLE")));
        assertEquals("ALTER INDEX SCOTT.BONUS_ENAME UNUSABLE\n", viewsql(action("MAKE INDEXES UNUSABLE", "BONUS", true)));
        assertEquals("ALTER INDEX SCOTT.BONUS_ENAME REBUILD\n", viewsql(action("REBUILD INDEXES", "BONUS", true)));
        assertEquals("ALTER VIEW SCOTT.EMPS COMPILE\n", viewsql(action("COMPILE DEPENDANT OBJECTS", "EMP", true)));
        // GENERATE SCRIPT shows no statements; its DBMS_METADATA call appears in a message
        // instead.
        try (Dialogs d = new Dialogs()) {
            assertEquals("", viewsql(action("GENERATE SCRIPT", "BONUS", true)));
            assertTrue(d.messages().get(0).contains("DBMS_METADATA.GET_DDL('TABLE', 'BONUS', 'SCOTT')"));
        }
        list("SCHEMA", "VIEW");
        assertEquals("ALTER VIEW SCOTT.EMPS COMPILE\n", viewsql(action("COMPILE", "EMPS", true)));
        list("PROGRAMS", "TRIGGER");
        assertEquals("BEGIN SYS.DBMS_SHARED_POOL.KEEP('SCOTT.EMP_T', 'R'); END;\n",
            viewsql(action("PIN TO MEMORY", "EMP_T", true)));
        list("STORAGE", "TABLESPACE");
        // The two trailing cells are the user and the quota size.
        assertEquals("ALTER USER SCOTT QUOTA 10M ON USERS\n", viewsql(action("GRANT QUOTA TO USER", "USERS", true, "SCOTT", "10M")));
    }

    private static void sql(String... statements) throws Exception {
        try (Statement s = conn.createStatement()) {
            // Statements run in order on one Statement, and the first failure throws and skips the
            // rest.
            for (String q : statements) s.execute(q);
        }
    }

    private static void triggers() throws Exception {
        // The trigger calls NoTrigger by its quoted class name; IF NOT EXISTS lets several tests
        // call triggers().
        String call = " BEFORE INSERT ON EMP FOR EACH ROW CALL \"" + NoTrigger.class.getName() + "\"";
        sql("CREATE TRIGGER IF NOT EXISTS EMP_T" + call, "CREATE TRIGGER IF NOT EXISTS DEPT_T" + call);
    }

    private static String query(String sql) throws Exception {
        StringBuilder text = new StringBuilder();
        // Each first-column value is followed by a space; no rows gives "".
        try (Statement s = conn.createStatement(); ResultSet r = s.executeQuery(sql)) {
            while (r.next()) text.append(r.getString(1)).append(' ');
        }
        return text.toString();
    }

    // chooses the main option and the sub option as the tab's combos do: the list of those objects
    private static void list(String option, String subOption) throws Exception {
        Dialogs.onEdt(() -> {
            // Both items are set on the event thread, so the combos' listeners reload tab.table
            // there.
            tab.jcboption.setSelectedItem(option);
            tab.subOptionCombo.setSelectedItem(subOption);
        });
    }

    // runs the action on the tab's list and fills the last columns of the object's row (the first row if null)
    private static JFrame action(String action, String object, Object... cells) throws Exception {
        // The tab's current objectType, set by the sub option combo, is passed on with the action
        // name.
        Dialogs.onEdt(() -> tab.performaction(action, tab.objectType));
        JFrame dialog = null;
        for (Window w : Window.getWindows()) {
            // If both kinds of window are showing, the last one Window.getWindows returns wins.
            if (w.isShowing() && (w instanceof multipleobjectaction || w instanceof multipleobjectactionquery)) dialog = (JFrame) w;
        }
        TableModel model = find(dialog, JTable.class).getModel();
        Dialogs.onEdt(() -> {
            int row = 0;
            while (object != null && !object.equals(model.getValueAt(row, 0)) && !object.equals(model.getValueAt(row, 1))) row++;
            // With n cells in a c-column model, cell i goes to column c - n + i. For example, two
            // cells in a five-column model fill columns 3 and 4.
            for (int i = 0; i < cells.length; i++) model.setValueAt(cells[i], row, model.getColumnCount() - cells.length + i);
        });
        return dialog;
    }

    // the statements that View SQL shows; closes the SQL window and the dialog's Cancel refreshes the list
    private static String viewsql(JFrame dialog) throws Exception {
        String[] text = new String[1];
        Dialogs.onEdt(() -> {
            button(dialog, "View SQL").doClick();
            for (Frame f : Frame.getFrames()) {
                // Only the showing frame titled "Generated SQL" is read, and it is disposed so it
                // is not found again.
                if (f.isShowing() && f.getTitle().equals("Generated SQL")) {
                    text[0] = find(f, JTextArea.class).getText();
                    f.dispose();
                }
            }
            // Cancel closes the dialog, so each dialog can be passed to viewsql only once.
            button(dialog, "Cancel").doClick();
        });
        return text[0];
    }
}
