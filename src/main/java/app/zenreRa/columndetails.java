/*
 * Builds a Swing tabbed panel whose tabs each hold an editable table or a text area, driven by
 * rows from processor.query and processor.querydetails, with table contents loaded through
 * sqlRunner.getVector over the stored Connection. Both constructors store their arguments and call
 * getinnerlayout, which replaces the passed constraints and constraintBuilder with new ones, calls
 * displayinnertabbedpane to build every tab, and puts the tabbed pane into mainPanel. Per-tab
 * state lives in parallel arrays indexed by the numeric tab index read from each query row, so
 * that index must stay within 0..4. actinnerpartition adds or drops table rows and then rebuilds
 * the tab's cell editors through seteditors, while handleSelection records each tab's selected
 * row.
 */
package app.zenreRa;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.io.IOException;
import java.sql.Connection;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.DefaultTableModel;

import org.jdom.JDOMException;

import v_10_2_0_3_0.database.runSQLalter;
import v_10_2_0_3_0.xml.objectProcessing;

public class columndetails implements TableModelListener 
{
	/**
	 * Per-tab component and data arrays; slot n belongs to the tab whose first query value parsed
	 * to n in displayinnertab, not to the tab's position in the pane.
	 */
	private JPanel tabPanels[] = new JPanel[5];
	private JPanel topPanels[] = new JPanel[5];
    private JPanel tablePanels[] = new JPanel[5];
    private JPanel bottomPanels[] = new JPanel[5];
    
    private Vector rowData[] = new Vector[5];
    private Vector columnNames[] = new Vector[5];
    private Vector cellMeta[] = new Vector[5];
    /**
     * Holds the blank row most recently appended by the Add action for each tab.
     */
    private Vector newRow[] = new Vector[15];
    private Vector columnTypes[] = new Vector[5];
    /**
     * For each tab, a vector of columns, each a vector of rows, whose element 0 is the
     * EachCellEditor that stopinnerediting stops.
     */
    private Vector cellEditors[] = new Vector[5];
    
    private GridBagLayout mainLayout;
    private GridBagLayout tabLayout;
    private GridBagLayout tabPanelLayout;
    private GridBagLayout topLayout;
    private GridBagLayout tableLayout;
    private GridBagLayout bottomLayout;
    private String tableNames[] = new String[5];
    
    private JPanel mainPanel;
    private JTabbedPane tabbedPane;
    
    private JTable tables[] = new JTable[5];
    private JScrollPane tableScrollPanes[] = new JScrollPane[5];
    private JButton addButtons[] = new JButton[5];
    private JButton dropButtons[] = new JButton[5];
    
    private String schemaName;
    
    private JTextArea textArea;
    private JScrollPane spareScrollPane;
    private JScrollPane textAreaScrollPane;
    private JScrollPane scrollPanes[];
    
    private DefaultTableModel tableModel;
	
    private int rowCounts[] = new int[5];
    private int keyCounts[] = new int[5];
    private int columnCounts[] = new int[5];
    /**
     * Incremented on every Add and passed to setcelleditors, so it counts rows added to a tab
     * since construction.
     */
    private int editCounts[] = new int[5];
    
    private String componentType;
    private String dataType;
    private String addDropFlag;
    private String spareText;
    private String indexText;
    private String tabTitle;
    
    /**
     * Shared cursor for the tab being built or acted on; displayinnertab sets it and the layout
     * loop in displayinnertabbedpane reads it right after.
     */
    private int currentIndex;
    
    private java.util.Iterator rowIterator;
    private Vector spareVector;
    private Vector rowList;
    private Vector queryResults2;
    
    private runSQLalter sqlRunner = new runSQLalter();
    
    private seteditors editorFactory = new seteditors();
    
    private GridBagConstraints constraints;
    private buildconstraints constraintBuilder;
    
