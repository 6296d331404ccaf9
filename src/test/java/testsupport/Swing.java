package testsupport;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JButton;
import javax.swing.JTextField;

/** Finds the program's windows, buttons and fields as a user would see them. */
public class Swing {
    /** The first button (or menu item) with this text in c. */
    public static JButton button(Container c, String text) {
        // Only a JButton is returned, so any other button type with this text is passed over; null
        // when none matches.
        for (AbstractButton b : all(c, AbstractButton.class))
            if (text.equals(b.getText()) && b instanceof JButton) return (JButton) b;
        return null;
    }

    public static <T> T find(Container c, Class<T> type) {
        List<T> found = all(c, type);
        return found.isEmpty() ? null : found.get(0);
    }

    /** The components of this type in c, in the order they were added. */
    public static <T> List<T> all(Container c, Class<T> type) {
        List<T> found = new ArrayList<>();
        for (Component child : c.getComponents()) {
            if (type.isInstance(child)) found.add(type.cast(child));
            // Depth first: a container's own match comes before the matches inside it.
            if (child instanceof Container) found.addAll(all((Container) child, type));
        }
        return found;
    }

    /** The showing window of this class, or null. */
    public static <T extends Window> T window(Class<T> type) {
        for (Window w : Window.getWindows()) if (type.isInstance(w) && w.isShowing()) return type.cast(w);
        return null;
    }

    /** Fills the showing connection dialog (host, port, SID, user, password) and clicks Connect. */
    public static void connect(String database, String user, String password) throws Exception {
        Dialogs.onEdt(() -> {
            // Null when no connection dialog is showing, and then the lookup below fails.
            Window dialog = window(frames.connectionFrame.class);
            List<JTextField> fields = all(dialog, JTextField.class);
            // Fields go by position: 0 and 1 are host and port, left as they are.
            fields.get(2).setText(database);
            fields.get(3).setText(user);
            fields.get(4).setText(password);
            button(dialog, "Connect").doClick();
        });
    }

    /** Disposes every window: each test starts with none. */
    public static void closeAll() throws Exception {
        Dialogs.onEdt(() -> { for (Window w : Window.getWindows()) w.dispose(); });
    }
}
