package app.zenreRa;

import java.awt.GridLayout;
import java.util.Vector;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.JTextField;

/** Puts in each cell of a table the component that edits it, built from the   <br>
 *  column definitions [name, editor spec] and the cell's value: a JTextField   <br>
 *  for an empty spec, else "JComboBox", "JCheckBox" or "JTextField+JComboBox"  <br>
 *  followed by the combo's items. A cell that holds a component keeps it.      <br>
 *  detailFlag "Y": the rows are name/value pairs, the name a JLabel and the     <br>
 *  value built from the definition of its row. ALTER: the first column, the key <br>
 *  of the rows read, is not editable. Each component is named by its row.       <br>
 *  Returns [column][row] the Vector [EachCellEditor of the column, component].
 */
public class seteditors
{
	public Vector setcelleditors(int tab, JTable table, String detailFlag, Vector data, int columnCount,
			int rowCount, Vector columnNames, Vector columnDefinitions, int addedRows, String action, String mode)
	{
		Vector editors = new Vector();

		for (int column = 0; column < columnCount; column++) {

			EachCellEditor cellEditor = new EachCellEditor(table);
			Vector cells = new Vector();

			for (int row = 0; row < rowCount; row++) {

				Vector rowData = (Vector)data.elementAt(row);
				Object value = rowData.elementAt(column);
				JComponent component;

				if (value instanceof JComponent) {
					component = (JComponent)value;
				} else if ("Y".equals(detailFlag) && column == 0) {
					component = new JLabel((String)value);
				} else {
					component = buildcomponent((Vector)((Vector)columnDefinitions.elementAt(
						"Y".equals(detailFlag) ? row : column)).elementAt(1), (String)value);
					if (component instanceof JTextField && column == 0 && "ALTER".equals(action)) {
						((JTextField)component).setEditable(false);
					}
				}

				setname(component, row);
				rowData.set(column, component);

				if (!(component instanceof JLabel)) {
					cellEditor.seteditorat(row, new JComponentCellEditor());
				}

				Vector cell = new Vector();
				cell.add(cellEditor);
				cell.add(component);
				cells.add(cell);

			}

			table.getColumnModel().getColumn(column).setCellEditor(cellEditor);
			editors.add(cells);

		}

		return editors;
	}

	private JComponent buildcomponent(Vector spec, String value)
	{
		if (spec.isEmpty()) {
			return new JTextField(value);
		}

		String type = ((String)spec.elementAt(0)).trim();

		if (type.equals("JCheckBox")) {
			JCheckBox checkBox = new JCheckBox();
			checkBox.setSelected(Boolean.parseBoolean(value));
			return checkBox;
		}

		JComboBox comboBox = new JComboBox(new Vector(spec.subList(1, spec.size())));

		if (type.equals("JTextField+JComboBox")) {
			JPanel panel = new JPanel(new GridLayout(1, 2));
			panel.add(new JTextField(value));
			panel.add(comboBox);
			return panel;
		}

		// a value read that is not among the items is kept
		if (value != null) {
			if (((DefaultComboBoxModel)comboBox.getModel()).getIndexOf(value) == -1) {
				comboBox.addItem(value);
			}
			comboBox.setSelectedItem(value);
		}

		return comboBox;
	}

	private void setname(JComponent component, int row)
	{
		component.setName(Integer.toString(row));

		if (component instanceof JPanel) {
			component.getComponent(0).setName(Integer.toString(row));
			component.getComponent(1).setName(Integer.toString(row));
		}
	}
}