    private int tabIndex;
    private String tableOwner;
    private String tableKey;
    private objectProcessing processor;
    private Vector queryResults;
    private int tabCount;
    private String filterOne;
    private String filterTwo;
    private String detailName;
    private Vector detailResults;
    private Vector detailRows;
    private Connection connection;
    private String filterThree;
    
    public void showtemplateordata() {}
    
    private ListSelectionListener selectionListener = new ColumnSelectionListener(this);
    
    /**
     * Last selected row per tab slot, written by handleSelection.
     */
    private int[] selectedRows = new int[100];
    
    /**
     * Takes the tab from the pane's current selection, not from the event source, so the stored
     * row goes to whichever tab is showing.
     */
    public void handleSelection(ListSelectionEvent event) 
    {
		currentIndex = tabbedPane.getSelectedIndex();
	
		// Ignores intermediate events while a selection drag is still adjusting, and skips empty
		// tables, whose getSelectedRow would be -1.
		if (!event.getValueIsAdjusting()) 
		{
	    	if (tables[currentIndex].getRowCount() != 0) 
	    	{
				selectedRows[currentIndex] = tables[currentIndex].getSelectedRow();
	    	}
		}
	}
    
	/**
	 * Uses tabIndex, the value given to the constructor, not the currently shown tab; nothing
	 * happens unless that slot's table exists and both a row and a column are selected.
	 */
	public void stopinnerediting()
	{
		for (int myindex = 0; myindex < 2; myindex++)
		{
			int rindex = -1;
			int cindex = -1;
        	if (tables[tabIndex] != null)
        	{
        		if (tables[tabIndex].getSelectedRow() != -1)
        		{
        			rindex = tables[tabIndex].getSelectedRow();
        		}
        		if (tables[tabIndex].getSelectedColumn() != -1)
        		{
    				cindex = tables[tabIndex].getSelectedColumn();
        		}
        		// Looks up the editor as column first, then row, then element 0; with cell (row 2,
        		// column 1) selected this reads
        		// cellEditors[tabIndex].elementAt(1).elementAt(2).elementAt(0).
        		if ((rindex != -1) && (cindex != -1))
        		{
        			((EachCellEditor) 
    	     		((Vector) 
    	            ((Vector) cellEditors[tabIndex].elementAt(cindex)).
    	             elementAt(rindex)).elementAt(0)).stopCellEditing();
        		}            		
        	}
        }
		
	}
	
    /**
     * Decides the action by comparing the event source with the Add and Drop buttons of the tab
     * currently shown, so a button from another tab matches neither branch.
     */
    public void actinnerpartition(ActionEvent e)
    {
    	currentIndex = tabbedPane.getSelectedIndex();
    	if (e.getSource().equals(dropButtons[currentIndex])) 
    	{
    		// Drop is a no-op without a selected row; otherwise the row count is refreshed and
    		// editors are rebuilt with the "DROP" mode so they line up with the shortened model.
    		if (tables[currentIndex].getSelectedRow() != -1)
    		{
    			DefaultTableModel model = (DefaultTableModel) tables[currentIndex].getModel();
    			model.removeRow(tables[currentIndex].getSelectedRow());
    			tables[currentIndex].setModel(model);
    			rowCounts[currentIndex] = tables[currentIndex].getModel().getRowCount();
    			cellEditors[currentIndex] = editorFactory.setcelleditors(currentIndex,
    			tables[currentIndex],tableNames[currentIndex],rowData[currentIndex],
    			columnCounts[currentIndex],rowCounts[currentIndex],columnNames[currentIndex],
    			columnTypes[currentIndex],editCounts[currentIndex],tableOwner,"DROP");
    		}
    	}
		else if (e.getSource().equals(addButtons[currentIndex])) 
		{
			// Ends any active cell edit before the model is reset below, so the value being typed
			// is handed back to the model rather than left in an editor for a row layout that is
			// about to change.
			stopinnerediting();
			DefaultTableModel model = (DefaultTableModel) tables[currentIndex].getModel();
		    // Reloads the model from the stored row data and column names, then appends a row of
		    // nulls one per column: with columnCounts 3 and 4 rows, a row [null, null, null] is
		    // added and rowCounts becomes 5.
		    model.setDataVector(rowData[currentIndex], columnNames[currentIndex]);
		    newRow[currentIndex] = new Vector();
		    for (int myindex = 0; myindex < columnCounts[currentIndex]; myindex++)
		    {
		    	newRow[currentIndex].add(null);
		    }
		    model.addRow(newRow[currentIndex]);
		    tables[currentIndex].setModel(model);
		    rowCounts[currentIndex] = tables[currentIndex].getModel().getRowCount();
        	// The count is bumped before setcelleditors so the "ADD" rebuild sees the new total.
        	editCounts[currentIndex] = editCounts[currentIndex] + 1;
        	cellEditors[currentIndex] = editorFactory.setcelleditors(currentIndex,
        	tables[currentIndex],tableNames[currentIndex],rowData[currentIndex],
        	columnCounts[currentIndex],rowCounts[currentIndex],columnNames[currentIndex],
			columnTypes[currentIndex],editCounts[currentIndex],tableOwner, "ADD");
		}
    }
	
