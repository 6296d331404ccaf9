/*
 * Table that picks its renderer and editor for each cell instead of each column. A column that has
 * no explicit renderer or editor, and whose class is plain Object, uses the class of the actual
 * cell value to look up the default. Because of this, one column can hold strings and Swing
 * components side by side. Empty cells fall back to the Object default.
 */
package app.zenreRa;

import javax.swing.JTable;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;

final class ObjectActionTable extends JTable {
  private objectaction owner;
  private objectaction.setJTable tableHolder;
  
  ObjectActionTable(final objectaction.setJTable tableHolderinc, final objectaction ownerinc) {
  }
  
  public final TableCellRenderer getCellRenderer(final int row, final int column) {
    TableColumn tablecolumn = getColumnModel().getColumn(column);
    TableCellRenderer renderer = tablecolumn.getCellRenderer();
    
    if(renderer == null) {
      Class columnClass = getColumnClass(column); 
      
      // JTable's default lookup walks up the superclass chain. For example, a JCheckBox cell finds
      // the renderer registered for JComponent.class by the add-row listener.
      if(columnClass.equals(Object.class)) {
        // The null check keeps getClass from being called on an empty cell, which then keeps the
        // Object renderer.
        if(getValueAt(row, column) != null) {
          columnClass = getValueAt(row, column).getClass();
        } /* if */
      } /* if */
      
      renderer = getDefaultRenderer(columnClass); 
    } /* if */
    
    return renderer;      
  } /* getCellRenderer() */ 
  
  public final TableCellEditor getCellEditor(final int row, final int column) {
    TableColumn tablecolumn = getColumnModel().getColumn(column);
    TableCellEditor editor = tablecolumn.getCellEditor();
    
    if(editor == null) {
      Class columnClass = getColumnClass(column);
      
      // The editor lookup mirrors the renderer lookup, so a cell is edited by the default editor
      // for its value's class or the nearest superclass that has one.
      if(columnClass.equals(Object.class)) {
        if(getValueAt(row, column) != null) {
          columnClass = getValueAt(row, column).getClass();
        } /* if */
      } /* if */
      
      editor = getDefaultEditor(columnClass); 
    } /* if */
    
    return editor;      
  } /* getCellEditor() */ 
}
