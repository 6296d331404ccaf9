/*
 * Exercises the editor tab without the main window: each test gets a fresh database holding table
 * t and an editor built on the event thread with the test's connection, data source and
 * uncommitted-statement list. Tests type text, click the tab's buttons and wait for the run's
 * completion message, then check output tabs, the message area, the table's row count and the
 * editor's lists. Because count() uses the same connection as the editor, it also sees uncommitted
 * rows. An Answers timer replies to option panes and file choosers and keeps every message.
 */
package app.zenreRa;

import static org.junit.Assert.*;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.File;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.BooleanSupplier;

import javax.swing.AbstractButton;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JEditorPane;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.event.HyperlinkEvent;

import oracle.jdbc.pool.OracleDataSource;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import testsupport.Dialogs;

import static testsupport.Swing.all;
import static testsupport.Swing.closeAll;
import static testsupport.Swing.find;
import static testsupport.Swing.window;

/** The editor tab's jobs through its own buttons and listeners, against the Oracle stand-in. */
public class EditorTest {
    /**
     * Counter appended to the database name, so each test starts on a database of its own:
     * editor1, editor2 and so on.
     */
    private static int databases;
    private OracleDataSource ods;
    private Connection conn;
    private editor ed;
    private Answers answers;

    @Before
    public void open() throws Exception {
        ods = new OracleDataSource();
        ods.setDriverType("thin");
        ods.setServerName("localhost");
        ods.setPortNumber(1521);
        ods.setDatabaseName("editor" + ++databases);
        ods.setUser("system");
        ods.setPassword("manager");
        conn = ods.getConnection();
        // Auto-commit off, so inserts stay uncommitted until the commit or rollback buttons, as
        // the transaction tests need.
        conn.setAutoCommit(false);
        conn.createStatement().execute("create table t (a number(3), b varchar2(5))");
        answers = new Answers();
        // as administrator.neweditor builds the tab and EditorConnectionSelectListener hands it a connection
        Dialogs.onEdt(() -> {
            ed = new editor(null, "/Silver Sash/Silver Sash Administrator Free/", new JButton(), "adm");
            ed.conn = conn;
            ed.ods = ods;
            // Runs record the statements still to be committed here, and the tests read it back.
            ed.sqlcommitlist = new ArrayList();
            // Fills the schema panel's owner list from the connection just set.
            ed.loadquerytables();
        });
    }

    @After
    public void close() throws Exception {
        answers.close();
        closeAll();
    }

    @Test(timeout = 30000)
    public void executeAllRunsEachStatementIntoOutputTabsAndMessagesAndKeepsTheRun() throws Exception {
        // Four statements: an insert, a query, a describe and a query on a missing table, which
        // gives the single error.
        String text = "insert into t values (1, 'x');\nselect a, b from t;\ndesc t;\nselect * from no_such_table;";
        run(text, ed.executeAllButton);
        assertTrue(answers.saw("Execution completed with 1 error(s)"));
        // Only the query and the describe open output tabs; in the describe's tab, row 1 column 0
        // is the second column, B.
        assertEquals(2, ed.outputTabs.getTabCount());
        assertEquals("x", table(ed.outputTabs.getComponentAt(0)).getValueAt(0, 1));
        assertEquals("B", table(ed.outputTabs.getComponentAt(1)).getValueAt(1, 0));
        String messages = ed.messageArea.getText();
        assertTrue(messages, messages.contains("INSERT executed, 1 row(s) affected"));
        assertTrue(messages, messages.contains("1 row(s) retrieved"));
        assertTrue(messages, messages.contains("Error: ") && messages.toUpperCase().contains("NO_SUCH_TABLE"));
        // Only the insert is kept as uncommitted, without its semicolon, while the run history
        // keeps the whole text as typed.
        assertEquals(Arrays.asList("insert into t values (1, 'x')"), ed.sqlcommitlist);
        assertEquals(Arrays.asList(text), ed.sqlTexts);
    }

