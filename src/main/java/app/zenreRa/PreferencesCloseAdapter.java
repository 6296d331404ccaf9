/*
 * On a window-closing request, calls the showadmpreferences object's finishup, the same call the
 * cancel handler makes.
 */
package app.zenreRa;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

final class PreferencesCloseAdapter extends WindowAdapter {
    private showadmpreferences prefs;

    PreferencesCloseAdapter(showadmpreferences preferences) {
        this.prefs = preferences;
    }

    @Override
    public final void windowClosing(WindowEvent event) {
        this.prefs.finishup();
    }
}
