/*
 * Handles an apply button for a multipleobjectaction: each click ends any edit in progress, then
 * calls preparesql, then displaysql, always in that order.
 */
package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ApplyEditListener implements ActionListener {
    private multipleobjectaction multipleObjectAction;

    ApplyEditListener(multipleobjectaction action) {
        this.multipleObjectAction = action;
    }

    @Override
    public final void actionPerformed(ActionEvent event) {
        this.multipleObjectAction.stopediting();
        this.multipleObjectAction.preparesql();
        this.multipleObjectAction.displaysql();
    }
}