	/**
	 * Registered on every table model in displayinnertab, but model changes trigger no action
	 * here.
	 */
	@Override
	public void tableChanged(TableModelEvent e) {
		
	}
	
	public columndetails(GridBagConstraints constraints, buildconstraints constraintBuilder, 
			int tabIndex, String tableOwner, String tableKey, 
			objectProcessing processor, Vector queryResults, int tabCount, 
			String filterOne,String filterTwo, String detailName, 
			Vector detailResults, Vector detailRows, Connection connection)
	{
		this.constraints = constraints;
		this.constraintBuilder = constraintBuilder;
		this.tabIndex = tabIndex;
		this.tableOwner = tableOwner;
		this.tableKey = tableKey;
		this.processor = processor;
		this.queryResults = queryResults;
		this.tabCount = tabCount;
		this.filterOne = filterOne;
		this.filterTwo = filterTwo;
		this.detailName = detailName;
		this.detailResults = detailResults;
		this.detailRows = detailRows;
		this.connection = connection;
		// Builds the whole component at construction time, so processor, connection and the
		// filters must already be usable when the constructor runs.
		getinnerlayout();
	}
	
	public columndetails(GridBagConstraints constraints, buildconstraints constraintBuilder, 
			int tabIndex, String tableOwner, String tableKey, 
			objectProcessing processor, Vector queryResults, int tabCount, 
			String filterOne,String filterTwo, String detailName, 
			Vector detailResults, Vector detailRows, Connection connection, String filterThree)
	{
		this.constraints = constraints;
		this.constraintBuilder = constraintBuilder;
		this.tabIndex = tabIndex;
		this.tableOwner = tableOwner;
		this.tableKey = tableKey;
		this.processor = processor;
		this.queryResults = queryResults;
		this.tabCount = tabCount;
		this.filterOne = filterOne;
		this.filterTwo = filterTwo;
		this.detailName = detailName;
		this.detailResults = detailResults;
		this.detailRows = detailRows;
		this.connection = connection;
		// Only this constructor sets filterThree; with the other constructor it stays null when
		// passed to querydetails.
		this.filterThree = filterThree;
		getinnerlayout();
	}
	
