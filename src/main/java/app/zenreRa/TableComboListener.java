/*
 * Reloads the query table's table list whenever the owner combo's selection changes. Each combo
 * item is a Vector, and its first element is taken as the owner name.
 */
package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

final class TableComboListener implements ActionListener{
    
    private querytable queryTable;
    private editor editor;
		
    TableComboListener(querytable t,editor editor){
        this.queryTable =t;
    }
		
    @Override
    public final void actionPerformed(ActionEvent ev){
        queryTable.loadtables((String) ((Vector) queryTable.ownerCombo.getSelectedItem()).get(0));
    }
}
