/*
 * Copies an edit made in row 0 into every row of the owner's data. When row 0 changes in a column
 * covered by columnDefinitions, the new value is written into that column of each vector in
 * owner.rows, cast by the column's widget type, and the table is redrawn.
 */
package app.zenreRa;

import java.util.Iterator;
import java.util.Vector;

import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.TableModel;

final class TableEditSyncListener implements TableModelListener {

	private multipleobjectaction owner;
	TableEditSyncListener(multipleobjectaction owner) {
		this.owner=owner;
	}

	@Override
	public final void tableChanged(TableModelEvent event) {

            int row = event.getFirstRow();
            int column = event.getColumn();
            TableModel model = (TableModel) event.getSource();

            //Synchronise all other rows for the column in which a change has occured
            //based upon the type of column defined originally
            if (row == 0) {
                // Only defined columns are checked; with fixedColumnCount 2 and three definitions,
                // columns 2 to 4 qualify, so edits to fixed columns never spread.
                for (int loopcol = owner.fixedColumnCount; loopcol < (owner.fixedColumnCount + owner.columnDefinitions.size()); loopcol++) {
                    if (column == loopcol) {
                        Object data = model.getValueAt(row, column);

                        //For the selected column loop through each row and store new value
                        for (Iterator<Vector> refreshrows = owner.rows.iterator(); refreshrows.hasNext();) {
                            // JTextField and JComboBox values are stored as String and JCheckBox
                            // values as Boolean, the class that ColumnClassTableModel reports for
                            // check box columns.
                            if (((Vector) owner.columnDefinitions.get(loopcol - owner.fixedColumnCount)).get(1).equals("JTextField")) {
                                refreshrows.next().setElementAt((String) data, column);
                            } else if (((Vector) owner.columnDefinitions.get(loopcol - owner.fixedColumnCount)).get(1).equals("JCheckBox")) {
                                refreshrows.next().setElementAt((Boolean) data, column);
                            } else if (((Vector) owner.columnDefinitions.get(loopcol - owner.fixedColumnCount)).get(1).equals("JComboBox")) {
                                refreshrows.next().setElementAt((String) data, column);
                            }
                        }
                        // The row vectors are written directly rather than through setValueAt, so
                        // this fires no model event; revalidate and repaint make the table show
                        // the new values.
                        owner.table.revalidate();
                        owner.table.repaint();
                    }
                }
            }

        }

}
