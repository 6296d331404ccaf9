/*
 * An AbstractAction wrapper for buttons or key bindings that hands each event to the filter
 * owner's shared handleAction.
 */
package app.zenreRa;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

final class FilterClearAction extends AbstractAction {
    private filter owner;

    FilterClearAction(filter owner) {
        this.owner = owner;
    }

    @Override
    public final void actionPerformed(ActionEvent evt) {
        owner.handleAction(evt);
    }

}
