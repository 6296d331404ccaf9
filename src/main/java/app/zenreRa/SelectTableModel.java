/*
 * Table model for a select frame that allows no editing and takes each column's class from the
 * frame's auxData list of type names.
 */
package app.zenreRa;

import javax.swing.table.DefaultTableModel;

final class SelectTableModel extends DefaultTableModel {
    private select selectFrame;

    SelectTableModel(select frame) {
        this.selectFrame = frame;
    }

    @Override
    public final boolean isCellEditable(int row, int column) {
        // Every cell is read-only, whatever the row or column.
        return false;
    }

    // NUMBER columns report Integer so they sort numerically
    @Override
    public final Class getColumnClass(int column) {
        // auxData needs one entry per column index. A column whose entry is "NUMBER" reports
        // Integer.class and gets JTable's default right-aligned number renderer. Any other entry
        // reports Object.class.
        return this.selectFrame.auxData.get(column).equals("NUMBER") ? Integer.class : Object.class;
    }
}
