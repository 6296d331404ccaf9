/*
 * As an AbstractAction it can be attached to buttons or key bindings; firing it calls the filter
 * owner's handleAction.
 */
package app.zenreRa;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

final class FilterApplyAction extends AbstractAction {
    private filter owner;

    FilterApplyAction(filter owner) {
        this.owner = owner;
    }

    @Override
    public final void actionPerformed(ActionEvent evt) {
        owner.handleAction(evt);
    }

}
