/*
 * A metric table model whose cells all refuse user editing; code can still change values through
 * the model.
 */
package app.zenreRa;

import javax.swing.table.DefaultTableModel;

final class MetricTableModel extends DefaultTableModel {
    private monitoring owner;

    MetricTableModel(monitoring owner) {
    }

    @Override
    public final boolean isCellEditable(int row, int column) {
        return false;
    }

}
