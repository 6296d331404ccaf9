/*
 * Reports the value class of each table column so the table can choose a matching renderer and
 * editor, with Boolean columns shown as check boxes.
 */
package app.zenreRa;

import java.util.Vector;

import javax.swing.table.DefaultTableModel;

final class ColumnClassTableModel extends DefaultTableModel {

	private multipleobjectaction owner;
	ColumnClassTableModel(multipleobjectaction owner) {
		this.owner=owner;
	}

	@Override
	public final Class getColumnClass(int c) {
	    // Columns from fixedColumnCount on map to columnDefinitions, whose element 1 names the
	    // widget type; with fixedColumnCount 2, column 3 reads definition 1.
	    if (c >= owner.fixedColumnCount) {
	        Object classtype=((Vector) owner.columnDefinitions.get(c - owner.fixedColumnCount)).get(1);
	        if (classtype.equals("JCheckBox")) {
	            return Boolean.class;
	        } else {
				return Object.class;
			}

	    } else {
	        return Object.class;
	    }

	}
}
