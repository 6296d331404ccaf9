/*
 * Passes each action event unchanged to the monitorcommon owner's actrefreshtype, which decides
 * how to refresh.
 */
package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class CommonRefreshListener implements ActionListener {
    private monitorcommon owner;

    CommonRefreshListener(monitorcommon owner) {
        this.owner = owner;
    }

    @Override
    public final void actionPerformed(ActionEvent evt) {
        owner.actrefreshtype(evt);
    }


}
