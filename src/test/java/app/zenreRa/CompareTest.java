/*
 * Builds tables in three small databases over JDBC, then drives the schema compare window: two
 * connections on side one and one on side two, a schema on each side, then the compare, whose text
 * output is checked and saved. A second test checks a refused login.
 */
package app.zenreRa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Window;
import java.io.File;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.Statement;
import java.util.List;
import java.util.stream.Collectors;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.Timer;

import org.junit.After;
import org.junit.Test;

import frames.connectionFrame;
import oracle.jdbc.pool.OracleDataSource;
import testsupport.Dialogs;
import testsupport.Swing;

/** Tools ▸ Compare schemas: two connections through the connection dialog, a schema on each, the differences. */
public class CompareTest {

    @After
    public void closeWindows() throws Exception {
        Swing.closeAll();
    }

    /**
     * Runs each statement on a new connection to the named database and closes it; with no
     * statements it only opens and closes one.
     */
    static void create(String database, String... statements) throws Exception {
        OracleDataSource ods = new OracleDataSource();
        ods.setDatabaseName(database);
        ods.setUser("scott");
        ods.setPassword("tiger");
        try (Connection c = ods.getConnection(); Statement s = c.createStatement()) {
            for (String sql : statements) s.execute(sql);
        }
    }

    @Test
    public void comparesTheChosenConnectionsSchemasAndSavesTheOutput() throws Exception {
        create("CMPA", "CREATE TABLE EMP (ID NUMBER(5), NAME VARCHAR2(20))", "CREATE TABLE DEPT (ID NUMBER(5))");
        create("CMPB", "CREATE TABLE EMP (ID NUMBER(5), NAME VARCHAR2(30), SAL NUMBER(7,2))", "CREATE TABLE BONUS (ID NUMBER(5))");
        create("CMPC", "CREATE TABLE OTHER (ID NUMBER(5))");
        // A one-element array lets the event-thread lambda hand the new window back to the test.
        compare[] frame = new compare[1];
        Dialogs.onEdt(() -> frame[0] = new compare("prefs"));
        // The first Connect button feeds side one and the second feeds side two.
        List<JButton> connect = Swing.all(frame[0], JButton.class).stream().filter(b -> "Connect".equals(b.getText())).collect(Collectors.toList());
        for (int i = 0; i < 3; i++) {
            // Steps 0 and 1 go to side one with CMPA then CMPC; step 2 goes to side two with CMPB.
            Dialogs.onEdt(connect.get(i < 2 ? 0 : 1)::doClick);
            Swing.connect(new String[] { "CMPA", "CMPC", "CMPB" }[i], "scott", "tiger");
        }
        // the combo offers both connections of side 1: the one chosen is compared, not the last one made
        Dialogs.onEdt(() -> frame[0].databaseCombo1.setSelectedItem("localhost:CMPA:scott"));
        assertEquals(2, frame[0].databaseCombo1.getItemCount());
        Dialogs.onEdt(() -> {
            frame[0].schemaCombo1.setSelectedItem("SCOTT");
            frame[0].schemaCombo2.setSelectedItem("SCOTT");
            Swing.button(frame[0], "Execute").doClick();
        });
        compare.logscreen output = Swing.window(compare.logscreen.class);
        String text = output.outputArea.getText();
        assertTrue(text, text.contains("Following Tables in localhost:CMPA:scott:SCOTT are not present in localhost:CMPB:scott:SCOTT\n"));
        assertTrue(text, text.contains("[DEPT]"));
        assertTrue(text, text.contains("[BONUS]"));
        // OTHER exists only in CMPC, so its absence shows the selected CMPA was compared rather
        // than the later CMPC.
        assertFalse(text, text.contains("OTHER"));
        assertTrue(text, text.contains("Following columns in Table EMP in localhost:CMPB:scott:SCOTT are not present"));
        assertTrue(text, text.contains("[SAL]"));
        // NAME differs only in length, 20 against 30, so both column descriptions appear side by
        // side.
        assertTrue(text, text.contains("[[NAME, 2, Y, VARCHAR2, 20, null, null]]            [[NAME, 2, Y, VARCHAR2, 30, null, null]]"));

        File saved = File.createTempFile("compare", ".txt");
        // Approves any open file chooser with the temp file, since the Save button's dialog would
        // otherwise wait for a user.
        Timer chooser = new Timer(100, e -> {
            for (Window w : Window.getWindows()) {
                if (w instanceof JDialog && w.isShowing()) {
                    JFileChooser fc = Swing.find(((JDialog) w).getContentPane(), JFileChooser.class);
                    if (fc != null) {
                        fc.setSelectedFile(saved);
                        fc.approveSelection();
                    }
                }
            }
        });
        chooser.start();
        Dialogs.onEdt(() -> Swing.button(output, "Save").doClick());
        chooser.stop();
        // The saved file must hold exactly the text shown.
        assertEquals(text, new String(Files.readAllBytes(saved.toPath())));
    }

    @Test
    public void aWrongPasswordKeepsTheConnectionDialogOpenWithTheServersMessage() throws Exception {
        create("CMPD");
        compare[] frame = new compare[1];
        Dialogs.onEdt(() -> frame[0] = new compare("prefs"));
        Dialogs.onEdt(() -> Swing.button(frame[0], "Connect").doClick());
        connectionFrame dialog = Swing.window(connectionFrame.class);
        // Collects the messages shown while the wrong password is tried.
        try (Dialogs d = new Dialogs()) {
            Swing.connect("CMPD", "scott", "wrong");
            assertTrue(d.messages().toString(), d.messages().get(0).contains("Wrong user name or password"));
        }
        assertTrue(dialog.isShowing());
        // No connection is added to side one.
        assertEquals(0, frame[0].databaseCombo1.getItemCount());
    }
}
