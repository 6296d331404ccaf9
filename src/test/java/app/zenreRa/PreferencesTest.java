/*
 * Checks the preferences dialog and the two preference readers against the XML files kept under
 * the all-users profile data folder. The first test keeps the bytes of both files and edits two
 * fields in the dialog. It then saves, checks that the caller's button fired once and that a fresh
 * reader sees the new values, and forces a failed write. The second test reads through a key with
 * no folder and one with a truncated file, and checks the reports and the defaults. Both tests
 * restore the disk state in their finally blocks.
 */
package app.zenreRa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.sql.Connection;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import javax.swing.JButton;

import org.junit.Test;

import testsupport.Dialogs;
import testsupport.Swing;

public class PreferencesTest {
    /**
     * The key's last segment names the folder under DATA that holds admpreferences.xml, as the
     * second test's "broken" key and folder show.
     */
    static final String KEY = "/Silver Sash/Silver Sash Administrator Free/";
    /**
     * ALLUSERSPROFILE must be set, or Paths.get receives a null first part and throws when the
     * class initialises.
     */
    static final Path DATA = Paths.get(System.getenv("ALLUSERSPROFILE"), "Application Data", "Silver Sash");

    /** Edit > Preferences: Save writes both files, clicks the caller's button, and the tabs' reader sees the change. */
    @Test
    public void saveIsReadBackByTheTabs() throws Exception {
        Path adm = DATA.resolve("Silver Sash Administrator Free/admpreferences.xml");
        Path cmn = DATA.resolve("common/cmnpreferences.xml");
        // Both files must already exist, because readAllBytes throws otherwise; the bytes are
        // written back in finally.
        byte[] admBytes = Files.readAllBytes(adm), cmnBytes = Files.readAllBytes(cmn);
        JButton caller = new JButton();
        AtomicInteger clicks = new AtomicInteger();
        caller.addActionListener(e -> clicks.incrementAndGet());
        // A one-element array lets the lambda run on the event thread assign the dialog, which a
        // plain local could not.
        showadmpreferences[] dialog = new showadmpreferences[1];
        try (Dialogs d = new Dialogs()) {
            // The dialog loads from the files as it is built, so they must hold width 16 and
            // auto-commit off before the test.
            Dialogs.onEdt(() -> dialog[0] = new showadmpreferences(caller, KEY));
            assertEquals("16", dialog[0].displayWidthField.getText());
            assertFalse(dialog[0].autoCommitCheckBox.isSelected());
            Dialogs.onEdt(() -> {
                dialog[0].displayWidthField.setText("22");
                dialog[0].autoCommitCheckBox.setSelected(true);
                Swing.button(dialog[0].getContentPane(), "Save").doClick();
            });
            assertEquals(1, clicks.get());
            assertEquals(List.of("Preferences saved"), d.messages());
            // A new reader rereads the files, so the width of 22 comes back both as rowHeight and
            // as f, and the ticked box as b.
            readdatabaseFramepreferences prefs = new readdatabaseFramepreferences(KEY);
            assertEquals(22, prefs.rowHeight);
            assertEquals(22, prefs.f);
            assertTrue(prefs.b);
            // a file that cannot be written is reported, and not said to be saved
            Dialogs.onEdt(() -> {
                // A directory cannot be opened for writing, so Save reports an IO error and the
                // list grows to exactly two, with no second "Preferences saved".
                dialog[0].adminPrefsFile = DATA.toFile();
                Swing.button(dialog[0].getContentPane(), "Save").doClick();
            });
            assertEquals(2, d.messages().size());
            assertTrue(d.messages().get(1).startsWith("IO Error writing adm pref doc"));
        } finally {
            Dialogs.onEdt(() -> dialog[0].dispose());
            Files.write(adm, admBytes);
            Files.write(cmn, cmnBytes);
        }
    }

    /** A missing and a malformed admpreferences.xml are reported, and the connection settings keep their defaults. */
    @Test
    public void unreadableFileIsReportedAndLeavesDefaults() throws Exception {
        Files.createDirectories(DATA.resolve("broken"));
        Files.write(DATA.resolve("broken/admpreferences.xml"), "<preferences><preference>".getBytes());
        try (Dialogs d = new Dialogs()) {
            // The assertions expect the missing key's two reads to report IO errors and the broken
            // key's two reads to report parse errors.
            for (String key : new String[] {"/Silver Sash/missing/", "/Silver Sash/broken/"}) {
                readdatabaseFramepreferences prefs = new readdatabaseFramepreferences(key);
                assertFalse(prefs.a);
                assertTrue(prefs.b);
                assertEquals(Connection.TRANSACTION_READ_COMMITTED, prefs.e);
                // the main window's reader still reads the common file
                assertEquals("stubs/bin/", new readadmpreferences(key).binLocation);
            }
            List<String> messages = d.messages();
            assertEquals(4, messages.size());
            for (int i = 0; i < 4; i++)
                assertTrue(messages.get(i).startsWith(i < 2 ? "IO Error building adm pref doc" : "JDOM Error building adm pref doc"));
        } finally {
            // The file goes first, because Files.delete fails on a non-empty directory.
            Files.delete(DATA.resolve("broken/admpreferences.xml"));
            Files.delete(DATA.resolve("broken"));
        }
    }
}
