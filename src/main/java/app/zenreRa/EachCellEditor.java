/*
 * Routes editing of one table column to a per-row editor kept in a sparse Vector. isCellEditable
 * and getTableCellEditorComponent each pick the editor for a row and store it in editor, and every
 * other method forwards to that stored editor, so they act on whichever row was chosen last. A row
 * with no editor is reported as not editable.
 */
package app.zenreRa;

import java.awt.Component;
import java.awt.event.MouseEvent;
import java.util.EventObject;
import java.util.Vector;

import javax.swing.JTable;
import javax.swing.event.CellEditorListener;
import javax.swing.table.TableCellEditor;

/** The editor of one column: each row is edited by the editor set for it, <br>
 *  a row without one is not editable.
 */
final class EachCellEditor implements TableCellEditor {
  private JTable table;
  /**
   * Indexed by row; any slot that was never set holds null.
   */
  private Vector editors = new Vector();
  private TableCellEditor editor;
  
  EachCellEditor(final JTable tableinc) {
    table = tableinc;
  }
  
  public final void seteditorat(final int row, final TableCellEditor rowEditor) {
    // Grows the Vector with null slots up to row, so set never goes out of range; for example, row
    // 5 on an empty Vector gives size 6, with rows 0 to 4 empty.
    if(editors.size() <= row) {
      editors.setSize(row + 1);
    } /* if */
    
    editors.set(row, rowEditor);
  } /* seteditorat() */
  
  private void selecteditor(final int row) {
    // Cleared first so that a row out of range, such as the -1 that rowAtPoint gives for a point
    // below the last row, leaves no editor chosen.
    editor = null;
    
    if((row >= 0) && (row < editors.size())) {
      editor = (TableCellEditor)editors.elementAt(row);
    } /* if */
  } /* selecteditor() */
  
  public final Component getTableCellEditorComponent(final JTable table, final Object value,
      final boolean isSelected, final int row, final int column) {
    selecteditor(row);
    
    return editor.getTableCellEditorComponent(table, value, isSelected, row, column);
  } /* getTableCellEditorComponent() */
  
  public final boolean isCellEditable(final EventObject e) {
    // a mouse event names its row, otherwise the lead selected row is edited
    if(e instanceof MouseEvent) {
      selecteditor(table.rowAtPoint(((MouseEvent)e).getPoint()));
    }
    else {
      selecteditor(table.getSelectionModel().getLeadSelectionIndex());
    } /* if */
    
    return (editor != null) && editor.isCellEditable(e);
  } /* isCellEditable() */
  
  public final Object getCellEditorValue() {
    return editor.getCellEditorValue();
  }
  
  public final boolean shouldSelectCell(final EventObject e) {
    return editor.shouldSelectCell(e);
  }
  
  public final boolean stopCellEditing() {
    // With no editor chosen there is nothing to stop, so the table is told that stopping
    // succeeded.
    return (editor == null) || editor.stopCellEditing();
  }
  
  public final void cancelCellEditing() {
    if(editor != null) {
      editor.cancelCellEditing();
    } /* if */
  }
  
  public final void addCellEditorListener(final CellEditorListener l) {
    editor.addCellEditorListener(l);
  }
  
  public final void removeCellEditorListener(final CellEditorListener l) {
    editor.removeCellEditorListener(l);
  }
  
}
