/*
 * Loads the columns of the table chosen in the query table's table list. The table name comes from
 * the first column of the selected row, and the owner from the first element of the owner combo's
 * current Vector item.
 */
package app.zenreRa;

import java.util.Vector;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

final class TableRowSelectionListener implements ListSelectionListener{
    
    private querytable queryTable;
    private editor editor;
		
    TableRowSelectionListener(querytable t,editor editor){
        this.queryTable =t;
    }
		
    @Override
    public final void valueChanged(ListSelectionEvent le){
			
        // Intermediate events fire while the selection is still moving; skipping them loads
        // columns once per finished selection.
        if(le.getValueIsAdjusting()){
            return;
        }
			
        // A value of -1 means no row is selected, for example after the list is cleared, and
        // nothing is loaded.
        if(queryTable.tableList.getSelectedRow() !=-1){
            queryTable.loadcolumns(queryTable.tableList.getValueAt(queryTable.tableList.getSelectedRow(),0).toString(),
                                   (String) ((Vector) queryTable.ownerCombo.getSelectedItem()).get(0));
        }
    }
}
