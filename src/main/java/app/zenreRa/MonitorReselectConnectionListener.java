/*
 * Re-applies the monitor pane combo's current selection and redraws the pane, once the combo
 * exists.
 */
package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class MonitorReselectConnectionListener implements ActionListener {
    private administrator owner;
    private administrator.connectmonitorpane pane;

    MonitorReselectConnectionListener(final administrator.connectmonitorpane pane,final administrator admin) {
        this.pane = pane;
    }

    public final void actionPerformed(final ActionEvent event) {
    	// JComboBox fires an action event even when the same index is set again, so selection
    	// listeners rerun with the current connection.
    	if (this.pane.combo != null)
		{
			//Save currently selected index
			final int index = this.pane.combo.getSelectedIndex();
			
			// Select previously selected index
			this.pane.combo.setSelectedIndex(index);
			this.pane.revalidate();
			this.pane.repaint();
		}  
    }
}
