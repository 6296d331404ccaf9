/*
 * Table model that rejects edits to every cell, so tables using it can be viewed and selected but
 * not changed in place.
 */
package app.zenreRa;

import javax.swing.table.DefaultTableModel;

final class ReadOnlyTableModel extends DefaultTableModel{
    
    private querytable queryTable;
    private editor editor;
		
    ReadOnlyTableModel(querytable t,editor editor){
        
    }
		
    @Override
    public final boolean isCellEditable(int row,int column){
        return false;
    }
}
