/*
 * Table model for the multi-object query. It reports Boolean as the class of any editable column
 * whose definition names JCheckBox, so JTable draws and edits those cells as check boxes. Every
 * other column, including the first fixedColumnCount, reports Object.
 */
package app.zenreRa;

import java.util.ArrayList;

import javax.swing.table.DefaultTableModel;

final class MultiObjectTableModel extends DefaultTableModel {
  private multipleobjectactionquery query;
  
  MultiObjectTableModel(multipleobjectactionquery queryinc) {
    super();
    
    query = queryinc;
  }
  
  public final Class getColumnClass(int columnIndex) {
    if(columnIndex >= query.fixedColumnCount) {
      if(((ArrayList)query.columnDefinitions.get(columnIndex - query.fixedColumnCount)).get(1).equals("JCheckBox")) {
        return Boolean.class;
      }
      else {
        return Object.class;
      } /* else */
    }
    else {
      return Object.class;
    } /* else */
  } /* getColumnClass() */
}
