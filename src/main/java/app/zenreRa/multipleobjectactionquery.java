package app.zenreRa;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionListener;
import java.sql.Connection;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.DefaultCellEditor;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.ListSelectionModel;
import javax.swing.event.TableModelListener;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableColumn;

import v_10_2_0_3_0.database.runSQLalter;
import v_10_2_0_3_0.database.runSQLexecuteupdate;
import v_10_2_0_3_0.xml.objectProcessing;

/**
 * Frame showing the rows of the table named by achangeid, with the editable columns already in the
 * query result. Changed cells are compared with their original values to generate SQL.
 */
public class multipleobjectactionquery extends JFrame {
	
	// Class variables
	private boolean modified;
	private int selectedRow;
	private int editRow;
	private int editColumn;
	private int lastRow;
	private int lastColumn;
	
	// user defined column field count
	// allows the addition of extra fields at the front of the table
	int fixedColumnCount;
	
	// Table definitions
	JTable table;
	
	// Layout definitions
	private GridBagLayout tableLayout;
	private GridBagLayout panelLayout;
	
	// Component panels
	private JPanel mainPanel;
	private JPanel tablePanel;
	private JPanel buttonPanel;

	// Table component
	private JScrollPane tableScrollPane;
	
	// General class variables
	private GridBagConstraints constraints;
	private JButton executeButton;
	private JButton cancelButton;
	private JButton viewSqlButton;
	private buildconstraints constraintsBuilder;
	
	private Vector columnNames;
	protected Vector rows;
	private Vector columnTypes;
	private Vector columnOptions;

	private String tableName;
	private String objectType;
	private String owner;
	private String objectName;
	private String objectSubtype;
	private String parameterName;
	
	protected String[] comboItems;
	
	private DefaultTableModel tableModel;
	private Connection connection;
	private runSQLalter alterRunner;
	private runSQLexecuteupdate updateRunner;
	
	// parent bit
	JButton parentButton;
	
	private JCheckBox allowCheckBox;
	private JCheckBox forceCheckBox;
	private EachCellEditor cellEditor;
	
	private TableColumn column;
	private ArrayList sqlStatements;
	
	protected ArrayList columnDefinitions;
	ArrayList cellChanges;

	private objectProcessing xmlProcessor;
	private changecursor cursorHelper;
	private TableModelListener tableChangeListener;

	public multipleobjectactionquery() {
		alterRunner = new runSQLalter();
		updateRunner = new runSQLexecuteupdate();
		columnDefinitions = new ArrayList();
		xmlProcessor = new objectProcessing();
		cursorHelper = new changecursor();
	}
	
