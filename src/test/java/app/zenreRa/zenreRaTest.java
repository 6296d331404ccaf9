/*
 * Exercises the administrator tab (zenreRa) through its Swing components on the event thread,
 * against one connection shared by every test. The tests cover listing by main and sub-option, the
 * detail tabs, the filter dialog, sorting, the options list, refresh and listener cleanup.
 * database() creates an HR/SYSTEM set of tables and an index once, and these are never dropped.
 * Tests that add tables drop them in finally, so later lists and counts see only the base objects.
 * open() records each tab it opens, so close() can shut those still active and dispose every
 * window after each test. Dialogs instances dispose option-pane dialogs as they appear and keep
 * their messages for the assertions.
 */
package app.zenreRa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Container;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import javax.swing.JButton;
import javax.swing.JEditorPane;
import javax.swing.JLabel;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.event.HyperlinkEvent;
import javax.swing.text.html.HTML;
import javax.swing.text.html.HTMLDocument;

import oracle.jdbc.pool.OracleDataSource;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;

import testsupport.Dialogs;
import testsupport.Swing;

/** The administrator tab as administrator.newadministrator builds it, against the stand-in. */
public class zenreRaTest {
    /**
     * Set once in database() and handed to every tab that open() creates.
     */
    static Connection conn;
    /**
     * JUnit builds a new test object per test method, so these shared buttons start each test with
     * no listeners beyond those the test and its tabs add.
     */
    JButton sessionButton = new JButton();
    JButton databaseButton = new JButton();
    /**
     * Every tab that open() made, including ones a test has already closed itself.
     */
    List<zenreRa> tabs = new ArrayList<>();

    /**
     * Runs once before all tests; later tests rely on HR.EMPLOYEES, HR.JOBS, SYSTEM.ORDERS and the
     * index HR.EMPLOYEES_NAME existing.
     */
    @BeforeClass
    public static void database() throws Exception {
        OracleDataSource ods = new OracleDataSource();
        ods.setDriverType("thin");
        ods.setDatabaseName("BROWSERTAB");
        ods.setUser("SYSTEM");
        ods.setPassword("manager");
        conn = ods.getConnection();
        // The index on HR.EMPLOYEES.NAME gives the INDEX sub-option one known entry to list.
        sql("CREATE SCHEMA HR", "CREATE TABLE HR.EMPLOYEES (ID NUMBER(5), NAME VARCHAR2(30))",
            "CREATE TABLE HR.JOBS (ID NUMBER(5))", "CREATE TABLE SYSTEM.ORDERS (ID NUMBER(5))",
            "CREATE INDEX HR.EMPLOYEES_NAME ON HR.EMPLOYEES (NAME)");
    }

    /**
     * Executes the statements in order on one Statement; the first one that fails throws, and the
     * ones after it are not run.
     */
    static void sql(String... statements) throws Exception {
        try (Statement s = conn.createStatement()) {
            for (String q : statements) s.execute(q);
        }
    }

    // a new tab given the connection, as the tab's "Connected to" combo does (ConnectionSelectListener)
    zenreRa open() throws Exception {
        // A one-element array, because the lambda run on the event thread cannot assign a local
        // variable.
        zenreRa[] tab = new zenreRa[1];
        Dialogs.onEdt(() -> {
            tab[0] = new zenreRa("/Silver Sash/Silver Sash Administrator Free/", sessionButton, "adm", databaseButton);
            // conn is set before SCHEMA is selected, and the tests read the list straight after
            // open(), so the selection must find the connection already in place.
            tab[0].conn = conn;
            tab[0].jcboption.setSelectedItem("SCHEMA");
        });
        tabs.add(tab[0]);
        return tab[0];
    }

    /**
     * Only tabs still marked active are closed, since some tests close tabs themselves; closeAll
     * then disposes the remaining windows, so the next test starts with none.
     */
    @After
    public void close() throws Exception {
        Dialogs.onEdt(() -> { for (zenreRa tab : tabs) if (tab.active) tab.jbclosetabaction(); });
        Swing.closeAll();
    }

