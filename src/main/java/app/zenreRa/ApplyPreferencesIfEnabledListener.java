/*
 * Forwards an action to the monitoring owner's applyreadmonpreferences, but only while the owner's
 * active flag is set; otherwise the event is ignored.
 */
package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ApplyPreferencesIfEnabledListener implements ActionListener {
    private monitoring owner;

    ApplyPreferencesIfEnabledListener(monitoring owner) {
        this.owner = owner;
    }

    @Override
    public final void actionPerformed(ActionEvent evt) {
        if (owner.active) {
            owner.applyreadmonpreferences();
        }
    }


}
