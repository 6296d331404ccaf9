/*
 * Shows a frame with a table of database objects, one row each, followed by extra editable columns
 * whose names and editor kinds come from xmlProcessor.action for the owner and object type. It
 * turns the ticked rows into SQL statements. getlayout trims columns for some object types,
 * appends a default value for every editable cell, inserts a blank first row, and wires the
 * buttons. preparesql skips that blank row and collects the statements performaction returns for
 * each row whose first editable column is true; subclasses override performaction. processsql runs
 * the collected list and displaysql shows it. finishup clears the fields, disposes the frame and
 * clicks parentButton.
 */
package app.zenreRa;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.io.IOException;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.DefaultCellEditor;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.ListSelectionModel;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableColumn;

import org.jdom.JDOMException;

import v_10_2_0_3_0.database.runSQLexecuteupdate;
import v_10_2_0_3_0.database.runSQLselect;
import v_10_2_0_3_0.xml.objectProcessing;

public class multipleobjectaction extends JFrame {
	private boolean sortEnabled;
	private int selectedRow;
	private int initialRow;
	private int pageIndex;
	private int maxRows;
	private int minRows;

	/**
	 * Number of leading columns taken from the caller's rows; the first editable column sits at
	 * this index.
	 */
	protected int fixedColumnCount;
	
	JTable table;
	
	private GridBagLayout tableLayout;
	private GridBagLayout panelLayout;
	
	private JPanel mainPanel;
	private JPanel tablePanel;
	private JPanel buttonPanel;
	private JScrollPane tableScrollPane;
	protected GridBagConstraints constraints;
	private JButton executeButton;
	private JButton cancelButton;
	private JButton viewSqlButton;
	protected buildconstraints constraintsBuilder;
	
	private Vector columnNames;
	protected Vector rows;
	private Vector columnTypes;

	private String tableName;
	private String objectType;
	private String owner;
	private String objectName;
	private String parameterName;

	
	private String objectSubtype;
	/**
	 * Fallback item list for combo columns whose definition carries no list of its own at index 3.
	 */
	protected String[] comboItems;
	
	private DefaultTableModel tableModel;
	protected Connection connection;
	private runSQLselect selectRunner;
	private runSQLexecuteupdate updateRunner;
	
	protected JButton parentButton;
	
	private JCheckBox allowCheckBox;
	private JCheckBox forceCheckBox;
	
	private EachCellEditor cellEditor;
	
	private TableColumn column;
	/**
	 * Built by preparesql and read by processsql and displaysql, so it is null until preparesql
	 * has run.
	 */
	protected ArrayList sqlStatements;
	
	/**
	 * Each entry is a Vector holding the field name at index 0, the editor kind at index 1, and an
	 * optional combo list at index 3.
	 */
	ArrayList columnDefinitions;
	
	private objectProcessing xmlProcessor;
	
	private changecursor cursorHelper;
			
	public multipleobjectaction(){
		selectRunner = new runSQLselect();
		updateRunner = new runSQLexecuteupdate();
		columnDefinitions = new ArrayList();
		xmlProcessor = new objectProcessing();
		cursorHelper = new changecursor();
	}
	
