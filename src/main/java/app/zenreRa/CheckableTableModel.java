package app.zenreRa;

import javax.swing.table.DefaultTableModel;

/***************************************************************************************************************************
   PROGRAM DESCRIPTION: 
	extends the default table model to show a checkbox in the select column for each row, holding a true or false value
****************************************************************************************************************************/

final class CheckableTableModel extends DefaultTableModel
{
	private filter owner;
	private SelectionPanel selectionPanel;

	//constructor:
	CheckableTableModel ( SelectionPanel selectionPanel, filter owner)
	{}
	
	/**
	 * Column 1 holds the Boolean that SelectionPanel appends to each row. Reporting it as Boolean
	 * makes JTable draw and edit it as a checkbox; every other column is Object.
	 */
	public final Class getColumnClass(int column) 
	{
		Class myClass = Object.class;
		
		switch (column) 
		{
	      case 1:
	        myClass = Boolean.class;
		}

		return myClass;
	}
}