	/**
	 * parameters holds ArrayList definitions: element 1 is the component type. Editable column ii
	 * is at ii + fixedColumnCount.
	 */
	public void getlayout(Connection aconnect, String atype, String aowner, String anamesql, String achangename, 
			ArrayList parameters, Vector values, int colcount, String achangeid, int index, JButton pButton) {		
		
		super.setTitle(aowner + " " + atype);
		connection = aconnect;			// database connection
		
		tableName = achangeid;
		parentButton = pButton;
		
		fixedColumnCount  = colcount;

		this.columnDefinitions = parameters;
		
		columnTypes = alterRunner.getVector(connection, tableName, "N", "N");
		// parses and extracts values from processed table cell vector
		columnNames = (Vector)columnTypes.elementAt(0);
		rows = (Vector)columnTypes.elementAt(1); 
		// original cell values, used to detect changed cells
		columnOptions = (Vector)columnTypes.elementAt(4);
		
		tableLayout = new GridBagLayout();
		mainPanel = new JPanel(tableLayout);
		
		panelLayout = new GridBagLayout();
		tablePanel = new JPanel(panelLayout);
		tablePanel.setPreferredSize(new Dimension(800,500));
		table = new JTable();
		tableScrollPane = new JScrollPane(table);
		
		buttonPanel = new JPanel();
		displayviewbutton();
		
		executeButton = new JButton("Execute");
		executeButton.addActionListener(cursorHelper.createListener(this, new MultiObjectRunListener(this)));
		buttonPanel.add(executeButton);

		cancelButton = new JButton("Cancel");
		cancelButton.addActionListener(new MultiObjectCloseListener(this));
		buttonPanel.add(cancelButton);
			
		
		Iterator itrow = rows.iterator();
		// convert checkbox column values to Boolean
		while(itrow.hasNext()) {
				Vector tempcol = (Vector)itrow.next();
				for (int ii =0; ii < columnDefinitions.size(); ii++) { 
					if(((ArrayList) columnDefinitions.get(ii)).get(1).equals("JTextField")) {
						// left unchanged
					}
					else if(((ArrayList) columnDefinitions.get(ii)).get(1).equals("JCheckBox")) {
						// Checkbox cells arrive as strings. Only "true", in any case, becomes
						// true; any other text, or null, becomes false.
						tempcol.set((ii + fixedColumnCount), new Boolean((String)tempcol.get(ii + fixedColumnCount)));
					}
					else if(((ArrayList) columnDefinitions.get(ii)).get(1).equals("JComboBox")) {
						// left unchanged
					}
				}
				
		}

			// inserts the first row and sets default values
		Vector blankcolumn = new Vector();
		for (int ii = 0; ii < fixedColumnCount; ii++) {
			blankcolumn.add(null);
		}
		for (int ii =0; ii < columnDefinitions.size(); ii++) {
			if(((ArrayList) columnDefinitions.get(ii)).get(1).equals("JTextField")) {
				blankcolumn.add("");
			}
			else if(((ArrayList) columnDefinitions.get(ii)).get(1).equals("JCheckBox")) {
				blankcolumn.add(new Boolean(false));
			}
			else if(((ArrayList) columnDefinitions.get(ii)).get(1).equals("JComboBox")) {
				blankcolumn.add("");
			}
		}
		// The blank row at 0 shifts every data row down one. So model row 3 matches columnOptions
		// entry 2 in preparesql.
		rows.add(0, blankcolumn);

		tableModel = new MultiObjectTableModel(this);
		tableModel.setDataVector(rows, columnNames);
		table.setModel(tableModel);
		
		// sets up the table model and listeners
		// variables to store changes for each of the columns
		cellChanges = new ArrayList();
		for (int ii = 0; ii < columnDefinitions.size(); ii++) {
			cellChanges.add(ii, new ArrayList());
		}
		
		tableChangeListener = new MultiObjectTableListener(this);
		table.getModel().addTableModelListener(tableChangeListener);
		
		for(int ii = 0; ii < (fixedColumnCount + columnDefinitions.size()); ii++) {
			table.getColumnModel().getColumn(ii).setPreferredWidth(150);
		}
		
		// add any combo boxes
		for (int ii = 0; ii < columnDefinitions.size(); ii++) {
			if(((ArrayList) columnDefinitions.get(ii)).get(1).equals("JComboBox")) {
				// Every combo column uses comboItems, which must be set before getlayout.
				JComboBox buildchange = new JComboBox(comboItems);
				table.getColumnModel().getColumn(ii + fixedColumnCount).setCellEditor(new DefaultCellEditor(buildchange));
			}
		}
			
		table.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
		table.setColumnSelectionAllowed(false);
		table.setRowSelectionAllowed(true);
		table.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
		// Starts with the blank row selected.
		table.setRowSelectionInterval(0, 0);
		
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
		this.setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
		this.addWindowListener(new MultiObjectWindowListener(this));
	}

	/**
	 * Clears variables and returns to parent aka the calling button
	 */
	public void finishup() {
		// Listeners are detached before the rows are cleared below, so the removals never reach
		// the table listener or its change lists.
		ActionListener[] buttonHandlers = executeButton.getActionListeners();
		for(ActionListener li : buttonHandlers){
		    executeButton.removeActionListener(li);
		}		
		buttonHandlers = cancelButton.getActionListeners();
		for(ActionListener li : buttonHandlers){
		    cancelButton.removeActionListener(li);
		}	
		table.getModel().removeTableModelListener(tableChangeListener);
		
		fixedColumnCount = 0;
		table.setRowSorter(null);
		table = null;
		tableLayout = null;
		panelLayout = null;
		mainPanel.removeAll();
		mainPanel = null;
		tablePanel.removeAll();
		tablePanel = null;
		buttonPanel.removeAll();
		buttonPanel = null;
		tableScrollPane.removeAll();
		tableScrollPane = null;
		
		constraints = null;
		executeButton = null;
		cancelButton = null;
		viewSqlButton = null;
		constraintsBuilder = null;
		if(columnNames != null) {
			columnNames.removeAllElements();
		}
		if(rows != null) {
			rows.removeAllElements();
		}
		if(columnTypes != null) {
			columnTypes.removeAllElements();
		}
		if(columnOptions != null) {
			columnOptions.removeAllElements();
		}
		columnNames = null;
		rows = null;
		columnTypes = null;
		columnOptions = null;

		tableName = null;
		comboItems = null;
		
		// to flush memory clear up all rows.
		if(tableModel != null) {
			// Rows are removed from last to first so the indexes still to be removed do not shift.
			for(int ii = tableModel.getRowCount()-1; ii >= 0 ; ii--) {
				tableModel.removeRow(ii);
			}
		}
		tableModel = null;
		connection = null;
		alterRunner = null;
		updateRunner = null;
		
		sqlStatements = null;
		
		columnDefinitions = null;
		cellChanges = null;
		
		cursorHelper = null;
		
		dispose(); // method from JFrame
		// The frame is disposed first, then the calling button is clicked to bring back the
		// previous panel.
		parentButton.doClick(); // activates previous panel
	}
	