    @Test(timeout = 30000)
    public void executeSelectedRunsTheSelectionAndStopOnErrorStopsTheRun() throws Exception {
        String text = "select * from no_such_table;\ninsert into t values (2, 'y');";
        Dialogs.onEdt(() -> {
            ed.editorPane.setText(text);
            // Only the insert is selected, so the failing query before it never runs.
            ed.editorPane.select(text.indexOf("insert"), text.length());
        });
        run(null, ed.executeSelectedButton);
        assertTrue(answers.saw("Execution completed successfully"));
        assertEquals(1, count());
        // With stop on error, the failing first statement ends the run before the insert, so the
        // count stays at 1.
        Dialogs.onEdt(() -> ed.stopOnErrorBox.setSelected(true));
        run(null, ed.executeAllButton);
        assertTrue(answers.saw("Execution completed with 1 error(s)"));
        assertEquals(1, count());
    }

    @Test(timeout = 60000)
    public void terminateStopsALongRun() throws Exception {
        // The run's prompt is answered with Terminate instead of Yes.
        answers.yes = "Terminate";
        Dialogs.onEdt(() -> {
            // A long aggregate keeps the first statement busy; the insert after it must never run.
            ed.editorPane.setText("select sum(x * x) from system_range(1, 2000000000);\ninsert into t values (3, 'z');");
            ed.executeAllButton.doClick();
        });
        waitFor(() -> ed.backgroundTask.isCancelled());
        // The statement is polled until closed; an exception while checking counts as not closed
        // yet.
        waitFor(() -> { try { return ed.backgroundTask.statement.isClosed(); } catch (Exception e) { return false; } });
        assertEquals(0, count());
        assertEquals(0, ed.outputTabs.getTabCount());
        assertFalse(answers.saw("Execution completed"));
    }

    @Test(timeout = 30000)
    public void outputSavesPivotsShowsAsTextAndMaximizes() throws Exception {
        // A value holding a comma checks that the CSV output quotes it.
        conn.createStatement().execute("insert into t values (1, 'x,y')");
        run("select a, b, a + 1 c from t", ed.executeAllButton);
        Container output = (Container) ed.outputTabs.getComponentAt(0);
        File csv = new File("target/editor-output.csv");
        answers.file = csv;
        Dialogs.onEdt(() -> button(output, "Save contents of this tab as .csv/.xls/.txt").doClick());
        // The header line, then the row with x,y in quotes and the computed column C as 2.
        assertEquals("A,B,C\n1,\"x,y\",2\n", Files.readString(csv.toPath()));

        Dialogs.onEdt(() -> button(output, "Pivot first row of output").doClick());
        JTable table = table(output);
        // Pivoting the single row turns three columns into three rows of name and value, so row 2
        // is C with 2.
        assertEquals(3, table.getRowCount());
        assertEquals(Arrays.asList("C", "2"), Arrays.asList(table.getValueAt(2, 0), String.valueOf(table.getValueAt(2, 1))));
        JComboBox format = find((Container) ed.outputTabs.getTabComponentAt(0), JComboBox.class);
        // The format combo sits in the output tab's header.
        Dialogs.onEdt(() -> format.setSelectedItem("Text"));
        String text = find(output, JTextArea.class).getText();
        assertTrue(text, text.contains("B x,y \nC   2 \n"));

        Dialogs.onEdt(() -> button(output, "Maximize output view ").doClick());
        // Where full screen is unavailable a message says so instead, so both outcomes are
        // checked.
        if (ed.screenDevice.isFullScreenSupported()) {
            Dialogs.onEdt(() -> button(ed.bottomTabs, "Reduce output view ").doClick());
            assertSame(ed.bottomTabs, ed.splitPane.getBottomComponent());
        } else {
            assertTrue(answers.saw("Full screen option not supported"));
        }
    }

    // a NUMBER column of the output grid sorts as numbers, not as text
    @Test(timeout = 30000)
    public void outputSortsANumberColumnNumerically() throws Exception {
        // Values 2, 3 and 12 sort as text to 12, 2, 3, so the expected order only holds for a
        // numeric sort.
        conn.createStatement().execute("insert into t select x, 'n' from system_range(2, 12) where x in (2, 3, 12)");
        run("select a from t", ed.executeAllButton);
        JTable table = table(ed.outputTabs.getComponentAt(0));
        Dialogs.onEdt(() -> table.getRowSorter().toggleSortOrder(0));
        assertEquals("2 3 12", table.getValueAt(0, 0) + " " + table.getValueAt(1, 0) + " " + table.getValueAt(2, 0));
    }

