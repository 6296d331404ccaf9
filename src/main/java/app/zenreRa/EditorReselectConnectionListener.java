/*
 * Re-applies the editor pane combo's current selection and redraws the pane, and does nothing
 * before the combo exists.
 */
package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class EditorReselectConnectionListener implements ActionListener {
    private administrator owner;
    private administrator.connecteditorpane pane;

    EditorReselectConnectionListener(final administrator.connecteditorpane pane,final administrator admin) {
        this.pane = pane;
    }

    /**
     * JComboBox fires an action event even when the same index is set again, so the combo's
     * selection listeners rerun for the current choice.
     */
    public final void actionPerformed(final ActionEvent event) {
    	//Refresh referenced list if not null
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
