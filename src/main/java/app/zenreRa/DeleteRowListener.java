/*
 * Handles the DROP button for the table held by an objectaction.setJTable. It deletes the selected
 * row from the table model and keeps a nearby row selected. It then calls the owner's
 * objectactionfordrop and rebuilds the cell editors with the "DROP" action. The setter's updating
 * flag is true while this runs and is reset at the end. With no row selected, only a prompt is
 * shown.
 */
package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.table.DefaultTableModel;

final class DeleteRowListener implements ActionListener {
    private objectaction objectAction;
    private String firstKey;
    private String secondKey;
    private objectaction.setJTable tableSetter;

    DeleteRowListener(objectaction.setJTable setter, objectaction action, String first, String second) {
        this.tableSetter = setter;
        this.firstKey = first;
        this.secondKey = second;
    }

    @Override
    public final void actionPerformed(ActionEvent event) {
        this.tableSetter.updating = true;
        int row;
        // Ending any open cell edit first keeps an editor from staying attached to a row that is
        // about to be removed.
        if (this.tableSetter.table.isEditing()) {
            this.tableSetter.table.getCellEditor().stopCellEditing();
        }

        if (this.tableSetter.table.getSelectedRow() != -1) {
            DefaultTableModel model = (DefaultTableModel) this.tableSetter.table.getModel();
            row = this.tableSetter.table.getSelectedRow();
            model.removeRow(row);
            this.tableSetter.table.setModel(model);
            // rowCount is refreshed from the model, so the selection logic and setcelleditors
            // below see the count after removal.
            this.tableSetter.rowCount = this.tableSetter.table.getModel().getRowCount();
            if (this.tableSetter.rowCount > 0) {
                // Removing the last row, say row 4 of 5, leaves 4 rows, so row 3, the new last
                // row, is selected. Otherwise the row that moved into the gap is selected:
                // removing row 1 of 5 selects the new row 1. An empty table gets no selection.
                if (row == this.tableSetter.rowCount) {
                    this.tableSetter.table.setRowSelectionInterval(row - 1, row - 1);
                } else if (row < this.tableSetter.rowCount) {
                    this.tableSetter.table.setRowSelectionInterval(row, row);
                }
            }

            // These owner calls come after the model change, so they work on the reduced table and
            // the new rowCount.
            this.tableSetter.owner.objectactionfordrop();
            this.tableSetter.owner.editorSettings.setcelleditors(0, this.tableSetter.table, this.firstKey, this.tableSetter.dataVector, this.tableSetter.fixedCount, this.tableSetter.rowCount, this.tableSetter.columnVector, this.tableSetter.columnNames, this.tableSetter.rowIndex, this.secondKey, "DROP");
        } else {
            JFrame frame = new JFrame();
            JOptionPane.showMessageDialog(frame, "Please click on a row,then click on DROP button");
        }

        // The flag is reset on both paths, and pack then resizes the owner window to fit the
        // changed table.
        this.tableSetter.updating = false;
        this.tableSetter.owner.pack();
    }
}