    @Test(timeout = 30000)
    public void explainPlanEndsInTheStandInsError() throws Exception {
        Dialogs.onEdt(() -> {
            ed.editorPane.setText("select a from t");
            ed.editorPane.selectAll();
        });
        run(null, ed.explainPlanButton);
        // Element 4 of each statement entry is its text; explain plan adds a display query after
        // the explained one.
        assertEquals("EXPLAIN PLAN FOR select a from t", ((List) ed.statementList.get(0)).get(4));
        assertEquals("SELECT * FROM TABLE(DBMS_XPLAN.DISPLAY)", ((List) ed.statementList.get(1)).get(4));
        // The display query fails on this database, giving the one error reported right after its
        // text.
        assertTrue(answers.saw("Execution completed with 1 error(s)"));
        assertTrue(ed.messageArea.getText().contains("DBMS_XPLAN.DISPLAY)\nError: "));
    }

    @Test(timeout = 30000)
    public void commitAndRollbackEndTheTransactionAndEmptyTheUncommittedList() throws Exception {
        run("insert into t values (4, 'r')", ed.executeAllButton);
        Dialogs.onEdt(ed.rollbackButton::doClick);
        assertTrue(answers.saw("Rollback complete"));
        // count() shares the editor's connection, so 0 shows the rollback removed the insert
        // rather than merely hiding it from others.
        assertEquals(0, count());
        assertTrue(ed.sqlcommitlist.isEmpty());
        run("insert into t values (5, 'c')", ed.executeAllButton);
        Dialogs.onEdt(ed.commitButton::doClick);
        assertTrue(answers.saw("Commit complete"));
        assertTrue(ed.sqlcommitlist.isEmpty());
        // A second connection sees only committed rows, so 1 proves the commit of row 5 and the
        // rollback of row 4.
        try (Connection other = ods.getConnection(); ResultSet rs = other.createStatement().executeQuery("select count(*) from t")) {
            rs.next();
            assertEquals(1, rs.getInt(1));
        }
    }

    @Test(timeout = 30000)
    public void historyLinkPutsThatRunBackInTheEditor() throws Exception {
        run("select 1 from dual", ed.executeAllButton);
        run("select 2 from dual", ed.executeAllButton);
        Dialogs.onEdt(ed.historyButton::doClick);
        JEditorPane links = find(ed.historyPanel, JEditorPane.class);
        // Activating the link whose description is 0 restores the first run of the history.
        Dialogs.onEdt(() -> links.fireHyperlinkUpdate(new HyperlinkEvent(links, HyperlinkEvent.EventType.ACTIVATED, null, "0")));
        assertEquals("select 1 from dual", ed.editorPane.getText());
    }

    @Test(timeout = 30000)
    public void templatesAreCreatedEditedInsertedAndDeleted() throws Exception {
        Dialogs.onEdt(ed.insertTemplateButton::doClick);
        inserttemplate templates = ed.templateDialog;
        // Row 0 is a template already present, so the new one lands at row 1.
        assertEquals("anonymous block", templates.table.getValueAt(0, 0));
        Dialogs.onEdt(() -> button(templates, "New").doClick());
        Dialogs.onEdt(() -> {
            templates.templateEditor.nameField.setText("count rows");
            templates.templateEditor.contentArea.setText("select count(*) from t");
            button(templates.templateEditor, "Save").doClick();
            templates.table.setRowSelectionInterval(1, 1);
            // Edit on row 1 reopens the template just saved, for the change below.
            button(templates, "Edit").doClick();
        });
        Dialogs.onEdt(() -> {
            templates.templateEditor.contentArea.setText("select count(*) from t where a > 0");
            button(templates.templateEditor, "Save").doClick();
            templates.table.setRowSelectionInterval(1, 1);
            button(templates, "Insert").doClick();
        });
        assertEquals("select count(*) from t where a > 0", ed.editorPane.getText());
        // Insert puts the edited content into the editor and closes the template window.
        assertFalse(templates.isDisplayable());

        Dialogs.onEdt(ed.insertTemplateButton::doClick);
        Dialogs.onEdt(() -> {
            ed.templateDialog.table.setRowSelectionInterval(1, 1);
            button(ed.templateDialog, "Delete").doClick();
        });
        assertEquals(1, ed.templateDialog.table.getRowCount());
        assertTrue(answers.saw("Template saved") && answers.saw("Template deleted"));
        // The templates file no longer holds the deleted template's name.
        assertFalse(Files.readString(ed.templateDialog.templatesFile.toPath()).contains("count rows"));
    }

