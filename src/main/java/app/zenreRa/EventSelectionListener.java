/*
 * Forwards every list selection event, including those still adjusting during a drag, to the
 * monitorevent owner's handleRowSelection.
 */
package app.zenreRa;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

final class EventSelectionListener implements ListSelectionListener {
    private monitorevent owner;

    EventSelectionListener(monitorevent owner) {
        this.owner = owner;
    }

    @Override
    public final void valueChanged(ListSelectionEvent lse) {
        owner.handleRowSelection(lse);
    }

}