	/**
	 * Provides a button to view the sql extracted from the table
	 */
	public void displayviewbutton() {
		viewSqlButton = new JButton("View SQL");
		viewSqlButton.addActionListener(cursorHelper.createListener(this, new MultiObjectDisplayListener(this))); 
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
		// Each column's change list is collapsed into a set, so a cell edited several times is
		// handled once.
		ArrayList selectedrows = new ArrayList();
		// extract row and column changes from the stored area
		// remove duplicates and correct changes that are then changed back
		
		for (int ii = 0; ii < columnDefinitions.size(); ii++) {
			selectedrows.add(new HashSet());
			Iterator itcellchanges = ((ArrayList) cellChanges.get(ii)).iterator();
			while(itcellchanges.hasNext()) {
				((HashSet) selectedrows.get(ii)).add(itcellchanges.next());
			}
		}
		
		sqlStatements = new ArrayList();
		
		// Statements are grouped by column. Within a column the rows follow HashSet order, not row
		// order.
		for (int column = 0; column < columnDefinitions.size(); column++) {
			for (int row : (HashSet<Integer>) selectedrows.get(column)) {
 				// A statement is made only if the cell differs from its original value. For
 				// example, a box ticked and then unticked produces nothing. The current cell must
 				// hold a Boolean, so every editable column is treated as a checkbox.
 				if(! (Boolean.valueOf((String)((Vector) columnOptions.get(row-1)).get(fixedColumnCount + column))).equals((Boolean)((Vector)rows.get(row)).get(fixedColumnCount + column))) {
					// gets pulled from the model
					Vector row_vector = (Vector)rows.get(row);
					// Receives the whole row and the absolute column index. It must return a list,
					// never null.
					ArrayList singleline = performaction(row_vector, fixedColumnCount + column);
				
					Iterator itsingleline = singleline.iterator();
					while(itsingleline.hasNext()) {
						sqlStatements.add(itsingleline.next());
					}
				}
			}
		}
		
	}
	
	/**
	 * This method is overwritten by the extended class as required
	 * @param arow single row from multi selected table
	 * @param aColumn column number to step into based on the column the cell change has been performed in
	 * @return list of sql statements
	 */
	public ArrayList performaction(Vector arow, int aColumn){
		return null;
	}
	
	/**
	 * Runs and commits the SQL statements generated by preparesql()
	 */
	public void processsql() {
		// Runs the statements from the last preparesql. sqlStatements is null before that.
		updateRunner.processsql(connection, sqlStatements,parentButton);
	}
	
	/**
	 * Display the statements to be processed in a separate panel
	 */
	public void displaysql() {
		JFrame displayframe = new JFrame("Generated SQL");
		
		GridBagLayout displaylayout = new GridBagLayout();
		JPanel displaysqlpanel = new JPanel(displaylayout);
		
		JTextArea displaysqlarea = new JTextArea();
		JScrollPane displayscrollpane = new JScrollPane(displaysqlarea);
		displaysqlarea.setColumns(80);
		displaysqlarea.setRows(30);
						
		JButton discardbutton = new JButton("cancel");
		discardbutton.addActionListener(new MultiObjectCancelListener(this,displayframe));
		// Shows one statement per line. preparesql must have run first.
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