    @Test(timeout = 30000)
    public void findReplaceAndGoToLine() throws Exception {
        Dialogs.onEdt(() -> {
            ed.editorPane.setText("abc Abc abc\nsecond line");
            ed.editorPane.setCaretPosition(0);
            ed.findButton.doClick();
        });
        Window frame = window(FindReplaceFrame.class);
        List<JTextField> fields = all(frame, JTextField.class);
        Dialogs.onEdt(() -> {
            fields.get(0).setText("abc");
            // The search starts at offset 0; the second Find next lands on Abc, so matching
            // ignores case while the check box is clear.
            button(frame, "Find next").doClick();
            button(frame, "Find next").doClick();
        });
        assertEquals("Abc", ed.editorPane.getSelectedText());
        Dialogs.onEdt(() -> {
            // With the frame's check box ticked, Replace and Replace all leave Abc unchanged and
            // change only the lowercase matches.
            find(frame, javax.swing.JCheckBox.class).setSelected(true);
            ed.editorPane.setCaretPosition(0);
            fields.get(1).setText("xy");
            button(frame, "Replace").doClick();
            button(frame, "Replaceall").doClick();
        });
        assertEquals("xy Abc xy\nsecond line", ed.editorPane.getText());

        Dialogs.onEdt(() -> {
            ed.gotoLineButton.doClick();
            ed.inputField.setText("2");
            ed.goToLineGoButton.doClick();
        });
        assertEquals(10, ed.editorPane.getCaretPosition());
    }

    @Test(timeout = 30000)
    public void filesClipboardUndoAndRedo() throws Exception {
        // Answers hands this file to both the save chooser and the open chooser.
        File sql = new File("target/editor-file.sql");
        answers.file = sql;
        Dialogs.onEdt(() -> {
            ed.editorPane.setText("select 1 from dual");
            ed.saveButton.doClick();
            ed.editorPane.setText("");
            ed.openButton.doClick();
        });
        assertEquals("select 1 from dual\n", ed.editorPane.getText());
        // After opening, savedText matches the editor, so the text counts as unchanged.
        assertEquals(ed.editorPane.getText(), ed.savedText);
        Dialogs.onEdt(() -> {
            button(ed.toolbarPanel, "Select all (Ctrl a)").doClick();
            button(ed.toolbarPanel, "Copy (Ctrl c)").doClick();
            // Copy before cut keeps the text on the clipboard for the paste below.
            button(ed.toolbarPanel, "Cut (Ctrl x)").doClick();
        });
        assertEquals("", ed.editorPane.getText());
        Dialogs.onEdt(() -> button(ed.toolbarPanel, "Paste (Ctrl v)").doClick());
        assertEquals("select 1 from dual\n", ed.editorPane.getText());
        Dialogs.onEdt(() -> button(ed.toolbarPanel, "Undo last change (Alt u)").doClick());
        // Undo removes the paste, leaving the cut's empty text; redo brings the paste back.
        assertEquals("", ed.editorPane.getText());
        Dialogs.onEdt(() -> button(ed.toolbarPanel, "Redo last change (Alt r)").doClick());
        assertEquals("select 1 from dual\n", ed.editorPane.getText());
    }

    @Test(timeout = 30000)
    public void openProgramFetchesItsSourceAndCompileShowsTheStandInsError() throws Exception {
        String[] lines = {"PROCEDURE p IS\n", "BEGIN NULL;\n", "END;\n"};
        for (int i = 0; i < lines.length; i++) {
            // The source lines go into sys.all_source with line numbers 1 to 3.
            conn.createStatement().execute("insert into sys.all_source values ('SYSTEM', 'P', 'PROCEDURE', " + (i + 1) + ", '" + lines[i] + "')");
        }
        Dialogs.onEdt(ed.openProgramButton::doClick);
        assertEquals(Arrays.asList("SYSTEM", "P", "PROCEDURE"),
                Arrays.asList(ed.openDialog.table.getValueAt(0, 0), ed.openDialog.table.getValueAt(0, 1), ed.openDialog.table.getValueAt(0, 2)));
        Dialogs.onEdt(() -> {
            ed.openDialog.table.setRowSelectionInterval(0, 0);
            ((AbstractButton) ed.openDialog.table.getComponentPopupMenu().getComponent(1)).doClick();
            button(ed.openDialog, "Open").doClick();
        });
        assertEquals(String.join("", lines), ed.editorPane.getText());
        assertFalse(ed.openDialog.isDisplayable());
        // A single message is shown, and it does not report a compile.
        assertEquals(1, answers.messages.size());
        assertFalse(answers.messages.get(0).contains("compiled"));
    }

