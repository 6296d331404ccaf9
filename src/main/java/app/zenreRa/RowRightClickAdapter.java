/*
 * On a right click, selects the row under the pointer in the owner's metricTable and shows the
 * owner's popupMenu at the click position.
 */
package app.zenreRa;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JTable;
import javax.swing.SwingUtilities;

final class RowRightClickAdapter extends MouseAdapter {
    private monitoring owner;

    RowRightClickAdapter(monitoring owner) {
        this.owner = owner;
    }

    @Override
    public final void mouseClicked(MouseEvent me) {
        if (SwingUtilities.isRightMouseButton(me)) {
            JTable jt = null;
            jt = (JTable) me.getSource();
            int row;
            // The row index comes from the table that sent the event and is applied to
            // metricTable, so both must be the same table for the right row to be selected.
            row = jt.rowAtPoint(me.getPoint());
            owner.metricTable.setRowSelectionInterval(row, row);
            owner.popupMenu.show(me.getComponent(), me.getX(), me.getY());
        }
    }
}
