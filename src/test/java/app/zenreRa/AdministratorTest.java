/*
 * Drives the main window end to end: each test starts the program through its main method, finds
 * the administrator window, and acts only through its buttons, menu items and tab combo boxes. An
 * Answers timer answers or closes every message dialog and keeps what each said, so a test picks a
 * reply by setting the answer list before a click and checks the messages afterwards. Connections
 * are checked through the window's pool, its combo boxes and direct JDBC reads, and the exit test
 * runs the program in a child JVM because exiting ends the whole process.
 */
package app.zenreRa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.Container;
import java.awt.Frame;
import java.awt.Window;
import java.awt.event.WindowEvent;
import java.io.File;
import java.sql.Connection;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.Timer;
import javax.swing.UIManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import frames.connectionFrame;
import frames.connectionFrameoci;
import frames.mainFrame;
import oracle.jdbc.pool.OracleDataSource;
import testsupport.Dialogs;
import testsupport.Swing;

/** The main window's jobs through its own buttons, menus and signal buttons, against the Oracle stand-in. */
@SuppressWarnings({ "rawtypes", "unchecked" })
public class AdministratorTest {
    private administrator admin;
    private Answers answers;

    /** Answers the program's prompts with the answer set, closes its messages, and keeps what they said. */
    static class Answers implements AutoCloseable {
        /**
         * Every message seen, as dialog title then message; locked on itself because the timer
         * adds on the event thread while tests read from their own thread.
         */
        final List<String> messages = new ArrayList<>();
        /**
         * Replies in order of preference: the first one a dialog offers is chosen; volatile
         * because tests set it from the test thread.
         */
        volatile List<String> answer = List.of();
        /**
         * Every 100 ms checks each showing dialog that holds an option pane; a pane that offers
         * none of the answers is disposed, which closes it unanswered.
         */
        private final Timer timer = new Timer(100, e -> {
            for (Window w : Window.getWindows()) {
                JOptionPane pane = w instanceof JDialog && w.isShowing() ? Swing.find((JDialog) w, JOptionPane.class) : null;
                if (pane == null) continue;
                synchronized (messages) {
                    messages.add(((JDialog) w).getTitle() + ": " + pane.getMessage());
                }
                List<Object> options = pane.getOptions() == null ? List.of() : Arrays.asList(pane.getOptions());
                String chosen = answer.stream().filter(options::contains).findFirst().orElse(null);
                if (chosen != null) pane.setValue(chosen);
                else w.dispose();
            }
        });

        Answers() {
            timer.start();
        }

        boolean saw(String text) {
            synchronized (messages) {
                return messages.stream().anyMatch(m -> m.contains(text));
            }
        }

        public void close() {
            timer.stop();
        }
    }

    @Before
    public void start() throws Exception {
        // Started before the program, so any dialog raised during start-up is already being
        // answered.
        answers = new Answers();
        // the program's start, as the README's command runs it
        Dialogs.onEdt(() -> mainFrame.main(new String[0]));
        admin = Swing.window(administrator.class);
    }

    @After
    public void closeWindows() throws Exception {
        // Stops the answering timer before every window is closed, so the next test starts with a
        // fresh one.
        answers.close();
        Swing.closeAll();
    }