	public void getinnerlayout()
	{		
		mainLayout = new GridBagLayout();
		mainPanel = new JPanel(mainLayout);
		tabLayout = new GridBagLayout();
		tabbedPane = new JTabbedPane();
		tabPanelLayout = new GridBagLayout();
		topLayout = new GridBagLayout();
		tableLayout = new GridBagLayout();
		bottomLayout = new GridBagLayout();
		constraints = new GridBagConstraints();
		// Replaces whatever constraints and builder the constructor received with fresh instances.
		constraintBuilder = new buildconstraints();
		
		displayinnertabbedpane();
			
		// The tabbed pane is the single child of mainPanel at grid cell (0,0) with full weight in
		// both directions, so it takes all the panel's space.
		constraints = constraintBuilder.setconstraints(0,0,1,1,1.0,1.0,"B","FLS",0,0,0,0);
            
		mainLayout.setConstraints(tabbedPane,constraints);	
        mainPanel.add(tabbedPane);
	}
	
	public void displayinnertabbedpane()
	{
		// Clears existing tabs first so calling this again rebuilds the pane instead of appending
		// duplicate tabs.
		tabbedPane.removeAll();

    	try 
        {
		  queryResults = processor.query(tableOwner,tableKey);
        } 
        catch (JDOMException e) 
        {
    	  System.out.println("JDOM Error "+e.getMessage());
    	  // On a query failure the error is printed and the pane is left with no tabs.
    	  return;
        } 
        catch (IOException e) 
        {
    	  System.out.println("IO Error "+e.getMessage());
    	  return;
        }
		 
        rowIterator = queryResults.iterator();
		// Counts the tabs added in this pass, one per query row.
		tabCount = 0;
		
		while(rowIterator.hasNext())
		{				
			rowList = (Vector) rowIterator.next();
			// Sets currentIndex and tabTitle for this row; the layout code below depends on those
			// values, so this call must come first.
			displayinnertab(rowList);
		
			tabCount = tabCount+1;
			
			// Stacks the top, table and bottom panels in rows 0, 1 and 2; vertical weights 0.05,
			// 0.95 and 0.0 give almost all extra height to the table panel.
			constraints = constraintBuilder.setconstraints(0,0,1,1,1.0,0.05,"N","FLS",0,0,0,0);
            tabPanelLayout.setConstraints(topPanels[currentIndex],constraints);
            tabPanels[currentIndex].add(topPanels[currentIndex]);   
            
            constraints = constraintBuilder.setconstraints(0,1,1,1,1.0,0.95,"B","LS",0,0,0,0);
            tabPanelLayout.setConstraints(tablePanels[currentIndex],constraints);
            tabPanels[currentIndex].add(tablePanels[currentIndex]);
            
            constraints = constraintBuilder.setconstraints(0,2,1,1,1.0,0.0,"N","LLS",0,0,0,0);
            tabPanelLayout.setConstraints(bottomPanels[currentIndex],constraints);
            tabPanels[currentIndex].add(bottomPanels[currentIndex]);
            
            constraints = constraintBuilder.setconstraints(0,0,1,1,1.0,1.0,"B","FLS",0,0,0,0);		
            tabLayout.setConstraints(tabPanels[currentIndex],constraints);
            // A tab is added even when displayinnertab returned early after a failed detail query,
            // in which case its panels are empty.
            tabbedPane.addTab(tabTitle, tabPanels[currentIndex]);	
		}	 
    	
	}
	
