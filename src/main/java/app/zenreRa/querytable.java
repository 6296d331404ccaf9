package app.zenreRa;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.sql.SQLException;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollBar;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.table.DefaultTableModel;

/**
 *
 *	Table browser panel: an owner drop-down, a list of that owner's tables and a list
 *	of the selected table's columns. Tables and columns can be dragged into the editor.
 *
 */


public class querytable extends JPanel {
	
	/*
	 * Hint label at the top of the table browser
	 */

	private JLabel dragLabel;
	

	/*
	 * Owner dropdown and tables/columns listing scroll pane for browser table
	 */

	JComboBox ownerCombo;
	JTable tableList;
	private JTable columnList;
	private JScrollPane tableListScroll, columnListScroll;

	/*
	 * Query, result, header, and row objects for tables listing
	 */

	private String query;
	private Vector ownerResult;
	private Vector owners;

	private Vector tableResult;
	private Vector tableRows;
	private Vector tableHeaders;

	private Vector columnResult;
	private Vector columnRows;
	private Vector columnHeaders;

	/*
	 * Auxiliary components
	 */

	public JButton loadquerytables;
	private DefaultTableModel tableModel, columnModel;
	private JScrollBar tableScrollBar, columnScrollBar;

	/*
	 * Layout objects for browser table
	 */

	private GridBagConstraints constraints = new GridBagConstraints();
	private buildconstraints constraintBuilder = new buildconstraints();
	private GridBagLayout layout = new GridBagLayout();
	JPanel panel = new JPanel(layout);
	
	// Main frame
	private editor editor;

	/**
	 * Builds the browser: hint label, owner drop-down, table list and column list, all placed in
	 * one panel.
	 */
	public querytable(final editor inComingEditor) {
		
		super();
		editor = inComingEditor;
	
		dragLabel = new JLabel("drag and drop table/column to editor");
		dragLabel.setBorder(BorderFactory.createEmptyBorder(0,0, 0, 0));

		ownerCombo = new JComboBox();
		ownerCombo.addActionListener(
				changecursor.createListener(this, new TableComboListener(this, editor))
				);

		tableList = new JTable();

		ListSelectionModel qrymodel = tableList.getSelectionModel();
		qrymodel.addListSelectionListener(changecursor.createlsl(this, new TableRowSelectionListener(this, editor)));

		tableList.setDragEnabled(true);
		// Single selection means a drag carries only one table or column name.
		tableList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		tableListScroll = new JScrollPane(tableList);
		new JScrollBar();
		tableListScroll.getVerticalScrollBar();

		columnList = new JTable();
		columnList.setDragEnabled(true);
		columnList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		columnListScroll = new JScrollPane(columnList);
		new JScrollBar();
		columnListScroll.getVerticalScrollBar();

		constraints = constraintBuilder.gcons(0, 0, 1, 1, 1.0, 0.04, "H", "FLS");
		layout.setConstraints(dragLabel, constraints);
		panel.add(dragLabel);

		constraints = constraintBuilder.gcons(0, 1, 1, 1, 1.0, 0.04, "H", "LS");
		layout.setConstraints(ownerCombo, constraints);
		panel.add(ownerCombo);

		constraints = constraintBuilder.gcons(0, 2, 1, 1, 1.0, 0.46, "B", "LS");
		layout.setConstraints(tableListScroll, constraints);
		panel.add(tableListScroll);

		constraints = constraintBuilder.gcons(0, 3, 1, 1, 1.0, 0.46, "B", "LS");
		layout.setConstraints(columnListScroll, constraints);
		panel.add(columnListScroll);
		
		// These two models are reused across every load; the error paths clear them even before
		// they are attached to a table.
		tableModel = 
				new ReadOnlyTableModel(this, editor);
		
		columnModel = 
				new ReadOnlyTableModel(this, editor);

	}
	
	/*
	 * Populate owner combo box with distinct table owner names
	 */

