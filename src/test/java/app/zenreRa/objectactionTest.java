/*
 * Drives the single-object action dialogs along the path a user takes. perform() builds a new tab
 * on the shared connection, picks option and type, selects the object's row and chooses the action
 * in the tab's third combo. It then takes the objectaction window that opens. set() fills a grid
 * row's editors by their kind, viewsql() reads the statements VIEW SQL shows, and actionButton
 * runs them. emp() rebuilds EMP and clears DBA_SEGMENTS before each test, and close() closes the
 * tab and every window after it.
 */
package app.zenreRa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static testsupport.Swing.button;
import static testsupport.Swing.find;

import java.awt.Window;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.JTextField;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

import oracle.jdbc.pool.OracleDataSource;
import testsupport.Dialogs;
import testsupport.Swing;
import v_10_2_0_3_0.zenreRa.ALTERTABLE;

/** The action dialogs on one object, opened from the administrator tab's actions combo (handleAction → performaction). */
public class objectactionTest {
    private static final String PREFS = "/Silver Sash/Silver Sash Administrator Free/";
    private static Connection conn;
    /**
     * JUnit makes a new instance for each test, so the listener added in emp() is this button's
     * only one and refreshed starts at 0.
     */
    private final JButton refresh = new JButton();
    private int refreshed;
    private zenreRa tab;
    private objectaction dialog;

    /** An empty trigger for the stand-in. */
    public static class NoTrigger implements org.h2.api.Trigger {
        public void fire(Connection c, Object[] oldRow, Object[] newRow) { }
    }

    @BeforeClass
    public static void connect() throws Exception {
        OracleDataSource source = new OracleDataSource();
        source.setDatabaseName("OBJACTION");
        source.setUser("SCOTT");
        source.setPassword("tiger");
        conn = source.getConnection();
    }

    @Before
    public void emp() throws Exception {
        refresh.addActionListener(e -> refreshed++);
        // DBA_SEGMENTS is cleared so the row the size test inserts does not reach later tests, and
        // EMP is rebuilt with exactly ID and ENAME.
        sql("DROP TABLE IF EXISTS DEPT", "DROP TABLE IF EXISTS EMP", "DELETE FROM DBA_SEGMENTS",
            "CREATE TABLE EMP (ID NUMBER(4) NOT NULL, ENAME VARCHAR2(20))");
    }

    @After
    public void close() throws Exception {
        // close() uses tab, so every test must assign one, either through perform() or directly.
        Dialogs.onEdt(tab::jbclosetabaction);
        Swing.closeAll();
    }

    @Test
    public void createTableRunsTheGridsColumnsAndRefreshes() throws Exception {
        // "SCOTT.EMP" matches the row whose owner and name columns join to it.
        perform("SCHEMA", "TABLE", "SCOTT.EMP", "CREATE");
        Dialogs.onEdt(() -> {
            dialog.nameField.setText("DEPT");
            // Each ADD appends a row to grid 0. In set, false leaves the nullable box unticked,
            // which shows as NOT NULL in the SQL.
            button(dialog, "ADD").doClick();
            button(dialog, "ADD").doClick();
            set(0, 0, "DEPTNO", "NUMBER", "2", false);
            set(0, 1, "DNAME", "VARCHAR2", "14", true);
        });
        assertEquals("CREATE TABLE SCOTT.DEPT (DEPTNO NUMBER(2) NOT NULL, DNAME VARCHAR2(14))\n", viewsql());
        Dialogs.onEdt(dialog.actionButton::doClick);
        // A successful run closes the dialog and clicks refresh once.
        assertFalse(dialog.isDisplayable());
        assertEquals(1, refreshed);
        assertEquals("[[DEPTNO, NUMBER, N], [DNAME, VARCHAR2, Y]]", query(
            "SELECT column_name, data_type, nullable FROM all_tab_columns WHERE table_name = 'DEPT' ORDER BY column_id"));
    }

    @Test
    public void createIndexOnTheSelectedTable() throws Exception {
        perform("SCHEMA", "TABLE", "SCOTT.EMP", "CREATE INDEX");
        Dialogs.onEdt(() -> {
            dialog.nameField.setText("EMP_ENAME");
            set(0, 1, null, true, "DESC");
        });
        assertEquals("CREATE INDEX SCOTT.EMP_ENAME ON SCOTT.EMP (ENAME DESC)\n", viewsql());
        Dialogs.onEdt(dialog.actionButton::doClick);
        assertEquals("[[EMP_ENAME]]", query("SELECT index_name FROM all_indexes WHERE table_name = 'EMP'"));
    }