	/**
	 * Expects rowList elements 0 to 3 as strings: tab index, tab title, component type and the
	 * Add/Drop flag.
	 */
	public void displayinnertab(Vector rowList)
	{ 
		indexText = (String) rowList.elementAt(0);
		tabTitle = (String) rowList.elementAt(1);
		componentType = (String) rowList.elementAt(2);
		addDropFlag = (String) rowList.elementAt(3);

		// The index text must parse as an integer, or parseInt throws NumberFormatException; the
		// value picks the array slot for every component created below.
		currentIndex = Integer.parseInt(indexText);
		tables[currentIndex] = new JTable();
		tableScrollPanes[currentIndex] = new JScrollPane(tables[currentIndex]);
		topPanels[currentIndex] = new JPanel(topLayout);
		tablePanels[currentIndex] = new JPanel(tableLayout);
    	bottomPanels[currentIndex] = new JPanel(bottomLayout);
    	tabPanels[currentIndex] = new JPanel(tabPanelLayout);
    	rowData[currentIndex] = new Vector();
    	cellMeta[currentIndex] = new Vector();
    	columnNames[currentIndex] = new Vector();
    	rowCounts[currentIndex] = 0;
		
		// A component type of the literal text "null" leaves the tab with its empty panels and no
		// detail query.
		if (!componentType.equals("null"))
		{
    		try
    		{
    			detailRows = processor.querydetails(tableOwner, tableKey, indexText, filterOne, filterTwo,filterThree);
    		}
    		catch (JDOMException e) 
            {
        	  System.out.println("JDOM Error "+e.getMessage());
        	  return;
            } 
            catch (IOException e) 
            {
        	  System.out.println("IO Error "+e.getMessage());
        	  return;
            }
		
    		// querydetails supplies the detail name, table name, component type (which replaces
    		// the one from rowList), data type and a vector of column types, in that order.
    		detailName = (String) detailRows.elementAt(0);
    		tableNames[currentIndex] = (String) detailRows.elementAt(1);
    		componentType = (String) detailRows.elementAt(2);
    		dataType = (String) detailRows.elementAt(3);
    		columnTypes[currentIndex] = (Vector) detailRows.elementAt(4);

    		detailResults = sqlRunner.getVector(connection, detailName, 
		    tableNames[currentIndex],dataType);
    		// getVector returns column names, row data, column count, key count and cell metadata
    		// at positions 0, 1, 2, 3 and 4; the two counts must be Integer objects for the int
    		// casts to succeed.
    		columnNames[currentIndex] = (Vector) detailResults.elementAt(0);
    		rowData[currentIndex] = (Vector) detailResults.elementAt(1);
    		columnCounts[currentIndex] = (int) detailResults.elementAt(2);
    		cellMeta[currentIndex] = (Vector) detailResults.elementAt(4);
    		keyCounts[currentIndex] = (int) detailResults.elementAt(3);
        	
    		if (componentType.equals("JTable"))
    		{
    			// Add and Drop buttons exist only for tabs flagged "Y"; for other tabs their slots
    			// stay null.
    			if (addDropFlag.equals("Y"))
    			{
	        		addButtons[currentIndex] = new JButton("Add");
	        		addButtons[currentIndex].addActionListener(new PartitionActionListener(this));
	        		dropButtons[currentIndex] = new JButton("Drop");
	        		dropButtons[currentIndex].addActionListener(new ColumnDetailsListener(this));

	        		constraints = constraintBuilder.setconstraints(0,0,1,1,0.25,0.5,"N","FLS",0,0,0,0);
	        		tableLayout.setConstraints(addButtons[currentIndex],constraints);
	        		tablePanels[currentIndex].add(addButtons[currentIndex]);
	        		constraints = constraintBuilder.setconstraints(1,0,1,1,0.25,0.5,"N","FLE",0,0,0,0);
	        		tableLayout.setConstraints(dropButtons[currentIndex],constraints);
	        		tablePanels[currentIndex].add(dropButtons[currentIndex]);
    			}
        	
	    		// The scroll pane sits in row 1 under the buttons and spans 8 columns and 80 rows
	    		// of the grid.
	    		constraints = constraintBuilder.setconstraints(0,1,8,80,0.5,0.9,"B","LS",0,0,0,0);
	    		tableLayout.setConstraints(tableScrollPanes[currentIndex],constraints);
	    		tablePanels[currentIndex].add(tableScrollPanes[currentIndex]);
	
	    		tableModel = new DefaultTableModel();
	    		tableModel.setDataVector(rowData[currentIndex], columnNames[currentIndex]);
	    		tables[currentIndex].setModel(tableModel);
    			rowCounts[currentIndex] = tables[currentIndex].getModel().getRowCount();
	    		// Listeners are attached after the model is set, since they are registered on this
	    		// specific model and selection model.
	    		tables[currentIndex].getModel().addTableModelListener(this);
	    		tables[currentIndex].getSelectionModel().addListSelectionListener(selectionListener);		    
	    		// Auto-resize is off, so columns keep their widths and the scroll pane scrolls
	    		// horizontally when they exceed the view.
	    		tables[currentIndex].setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
		    
	    		// An empty mode string marks the first build of the editors, as opposed to the
	    		// "ADD" and "DROP" rebuilds.
	    		cellEditors[currentIndex] = editorFactory.setcelleditors(currentIndex,
	    		tables[currentIndex],tableNames[currentIndex],rowData[currentIndex],
		    	columnCounts[currentIndex],rowCounts[currentIndex],columnNames[currentIndex],
		    	columnTypes[currentIndex],editCounts[currentIndex],tableOwner,"");

    		}
		
    		else if (componentType.equals("JTextArea"))
    		{
    			// The textArea field is shared across tabs, so it refers to the text area of the
    			// last JTextArea tab built.
    			textArea = new JTextArea();
    			textAreaScrollPane = new JScrollPane(textArea);
    			textArea.setColumns(50);
    			textArea.setRows(20);
    			constraints = constraintBuilder.setconstraints(0,1,8,40,80.0,80.0,"B","S",0,0,0,0);
    			tableLayout.setConstraints(textAreaScrollPane,constraints);
    			tablePanels[currentIndex].add(textAreaScrollPane);
    			showtemplateordata();
    		}
		}
	}