    // Polls up to 200 times at 50 ms, about ten seconds, then flushes pending dialog work and
    // fails if the condition still does not hold.
    static void waitFor(BooleanSupplier condition) throws Exception {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) Thread.sleep(50);
        Dialogs.flush();
        assertTrue(condition.getAsBoolean());
    }

    private JMenuItem item(String menu, String text) {
        for (int i = 0; i < admin.getJMenuBar().getMenuCount(); i++) {
            JMenu m = admin.getJMenuBar().getMenu(i);
            // The menu title is part of the inner loop's condition, so menus with another title
            // are skipped at once; returns null when no item matches.
            for (int j = 0; m.getText().equals(menu) && j < m.getItemCount(); j++)
                if (m.getItem(j).getText().equals(text)) return m.getItem(j);
        }
        return null;
    }

    private void click(String text) throws Exception {
        Dialogs.onEdt(() -> Swing.button(admin, text).doClick());
    }

    private void connect(String database) throws Exception {
        click("Connect");
        Swing.connect(database, "scott", "tiger");
    }

    private JComboBox tabCombo(int tab) {
        // Each tab's header component holds its connection combo box; index 0 of that combo is Not
        // connected and the pool's connections follow it.
        return Swing.find((Container) admin.tabbedPane.getTabComponentAt(tab), JComboBox.class);
    }

    private static List<Object> items(JComboBox combo) {
        List<Object> items = new ArrayList<>();
        for (int i = 0; i < combo.getItemCount(); i++) items.add(combo.getItemAt(i));
        return items;
    }

    @Test
    public void startOpensTheMainWindowWithTheShippedDataFolder() {
        assertTrue(admin.isShowing());
        assertEquals("Silver Sash Administrator 1.0.15", admin.getTitle());
        for (String b : new String[] { "New Editor", "New Administrator", "New Monitor", "Connect", "Disconnect", "Re-connect" })
            assertNotNull(b, Swing.button(admin, b));
        for (String[] m : new String[][] { { "Session", "Exit" }, { "Edit", "Preferences" }, { "Tools", "Compare schemas" }, { "Help", "about" } })
            assertNotNull(m[1], item(m[0], m[1]));
        // the look and the file locations come from the data folder's files
        assertEquals("javax.swing.plaf.metal.MetalLookAndFeel", UIManager.getLookAndFeel().getClass().getName());
        assertEquals("stubs/bin/", admin.binDirectory);
    }

    @Test
    public void connectAddsTheConnectionToThePoolAndEveryOpenTab() throws Exception {
        // Three tabs are opened before connecting, one of them through the menu, to show that a
        // new connection reaches tabs that already exist.
        click("New Editor");
        Dialogs.onEdt(item("Session", "New Administrator")::doClick);
        click("New Monitor");
        connect("MWCONNECT");
        assertEquals(Arrays.asList("localhost:MWCONNECT:scott"), items(admin.connectionCombo));
        for (int i = 0; i < 3; i++)
            assertEquals(Arrays.asList("Not connected", "localhost:MWCONNECT:scott"), items(tabCombo(i)));
        Connection conn = (Connection) admin.connections.get(0);
        // New pool connections have auto-commit off and read-committed isolation, so statements
        // stay uncommitted until the user commits.
        assertFalse(conn.getAutoCommit());
        assertEquals(Connection.TRANSACTION_READ_COMMITTED, conn.getTransactionIsolation());

        Dialogs.onEdt(item("Session", "Connect")::doClick);
        // A wrong password leaves the dialog open and adds nothing to the pool or to the combo.
        Swing.connect("MWCONNECT", "scott", "wrong");
        waitFor(() -> answers.saw("Wrong user name or password"));
        assertTrue(Swing.window(connectionFrame.class).isShowing());
        assertEquals(1, admin.connectionCombo.getItemCount());
        assertEquals(1, admin.connections.size());
    }

    // as an Oracle server does, the connection dialogs refuse an entry that names no database or no user
    @Test
    public void connectRefusesAnEmptyDatabaseOrUser() throws Exception {
        connect("");
        // Each refusal is checked by the Oracle error code its message carries.
        waitFor(() -> answers.saw("ORA-12504"));
        Swing.connect("MWEMPTY", "", "tiger");
        waitFor(() -> answers.saw("ORA-01017"));
        assertTrue(Swing.window(connectionFrame.class).isShowing());
        assertEquals(0, admin.connections.size());
        // The Data Pump dialog is left without a database, so its connect fails and no export
        // window opens.
        Dialogs.onEdt(item("Tools", "Data Pump Export")::doClick);
        Dialogs.onEdt(() -> {
            connectionFrameoci dialog = Swing.window(connectionFrameoci.class);
            dialog.userField.setText("scott");
            dialog.passwordField.setText("tiger");
            Swing.button(dialog, "Connect").doClick();
        });
        waitFor(() -> answers.saw("ORA-12162"));
        assertTrue(Swing.window(connectionFrameoci.class).isShowing());
        assertEquals(null, Swing.window(expdp.class));
    }

    @Test
    public void newTabsTakeTheChosenConnectionAndCloseWithTheCross() throws Exception {
        connect("MWTABS");
        Connection conn = (Connection) admin.connections.get(0);
        click("New Editor");
        click("New Administrator");
        click("New Monitor");
        assertEquals(3, admin.tabbedPane.getTabCount());
        for (int i = 0; i < 3; i++) {
            JComboBox combo = tabCombo(i);
            assertEquals("Not connected", combo.getItemAt(0));
            // Index 1 is the only connection; selecting it hands that connection to the tab's
            // editor, administrator or monitor.
            Dialogs.onEdt(() -> combo.setSelectedIndex(1));
        }
        assertSame(conn, admin.editor.conn);
        assertSame(conn, admin.adminFrame.conn);
        assertEquals("SCHEMA", admin.adminFrame.jcboption.getSelectedItem());
        assertSame(conn, admin.monitor.conn);
        // the monitor's dashboard loads its four charts for the connection
        assertEquals(4, Swing.all(admin.monitor.jpchart, org.jfree.chart.ChartPanel.class).size());
        // Tabs close from the last to the first, so index i still names an open tab and the count
        // falls to i each time.
        for (int i = 2; i >= 0; i--) {
            administrator.buttonTabComponent cross = Swing.find((Container) admin.tabbedPane.getTabComponentAt(i), administrator.buttonTabComponent.class);
            Dialogs.onEdt(cross::doClick);
            assertEquals(i, admin.tabbedPane.getTabCount());
        }
        assertTrue(admin.openTabs.isEmpty());
    }

    @Test
    public void disconnectAsksAboutUncommittedStatementsThenClosesTheConnection() throws Exception {
        connect("MWDISCA");
        connect("MWDISCB");
        Connection first = (Connection) admin.connections.get(0), second = (Connection) admin.connections.get(1);
        // The table the editor's insert writes to, on the second database only.
        second.createStatement().execute("CREATE TABLE T (A NUMBER(3))");
        click("New Editor");
        JComboBox combo = tabCombo(0);
        // Index 2 is the second connection, after Not connected and the first.
        Dialogs.onEdt(() -> combo.setSelectedIndex(2));
        // the first connection has nothing to commit: it closes at once, and the editor keeps the second one
        click("Disconnect");
        assertTrue(first.isClosed());
        assertEquals(Arrays.asList("localhost:MWDISCB:scott"), items(admin.connectionCombo));
        assertEquals(Arrays.asList("Not connected", "localhost:MWDISCB:scott"), items(combo));
        // With the first connection gone, the second moves up to index 1 and stays selected.
        assertEquals(1, combo.getSelectedIndex());
        assertSame(second, admin.editor.conn);
        Dialogs.onEdt(() -> {
            admin.editor.editorPane.setText("insert into t values (1)");
            admin.editor.executeAllButton.doClick();
        });
        waitFor(() -> answers.saw("Execution completed successfully"));

        // Cancel at the uncommitted-transaction prompt must leave the second connection open.
        answers.answer = List.of("Cancel");
        click("Disconnect");
        assertTrue(answers.saw("There are uncommitted transactions"));
        assertFalse(second.isClosed());
        answers.answer = List.of("Commit");
        Dialogs.onEdt(item("Session", "Disconnect")::doClick);
        assertTrue(second.isClosed());
        assertEquals(0, admin.connectionCombo.getItemCount());
        assertEquals(Arrays.asList("Not connected"), items(combo));
        // A fresh connection counts the row, which shows the Commit answer committed the insert
        // before the connection closed.
        OracleDataSource ods = new OracleDataSource();
        ods.setDatabaseName("MWDISCB");
        ods.setUser("scott");
        ods.setPassword("tiger");
        try (Connection c = ods.getConnection(); ResultSet rs = c.createStatement().executeQuery("SELECT COUNT(*) FROM T")) {
            rs.next();
            assertEquals(1, rs.getInt(1));
        }
    }

    /** Connects to the database and runs an insert, left uncommitted, in a new editor tab. */
    void uncommittedInsert(String database) throws Exception {
        connect(database);
        click("New Editor");
        Dialogs.onEdt(() -> {
            tabCombo(0).setSelectedIndex(1);
            // Both statements run in one execute-all, leaving the insert uncommitted on the tab's
            // connection.
            admin.editor.editorPane.setText("create table t (a number(3)); insert into t values (1)");
            admin.editor.executeAllButton.doClick();
        });
        waitFor(() -> answers.saw("Execution completed successfully"));
    }

    @Test
    public void aFailedCommitOnDisconnectKeepsTheConnection() throws Exception {
        uncommittedInsert("MWCOMMIT");
        Connection conn = (Connection) admin.connections.get(0);
        // the connection is lost before the commit
        conn.close();
        answers.answer = List.of("Commit");
        click("Disconnect");
        // The commit fails on the closed connection; its error is shown, and the connection stays
        // in the pool and in the combo.
        assertTrue(answers.saw("already closed"));
        assertEquals(Arrays.asList(conn), admin.connections);
        assertEquals(1, admin.connectionCombo.getItemCount());
    }

    @Test
    public void reconnectReopensAConnectionThatIsNoLongerValidAndTheTabsTakeIt() throws Exception {
        connect("MWRECON");
        click("New Administrator");
        JComboBox combo = tabCombo(0);
        Dialogs.onEdt(() -> combo.setSelectedIndex(1));
        Connection old = (Connection) admin.connections.get(0);
        // A still-valid connection is refused with a message; only after it is closed does
        // Re-connect replace it.
        click("Re-connect");
        assertTrue(answers.saw("Selected connection is still open"));
        old.close();
        Dialogs.onEdt(item("Session", "Re-connect")::doClick);
        Connection renewed = (Connection) admin.connections.get(0);
        assertNotSame(old, renewed);
        assertTrue(renewed.isValid(1));
        assertFalse(renewed.getAutoCommit());
        // The administrator tab that held the old connection now holds the new one.
        assertSame(renewed, admin.adminFrame.conn);
        assertEquals(Arrays.asList("localhost:MWRECON:scott"), items(admin.connectionCombo));
    }

    @Test
    public void toolsMenuOpensItsWindows() throws Exception {
        Dialogs.onEdt(item("Tools", "Export")::doClick);
        assertNotNull(Swing.window(exp.class));
        Dialogs.onEdt(item("Tools", "Import")::doClick);
        assertNotNull(Swing.window(imp.class));
        Dialogs.onEdt(item("Tools", "Compare schemas")::doClick);
        assertNotNull(Swing.window(compare.class));
        for (Object[] tool : new Object[][] { { "Data Pump Export", expdp.class }, { "Data Pump Import", impdp.class } }) {
            Dialogs.onEdt(item("Tools", (String) tool[0])::doClick);
            // Each Data Pump tool connects through the OCI dialog first, and that dialog's
            // connection becomes the window's current connection.
            Dialogs.onEdt(() -> {
                connectionFrameoci dialog = Swing.window(connectionFrameoci.class);
                dialog.tnsNameCombo.setSelectedItem("MWTOOLS");
                dialog.userField.setText("scott");
                dialog.passwordField.setText("tiger");
                Swing.button(dialog, "Connect").doClick();
            });
            assertNotNull(Swing.window((Class<? extends Window>) tool[1]));
            assertSame(admin.ociConnectionDialog.conn, admin.currentConnection);
        }
    }

    @Test
    public void helpShowsTheContentsAndTheAboutBox() throws Exception {
        Dialogs.onEdt(item("Help", "contents")::doClick);
        // The help viewer opens as a frame of its own, found by its title.
        waitFor(() -> Arrays.stream(Frame.getFrames()).anyMatch(f -> f.isShowing() && "Silver Sash Administrator Help".equals(f.getTitle())));
        Dialogs.onEdt(item("Help", "about")::doClick);
        aboutadministrator about = Swing.window(aboutadministrator.class);
        assertEquals("Silver Sash Administrator 1.0.15", Swing.find(about, JLabel.class).getText());
        Dialogs.onEdt(Swing.button(about, "OK")::doClick);
        assertFalse(about.isShowing());
    }

    @Test
    public void mainWindowOpensWithoutItsHelpSet() throws Exception {
        File helpSet = new File(administrator.class.getResource("/help/administration/administration.hs").toURI());
        File moved = new File(helpSet.getPath() + ".moved");
        // Moving the help set file away makes it unreadable; the finally block moves it back so
        // later tests find it.
        assertTrue(helpSet.renameTo(moved));
        try {
            administrator[] opened = new administrator[1];
            // A second window built with the same preferences path must still open.
            Dialogs.onEdt(() -> opened[0] = new administrator(admin.preferencesPath));
            assertTrue(opened[0].isShowing());
        } finally {
            moved.renameTo(helpSet);
        }
    }

    @Test(timeout = 60000)
    public void exitStopsAtACancelledPromptAndKeepsTheWindowOpen() throws Exception {
        uncommittedInsert("MWEXIT");
        // Closing the window with Cancel at the prompt keeps the window and its connection.
        answers.answer = List.of("Cancel");
        Dialogs.onEdt(() -> admin.dispatchEvent(new WindowEvent(admin, WindowEvent.WINDOW_CLOSING)));
        assertEquals(1, admin.connections.size());
        // Commit closes the connection; the editor's own "Save?" prompt is cancelled and the tab stays open
        answers.answer = List.of("Commit", "Cancel");
        // The exit button is found by its tooltip.
        Dialogs.onEdt(() -> Swing.all(admin, JButton.class).stream()
                .filter(b -> "Exit the application".equals(b.getToolTipText())).findFirst().get().doClick());
        // The dialog title Confirm is part of each kept message.
        assertTrue(answers.saw("Confirm: Editor content has changed. Save?"));
        assertTrue(admin.isShowing());
        assertTrue(admin.connections.isEmpty());
        assertEquals(1, admin.tabbedPane.getTabCount());
    }

    /** Child JVM: the real start, a connection and a tab of each kind, then Session ▸ Exit ends the program. */
    public static class ExitChild {
        public static void main(String[] args) throws Exception {
            // Runs the real start in this separate JVM, since the exit ends the whole process.
            mainFrame.main(args);
            administrator admin = Swing.window(administrator.class);
            Dialogs.onEdt(() -> Swing.button(admin, "Connect").doClick());
            Swing.connect("MWCHILD", "scott", "tiger");
            Dialogs.onEdt(() -> {
                for (String b : new String[] { "New Editor", "New Administrator", "New Monitor" }) Swing.button(admin, b).doClick();
                // Item 6 of the first menu is the Session menu's Exit.
                admin.getJMenuBar().getMenu(0).getItem(6).doClick();
            });
            // If the program has not ended within 20 seconds, exit code 3 fails the parent's check
            // for 0.
            Thread.sleep(20000);
            System.exit(3);
        }
    }

    @Test
    public void exitClosesEveryConnectionAndTabAndEndsTheProgram() throws Exception {
        // The child uses this JVM's java binary and class path and shares its output, so its
        // errors show in the test log.
        Process child = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/java").getPath(), "-cp",
                System.getProperty("java.class.path"), ExitChild.class.getName()).inheritIO().start();
        // The child must end within 60 seconds with exit code 0, which the fallback exit of 3 does
        // not give.
        assertTrue(child.waitFor(60, TimeUnit.SECONDS));
        assertEquals(0, child.exitValue());
    }
}
