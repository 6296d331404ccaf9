package app.zenreRa;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.sql.SQLException;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

/***************************************************************************************************************************
   PROGRAM DESCRIPTION: 
	class that creates the selection panel - contains the table, the scroll panel and the checkbox at the top
	to select/unselect all items in the table
****************************************************************************************************************************/

final class SelectionPanel 
{ 
	protected JPanel panel; 
	protected JTable table; 
	protected JCheckBox selectAllBox;
	private JScrollPane scrollPane;
	protected Vector rows;
	private DefaultTableModel tableModel;
	private filter owner;

	/**
	 * Builds a one-value-per-row table for the owner's current field. owner.currentRow must
	 * already be set, and items 4 and 5 must be Strings, where empty means no clause.
	 */
	public SelectionPanel(filter owner) 
	{
		// The query must return one column. The checkbox is then appended at index 1, where the
		// filter and select-all read it.
		String sql = null;
		Vector headings = new Vector();		

		//build up the select clause form the currentRow for the field details
		sql = "SELECT " + owner.currentRow.get(2) + " " + owner.currentRow.get(1) + " " + 
		"FROM " +  owner.currentRow.get(3);
				
		// if there is any info in the Where clause input field, add it to the select string (to filter the full set of data)
		if ( !((String)owner.currentRow.get(4)).isEmpty() )
		{
			sql = sql + " WHERE " +  owner.currentRow.get(4);
		}
		
		// if there is any info in the order by clause input field, add it to the select string (to filter the full set of data)
		if ( !((String)owner.currentRow.get(5)).isEmpty() )
		{
			sql = sql + " ORDER BY " +  owner.currentRow.get(5);
		}
		
		try
		{ 
			//create the vector holding the headings
			Vector vectorHolder = owner.sqlRunner.getVector(owner.connection , sql , "N" , "N");
			
			// Element 0 of the result holds the headings and element 1 the rows.
			headings = (Vector)vectorHolder.elementAt(0);
			
			//create the vector holding the rows
			rows = (Vector)vectorHolder.elementAt(1);		
		}
		catch (SQLException sqlException)
		{ 
			// no values to list: an empty column headed by the field's name
			headings.add(owner.currentRow.get(0));
			rows = new Vector();
			// Error code 942 gives the empty column silently; any other code also shows its
			// message.
			if ( sqlException.getErrorCode() != 942 )
			{
				JOptionPane.showMessageDialog(new JFrame(), sqlException.getMessage());
			}
		}

		headings.add("SELECT");
		
		Vector aRow;

		//add a selected True indicator at the end of each row
		for (Iterator it = rows.iterator(); it.hasNext();) 
		{
			aRow = (Vector)it.next();
			// Every value starts checked, matching the select-all box, which is created ticked.
			aRow.add(new Boolean(true));
		}
		
		//set up the table model with the details in the rows and headings vectors
		tableModel = new CheckableTableModel ( this , owner);
    	tableModel.setDataVector(rows,headings);				
		table = new JTable(tableModel);
	
		this.scrollPane = new JScrollPane(table);
		
        table.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
        // Column 1 always exists, because the SELECT heading is added even after a failed query.
        table.getColumnModel().getColumn(0).setPreferredWidth(170);
        table.getColumnModel().getColumn(1).setPreferredWidth(50);
        
        //setup the "select/unselect all" checkbox
        selectAllBox = new JCheckBox("Select/Unselect all", true);   
        selectAllBox.addActionListener(new SelectAllListener(this,owner));
       
        //set up the panel layout and constraints of the UI panel
        owner.formLayout = new GridBagLayout();
		GridBagConstraints gbc;
		owner.constraintsBuilder = new buildconstraints();

		panel = new JPanel(owner.formLayout);
		panel.setPreferredSize(new Dimension(222,500));
		
		//place the checkbox at the top of the panel 
        gbc = owner.constraintsBuilder.gcons(0,0,1,1,1,10,"N","S");
        owner.formLayout.setConstraints(selectAllBox, gbc);
        panel.add(selectAllBox);
        
        //place the table in the panel
        gbc = owner.constraintsBuilder.gcons(0,1,1,1,1,90,"B","S");
        owner.formLayout.setConstraints(scrollPane, gbc);
        panel.add(scrollPane);
	}
}
