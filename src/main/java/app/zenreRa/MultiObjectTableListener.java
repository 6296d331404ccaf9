/*
 * Copies edits made in row 0 down the multi-object query table and records which cells changed.
 * Only editable columns count, meaning those at or past fixedColumnCount. Both columnDefinitions
 * and cellChanges are indexed by column minus fixedColumnCount. Entry 1 of a column's definition
 * names the kind of editor, and that kind decides how the copied value is cast. A change to row 0
 * logs every row it is copied into, while a change to any other row logs only that row.
 */
package app.zenreRa;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.TableModel;

final class MultiObjectTableListener implements TableModelListener {
  private multipleobjectactionquery query;
  
  MultiObjectTableListener(final multipleobjectactionquery queryinc) {
    query = queryinc;
  }
  
  public final void tableChanged(final TableModelEvent e) {
    final int row = e.getFirstRow();
    final int column = e.getColumn();
    final TableModel model = (TableModel) e.getSource();
    int counter = 1;
    Iterator iterator;
    
    // Row 0 acts as a fill-down source. For example, with fixedColumnCount 2, an edit at row 0,
    // column 3 uses columnDefinitions entry 1, writes the value into rows 1 to n and adds 1, 2, …
    // n to cellChanges entry 1.
    if((row == 0) && (column >= query.fixedColumnCount)) {
      final Object data = model.getValueAt(row, column);
      iterator = query.rows.iterator();
      iterator.next(); // skip row 0, the source of the value
      
      while(iterator.hasNext()) {
        if(((ArrayList)query.columnDefinitions.get(column - query.fixedColumnCount)).get(1).equals("JTextField")) {
          ((Vector)iterator.next()).setElementAt((String)data, column); 
        }
        else if(((ArrayList)query.columnDefinitions.get(column - query.fixedColumnCount)).get(1).equals("JCheckBox")) {
          ((Vector)iterator.next()).setElementAt((Boolean)data, column);
        }
        else if(((ArrayList)query.columnDefinitions.get(column - query.fixedColumnCount)).get(1).equals("JComboBox")) {
          ((Vector)iterator.next()).setElementAt((String)data, column);
        } // else if/else if
        
        ((ArrayList)query.cellChanges.get(column - query.fixedColumnCount)).add(counter);
        // counter holds the row number of the row just written, starting at 1 because row 0 was
        // skipped.
        counter++;
      } /* while */
      
      // The copies are written straight into the row Vectors, which fire no model events, so the
      // table is revalidated and repainted to show them.
      query.table.revalidate();
      query.table.repaint();
    }
    else {
      // Fixed columns are not tracked, so edits there leave cellChanges unchanged.
      if(column >= query.fixedColumnCount) {
        ((ArrayList)query.cellChanges.get(column - query.fixedColumnCount)).add(row);
      } /* if */
    } /* else */
  } /* tableChanged() */
} /* TableModelListener */
