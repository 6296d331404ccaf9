/*
 * Calls the monitorevent owner's finishup on every action, the same cleanup the window close
 * adapter triggers.
 */
package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class FinishMonitorListener implements ActionListener {
    private monitorevent owner;

    FinishMonitorListener(monitorevent owner) {
        this.owner = owner;
    }

    @Override
    public final void actionPerformed(ActionEvent evt) {
        owner.finishup();
    }
}