    @Test(timeout = 30000)
    public void schemaPanelListsOwnersTablesAndColumns() throws Exception {
        List<JTable> lists = all(ed.editorPanel, JTable.class);
        JComboBox owners = find(ed.editorPanel, JComboBox.class);
        Dialogs.onEdt(() -> {
            for (int i = 0; i < owners.getItemCount(); i++) {
                // Owner combo items are lists whose element 0 is the owner name.
                if (((List) owners.getItemAt(i)).get(0).equals("SYSTEM")) owners.setSelectedIndex(i);
            }
        });
        // The first list holds owner-qualified table names and the second the columns of the
        // selected table.
        assertEquals("SYSTEM.T", lists.get(0).getValueAt(0, 0));
        assertEquals(Arrays.asList("A", "B"), Arrays.asList(lists.get(1).getValueAt(0, 0), lists.get(1).getValueAt(1, 0)));
    }

    @Test(timeout = 30000)
    public void debugModeIsJoinedAndEndsInTheStandInsError() throws Exception {
        Dialogs.onEdt(() -> {
            ed.editorPane.setText("CREATE OR REPLACE PROCEDURE p IS BEGIN NULL; END;");
            ed.debugModeButton.doClick();
        });
        assertEquals("switch to normal mode", ed.debugModeButton.getText());
        // Debug mode hides the editor panel's second component until normal mode is restored.
        assertFalse(ed.editorPanel.getComponent(1).isVisible());
        Dialogs.onEdt(() -> {
            button(ed.schemaPanel, "Compile with debug").doClick();
            button(ed.schemaPanel, "Set/Unset Breakpoint").doClick();
            button(ed.messagePanel, "Display current value").doClick();
        });
        // Compile with debug fails, so the breakpoint and value requests each report the block as
        // not compiled, three messages in all.
        assertFalse(ed.debugDialog.compiled);
        assertEquals(3, answers.messages.size());
        assertTrue(answers.messages.get(0).toUpperCase().contains("PROCEDURE"));
        assertTrue(answers.messages.get(1).startsWith("PL/SQL block is not compiled"));
        assertTrue(answers.messages.get(2).startsWith("PL/SQL block is not compiled"));
        Dialogs.onEdt(ed.debugModeButton::doClick);
        assertEquals("switch to debug mode", ed.debugModeButton.getText());
        // Leaving debug mode keeps the editor's connection usable.
        assertTrue(ed.conn.isValid(0) && ed.editorPanel.getComponent(1).isVisible());
    }

    // Slips

    @Test(timeout = 30000)
    public void statementsSplitAfterQuotesAndTrailingSemicolonsAndAtTheEndOfPlsqlBodies() throws Exception {
        // A semicolon inside quotes does not end a statement, and the trailing semicolon is
        // dropped from each statement.
        assertEquals(Arrays.asList("select 'a' from dual", "select 'b;' x from dual", "select ';' from dual"),
                split("select 'a' from dual; select 'b;' x from dual;\nselect ';' from dual;"));
        String body = "CREATE OR REPLACE PACKAGE BODY pk AS\n PROCEDURE p1 IS BEGIN NULL; END;\n PROCEDURE p2 IS BEGIN NULL; END;\nEND pk;";
        String trigger = "CREATE OR REPLACE TRIGGER trg BEFORE INSERT ON t FOR EACH ROW\nBEGIN\n :new.a := 1;\nEND;";
        String type = "CREATE OR REPLACE TYPE BODY ty AS\n MEMBER FUNCTION f RETURN NUMBER IS BEGIN RETURN 1; END;\nEND;";
        // PL/SQL bodies stay whole up to their final END, keeping their inner semicolons and their
        // own last one.
        assertEquals(Arrays.asList(body, trigger, type, "select 1 from dual"),
                split(body + "\n" + trigger + "\n" + type + "\nselect 1 from dual;"));
        // The word begin inside a comment line does not open a new block.
        assertEquals(Arrays.asList("BEGIN NULL; END;", "select 1 from dual"),
                split("BEGIN NULL; END;\n-- begin again\nselect 1 from dual;"));
    }