	/**
	 * parameters and values are stored by reference, so the caller's vectors are changed in place:
	 * columns are removed, defaults are appended and a blank row is inserted at index 0. index is
	 * the caller's row to preselect.
	 */
	public void getlayout(Connection aconnect, String atype, String aowner, String anamesql, String achangename, 
			Vector parameters, Vector values, int colcount, String achangeid, int index, JButton pButton){
		super.setTitle(aowner + " " + atype);
		connection = aconnect;
		objectType = atype;
		initialRow = index;
		parentButton = pButton;
		
		rows = parameters;
		columnNames = values;
		fixedColumnCount  = colcount;
		
		tableLayout = new GridBagLayout();
		mainPanel = new JPanel(tableLayout);
		panelLayout = new GridBagLayout();
		tablePanel = new JPanel(panelLayout);
		tablePanel.setPreferredSize(new Dimension(800, 500));
		table = new JTable();
		tableScrollPane = new JScrollPane(table);
		
		buttonPanel = new JPanel();
		displayviewbutton();
		executeButton = new JButton("Execute");
		
		executeButton.addActionListener(cursorHelper.createListener(this, new SqlRunListener(this)));
		buttonPanel.add(executeButton);
		cancelButton = new JButton("Cancel");
		cancelButton.addActionListener(new FinishAndClickListener(this));

		buttonPanel.add(cancelButton);
		
		
		// TABLESPACE drops three columns starting at index 2, MATERIALIZED VIEW LOG drops one at
		// index 2, and DATAFILE drops three at index 1. Every other type keeps all of its columns.
		int removeColumnCount = 0;
		int firstColumnToRemove = 0;
		if(objectType.equals("TABLESPACE")) {
			removeColumnCount = 3;
			firstColumnToRemove = 2;
		}
		else if(objectType.equals("MATERIALIZED VIEW LOG")) {
			removeColumnCount = 1;
			firstColumnToRemove = 2;
		}
		else if(objectType.equals("DATAFILE")) {
			removeColumnCount = 3;
			firstColumnToRemove = 1;
		}
		// removing column from display matrix
		if(removeColumnCount > 0) {
			int firstColumn = rows.size();
			for (int ii = 0; firstColumn > ii; ii++) {
				// Removing at the same index repeatedly drops consecutive columns, so for
				// TABLESPACE a row [a,b,c,d,e,f] becomes [a,b,f].
				for (int jj = 0; jj < removeColumnCount; jj++) {
					((Vector) rows.get(ii)).removeElementAt(firstColumnToRemove);
					
				}
			}
			// remove column header information
			for (int ii = 0; ii < removeColumnCount; ii++) {
				columnNames.removeElementAt(firstColumnToRemove);
			}
			// correct the fixed column count
			fixedColumnCount = fixedColumnCount - removeColumnCount;
		}
		
		
		// load the definitions of the editable columns
		try {
			// If loading fails, a message is shown and columnDefinitions keeps the empty list from
			// the constructor, so no editable columns are added.
			columnDefinitions = xmlProcessor.action(aowner, objectType);
		}
		catch (JDOMException e1) {
			JFrame aa = new JFrame();
			JOptionPane.showMessageDialog(aa, "JDOM Error\n" + e1.getMessage());
		}
		catch (IOException e2) {
			JFrame aa = new JFrame();
			JOptionPane.showMessageDialog(aa, "IO Error\n" + e2.getMessage());
		}
		// add field names to the column name vector
		for (int ii = 0; ii < columnDefinitions.size(); ii++) {
			columnNames.add(((Vector) columnDefinitions.get(ii)).get(0));
		}
		
		// set default values
		Iterator itrow = rows.iterator();
		
		while(itrow.hasNext()){
				Vector tempcol = (Vector)itrow.next();
				
				// The defaults depend on the editor kind: an empty string for text and combo
				// fields, and Boolean false for check boxes.
				for (int ii =0; ii < columnDefinitions.size(); ii++) {
					if(((Vector) columnDefinitions.get(ii)).get(1).equals("JTextField")) {
						tempcol.add("");
					}
					else if(((Vector) columnDefinitions.get(ii)).get(1).equals("JCheckBox")) {
						tempcol.add(new Boolean(false));
					}
					else if(((Vector) columnDefinitions.get(ii)).get(1).equals("JComboBox")) {
						tempcol.add("");
					}
				}
		}
		
		// inserts the first row and sets default values
		Vector blankcolumn = new Vector();
		// The blank row has nulls in the fixed columns. Placing it at index 0 shifts every real
		// row down by one.
		for (int ii = 0; ii < fixedColumnCount; ii++) {
			blankcolumn.add(null);
		}
	
		for (int ii = 0; ii < columnDefinitions.size(); ii++) {
			if(((Vector) columnDefinitions.get(ii)).get(1).equals("JTextField")) {
				blankcolumn.add("");
			}
			else if(((Vector) columnDefinitions.get(ii)).get(1).equals("JCheckBox")) {
				blankcolumn.add(new Boolean(false));
			}
			else if(((Vector) columnDefinitions.get(ii)).get(1).equals("JComboBox")) {
				blankcolumn.add("");
			}
		}
		
		rows.add(0, blankcolumn);
		
		tableModel = new ColumnClassTableModel(this);
		tableModel.setDataVector(rows,columnNames);
		table.setModel(tableModel);
		
		table.getModel().addTableModelListener(new TableEditSyncListener(this));
		
		// The count covers the fixed columns plus one column for each definition, so every column
		// is set to 150 wide.
		for(int ii = 0; ii < (fixedColumnCount + columnDefinitions.size()); ii++) {
			table.getColumnModel().getColumn(ii).setPreferredWidth(150);
		}
		
		// add any combo boxes
		
		for (int ii = 0; ii < columnDefinitions.size(); ii++) {
			if(((Vector) columnDefinitions.get(ii)).get(1).equals("JComboBox")) {
				JComboBox buildchange = null;
				// A combo column uses its own list from index 3 when one is present, otherwise it
				// uses comboItems.
				if(((Vector) columnDefinitions.get(ii)).get(3) != null) {
					buildchange = new JComboBox((Vector) ((Vector) columnDefinitions.get(ii)).get(3));
				}
				else {
					buildchange = new JComboBox(comboItems);
				}
				// The offset by fixedColumnCount is needed because the editable columns follow the
				// fixed ones.
				table.getColumnModel().getColumn(ii + fixedColumnCount).setCellEditor(new DefaultCellEditor(buildchange));
			}
		}
		
		table.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
		table.setColumnSelectionAllowed(false);
		table.setRowSelectionAllowed(true);
		table.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
		// The + 1 accounts for the blank row inserted at index 0, so caller row 0 is table row 1.
		table.setRowSelectionInterval(initialRow + 1, initialRow + 1);		
		
		constraintsBuilder = new buildconstraints();
	
		constraints = constraintsBuilder.setconstraints(0, 1, 4, 1, 1, 1, "B", "LS", 0, 0, 0, 0);
		panelLayout.setConstraints(tableScrollPane, constraints);
		tablePanel.add(tableScrollPane);
		constraints = constraintsBuilder.setconstraints(0, 0, 1, 1, 80, 90, "B", "S", 0, 0, 0, 0);
		tableLayout.setConstraints(tablePanel, constraints);
		mainPanel.add(tablePanel);
		
		constraints = constraintsBuilder.setconstraints(0, 1, 1, 1, 20, 5, "N", "S", 0, 0, 0, 0);
		tableLayout.setConstraints(buttonPanel, constraints);
		mainPanel.add(buttonPanel);
		
		// set form details
		this.getContentPane().add(mainPanel);
		this.setIconImage(new ImageIcon (getClass().getResource("ssicon.png")).getImage());
		this.pack();
		this.setLocationRelativeTo(null);
		this.setVisible(true);
		// Closing the window does not dispose it by itself; the window listener added next handles
		// the close.
		this.setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
		this.addWindowListener(new MultipleActionCloseAdapter(this));
	}
	