	/**
	 * Builds text from the rows of tab slot 0 according to the value of sqlStatement.
	 */
	public String preparesql()
	{
		String sqlStatement = "";
		String sqlText = "";
		if (sqlStatement.equals("CREATE"))
			{
				sqlText = " ";
				for (int x = 0; x < rowCounts[0]; x++)
				{
					// Each row contributes one constraint clause; rows after the first get one
					// extra leading space.
					String constraintText = " ";
					String constraintType = null;
					String constraintName = null;
					if (x > 0)
					{
						constraintText = constraintText+" ";
					}
					// Scans every column of the row, taking values only from non-blank cells under
					// the "CONSTRAINT TYPE" and "CONSTRAINT NAME" headings, trimmed.
					for (int y = 0; y < columnCounts[0]; y++)
					{
						// 89 = 'Y' (cell has a value), 78 = 'N' (cell is empty)
						int useFlag = 89;
						if (((Vector) rowData[0].elementAt(x)).elementAt(y) == null)
						{
							useFlag = 78;
						}
						else if (((String) ((Vector) rowData[0].elementAt(x)).elementAt(y)).trim().isEmpty())
						{
							useFlag = 78;
						}
						
						if (useFlag == 89)
						{
							if (columnNames[0].elementAt(y).equals("CONSTRAINT TYPE"))
							{
								constraintType = ((String) ((Vector) rowData[0].elementAt(x)).elementAt(y)).trim();
							}
							if (columnNames[0].elementAt(y).equals("CONSTRAINT NAME"))
							{
								constraintName = ((String) ((Vector) rowData[0].elementAt(x)).elementAt(y)).trim();
							}
						}
					}
					// With a name the clause reads " CONSTRAINT name type", e.g. name PK1 and type
					// PRIMARY KEY give "  CONSTRAINT PK1 PRIMARY KEY"; without one only the type
					// follows, and a missing type is appended as "null".
					if (constraintName != null)
					{
						constraintText = constraintText+" CONSTRAINT "+constraintName+" "+constraintType;
					}
					else
					{
						constraintText = constraintText+" "+constraintType;
					}
					
					sqlText = sqlText+constraintText;
				}
			}
		else if(sqlStatement.equals("ALTER"))
		{
					
		}
		return sqlText;
	}
	
}