	public void loadschema() {

		// Reads Oracle's all_tables view, so only owners of tables visible to the connected user
		// appear.
		query = "SELECT DISTINCT owner FROM all_Tables";

		try {

			ownerResult = editor.selectRunner.getVector(editor.conn,query, "N", "N");
		}
		catch(SQLException err) {
			JOptionPane.showMessageDialog(new JFrame(),err.getMessage(),"Error loading table owners",JOptionPane.ERROR_MESSAGE);
			return;
		}

		// Index 1 of the result holds the rows; index 0 holds the headers.
		owners = (Vector)ownerResult.get(1);
		ownerCombo.setModel(new DefaultComboBoxModel(owners));
		// Needs at least one owner, otherwise IllegalArgumentException. Selecting index 0 fires
		// the combo's action event even if already selected, so TableComboListener runs for the
		// first owner.
		ownerCombo.setSelectedIndex(0);

	}

	/*
	 * Populate table listing with selected table owner's tables
	 */

	public void loadtables(String owner) {

		// single quotes are doubled so the name stays inside the SQL literal
		query     = "SELECT owner||'.'||table_name FROM all_Tables " +
				"where owner = '"+String.valueOf(owner).replace("'", "''")+"' ORDER BY table_name";

		// String.valueOf turns a null owner into the text null, which only an owner of that name
		// would match.
		try {

			tableResult = editor.selectRunner.getVector(editor.conn,query, "N", "N");
		}
		catch(SQLException err) {
			JOptionPane.showMessageDialog(new JFrame(),err.getMessage(),"Error loading tables",JOptionPane.ERROR_MESSAGE);
			// no other owner's tables and columns stay on show
			tableModel.setRowCount(0);
			columnModel.setRowCount(0);
			return;
		}

		// Each row holds one value such as HR.EMPLOYEES; loadcolumns strips the part up to the
		// first dot.
		tableHeaders =  (Vector)tableResult.get(0);
		tableRows = (Vector)tableResult.get(1);

		tableModel.setDataVector(tableRows, tableHeaders);

		tableList.setModel(tableModel);

		tableList.revalidate();
		tableList.repaint();
		// Needs at least one table, else IllegalArgumentException; the selection change notifies
		// TableRowSelectionListener.
		tableList.setRowSelectionInterval(0,0);		

	}

	/*
	 * Populate column listing with selected tables's columns
	 */

	public void loadcolumns(String selectedtable, String owner) {

		// Keeps the text after the first dot, so HR.EMPLOYEES becomes EMPLOYEES; with no dot the
		// whole name is kept.
		selectedtable      = selectedtable.substring(selectedtable.indexOf(".",0)+1,
				selectedtable.length());

		// single quotes are doubled so the names stay inside the SQL literals
		query = "SELECT column_name FROM all_Tab_columns" +
				" where owner = '"+String.valueOf(owner).replace("'", "''")+"' AND table_name = '"+selectedtable.replace("'", "''")+"'" +
				" ORDER BY column_id";

		// ORDER BY column_id lists the columns in their table-definition order.
		try {

			columnResult = editor.selectRunner.getVector(editor.conn,query, "N", "N");
		}
		catch(SQLException err) {
			JOptionPane.showMessageDialog(new JFrame(),err.getMessage(),"Error loading columns",JOptionPane.ERROR_MESSAGE);
			// no other table's columns stay on show
			columnModel.setRowCount(0);
			return;
		}

		columnHeaders     = (Vector)columnResult.get(0);
		columnRows        = (Vector)columnResult.get(1);

		columnModel.setDataVector(columnRows, columnHeaders);

		columnList.setModel(columnModel);

		columnList.revalidate();
		columnList.repaint();
		// Needs at least one column, else IllegalArgumentException.
		columnList.setRowSelectionInterval(0,0);


	}
	
	 /**
	  * Drops this browser's references; afterwards every load method fails with
	  * NullPointerException. Nothing is removed from a container or closed here.
	  */
	 public void finishupquerytable() {
		  
		    //hint label
		    dragLabel = null;

		    //owner combobox
		    ownerCombo = null;
		    
		    //tables and columns
		    tableList = null;
		    columnList = null;
		    
		    //table and column scroll panes
		    tableListScroll = null;
		    columnListScroll = null;

		    query = null;

		    ownerResult = null;
		    owners = null;

		    tableResult = null;
		    tableRows = null;
		    tableHeaders = null;

		    columnResult = null;
		    columnRows = null;
		    columnHeaders = null;

		    loadquerytables = null;
		    tableModel = null;
		    columnModel = null;

		    constraints = null;
		    constraintBuilder = null;
		    layout = null;
		    panel = null;
		    
		  
	   }

}//class
