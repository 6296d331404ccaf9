package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.Connection;

final class ConnectionSelectListener implements ActionListener {
    private administrator owner;
    private zenreRa framevar;
    private administrator.connectadministratorpane pane;

    ConnectionSelectListener(final administrator.connectadministratorpane pane,final administrator admin,final zenreRa frame) {
      this.pane = pane;
      this.framevar = frame;
    }

    /**
     * Combo index 0 means no connection. Index n maps to connections entry n-1 because the combo
     * has one leading item before the names.
     */
    public final void actionPerformed(final ActionEvent event) {
    	//Check which connection is selected in the combo
    	if (this.pane.combo.getSelectedIndex() == 0)
    	{
    		this.framevar.conn = null;
    	}
    	else
    	{
    		//Get the associated connection in the connectionlist and set browser view
    		this.framevar.conn = (Connection) this.pane.owner.connections.get(this.pane.combo.getSelectedIndex()-1);
    		// Choosing a connection also switches the browser to the "SCHEMA" view.
    		this.framevar.jcboption.setSelectedItem("SCHEMA");
    	}
    }
}
