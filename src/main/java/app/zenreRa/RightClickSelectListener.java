package app.zenreRa;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JTable;
import javax.swing.SwingUtilities;

//Mouseadapter to select the row of the result set by right click and show the popup menu
final class RightClickSelectListener extends MouseAdapter {
	private zenreRa frame;

	RightClickSelectListener(zenreRa frame) {
		this.frame = frame;
	}

	public final void mouseClicked(MouseEvent e) {
		if (SwingUtilities.isRightMouseButton(e)) {
			JTable sourceTable = (JTable) e.getSource();
			// The row under the pointer is selected before the popup shows, so popup actions use
			// it.
			int row = sourceTable.rowAtPoint(e.getPoint());
			// A single row interval replaces any earlier selection.
			frame.table.setRowSelectionInterval(row, row); // select row
			frame.popupMenu.show(e.getComponent(), e.getX(), e.getY());
		}
	}
}
