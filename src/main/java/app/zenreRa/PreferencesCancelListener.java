/*
 * Cancel button handler: each click calls finishup on the showadmpreferences object, and no
 * preference is written here.
 */
package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class PreferencesCancelListener implements ActionListener {
    private showadmpreferences prefs;

    PreferencesCancelListener(showadmpreferences preferences) {
        this.prefs = preferences;
    }

    @Override
    public final void actionPerformed(ActionEvent event) {
        this.prefs.finishup();
    }
}
