/*
 * Refreshes a select frame's tab. When limitRows is false, it reapplies the frame's preferences
 * and then shows the top details. When limitRows is true, it only calls displaytab.
 */
package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class SelectTabListener implements ActionListener {
    private select selectFrame;

    SelectTabListener(select frame) {
        this.selectFrame = frame;
    }

    @Override
    public final void actionPerformed(ActionEvent event) {
        if (!this.selectFrame.limitRows) {
            // Preferences are applied before displaytabtopdetails, so the details are drawn with
            // the current settings.
            this.selectFrame.applyreaddatabaseFramepreferences();
            this.selectFrame.displaytabtopdetails();
        } else {
            this.selectFrame.displaytab();
        }

    }
}
