/*
 * Hands each action event to the monitorevent owner's actrefreshtype, passing the event itself so
 * the owner can inspect its source or command.
 */
package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class EventRefreshListener implements ActionListener {
    private monitorevent owner;

    EventRefreshListener(monitorevent owner) {
        this.owner = owner;
    }

    @Override
    public final void actionPerformed(ActionEvent evt) {
        owner.actrefreshtype(evt);
    }


}