    /**
     * Returns the first button in the tab's main pane whose tooltip equals tip, or null, in which
     * case the caller's doClick throws NullPointerException.
     */
    static JButton tooltip(zenreRa tab, String tip) {
        for (JButton b : Swing.all(tab.mainPane2, JButton.class)) if (tip.equals(b.getToolTipText())) return b;
        return null;
    }

    static String count(zenreRa tab) {
        // Returns the whole label text, for example "Number of items:3", or null when no label
        // starts that way.
        for (JLabel l : Swing.all(tab.mainPane2, JLabel.class)) if (l.getText().startsWith("Number of items")) return l.getText();
        return null;
    }

    static List<String> column(JTable t, int col) {
        List<String> values = new ArrayList<>();
        for (int r = 0; r < t.getRowCount(); r++) values.add(String.valueOf(t.getValueAt(r, col)));
        return values;
    }

    static List<String> names(zenreRa tab) {
        List<String> names = new ArrayList<>();
        // Joins columns 0 and 1 with a dot, so the row HR, EMPLOYEES reads "HR.EMPLOYEES".
        for (int r = 0; r < tab.table.getRowCount(); r++) names.add(tab.table.getValueAt(r, 0) + "." + tab.table.getValueAt(r, 1));
        return names;
    }

    // job 1: SCHEMA lists its first sub-option, TABLE; the sub-option INDEX lists the indexes; with their number
    @Test
    public void choosingAnOptionListsItsObjects() throws Exception {
        zenreRa tab = open();
        assertEquals("TABLE", tab.subOptionCombo.getSelectedItem());
        // containsAll rather than equality, so any other tables the database lists do not fail the
        // check.
        assertTrue(names(tab).containsAll(Arrays.asList("HR.EMPLOYEES", "HR.JOBS", "SYSTEM.ORDERS")));
        assertEquals("Number of items:" + tab.table.getRowCount(), count(tab));
        // The assertions that follow run right after onEdt returns, so the relisting must be
        // finished within this event.
        Dialogs.onEdt(() -> tab.subOptionCombo.setSelectedItem("INDEX"));
        assertTrue(names(tab).contains("HR.EMPLOYEES_NAME"));
        // The index list replaces the table list rather than adding to it.
        assertFalse(names(tab).contains("HR.EMPLOYEES"));
        assertEquals("Number of items:" + tab.table.getRowCount(), count(tab));
        // the detail tabs are the index's only: the table's are gone
        assertEquals("Index", Swing.find(tab.mainPane2, JTabbedPane.class).getTitleAt(0));
        // Exactly one detail tab is left, titled Index.
        assertEquals(1, Swing.find(tab.mainPane2, JTabbedPane.class).getTabCount());
    }

    // job 2: a selected row shows its object in the detail tabs; another tab shows its columns
    @Test
    public void selectingARowShowsItsDetails() throws Exception {
        zenreRa tab = open();
        JTabbedPane details = Swing.find(tab.mainPane2, JTabbedPane.class);
        // The row index is the position of HR.EMPLOYEES in the list as currently shown.
        int row = names(tab).indexOf("HR.EMPLOYEES");
        Dialogs.onEdt(() -> tab.table.setRowSelectionInterval(row, row));
        // The first detail tab's table shows the selected object's name in its column 1.
        JTable detail = Swing.find((Container) details.getComponentAt(0), JTable.class);
        assertTrue(column(detail, 1).contains("EMPLOYEES"));
        // Selecting the second detail tab fills its table with the object's columns, ID and NAME.
        Dialogs.onEdt(() -> details.setSelectedIndex(1));
        detail = Swing.find((Container) details.getComponentAt(1), JTable.class);
        assertTrue(column(detail, 1).containsAll(Arrays.asList("ID", "NAME")));
    }

