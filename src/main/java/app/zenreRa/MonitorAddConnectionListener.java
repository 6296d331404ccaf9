/*
 * Appends the name of the connection just opened to the monitor pane's combo while keeping the
 * user's current selection.
 */
package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.DefaultComboBoxModel;

final class MonitorAddConnectionListener implements ActionListener {
    private administrator owner;
    private administrator.connectmonitorpane pane;

    MonitorAddConnectionListener(final administrator.connectmonitorpane pane,final administrator admin) {
       this.pane = pane;
    }

    public final void actionPerformed(final ActionEvent event) {
    	// Nothing happens until the pane has built its combo.
    	if (this.pane.combo != null)
		{
			//Save currently selected index
			final int index = this.pane.combo.getSelectedIndex();
					
			// Add the new connection to combo and refresh view
			this.pane.owner.connectionName = this.pane.owner.connectionDialog.displaystring;
			// Appending at the end leaves existing indices unchanged, so the saved index still
			// points at the same entry.
			this.pane.items.add(this.pane.owner.connectionName);
			// DefaultComboBoxModel selects its first item when built from a non-empty vector,
			// which is why the saved index is restored below.
			this.pane.comboModel = new DefaultComboBoxModel(this.pane.items);
			this.pane.combo.setModel(this.pane.comboModel);
			
			// Select previously selected index
			this.pane.combo.setSelectedIndex(index);
			this.pane.revalidate();
			this.pane.repaint();
		} 
    }
}
