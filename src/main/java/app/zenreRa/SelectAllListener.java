/*
 * Sets the select flag of every row in a selection panel to match its select-all checkbox, then
 * redraws the table.
 */
package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Iterator;
import java.util.Vector;

final class SelectAllListener implements ActionListener 
{
	private filter owner;
	private SelectionPanel selectionPanel;

	SelectAllListener ( SelectionPanel selectionPanel, filter owner )
	{
		this.selectionPanel = selectionPanel;
	}
	
	public final void actionPerformed(ActionEvent selectall)
	{
		if ( this.selectionPanel.selectAllBox.isSelected() )
		{
			for (Iterator it = this.selectionPanel.rows.iterator(); it.hasNext();) 
			{ 
				Vector row = (Vector)it.next();
				
				// Index 1 is the Boolean that SelectionPanel appends after each row's single
				// value, the column that CheckableTableModel reports as Boolean.
				row.setElementAt(true,1);
			}
		}
		else if ( !this.selectionPanel.selectAllBox.isSelected() )
		{
			for (Iterator it = this.selectionPanel.rows.iterator(); it.hasNext();) 
			{ 
				Vector row = (Vector)it.next();
				
				row.setElementAt(false,1);
			}
		}

		//refresh the table on the UI to display the new state of selected/not selected status
		this.selectionPanel.table.revalidate();
		// The row vectors were changed in place with no model event, so the table must be told to
		// redraw to show them.
		this.selectionPanel.table.repaint();
	}
}