    // job 3: unticking values in the filter narrows the list to the ticked ones
    @Test
    public void filterNarrowsTheList() throws Exception {
        zenreRa tab = open();
        try (Dialogs d = new Dialogs()) {
            // Clicking Filter opens a filter window, which Swing.window then finds because it is
            // showing.
            Dialogs.onEdt(() -> Swing.button(tab.mainPane2, "Filter").doClick());
            filter dialog = Swing.window(filter.class);
            JTable owners = Swing.find(dialog, JTable.class);
            // Column 0 of the dialog's table lists the values, here owners, and column 1 holds a
            // tick for each.
            assertTrue(column(owners, 0).containsAll(Arrays.asList("HR", "SYSTEM")));
            // Unticks every owner but HR, then clicks OK so the filter applies.
            Dialogs.onEdt(() -> {
                for (int r = 0; r < owners.getRowCount(); r++)
                    if (!"HR".equals(owners.getValueAt(r, 0))) owners.setValueAt(false, r, 1);
                Swing.button(dialog, "OK").doClick();
            });
            // Exact equality: with the other owners unticked, only HR's two base tables remain, in
            // this order.
            assertEquals(Arrays.asList("HR.EMPLOYEES", "HR.JOBS"), names(tab));
            assertEquals("Number of items:2", count(tab));
            // OK also disposes the dialog.
            assertFalse(dialog.isDisplayable());
        }
    }

    // the Filter button of these four types too: the field lists its values, and the one kept narrows the list
    @Test
    public void filterNarrowsTheListsOfDatabaseDirectoryProfileAndSystemPrivilege() throws Exception {
        // Each view read by the DIRECTORY, PROFILE and SYSTEM PRIVILEGE lists gets two rows, so
        // every filter has one value to keep and one to drop.
        sql("INSERT INTO ALL_DIRECTORIES VALUES ('SYS', 'DUMPS', '/dumps'), ('HR', 'LOGS', '/logs')",
            "INSERT INTO DBA_PROFILES VALUES ('DEFAULT', 'IDLE_TIME', 'KERNEL', 'UNLIMITED'), ('APPS', 'IDLE_TIME', 'KERNEL', '30')",
            "INSERT INTO SYSTEM_PRIVILEGE_MAP VALUES ('CREATE SESSION', 5, 0), ('GRANT ANY PRIVILEGE', 244, 1)");
        // type, main option, the value kept, the list's column that holds it
        String[][] types = { { "DATABASE", "DATABASE", "NOARCHIVELOG", "3" }, { "DIRECTORY", "SCHEMA", "HR", "0" },
            { "PROFILE", "SECURITY", "APPS", "0" }, { "SYSTEM PRIVILEGE", "SECURITY", "1", "2" } };
        // One tab serves all four rounds; in each round the main option is set before the
        // sub-option that belongs to it.
        zenreRa tab = open();
        try (Dialogs d = new Dialogs()) {
            for (String[] type : types) {
                Dialogs.onEdt(() -> {
                    tab.jcboption.setSelectedItem(type[1]);
                    tab.subOptionCombo.setSelectedItem(type[0]);
                    Swing.button(tab.mainPane2, "Filter").doClick();
                });
                filter dialog = Swing.window(filter.class);
                // Putting the null check inside the assertion reports the type name when no filter
                // window is showing, instead of throwing NullPointerException.
                assertTrue(type[0], dialog != null && column(Swing.find(dialog, JTable.class), 0).contains(type[2]));
                JTable values = Swing.find(dialog, JTable.class);
                Dialogs.onEdt(() -> {
                    for (int r = 0; r < values.getRowCount(); r++)
                        if (!type[2].equals(values.getValueAt(r, 0))) values.setValueAt(false, r, 1);
                    Swing.button(dialog, "OK").doClick();
                });
                // After filtering, each list holds one row, for example the PROFILE list keeps
                // only the APPS row.
                assertEquals(type[0], 1, tab.table.getRowCount());
                // The column index comes from the fourth entry: SYSTEM PRIVILEGE, for example,
                // compares "1" with column 2.
                assertEquals(type[0], type[2], String.valueOf(tab.table.getValueAt(0, Integer.parseInt(type[3]))));
            }
            // None of the four rounds showed an error dialog.
            assertTrue(d.messages().isEmpty());
        }
    }

