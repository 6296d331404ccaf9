/*
 * Adds an empty row to the object-action table kept in the shared holder. It then installs the
 * editors for that row in ADD mode and repacks the owner window. All of this runs only while
 * owner.initialized is true. A call made while the flag is false does nothing except set it, so
 * that first call adds no row.
 */
package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.JComponent;
import javax.swing.table.DefaultTableModel;

final class ObjectActionAddRowListener implements ActionListener {
  private objectaction owner;
  private objectaction.setJTable tableHolder;
  private String sqlPrefix, sqlSuffix;
    
  ObjectActionAddRowListener(final objectaction.setJTable tableHolderinc, final objectaction ownerinc, final String sqlPrefixinc, final String sqlSuffixinc) {
    tableHolder = tableHolderinc;
    sqlPrefix = sqlPrefixinc;
    sqlSuffix = sqlSuffixinc;
  }
  
  public final void actionPerformed(final ActionEvent e) {
    if(tableHolder.owner.initialized) {
      // updating stays true while the model is rebuilt, and until objectactionforadd returns.
      tableHolder.updating = true;
      
      // there can be outstanding edits
      if(tableHolder.table.isEditing()) {
        // If the active editor were not stopped, it would be left editing a cell of a model whose
        // data is about to be replaced.
        tableHolder.table.getCellEditor().stopCellEditing();
      } /* if */
      
      DefaultTableModel model = (DefaultTableModel)tableHolder.table.getModel();
      
      // The model is reloaded from the holder's data and column vectors before the row is
      // appended, so the added row sits after the holder's current data.
      model.setDataVector(tableHolder.dataVector, tableHolder.columnVector);
      
      tableHolder.newRow = new Vector();
      model.addRow(tableHolder.newRow);
      
      tableHolder.table.setModel(model);
      
      // rowCount now includes the new row; for example, it becomes 4 after an add to a three-row
      // table. It is passed together with the increased rowIndex to setcelleditors.
      tableHolder.rowCount = tableHolder.table.getModel().getRowCount();
      tableHolder.rowIndex++;
         
      tableHolder.owner.editorSettings.setcelleditors(0, tableHolder.table, sqlPrefix, tableHolder.dataVector, tableHolder.fixedCount, tableHolder.rowCount, tableHolder.columnVector, tableHolder.columnNames, tableHolder.rowIndex, sqlSuffix, "ADD");
      
      tableHolder.table.setDefaultRenderer(JComponent.class, new ComponentCellRenderer());
      tableHolder.table.setDefaultEditor(JComponent.class, new JComponentCellEditor());
      
      tableHolder.owner.objectactionforadd(tableHolder.owner.currentIndex);
      tableHolder.updating = false;
      
      tableHolder.applyreaddatabaseFramepreferences();
      
      tableHolder.owner.pack();
    } /* if */
    
    // The flag is set on every call, so only a call made while it is false skips the add.
    tableHolder.owner.initialized = true;
  } /* actionPerformed() */
  
}
