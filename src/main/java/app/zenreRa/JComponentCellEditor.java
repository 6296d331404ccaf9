/*
 * Lets a table cell whose value is a component be edited through that same component. The editor
 * keeps the last component it handed out and gives it back as the edited value.
 */
package app.zenreRa;

import java.awt.Component;

import javax.swing.AbstractCellEditor;
import javax.swing.JTable;
import javax.swing.table.TableCellEditor;

/** Edits a cell that holds its own component through that component. */
final class JComponentCellEditor extends AbstractCellEditor implements TableCellEditor {
  private Component editorComponent;
  
  public final Component getTableCellEditorComponent(final JTable table, final Object value,
      final boolean isSelected, final int row, final int column) {
    editorComponent = (Component)value;
    
    return editorComponent;
  } /* getTableCellEditorComponent() */
  
  public final Object getCellEditorValue() {
    // JTable stores this value back into the model, so the cell keeps its component after editing
    // stops.
    return editorComponent;
  } /* getCellEditorValue() */
  
}
