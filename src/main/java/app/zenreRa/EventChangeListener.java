/*
 * Forwards every change event to the monitorevent owner's handleTabChange, which holds all of the
 * reaction logic.
 */
package app.zenreRa;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

final class EventChangeListener implements ChangeListener {
    private monitorevent owner;

    EventChangeListener(monitorevent owner) {
        this.owner = owner;
    }

    @Override
    public final void stateChanged(ChangeEvent evt) {
        owner.handleTabChange(evt);
    }
}
