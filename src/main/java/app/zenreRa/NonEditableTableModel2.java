package app.zenreRa;

import javax.swing.table.DefaultTableModel;

final class NonEditableTableModel2 extends DefaultTableModel {
    private monitoring owner;

    NonEditableTableModel2(monitoring owner) {
    }

    @Override
    public final boolean isCellEditable(int row, int column) {
        return false;
    }

}