    // a ticked empty value keeps the rows where the field is null, beside the ticked values
    @Test
    public void filterKeepsTheRowsOfATickedEmptyValue() throws Exception {
        // Three rows, one of which has a null ID.
        sql("CREATE TABLE HR.GRADES (ID NUMBER(5))", "INSERT INTO HR.GRADES VALUES (1), (NULL), (3)");
        ArrayList fields = new ArrayList();
        // An eight-entry field description. The eighth entry starts as null; the filter stores the
        // field's SelectionPanel there, as filterFieldThatFailsListsNoValues reads back.
        fields.add(new ArrayList(Arrays.asList("id", "id", "DISTINCT", "hr.grades", "", "id", "", null)));
        JButton trigger = new JButton();
        filter[] dialog = new filter[1];
        String[] where = new String[1];
        // The filter clicks the trigger button on OK; this listener copies the resulting WHERE
        // clause out of the dialog.
        trigger.addActionListener(e -> where[0] = dialog[0].whereClause);
        try (Dialogs d = new Dialogs(); Statement s = conn.createStatement()) {
            Dialogs.onEdt(() -> {
                dialog[0] = new filter(conn, fields, "SCHEMA", "TABLE", trigger);
                JTable values = Swing.find(dialog[0], JTable.class);
                // Unticks only 3, which leaves 1 and the empty value ticked.
                for (int r = 0; r < values.getRowCount(); r++)
                    if ("3".equals(String.valueOf(values.getValueAt(r, 0)))) values.setValueAt(false, r, 1);
                Swing.button(dialog[0], "OK").doClick();
            });
            // Runs the clause against the table and expects 2 rows, the 1 and the NULL. A plain
            // equality or IN test would match only 1, because NULL never compares equal.
            ResultSet rs = s.executeQuery("SELECT COUNT(*) FROM HR.GRADES WHERE " + where[0]);
            rs.next();
            assertEquals(where[0], 2, rs.getInt(1));
        } finally {
            // Dropped even when the test fails, so later lists see HR as it was.
            sql("DROP TABLE HR.GRADES");
        }
    }

    // a NUMBER column of the list sorts as numbers, not as text
    @Test
    public void listSortsANumberColumnNumerically() throws Exception {
        // The tables hold 12, 2 and 3 rows, values that sort differently as text ("12" before "2")
        // than as numbers.
        sql("CREATE TABLE HR.COUNTRIES (ID NUMBER(5))", "INSERT INTO HR.COUNTRIES SELECT X FROM SYSTEM_RANGE(1, 12)",
            "CREATE TABLE HR.SITES (ID NUMBER(5))", "INSERT INTO HR.SITES VALUES (1), (2)",
            "CREATE TABLE HR.DEPTS (ID NUMBER(5))", "INSERT INTO HR.DEPTS VALUES (1), (2), (3)");
        try {
            zenreRa tab = open();
            // A single toggle sorts column 4 in ascending order.
            Dialogs.onEdt(() -> tab.table.getRowSorter().toggleSortOrder(4));
            List<String> rows = column(tab.table, 4);
            // The positions must follow 2, 3, 12; a text sort would put 12 first.
            assertTrue(rows.toString(), rows.indexOf("2") < rows.indexOf("3") && rows.indexOf("3") < rows.indexOf("12"));
        } finally {
            sql("DROP TABLE HR.COUNTRIES", "DROP TABLE HR.SITES", "DROP TABLE HR.DEPTS");
        }
    }

    // job 4: a link of the options list sets the main and sub-option; the window closes with its tab
    @Test
    public void optionsListLinkSetsTheOptions() throws Exception {
        zenreRa tab = open();
        // The options-list button is found by its tooltip and opens an optionslist window.
        Dialogs.onEdt(() -> tooltip(tab, "Complete list of main options and sub options").doClick());
        optionslist list = Swing.window(optionslist.class);
        JEditorPane page = Swing.find(list, JEditorPane.class);
        String href = null;
        // Polls up to 50 times, 100 ms apart (about 5 seconds), because the page's links may
        // appear only after the window shows.
        for (int i = 0; i < 50 && href == null; i++) {
            Thread.sleep(100);
            for (HTMLDocument.Iterator it = ((HTMLDocument) page.getDocument()).getIterator(HTML.Tag.A); it.isValid(); it.next())
                if ("SECURITY|USER".equals(it.getAttributes().getAttribute(HTML.Attribute.HREF))) href = "SECURITY|USER";
        }
        assertEquals("SECURITY|USER", href);
        // Fires an ACTIVATED event with a null URL and the description "SECURITY|USER", main
        // option and sub-option split by "|"; the tab's combos must take both values.
        Dialogs.onEdt(() -> page.fireHyperlinkUpdate(
            new HyperlinkEvent(page, HyperlinkEvent.EventType.ACTIVATED, null, "SECURITY|USER")));
        assertEquals("SECURITY", tab.jcboption.getSelectedItem());
        assertEquals("USER", tab.subOptionCombo.getSelectedItem());
        // Closing the tab also disposes the options list it opened.
        Dialogs.onEdt(tab::jbclosetabaction);
        assertFalse(list.isDisplayable());
    }

