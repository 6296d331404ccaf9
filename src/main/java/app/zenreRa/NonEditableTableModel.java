package app.zenreRa;

import javax.swing.table.DefaultTableModel;

//Table model to make all fields non editable and report NUMBER columns
//as Integer so they sort numerically
final class NonEditableTableModel extends DefaultTableModel {
	private zenreRa frame;

	NonEditableTableModel(zenreRa frame) {
		this.frame = frame;
	}

	public final boolean isCellEditable(int xRow, int yColumn) {
		return false;
	}

	public final Class getColumnClass(int column) {
		// extraData needs one entry per column; NUMBER columns report Integer so sorting is
		// numeric.
		if (frame.extraData.get(column).equals("NUMBER")) {
			return Integer.class;
		}
		return Object.class;
	}
}
