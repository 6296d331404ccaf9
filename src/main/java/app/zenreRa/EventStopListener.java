/*
 * Shuts down the monitorevent window when an action fires: the owner's refresh timer is stopped
 * first, then the window is disposed.
 */
package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class EventStopListener implements ActionListener {
    private monitorevent owner;

    EventStopListener(monitorevent owner) {
        this.owner = owner;
    }

    @Override
    public final void actionPerformed(ActionEvent evt) {
        //stop the refresh timer as well
        owner.refreshTimer.stop();
        // Disposing after the timer has stopped means no timer tick runs against the closed
        // window.
        owner.dispose();
    }
}
