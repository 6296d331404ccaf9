/*
 * Rebuilds the output panel whenever the format combo fires. For Spreadsheet it makes a fresh
 * read-only table model over the panel's rows and headers, installs a new row sorter, reapplies
 * the output preferences and lays out the table beside a column of labels and buttons. For Text it
 * refills the text area and lays out its scroll pane with the same controls except the pivot
 * button. Any other selected item leaves the panel as it was.
 */
package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.table.TableRowSorter;

//Action listener listening change in the output format
final class OutputFormatListener implements ActionListener {
	/**
	 * Left package-visible because OutputTableModel reads the panel's column data types through
	 * this field.
	 */
	final populateoutput panel;
	private editor ownerEditor;
	OutputFormatListener(populateoutput panel,
			editor ownerEditor) {
		this.panel = panel;
	}
	public final void actionPerformed(ActionEvent ae) {
		if (panel.outputformat.getSelectedItem().equals(
				"Spreadsheet")) {
			// OutputTableModel looks up columnDataTypes by column index, so that list needs an
			// entry for every header or getColumnClass fails.
			panel.tableModel = new OutputTableModel(this);
			panel.tableModel.setDataVector(panel.rows,
					panel.columnHeaders);
			// The sorter is built on the new model and installed after setModel, so sorting
			// applies to the fresh rows.
			panel.editor.rowSorter = new TableRowSorter<>(
					panel.tableModel);
			panel.table.setModel(panel.tableModel);
			panel.table.setRowSorter(panel.editor.rowSorter);
			panel.applyreadoutputpreferences();
			if (panel.editor.action == "jbexplainplan") {
				panel.table.getColumnModel().getColumn(0)
				.setPreferredWidth(1400);
			}
			// Clearing first lets the layout be rebuilt on every format change without adding
			// components twice.
			panel.jpoutput.removeAll();
			// The second argument places each control: here it runs from 0 to 5 across seven
			// controls, because maximize and minimize share 2, so the main area uses 6 in its
			// fourth and sixth arguments.
			panel.editor.gridConstraints = panel.editor.constraintBuilder
					.setconstraints(0, 0, 1, 6, 1.0, 6.0,
							"B",
							"LS", 0, 0, 0, 0);
			panel.gridLayout.setConstraints(panel.tableScroll,
					panel.editor.gridConstraints);
			panel.jpoutput.add(panel.tableScroll);
			panel.editor.gridConstraints = panel.editor.constraintBuilder
					.setconstraints(1, 0, 0, 1, 0.0, 1.0,
							"N",
							"LE", 0, 0, 0, 0);
			panel.gridLayout.setConstraints(panel.rowCountLabel,
					panel.editor.gridConstraints);
			panel.jpoutput.add(panel.rowCountLabel);
			panel.editor.gridConstraints = panel.editor.constraintBuilder
					.setconstraints(1, 1, 0, 1, 0.0, 1.0,
							"N",
							"LE", 0, 0, 0, 0);
			panel.gridLayout.setConstraints(panel.execTimeLabel,
					panel.editor.gridConstraints);
			panel.jpoutput.add(panel.execTimeLabel);
			panel.editor.gridConstraints = panel.editor.constraintBuilder
					.setconstraints(1, 2, 0, 1, 0.0, 1.0,
							"N",
							"LE", 0, 0, 0, 0);
			panel.gridLayout.setConstraints(
					panel.maximizeButton,
					panel.editor.gridConstraints);
			panel.jpoutput.add(panel.maximizeButton);
			// These are the same constraints as maximize, so both buttons occupy one slot and only
			// one of them is shown at a time.
			panel.editor.gridConstraints = panel.editor.constraintBuilder
					.setconstraints(1, 2, 0, 1, 0.0, 1.0,
							"N",
							"LE", 0, 0, 0, 0);
			panel.gridLayout.setConstraints(panel.minimizeButton,
					panel.editor.gridConstraints);
			panel.jpoutput.add(panel.minimizeButton);
			// pending is true while the bottom tabs are in full-screen mode, as set by the
			// full-screen listeners, so a rebuilt layout keeps the matching button visible.
			if (panel.pending) {
				panel.maximizeButton.setVisible(false);
				panel.minimizeButton.setVisible(true);
			} else if (!panel.pending) {
				panel.maximizeButton.setVisible(true);
				panel.minimizeButton.setVisible(false);
			}
			// Pivot, save and print take the last three slots, with second arguments 3, 4 and 5.
			panel.editor.gridConstraints = panel.editor.constraintBuilder
					.setconstraints(1, 3, 0, 1, 0.0, 1.0,
							"N",
							"LE", 0, 0, 0, 0);
			panel.gridLayout.setConstraints(panel.pivotButton,
					panel.editor.gridConstraints);
			panel.jpoutput.add(panel.pivotButton);
			panel.editor.gridConstraints = panel.editor.constraintBuilder
					.setconstraints(1, 4, 0, 1, 0.0, 1.0,
							"N",
							"LE", 0, 0, 0, 0);
			panel.gridLayout.setConstraints(panel.saveButton,
					panel.editor.gridConstraints);
			panel.jpoutput.add(panel.saveButton);
			panel.editor.gridConstraints = panel.editor.constraintBuilder
					.setconstraints(1, 5, 0, 1, 0.0, 1.0,
							"N",
							"LE", 0, 0, 0, 0);
			panel.gridLayout.setConstraints(panel.printButton,
					panel.editor.gridConstraints);
			panel.jpoutput.add(panel.printButton);
		} else if (panel.outputformat.getSelectedItem().equals(
				"Text")) {
			// The text area is refilled before the layout is built, so it shows the current rows.
			panel.populatetextarea();
			panel.jpoutput.removeAll();
			// Without the pivot button only slots 0 to 4 are used, so the main area takes 5 where
			// the spreadsheet layout takes 6.
			panel.editor.gridConstraints = panel.editor.constraintBuilder
					.setconstraints(0, 0, 1, 5, 1.0, 5.0,
							"B",
							"LS", 0, 0, 0, 0);
			panel.gridLayout.setConstraints(panel.textScroll,
					panel.editor.gridConstraints);
			panel.jpoutput.add(panel.textScroll);
			panel.editor.gridConstraints = panel.editor.constraintBuilder
					.setconstraints(1, 0, 0, 1, 0.0, 1.0,
							"N",
							"LE", 0, 0, 0, 0);
			panel.gridLayout.setConstraints(panel.rowCountLabel,
					panel.editor.gridConstraints);
			panel.jpoutput.add(panel.rowCountLabel);
			panel.editor.gridConstraints = panel.editor.constraintBuilder
					.setconstraints(1, 1, 0, 1, 0.0, 1.0,
							"N",
							"LE", 0, 0, 0, 0);
			panel.gridLayout.setConstraints(panel.execTimeLabel,
					panel.editor.gridConstraints);
			panel.jpoutput.add(panel.execTimeLabel);
			panel.editor.gridConstraints = panel.editor.constraintBuilder
					.setconstraints(1, 2, 0, 1, 0.0, 1.0,
							"N",
							"LE", 0, 0, 0, 0);
			panel.gridLayout.setConstraints(
					panel.maximizeButton,
					panel.editor.gridConstraints);
			panel.jpoutput.add(panel.maximizeButton);
			panel.editor.gridConstraints = panel.editor.constraintBuilder
					.setconstraints(1, 2, 0, 1, 0.0, 1.0,
							"N",
							"LE", 0, 0, 0, 0);
			panel.gridLayout.setConstraints(panel.minimizeButton,
					panel.editor.gridConstraints);
			panel.jpoutput.add(panel.minimizeButton);
			if (panel.pending) {
				panel.maximizeButton.setVisible(false);
				panel.minimizeButton.setVisible(true);
			} else if (!panel.pending) {
				panel.maximizeButton.setVisible(true);
				panel.minimizeButton.setVisible(false);
			}
			panel.editor.gridConstraints = panel.editor.constraintBuilder
					.setconstraints(1, 3, 0, 1, 0.0, 1.0,
							"N",
							"LE", 0, 0, 0, 0);
			panel.gridLayout.setConstraints(panel.saveButton,
					panel.editor.gridConstraints);
			panel.jpoutput.add(panel.saveButton);
			panel.editor.gridConstraints = panel.editor.constraintBuilder
					.setconstraints(1, 4, 0, 1, 0.0, 1.0,
							"N",
							"LE", 0, 0, 0, 0);
			panel.gridLayout.setConstraints(panel.printButton,
					panel.editor.gridConstraints);
			panel.jpoutput.add(panel.printButton);
		}
	}
}