    // job 5: Refresh re-reads the list
    @Test
    public void refreshRereadsTheList() throws Exception {
        zenreRa tab = open();
        int before = tab.table.getRowCount();
        // Created after the tab has read its list, so only the Refresh click can make the table
        // appear.
        sql("CREATE TABLE HR.REGIONS (ID NUMBER(5))");
        try {
            Dialogs.onEdt(() -> tooltip(tab, "Refresh list").doClick());
            assertTrue(names(tab).contains("HR.REGIONS"));
            // The count rises by exactly one, which shows the list was read again rather than
            // added to.
            assertEquals("Number of items:" + (before + 1), count(tab));
        } finally {
            sql("DROP TABLE HR.REGIONS");
        }
    }

    // closing a tab leaves the listeners of the main window and of other tabs on the shared buttons
    @Test
    public void closingATabKeepsOtherListenersOfTheSharedButtons() throws Exception {
        AtomicInteger mainWindow = new AtomicInteger();
        // These listeners stand for the main window and are added before any tab exists.
        databaseButton.addActionListener(e -> mainWindow.incrementAndGet());
        sessionButton.addActionListener(e -> mainWindow.incrementAndGet());
        zenreRa first = open();
        zenreRa second = open();
        // The first tab is closed before the clicks; what follows checks that it removed only its
        // own listeners.
        Dialogs.onEdt(first::jbclosetabaction);
        // Created after the second tab listed its objects, so its appearing shows that the shared
        // buttons still reach the second tab.
        sql("CREATE TABLE HR.REGIONS (ID NUMBER(5))");
        try {
            Dialogs.onEdt(() -> {
                databaseButton.doClick();
                sessionButton.doClick();
            });
            // Each click reached the main window's listener exactly once.
            assertEquals(2, mainWindow.get());
            assertTrue(names(second).contains("HR.REGIONS"));
            // the last tab closed, the main window's listeners alone are left (its detail view's as well gone)
            Dialogs.onEdt(second::jbclosetabaction);
            // Only the listener added at the start of this test remains on each button.
            assertEquals(1, databaseButton.getActionListeners().length);
            assertEquals(1, sessionButton.getActionListeners().length);
        } finally {
            sql("DROP TABLE HR.REGIONS");
        }
    }

    // a filter field whose values cannot be read lists none: silently on 942, with the message otherwise
    @Test
    public void filterFieldThatFailsListsNoValues() throws Exception {
        ArrayList fields = new ArrayList();
        // The first field reads a view that does not exist; the second reads a column that does
        // not exist in an existing view.
        fields.add(new ArrayList(Arrays.asList("owner", "owner", "DISTINCT", "no_such_view", "", "", "", null)));
        fields.add(new ArrayList(Arrays.asList("owner", "no_such_column", "DISTINCT", "all_tables", "", "", "", null)));
        try (Dialogs d = new Dialogs()) {
            Dialogs.onEdt(() -> new filter(conn, fields, "SCHEMA", "TABLE", new JButton()));
            // The filter has put a SelectionPanel in entry 7 of each field, and neither panel
            // lists any value.
            for (Object field : fields) assertEquals(0, ((SelectionPanel) ((ArrayList) field).get(7)).table.getRowCount());
            // Only the column failure produces a dialog; the missing view does not.
            assertEquals(1, d.messages().size());
            assertTrue(d.messages().get(0).toUpperCase().contains("NO_SUCH_COLUMN"));
        }
    }
}
