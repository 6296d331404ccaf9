package testsupport;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;
import javax.swing.Timer;

/** Closes the modal dialogs that the program shows while a test runs, and keeps their messages. */
public class Dialogs implements AutoCloseable {
    private final List<String> messages = new ArrayList<>();
    private final Timer timer;

    /** Starts watching: every showing JOptionPane dialog is read and disposed. */
    public Dialogs() {
        // A Swing timer fires on the event thread every 100 ms, and a modal dialog keeps that
        // thread handling events, so a dialog shown by a blocking call is closed and the call
        // returns.
        timer = new Timer(100, e -> closeShowing());
        timer.start();
    }

    private void closeShowing() {
        for (Window w : Window.getWindows()) {
            // Only dialogs that hold a JOptionPane are closed; other dialogs stay open.
            if (w instanceof JDialog && w.isShowing()) {
                JOptionPane pane = find(((JDialog) w).getContentPane());
                if (pane != null) {
                    // The timer adds here on the event thread while messages() reads on the test
                    // thread.
                    synchronized (messages) {
                        messages.add(String.valueOf(pane.getMessage()));
                    }
                    w.dispose();
                }
            }
        }
    }

    private static JOptionPane find(Container c) {
        for (Component child : c.getComponents()) {
            if (child instanceof JOptionPane) return (JOptionPane) child;
            if (child instanceof Container) {
                JOptionPane p = find((Container) child);
                if (p != null) return p;
            }
        }
        return null;
    }

    /** The messages of the dialogs closed so far. */
    public List<String> messages() {
        synchronized (messages) {
            return new ArrayList<>(messages);
        }
    }

    public void close() {
        timer.stop();
    }

    /** Runs r on the event thread and waits for it. */
    public static void onEdt(Runnable r) throws Exception {
        SwingUtilities.invokeAndWait(r);
    }

    /** Waits until every event queued so far has been handled. */
    public static void flush() throws Exception {
        SwingUtilities.invokeAndWait(() -> { });
    }
}
