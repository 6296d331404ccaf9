package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.DefaultComboBoxModel;

final class MonitorRemoveConnectionListener implements ActionListener {
    private administrator owner;
    private administrator.connectmonitorpane pane;

    MonitorRemoveConnectionListener(final administrator.connectmonitorpane pane,final administrator admin) {
       this.pane = pane;
    }

    /**
     * Removes item selectedConnection+1, where the +1 skips leading item 0, and keeps the same
     * connection selected where it still exists.
     */
    public final void actionPerformed(final ActionEvent event) {
    	//Remove selected connection from the connection selector combo
		if (this.pane.owner.connectionNames.size()>0 && this.pane.combo != null)
		{
			//Save currently selected index
			final int index = this.pane.combo.getSelectedIndex();
			
			// Remove the selected connection from the combo items
			this.pane.items.remove(this.pane.owner.selectedConnection+1);
			this.pane.comboModel = new DefaultComboBoxModel(this.pane.items);
			this.pane.combo.setModel(this.pane.comboModel);
			
			// If current selected item had been removed selected the first element
			if (index == this.pane.owner.selectedConnection+1)
			{
				this.pane.combo.setSelectedIndex(0);
			}
			else if (index > this.pane.owner.selectedConnection+1)
			{
				this.pane.combo.setSelectedIndex(index-1);
			}
			else if (index < this.pane.owner.selectedConnection+1)
			{
				this.pane.combo.setSelectedIndex(index);
			}
			this.pane.revalidate();
			this.pane.repaint();
		}        
    }
}
