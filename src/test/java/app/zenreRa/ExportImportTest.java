/*
 * Drives the Export, Import, Data Pump Export and Data Pump Import windows from start to finish.
 * Each test fills a window's fields on the event thread and clicks its run button. It then waits
 * until the log window shows the lines written by the programs under stubs/bin. The assertions
 * read that text for the quoted connect string, the options passed and the absence of the
 * password. Then the test stops or closes the run and checks the message shown or that the window
 * was disposed. Swing.closeAll after each test removes leftover windows, so one test's log window
 * cannot satisfy another test's wait.
 */
package app.zenreRa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Container;
import java.awt.Window;
import java.io.File;

import javax.swing.JTextArea;
import javax.swing.JTextField;

import org.junit.After;
import org.junit.Test;

import testsupport.Dialogs;
import testsupport.Swing;

/** Tools menu: Export, Import, Data Pump Export and Import run the client programs (the stand-ins in stubs/bin). */
public class ExportImportTest {
    /**
     * Absolute path with a trailing slash, because the windows use it as a folder prefix for the
     * program name, as the Data Pump command starting with BIN + "expdp.exe" shows.
     */
    static final String BIN = new File("stubs/bin").getAbsolutePath() + "/";

    @After
    public void closeWindows() throws Exception {
        Swing.closeAll();
    }

    /** Waits for the log window's text to contain the given line, and returns the text. */
    static String log(Class<?> logClass, String line) throws Exception {
        // At most 100 polls with 100 ms sleeps, so a run has about ten seconds to write the line
        // before the test fails.
        for (int i = 0; i < 100; i++) {
            for (Window w : Window.getWindows()) {
                // Only windows of the given class that are still showing count, so a log window
                // disposed earlier is skipped; the first text area inside is taken as the log.
                if (logClass.isInstance(w) && w.isShowing()) {
                    String text = Swing.find((Container) w, JTextArea.class).getText();
                    if (text.contains(line)) return text;
                }
            }
            Thread.sleep(100);
        }
        throw new AssertionError("no log window with " + line);
    }

    @Test
    public void exportRunsExpWithTheFormsOptionsAndStops() throws Exception {
        // A one-element array holds the frame because the lambda run on the event thread can
        // assign to an array element but not to a local variable.
        exp[] frame = new exp[1];
        Dialogs.onEdt(() -> {
            frame[0] = new exp("prefs", "profile", "/dumps/", "/logs/", BIN);
            frame[0].userField.setText("scott");
            frame[0].passwordField.setText("tiger");
            frame[0].databaseField.setText("orcl");
            frame[0].exportModeBox.setSelectedItem("Users");
            frame[0].ownersField.setText("SCOTT");
            frame[0].analyzeModeBox.setSelectedItem("COMPUTE");
            // A path with a space reaches the program as one quoted value, log='/logs/my exp.log'.
            frame[0].logField.setText("/logs/my exp.log");
        });
        // Users mode shows the owners field and hides the tables field.
        assertTrue(frame[0].ownersField.isVisible());
        assertFalse(frame[0].tablesField.isVisible());
        Dialogs.onEdt(() -> Swing.button(frame[0], "Launch").doClick());
        // Waits only for the owner option, then checks the rest of the text as it stands at that
        // moment.
        String text = log(exp.logscreen.class, "owner=SCOTT");
        // The first log line is the quoted user@database connect string, and the typed password
        // appears nowhere in the text.
        assertTrue(text, text.startsWith("'scott@orcl'\n"));
        assertFalse(text, text.contains("tiger"));
        // No file name was typed, so the dump file is expdat.dmp in the dumps folder given to the
        // constructor.
        assertTrue(text, text.contains("file='/dumps/expdat.dmp'\n"));
        assertTrue(text, text.contains("log='/logs/my exp.log'\n"));
        assertTrue(text, text.contains("statistics=COMPUTE\n"));
        // Dialogs records the message dialogs shown while it is open; stopping the run shows
        // exactly one, "Process stopped " with a trailing space.
        try (Dialogs d = new Dialogs()) {
            Dialogs.onEdt(() -> Swing.button(Swing.window(exp.logscreen.class), "Stop Export").doClick());
            assertEquals("[Process stopped ]", d.messages().toString());
        }
        // Cancel disposes the form, so it is no longer displayable.
        Dialogs.onEdt(() -> Swing.button(frame[0], "Cancel").doClick());
        assertFalse(frame[0].isDisplayable());
    }

