package app.zenreRa;

import javax.swing.table.DefaultTableModel;

//Table model for output table, non editable, reporting NUMBER columns as Integer
final class OutputTableModel extends DefaultTableModel {
	private OutputFormatListener owner;
	OutputTableModel(OutputFormatListener owner) {
		this.owner = owner;
	}
	public final boolean isCellEditable(int xRow, int yColumn) {
		return false;
	}
	public final Class getColumnClass(int column) {
		// columnDataTypes needs a String entry per column; NUMBER reports Integer for numeric
		// sorting.
		if (((String) owner.panel.columnDataTypes
				.get(column))
				.equals("NUMBER")
				) {
			return Integer.class;
		} else {
			return Object.class;
		}
	}
}
