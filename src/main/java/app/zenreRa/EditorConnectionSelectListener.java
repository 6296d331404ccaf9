/*
 * Points the editor at the connection, data source and commit list chosen in the editor pane's
 * combo. The editor then reloads its query tables.
 */
package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.Connection;
import java.util.ArrayList;

import oracle.jdbc.pool.OracleDataSource;

final class EditorConnectionSelectListener implements ActionListener {
    private administrator owner;
    private editor neweditor;
    private administrator.connecteditorpane pane;

    EditorConnectionSelectListener(final administrator.connecteditorpane pane,final administrator admin,final editor dframe) {
       this.pane = pane;
       this.neweditor = dframe;
    }

    public final void actionPerformed(final ActionEvent event) {
    	//Check which connection is selected in the combo
    	if (this.pane.combo.getSelectedIndex() == 0)
    	{
    		// Combo slot 0 maps to no connection, so both references are cleared.
    		this.neweditor.conn = null;
    		this.neweditor.ods = null;
    	}
    	else
    	{
    		//Get the associated connection in the connectionlist
    		this.neweditor.conn = (Connection) this.pane.owner.connections.get(this.pane.combo.getSelectedIndex()-1);
    		// Combo slots sit one ahead of the shared lists; for example, selecting slot 2 reads
    		// position 1 of each list.
    		this.neweditor.ods = (OracleDataSource) this.pane.owner.dataSources.get(this.pane.combo.getSelectedIndex()-1);
    		// Element 1 of the session entry is that connection's commit list.
    		this.neweditor.sqlcommitlist = (ArrayList) ((ArrayList) this.pane.owner.sessionStatements.get(this.pane.combo.getSelectedIndex()-1)).get(1);
    		
    	}
    	
    	// This runs in both branches, so the tables also reload after the references are cleared.
    	this.neweditor.loadquerytables();
    	
    }
}