    @Test
    public void importRunsImpWithSystemIncrementalType() throws Exception {
        imp[] frame = new imp[1];
        Dialogs.onEdt(() -> {
            frame[0] = new imp("prefs", "profile", "/dumps/", "/logs/", BIN);
            frame[0].userField.setText("scott");
            frame[0].passwordField.setText("tiger");
            frame[0].tnsField.setText("orcl");
            frame[0].incrementalCombo.setSelectedItem("SYSTEM");
            frame[0].loginAsCombo.setSelectedItem("sysdba");
            frame[0].inputFileField.setText("/dumps/my dump.dmp");
        });
        Dialogs.onEdt(() -> Swing.button(frame[0], "Execute").doClick());
        String text = log(imp.logscreen.class, "inctype=SYSTEM");
        // Choosing sysdba in the login combo puts " as sysdba" inside the quoted connect string.
        assertTrue(text, text.startsWith("'scott@orcl as sysdba'\n"));
        assertFalse(text, text.contains("tiger"));
        assertTrue(text, text.contains("file='/dumps/my dump.dmp'\n"));
        Dialogs.onEdt(() -> Swing.button(Swing.window(imp.logscreen.class), "Close").doClick());
        // Close disposes the log window, so no window of that class is found afterwards.
        assertTrue(Swing.window(imp.logscreen.class) == null);
    }

    @Test
    public void dataPumpExportShowsAndRunsTheCommandOfTheMode() throws Exception {
        expdp[] frame = new expdp[1];
        Dialogs.onEdt(() -> {
            // The Data Pump windows take the login from components passed in: a user field, a
            // password field and a role combo, plus the database name.
            frame[0] = new expdp("prefs", null, "profile", "/dumps/", "/logs/", BIN, "orcl",
                    new JTextField("system"), new javax.swing.JPasswordField("manager"), new javax.swing.JComboBox(new String[] { "sysdba" }));
            frame[0].exportModeBox.setSelectedItem("Tables");
            frame[0].tableListField.setText("SCOTT.EMP");
            // Clicked in the same event-thread block, so the command text is rebuilt for Tables
            // mode before it is read below.
            Swing.button(frame[0], "Refresh command").doClick();
        });
        assertTrue(frame[0].tableListField.isVisible());
        assertFalse(frame[0].schemaListField.isVisible());
        // Defaults fill what was not typed: directory DATA_PUMP_DIR, dumpfile expdat.dmp and
        // logfile expdp.log. Only the tables option comes from the chosen mode.
        assertEquals(BIN + "expdp.exe 'system@orcl as sysdba' directory=DATA_PUMP_DIR dumpfile=expdat.dmp logfile=expdp.log tables=SCOTT.EMP",
                frame[0].sqlArea.getText());
        Dialogs.onEdt(() -> Swing.button(frame[0], "Launch").doClick());
        String text = log(expdp.logscreen.class, "tables=SCOTT.EMP");
        assertTrue(text, text.startsWith("'system@orcl as sysdba'\n"));
        try (Dialogs d = new Dialogs()) {
            Dialogs.onEdt(() -> Swing.button(Swing.window(expdp.logscreen.class), "Stop Export").doClick());
            assertEquals("[Process stopped ]", d.messages().toString());
        }
    }

    @Test
    public void dataPumpImportRunsImpdpForTheTablespaces() throws Exception {
        impdp[] frame = new impdp[1];
        Dialogs.onEdt(() -> {
            frame[0] = new impdp("prefs", null, "profile", "/dumps/", "/logs/", BIN, "orcl",
                    new JTextField("system"), new javax.swing.JPasswordField("manager"), new javax.swing.JComboBox(new String[] { "normal" }));
            frame[0].modeCombo.setSelectedItem("Tablespaces");
            frame[0].tablespacesField.setText("USERS");
        });
        assertTrue(frame[0].tablespacesField.isVisible());
        Dialogs.onEdt(() -> Swing.button(frame[0], "Launch").doClick());
        String text = log(impdp.logscreen.class, "tablespaces=USERS");
        // With the role "normal" the connect string has no " as ..." suffix, unlike the sysdba
        // case of the export test.
        assertTrue(text, text.startsWith("'system@orcl'\n"));
        // The password given in the passed field is kept out of the log as well.
        assertFalse(text, text.contains("manager"));
        try (Dialogs d = new Dialogs()) {
            Dialogs.onEdt(() -> Swing.button(Swing.window(impdp.logscreen.class), "Stop Import").doClick());
            assertEquals("[Process stopped ]", d.messages().toString());
        }
        Dialogs.onEdt(() -> Swing.button(frame[0], "Cancel").doClick());
        assertFalse(frame[0].isDisplayable());
    }
}