    @Test(timeout = 30000)
    public void backwardSearchFindsAMatchAtTheStartAndReplacesEachMatchOnce() throws Exception {
        Dialogs.onEdt(() -> {
            ed.editorPane.setText("abc def");
            // With the caret at the end, offset 7, a backward search must still match at offset 0
            // without a not-found message.
            ed.editorPane.setCaretPosition(7);
            ed.findButton.doClick();
        });
        Window frame = window(FindReplaceFrame.class);
        Dialogs.onEdt(() -> {
            ((FindReplaceFrame) frame).directionBox.setSelectedItem("Search backward");
            all(frame, JTextField.class).get(0).setText("abc");
            button(frame, "Find next").doClick();
        });
        assertEquals(0, ed.editorPane.getSelectionStart());
        assertEquals("abc", ed.editorPane.getSelectedText());
        assertTrue(answers.messages.isEmpty());
        Dialogs.onEdt(() -> {
            ed.editorPane.setText("aaaa ");
            ed.editorPane.setCaretPosition(5);
            all(frame, JTextField.class).get(0).setText("aa");
            all(frame, JTextField.class).get(1).setText("aaa");
            // The two matches, at offsets 0 and 2, each become aaa once, and the inserted text is
            // not searched again, giving six a's before the space.
            button(frame, "Replaceall").doClick();
        });
        assertEquals("aaaaaa ", ed.editorPane.getText());
    }

    @Test(timeout = 30000)
    public void closeKeepsTheEditorWhenTheSaveIsCancelled() throws Exception {
        Dialogs.onEdt(() -> {
            ed.editorPane.setText("select 1 from dual");
            // Closing with changed text raises the save prompt; Answers either picks Yes, whose
            // file chooser is then cancelled because file is null, or closes the prompt, and the
            // editor must stay open either way.
            ed.jbclosetabaction();
        });
        assertTrue(answers.saw("Editor content has changed. Save?"));
        assertFalse(ed.closeeditor);
        assertEquals("select 1 from dual", ed.editorPane.getText());
    }

    @Test(timeout = 30000)
    public void commitAndRollbackReportOnlyTheErrorWhenTheyFail() throws Exception {
        // A closed connection makes commit and rollback fail; each shows one message and neither
        // reports success.
        conn.close();
        Dialogs.onEdt(() -> {
            ed.commitButton.doClick();
            ed.rollbackButton.doClick();
        });
        assertEquals(2, answers.messages.size());
        assertFalse(answers.saw("complete"));
    }

    // Runs text (or the editor's text when null) through a button and waits for the run's end
    private void run(String text, JButton button) throws Exception {
        // Only messages added after this index count, so an earlier run's completion message does
        // not end the wait.
        int before = answers.messages.size();
        Dialogs.onEdt(() -> {
            if (text != null) ed.editorPane.setText(text);
            button.doClick();
        });
        waitFor(() -> answers.messages.subList(before, answers.messages.size()).stream()
                .anyMatch(m -> m.startsWith("Execution completed")));
    }

    private List<String> split(String text) throws Exception {
        List<String> statements = new ArrayList<>();
        Dialogs.onEdt(() -> {
            ed.editorPane.setText(text);
            // The action is set as an execute-all run sets it, and the list is cleared, so only
            // this text's statements are read back.
            ed.action = "jbexecute";
            ed.statementList.clear();
            ed.preparesql();
            for (Object items : ed.statementList) statements.add((String) ((List) items).get(4));
        });
        return statements;
    }

    private int count() throws Exception {
        // Uses the editor's own connection, so uncommitted rows are counted too.
        try (ResultSet rs = conn.createStatement().executeQuery("select count(*) from t")) {
            rs.next();
            return rs.getInt(1);
        }
    }

    /**
     * Polls with no cap, leaving the test's timeout to end a wait that never succeeds, then
     * flushes pending dialog work.
     */
    private static void waitFor(BooleanSupplier condition) throws Exception {
        while (!condition.getAsBoolean()) Thread.sleep(50);
        Dialogs.flush();
    }

    private static JTable table(Component c) {
        return find((Container) c, JTable.class);
    }

