/*
 * When the user asks to close the monitorevent window, runs the owner's finishup before the
 * window's own close handling.
 */
package app.zenreRa;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

final class EventWindowCloseAdapter extends WindowAdapter {
    private monitorevent owner;

    EventWindowCloseAdapter(monitorevent owner) {
        this.owner = owner;
    }

    @Override
    public final void windowClosing(WindowEvent evt) {
        owner.finishup();
    }


}