	/**
	 * Clears variables and returns to parent aka the calling button
	 */
	public void finishup() {
		columnNames = null;
		rows = null;
		initialRow = 0;
		fixedColumnCount = 0;
		tableLayout = null;
		panelLayout = null;
		mainPanel = null;
		tablePanel = null;
		buttonPanel = null;
		tableScrollPane = null;
		constraints = null;
		executeButton = null;
		cancelButton = null;
		viewSqlButton = null;
		constraintsBuilder = null;
		
		objectType = null;
		comboItems = null;

		tableModel = null;
		connection = null;
		updateRunner = null;
		
		sqlStatements = null;
		
		columnDefinitions = null;

		xmlProcessor = null;
		cursorHelper = null;
		
		dispose(); // method from JFrame
		// parentButton is set by getlayout, so finishup must only run after getlayout.
		parentButton.doClick(); // activates previous panel
	}
	
	/**
	 * Performs additional clean up actions if required on Finish click
	 */
	public void finishuplocal() {
	}
	
	/**
	 * Runs inside getlayout after buttonPanel and cursorHelper exist, so View SQL is placed before
	 * Execute and Cancel.
	 */
	public void displayviewbutton() {
		viewSqlButton = new JButton("View SQL");
		viewSqlButton.addActionListener(cursorHelper.createListener(this, new ApplyEditListener(this)));
		buttonPanel.add(viewSqlButton);
	}
	
