package app.zenreRa;

import java.awt.Component;

import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;

/** Shows a cell that holds its own component: the component itself. */
final class ComponentCellRenderer implements TableCellRenderer {
  
  public final Component getTableCellRendererComponent(final JTable table, final Object value,
      final boolean isSelected, final boolean hasFocus, final int row, final int column) {
    return (Component)value;
  } /* getTableCellRendererComponent() */
  
}