    @Test
    public void alterTableAddsDropsAndChangesColumns() throws Exception {
        perform("SCHEMA", "TABLE", "SCOTT.EMP", "ALTER");
        // With nothing changed, ALTER produces no statements.
        assertEquals("", viewsql());
        Dialogs.onEdt(() -> {
            // ADD appends row 2 after ID and ENAME. Row 1 is renamed with its type left as it is,
            // then row 0 (ID) is dropped.
            button(dialog, "ADD").doClick();
            set(0, 2, null, "SAL", "NUMBER", "7", true);
            set(0, 1, null, "NAME", null, "30", null);
            grid(0).table.setRowSelectionInterval(0, 0);
            button(dialog, "DROP").doClick();
        });
        // The statements come out as rename, modify, add, drop, not in the order the edits were
        // made.
        assertEquals("ALTER TABLE SCOTT.EMP RENAME COLUMN ENAME TO NAME\n"
            + "ALTER TABLE SCOTT.EMP MODIFY (NAME VARCHAR2(30))\n"
            + "ALTER TABLE SCOTT.EMP ADD (SAL NUMBER(7))\n"
            + "ALTER TABLE SCOTT.EMP DROP COLUMN ID\n", viewsql());
        Dialogs.onEdt(dialog.actionButton::doClick);
        assertEquals("[[NAME], [SAL]]", query(
            "SELECT column_name FROM all_tab_columns WHERE table_name = 'EMP' ORDER BY column_id"));
    }

    @Test
    public void alterPassesTheColumnsOfDroppedRowsOnlyAsChanges() throws Exception {
        List<String> changes = new ArrayList<>();
        Dialogs.onEdt(() -> {
            // The tab gets no connection; it exists so close() has one to close, while the dialog
            // is built directly.
            tab = new zenreRa(PREFS, new JButton(), "adm", refresh);
            dialog = new ALTERTABLE(conn, "TABLE", "ALTER", "SCOTT", "EMP", refresh, PREFS) {
                public void performalteractionsforcolumn(int c, int t, String name, String newValue, String oldValue, char changeFlag) {
                    super.performalteractionsforcolumn(c, t, name, newValue, oldValue, changeFlag);
                    // Only calls flagged 'Y' are kept, so the list shows just what the dialog
                    // marks as changed.
                    if (changeFlag == 'Y') changes.add(name + "=" + newValue);
                }
            };
            grid(0).table.setRowSelectionInterval(0, 0);
            button(dialog, "DROP").doClick();
        });
        assertEquals("ALTER TABLE SCOTT.EMP DROP COLUMN ID\n", viewsql());
        // Dropping the ID row reports each of its columns as a change, starting with COLUMN=ID.
        assertEquals("[COLUMN=ID, NAME=ID, TYPE=NUMBER, SIZE=4, NULLABLE=false]", changes.toString());
    }

    @Test
    public void alterTriggerEnablesOrDisables() throws Exception {
        sql("CREATE TRIGGER EMP_T BEFORE INSERT ON EMP FOR EACH ROW CALL \"" + NoTrigger.class.getName() + "\"");
        perform("PROGRAMS", "TRIGGER", "SCOTT.EMP_T", "ALTER");
        // The trigger grid's first cell is left as it is and its second set to DISABLED.
        Dialogs.onEdt(() -> set(0, 0, null, "DISABLED"));
        assertEquals("ALTER TRIGGER SCOTT.EMP_T DISABLE\n", viewsql());
    }

    @Test
    public void startupAndShutdown() throws Exception {
        // For DATABASE, perform() matches the name alone, since no ".name" part is appended.
        perform("DATABASE", "DATABASE", "OBJACTION", "STARTUP");
        Dialogs.onEdt(() -> {
            set(0, 0, null, "MOUNT");
            set(0, 1, null, true);
        });
        assertEquals("STARTUP FORCE MOUNT\n", viewsql());
        // close() is called midway so the first tab and dialog are gone before the second perform.
        close();
        perform("DATABASE", "DATABASE", "OBJACTION", "SHUTDOWN");
        Dialogs.onEdt(() -> set(0, 0, null, "IMMEDIATE"));
        assertEquals("SHUTDOWN IMMEDIATE\n", viewsql());
    }

    @Test
    public void gatherStatsPassesTheOptionsFilledIn() throws Exception {
        perform("SCHEMA", "TABLE", "SCOTT.EMP", "GATHER STATS");
        // Only the estimate percent is filled; method_opt and cascade come out with the values the
        // dialog already holds.
        Dialogs.onEdt(() -> set(0, 0, null, "10"));
        assertEquals("BEGIN DBMS_STATS.GATHER_TABLE_STATS(ownname => 'SCOTT', tabname => 'EMP', estimate_percent => 10, "
            + "method_opt => 'FOR ALL COLUMNS SIZE AUTO', cascade => TRUE); END;\n", viewsql());
    }

    @Test
    public void aFailingStatementIsShownAndTheDialogStaysOpen() throws Exception {
        perform("DATABASE", "DATABASE", "OBJACTION", "STARTUP");
        try (Dialogs dialogs = new Dialogs()) {
            // With the defaults untouched, the statement is STARTUP OPEN. The expected message
            // starts with it, so this run must fail.
            Dialogs.onEdt(dialog.actionButton::doClick);
            assertTrue(dialogs.messages().get(0).startsWith("STARTUP OPEN\n"));
        }
        assertTrue(dialog.isDisplayable());
        // A failed run leaves the dialog open and does not refresh.
        assertEquals(0, refreshed);
    }