	/**
	 * Needed to step edit changes entered by the cell editor and pushing to the table model
	 */
	public void stopediting() {
		if(table.isEditing()) {
			table.getCellEditor().stopCellEditing();
		}	
	}
	
	/**
	 * Populate the SQL statements following the edits. Override for any class which requires it.
	 */
	public void preparesql() {
		sqlStatements = new ArrayList();
		
		Iterator itr = rows.iterator();
		
		// ignore first row
		itr.next();
		while (itr.hasNext()) {
			Vector row = (Vector)itr.next();
			// Only the column at fixedColumnCount is tested, and true is autoboxed for the
			// comparison. With fixedColumnCount 3, the element at index 3 decides whether the row
			// is acted on.
			if(row.elementAt(fixedColumnCount).equals(true)) {
				ArrayList singleline = performaction(row);
				
				Iterator itsingleline = singleline.iterator();
				while(itsingleline.hasNext()) {
					sqlStatements.add(itsingleline.next());
				}

			}
		}
	}
	/**
	 * This method is overwritten by the extended class as required
	 * @param arow single row from multi selected table
	 * @return list of sql statements
	 */
	public ArrayList performaction(Vector arow){
		return null;
	}
	
	/**
	 * Rows of a dictionary query, for the actions that give a statement for each index, constraint or
	 * dependant object of a ticked row
	 */
	protected Vector getrows(Connection aconnect, String sql) {
		try {
			// Element 1 of the returned vector holds the row vectors. On an SQLException a message
			// is shown and an empty Vector is returned, so callers iterate over nothing.
			return (Vector) selectRunner.getVector(aconnect, sql, "N", "N").elementAt(1);
		}
		catch (SQLException e) {
			JFrame aa = new JFrame();
			JOptionPane.showMessageDialog(aa, "SQL Error\n" + e.getMessage());
			return new Vector();
		}
	}
	
	public void processsql() {
		updateRunner.processsql(connection, sqlStatements,parentButton);
	}
	
	public void displaysql() {
		// Lists sqlStatements one per line, so preparesql must have run first. It reuses
		// constraintsBuilder and the constraints field created in getlayout.
		JFrame displayframe = new JFrame("Generated SQL");
		
		GridBagLayout displaylayout = new GridBagLayout();
		JPanel displaysqlpanel = new JPanel(displaylayout);
		
		JTextArea displaysqlarea = new JTextArea();
		JScrollPane displayscrollpane = new JScrollPane(displaysqlarea);
		displaysqlarea.setColumns(80);
		displaysqlarea.setRows(30);
						
		JButton discardbutton = new JButton("cancel");
		discardbutton.addActionListener(new CloseAndClickListener(this,displayframe));
		Iterator itr = sqlStatements.iterator();
		while(itr.hasNext()) {
			displaysqlarea.append(itr.next() + "\n");
		}
		
		constraints = constraintsBuilder.setconstraints(0, 0, 1, 1, 0.80, 0.95, "B", "S", 0, 0, 0, 0);
		displaylayout.setConstraints(displayscrollpane, constraints);
		displaysqlpanel.add(displayscrollpane);
		
		constraints = constraintsBuilder.setconstraints(0, 1, 1, 1, 0.20, 0.05, "N", "S", 0, 0, 0, 0);
		displaylayout.setConstraints(discardbutton, constraints);
		displaysqlpanel.add(discardbutton);
		
		
		displayframe.getContentPane().add(displaysqlpanel);
	
		displayframe.setIconImage(new ImageIcon (getClass().getResource("ssicon.png")).getImage());
		displayframe.pack();
		displayframe.setLocationRelativeTo(null);
		displayframe.setVisible(true);
		
		
	}
}
