/*
 * Closes the given frame and then clicks the multipleobjectaction's parentButton. Whatever that
 * button triggers therefore runs after this window has been disposed.
 */
package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JFrame;

final class CloseAndClickListener implements ActionListener {
    private JFrame frame;
    private multipleobjectaction multipleObjectAction;

    CloseAndClickListener(multipleobjectaction action, JFrame window) {
        this.multipleObjectAction = action;
        this.frame = window;
    }

    @Override
    public final void actionPerformed(ActionEvent event) {
        // Dispose comes first, so the window is already gone when the parent button's handlers
        // run.
        this.frame.dispose();
        this.multipleObjectAction.parentButton.doClick();
    }
}
