/*
 * Turns the output table sideways: each original column becomes a row holding its header and the
 * value from the first result row, or null when there are no rows. The panel's headers, types,
 * widths, rows and row count are replaced with this two-column shape, and then the table model,
 * sorter and preferences are reapplied.
 */
package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.table.TableRowSorter;

//Action listener pivoting the output into header and first row value pairs
final class PivotOutputListener implements ActionListener {
	private editor owner;
	private populateoutput panel;
	PivotOutputListener(populateoutput panel,
			editor owner) {
		this.panel = panel;
	}
	public final void actionPerformed(ActionEvent ae) {
		Vector rows = new Vector();
		Vector row;
		Vector columnHeaders = new Vector();
		Vector columnDataTypes = new Vector();
		int field = 0;
		// maxCharLen tracks the longest header and field tracks the widest stored column width,
		// giving the two new column widths; for example, headers ID and NAME give a maxCharLen of
		// 4.
		int maxCharLen = 0;
		Vector columnWidths = new Vector();
		for (int j = 1; j <= panel.columnCount; j++) {
			row = new Vector(2);
			row.add(panel.columnHeaders.elementAt(j - 1));
			if (maxCharLen < ((String) panel.columnHeaders
					.elementAt(j - 1)).length()) {
				maxCharLen = ((String) panel.columnHeaders
						.elementAt(j - 1)).length();
			}
			// Widths are only read when a data row exists, so an empty result leaves field at 0
			// and every value cell null.
			if (panel.rowCount > 0) {
				row.add(((Vector) panel.rows.elementAt(0))
						.elementAt(j - 1));
				if (field < (Integer) panel.columnWidths
						.get(j - 1)) {
					field = (Integer) panel.columnWidths
							.get(j - 1);
				}
			} else if (panel.rowCount == 0) {
				row.add(null);
			}
			rows.add(row);
		}
		columnHeaders.add("");
		columnHeaders.add("");
		panel.columnHeaders = columnHeaders;
		columnDataTypes.add("VARCHAR2");
		columnDataTypes.add("VARCHAR2");
		panel.columnDataTypes = columnDataTypes;
		columnWidths.add(maxCharLen);
		columnWidths.add(field);
		panel.columnWidths = columnWidths;
		panel.rows = rows;
		panel.rowCount = panel.columnCount;
		panel.addcolumnwidthcomponent(2);
		panel.tableModel.setDataVector(panel.rows,
				panel.columnHeaders);
		panel.editor.rowSorter = new TableRowSorter<>(
				panel.tableModel);
		panel.table.setModel(panel.tableModel);
		panel.table.setRowSorter(panel.editor.rowSorter);
		panel.applyreadoutputpreferences();
		panel.table.revalidate();
		panel.table.repaint();
		panel.tableScroll.revalidate();
		panel.tableScroll.repaint();
	}
}
