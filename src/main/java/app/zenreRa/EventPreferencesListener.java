/*
 * Calls the monitorevent owner's applyreadmonpreferences on every action, with no active-flag
 * check like the one in the monitoring variant.
 */
package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class EventPreferencesListener implements ActionListener {
    private monitorevent owner;

    EventPreferencesListener(monitorevent owner) {
        this.owner = owner;
    }

    @Override
    public final void actionPerformed(ActionEvent evt) {
        owner.applyreadmonpreferences();
    }


}