    private static AbstractButton button(Container c, String textOrTip) {
        for (AbstractButton b : all(c, AbstractButton.class)) {
            // Matches visible text or tooltip and returns the first match in container order; a
            // missing button fails the test.
            if (textOrTip.equals(b.getText()) || textOrTip.equals(b.getToolTipText())) return b;
        }
        throw new AssertionError(textOrTip + " not found");
    }

    /** Answers the program's dialogs: a JOptionPane that offers `yes` gets it, another is closed, and its
     *  message is kept (testsupport.Dialogs only closes them); a file chooser gets `file` and is approved, or is
     *  cancelled when `file` is null. */
    static class Answers implements AutoCloseable {
        /**
         * Synchronized because the timer adds on the event thread while the test thread reads; saw
         * also locks it while streaming.
         */
        final List<String> messages = Collections.synchronizedList(new ArrayList<>());
        volatile String yes = "Yes";
        volatile File file;
        /**
         * Each pane is handled once, even though it stays showing across ticks until the later
         * setValue closes it.
         */
        private final Set<JOptionPane> answered = new HashSet<>();
        private final javax.swing.Timer timer = new javax.swing.Timer(50, e -> answer());

        Answers() {
            timer.start();
        }

        private void answer() {
            for (Window w : Window.getWindows()) {
                if (!(w instanceof JDialog) || !w.isShowing()) continue;
                JOptionPane pane = find(w, JOptionPane.class);
                JFileChooser chooser = find(w, JFileChooser.class);
                if (pane != null && answered.add(pane)) {
                    messages.add(String.valueOf(pane.getMessage()));
                    // after the dialog's own "shown" event, which resets its value
                    if (pane.getOptions() != null && Arrays.asList(pane.getOptions()).contains(yes)) SwingUtilities.invokeLater(() -> pane.setValue(yes));
                    else w.dispose();
                } else if (chooser != null && file == null) {
                    // A chooser is cancelled while no file is set.
                    chooser.cancelSelection();
                } else if (chooser != null) {
                    chooser.setSelectedFile(file);
                    chooser.approveSelection();
                }
            }
        }

        boolean saw(String part) {
            synchronized (messages) {
                return messages.stream().anyMatch(m -> m.contains(part));
            }
        }

        public void close() {
            timer.stop();
        }
    }

    // a failing column, table or owner query leaves its lists empty, not showing another table's or owner's
    @Test(timeout = 30000)
    public void schemaPanelShowsNothingStaleWhenItsQueriesFail() throws Exception {
        // A second SYSTEM table, so row 1 of the tables list names a table other than T.
        conn.createStatement().execute("create table u (c number(1))");
        List<JTable> lists = all(ed.editorPanel, JTable.class);
        JComboBox owners = find(ed.editorPanel, JComboBox.class);
        Runnable system = () -> {
            for (int i = 0; i < owners.getItemCount(); i++) {
                if (((List) owners.getItemAt(i)).get(0).equals("SYSTEM")) owners.setSelectedIndex(i);
            }
        };
        Dialogs.onEdt(system);
        assertEquals(2, lists.get(1).getRowCount());
        // With the columns view dropped, choosing the other table must empty the column list
        // rather than keep T's two columns.
        conn.createStatement().execute("drop view sys.all_tab_columns cascade");
        Dialogs.onEdt(() -> lists.get(0).setRowSelectionInterval(1, 1));
        assertEquals(0, lists.get(1).getRowCount());
        // With the tables view gone, choosing SYSTEM again must empty the tables list.
        conn.createStatement().execute("drop view sys.all_tables cascade");
        Dialogs.onEdt(system);
        assertEquals(0, lists.get(0).getRowCount());
        Dialogs.onEdt(ed::loadquerytables);
        assertEquals(0, find(ed.editorPanel, JComboBox.class).getItemCount());
        // Each failing query shows one message, three in all.
        assertEquals(3, answers.messages.size());
    }

    // the options window is built and shown even when its help page cannot be read
    @Test(timeout = 30000)
    public void optionsWindowIsBuiltWithoutItsHelpPage() throws Exception {
        devoptionslist[] options = new devoptionslist[1];
        // The window must be shown even though a message starting with error in reports trouble
        // with its help page.
        Dialogs.onEdt(() -> options[0] = new devoptionslist(new JButton(), "/Silver Sash/Silver Sash Administrator Free/"));
        assertTrue(options[0].isShowing());
        assertTrue(answers.saw("error in"));
    }
}
