package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.Connection;

final class MonitorConnectionSelectListener implements ActionListener {
    private administrator owner;
    private monitoring vmonitoring;
    private administrator.connectmonitorpane pane;

    MonitorConnectionSelectListener(final administrator.connectmonitorpane pane,final administrator admin,final monitoring vmonitor) {
        this.pane = pane;
        this.vmonitoring = vmonitor;
    }

    /**
     * Index 0 clears the monitor connection and leaves the charts as they are. Index n uses
     * connections entry n-1.
     */
    public final void actionPerformed(final ActionEvent event) {
    	//Check the selected item in the connection pane
    	//If 0 then there is no connection selected
    	//Set the connection to null to clear the referenced connection
    	if (this.pane.combo.getSelectedIndex() == 0)
    	{
    		this.vmonitoring.conn = null;
    	}
    	else
    	{
    		//Get the associated connection and set the remote referenced connection accordingly
    		this.vmonitoring.conn = (Connection) this.pane.owner.connections.get(this.pane.combo.getSelectedIndex()-1);
    		
    		// Remove and reload the current charts accordingly
    		this.vmonitoring.jpchart.removeAll();
    		this.vmonitoring.loadcharts();
    		this.pane.revalidate();
    		this.pane.repaint();
    		
    	}
    	    	
    }
}