    @Test
    public void sizesInKbMbAreOraclesBinaryUnits() throws Exception {
        // 1048576 is 1024 × 1024, so the dialog shows NEXT_EXTENT as "1 MB". Setting "1 MB" again
        // changes nothing, and "2 MB" becomes 2 × 1048576 = 2097152.
        sql("INSERT INTO DBA_SEGMENTS (OWNER, SEGMENT_NAME, SEGMENT_TYPE, NEXT_EXTENT) VALUES ('SCOTT', 'EMP', 'TABLE', 1048576)");
        perform("SCHEMA", "TABLE", "SCOTT.EMP", "ALTER");
        Dialogs.onEdt(() -> set(1, 0, null, "1 MB"));
        assertEquals("", viewsql());
        Dialogs.onEdt(() -> set(1, 0, null, "2 MB"));
        assertEquals("ALTER TABLE SCOTT.EMP STORAGE (NEXT 2097152)\n", viewsql());
    }

    // a new tab given the connection (as ConnectionSelectListener does) lists option and type; the row
    // "owner.name" (or "name") is selected and the action chosen in the actions combo
    private void perform(String option, String type, String row, String action) throws Exception {
        Dialogs.onEdt(() -> {
            tab = new zenreRa(PREFS, new JButton(), "adm", refresh);
            tab.conn = conn;
            tab.jcboption.setSelectedItem(option);
            tab.subOptionCombo.setSelectedItem(type);
            for (int r = 0; r < tab.table.getRowCount(); r++) {
                // If several rows match, the last match stays selected, since each match resets
                // the selection.
                if (row.equals(tab.table.getValueAt(r, 0) + (option.equals("DATABASE") ? "" : "." + tab.table.getValueAt(r, 1)))) {
                    tab.table.setRowSelectionInterval(r, r);
                }
            }
            // The third combo in mainPane2 is the actions combo; choosing an item opens the dialog
            // on the event thread.
            Swing.all(tab.mainPane2, JComboBox.class).get(2).setSelectedItem(action);
            dialog = Swing.window(objectaction.class);
        });
    }

    private objectaction.setJTable grid(int tab) {
        // Element 0 of tableEditors is a list of grids, one per dialog tab. The parameter hides
        // the tab field.
        return (objectaction.setJTable)((ArrayList)dialog.tableEditors.get(0)).get(tab);
    }

    // fills a row's cells as a user would: text, combo item, tick, or "size unit"; null leaves a cell
    private void set(int tab, int row, Object... values) {
        // rowComponents holds, for each row, a Vector of editor components in column order.
        Vector cells = (Vector)grid(tab).rowComponents.get(row);
        for (int i = 0; i < values.length; i++) {
            Object cell = cells.get(i);
            if (values[i] == null) continue;
            if (cell instanceof JTextField) ((JTextField)cell).setText((String)values[i]);
            if (cell instanceof JComboBox) ((JComboBox)cell).setSelectedItem(values[i]);
            if (cell instanceof JCheckBox) ((JCheckBox)cell).setSelected((Boolean)values[i]);
            // A size editor is a panel with the number field first and the unit combo second; "2
            // MB" splits into "2" and "MB".
            if (cell instanceof JPanel) {
                String[] size = ((String)values[i]).split(" ");
                ((JTextField)((JPanel)cell).getComponent(0)).setText(size[0]);
                ((JComboBox)((JPanel)cell).getComponent(1)).setSelectedItem(size[1]);
            }
        }
    }

    // clicks VIEW SQL and reads the window it opens
    private String viewsql() throws Exception {
        Dialogs.onEdt(dialog.viewSqlButton::doClick);
        for (Window window : Window.getWindows()) {
            // find returns null for windows without a text area, which the null check relies on;
            // the area is fetched before the showing check.
            JTextArea area = find(window, JTextArea.class);
            if (window.isShowing() && window != dialog && area != null) {
                Dialogs.onEdt(window::dispose);
                return area.getText();
            }
        }
        throw new AssertionError("no SQL window");
    }

    private static void sql(String... statements) throws Exception {
        try (Statement s = conn.createStatement()) {
            for (String statement : statements) s.execute(statement);
        }
    }

    private static String query(String sql) throws Exception {
        List<List<String>> rows = new ArrayList<>();
        try (Statement s = conn.createStatement(); ResultSet rs = s.executeQuery(sql)) {
            while (rs.next()) {
                List<String> row = new ArrayList<>();
                for (int i = 1; i <= rs.getMetaData().getColumnCount(); i++) row.add(rs.getString(i));
                rows.add(row);
            }
        }
        // List.toString gives the "[[A, B], [C]]" form the tests compare against, with null values
        // printed as "null".
        return rows.toString();
    }
}
