/*
 * When the multipleobjectaction window receives a close request, calls that object's finishup.
 */
package app.zenreRa;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

final class MultipleActionCloseAdapter extends WindowAdapter {
    private multipleobjectaction multipleObjectAction;

    MultipleActionCloseAdapter(multipleobjectaction action) {
        this.multipleObjectAction = action;
    }

    @Override
    public final void windowClosing(WindowEvent event) {
        this.multipleObjectAction.finishup();
    }
}
