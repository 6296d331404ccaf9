package app.zenreRa;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.io.IOException;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.ListSelectionModel;
import javax.swing.RowSorter;
import javax.swing.Timer;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableColumn;
import javax.swing.table.TableRowSorter;
import javax.swing.text.DefaultEditorKit;

import org.jdom.JDOMException;

import v_10_2_0_3_0.database.runSQLexecuteupdate;
import v_10_2_0_3_0.database.runSQLselect;
import v_10_2_0_3_0.xml.objectProcessing;

public class monitorevent extends JFrame {
  
  //variable declaration
  private boolean refreshEnabled;
  private int tabIndexBuffer;
  private int rowBuffer;
  private int refreshDelay;
  private int columnBuffer;
  private String monitorName;
  private String titleBuffer;
  private String textBuffer;
  private String labelBuffer;
  private String preferencesName;
  
  private runSQLexecuteupdate sqlUpdater;
  
  private ArrayList tables = new ArrayList();
  private ArrayList tableScrollPanes = new ArrayList();
  private ArrayList splitPanes = new ArrayList();
  private ArrayList tabbedPanes = new ArrayList();
  private ArrayList queries = new ArrayList();
  private ArrayList queryResults = new ArrayList();
  private ArrayList rowData = new ArrayList();
  private ArrayList columnNames = new ArrayList();
  private ArrayList rowCounts = new ArrayList();
  private ArrayList detailTabInfos;
  private ArrayList detailTables;
  private ArrayList detailScrollPanes;
  private ArrayList detailPanels;
  private ArrayList detailModels;
  private ArrayList detailQueries;
  private ArrayList detailResults;
  private ArrayList detailRowData;
  private ArrayList detailColumnNames;
  private ArrayList detailRowCounts;
  private JTabbedPane mainTabs;
  
  private GridBagLayout topLayout;
  private GridBagLayout bottomLayout;
  private GridBagLayout buttonLayout;
  private GridBagLayout filterLayout;
  private GridBagLayout tableLayout;
  private GridBagLayout spareLayout;
  private GridBagLayout detailLayout;
  
  private GridBagConstraints gridConstraints;
  private buildconstraints constraintBuilder;
  
  private JPanel rootPanel;
  private JPanel bottomPanel;
  private JPanel controlPanel;
  private JPanel filterPanel;
  private JPanel tablePanel;
  
  private ArrayList tableModels = new ArrayList();
  private Connection connection;
  private runSQLselect selector = new runSQLselect();
  private JButton sessionButton;
  private JButton cancelButton;
  private JButton refreshNowButton;
  private JButton setIntervalButton;
  private JButton filterButton;
  private EachCellEditor cellEditor;
  private TableColumn column;
  private ArrayList spareList;
  private ArrayList currentTabInfo;
  private ArrayList viewNames = new ArrayList();
  private ArrayList monitorTabInfos = new ArrayList();
  private ArrayList detailTabInfoList = new ArrayList();
  private JRadioButton manualRadio;
  private JRadioButton autoRadio;
  private ButtonGroup refreshGroup;
  private JLabel everyLabel;
  private JTextField intervalField;
  private JComboBox unitCombo;
  Timer refreshTimer;
  private objectProcessing xmlProcessor = new objectProcessing();
  private changecursor listenerFactory = new changecursor();
  private JMenuBar menuBar = new JMenuBar();
  private JMenu fileMenu;
  private JMenu editMenu;
  private JMenu helpMenu;
  private JMenuItem cancelMenuItem;
  private JMenuItem firstSpareItem;
  private JMenuItem secondSpareItem;
  private JMenuItem thirdSpareItem;
  private JMenuItem copyMenuItem;
  private JMenuItem cutMenuItem;
  private JMenuItem pasteMenuItem;
  private JMenuItem fourthSpareItem;
  private JMenuItem fifthSpareItem;
  private JMenuItem sixthSpareItem;
  private JMenuItem seventhSpareItem;
  private JMenuItem eighthSpareItem;
  private JMenuItem ninthSpareItem;
  private JMenuItem tenthSpareItem;
  private JMenuItem eleventhSpareItem;
  private JMenuItem twelfthSpareItem;
  private Object spareObject;
  private RowSorter tableSorter;
  private RowSorter detailSorter;
  
  /**
   * Field initializers run before the constructor body, so these shared listeners exist before any
   * component registers them. The same action listener serves the radios, the buttons and the
   * timer.
   */
  private ActionListener actionListener = changecursor.createListener(this,new EventRefreshListener(this));

  private ListSelectionListener selectionListener = changecursor.createlsl(this,new EventSelectionListener(this));

  private ChangeListener changeListener = changecursor.createch(this,new EventChangeListener(this));

  private readmonpreferences preferences;
  private ActionListener preferencesListener;
  
  //constructor
  public monitorevent(Connection connection, String monitorName, JButton sessionButton, String preferencesName) {
    new runSQLexecuteupdate();
	  
    //set GUI parameters
    super.setTitle("Monitor "+monitorName);
    this.connection = connection;
    this.monitorName = monitorName;
    this.sessionButton = sessionButton;
	constraintBuilder = new buildconstraints();
	gridConstraints = new GridBagConstraints();
	
    //name of preferences
    this.preferencesName = preferencesName;
    
    //add top panel + buttons
    topLayout = new GridBagLayout();
    rootPanel = new JPanel(topLayout);
    tableLayout = new GridBagLayout();
    tablePanel = new JPanel(tableLayout);
    buttonLayout = new GridBagLayout();
    controlPanel = new JPanel(buttonLayout);
    manualRadio = new JRadioButton("Manual refresh");
    manualRadio.addActionListener(actionListener);
    refreshNowButton = new JButton("Refresh now");
    refreshNowButton.setVisible(false);
    refreshNowButton.addActionListener(actionListener);
    autoRadio = new JRadioButton("Auto refresh");
    autoRadio.addActionListener(actionListener);
    everyLabel = new JLabel("every");
    everyLabel.setVisible(false);
    intervalField = new JTextField(10);
    intervalField.setVisible(false);
    String units[] = {"second","minute","hour","day"};
    unitCombo = new JComboBox(units);
    unitCombo.setVisible(false);
    setIntervalButton = new JButton("set");
    setIntervalButton.setVisible(false);
    setIntervalButton.addActionListener(actionListener);
    refreshGroup = new ButtonGroup();
    refreshGroup.add(manualRadio);
    refreshGroup.add(autoRadio);

    //set refresh timer
    refreshTimer = new Timer(refreshDelay,actionListener);
    
    //add middle panel + filter button
    filterLayout = new GridBagLayout();
    filterPanel = new JPanel(filterLayout);
    filterButton = new JButton("filter");
    filterButton.addActionListener(actionListener);

    //add bottom panel
    bottomLayout = new GridBagLayout();
    bottomPanel = new JPanel(bottomLayout);
    
    //create xml elements for tables
	try
	{
		// If reading fails, monitorTabInfos keeps its empty initial list and no main tabs are
		// built.
		monitorTabInfos = xmlProcessor.monitorevent("monitoring",this.monitorName);
	}
	catch (JDOMException jdomExcp)
	{
		JOptionPane.showMessageDialog(new JFrame(),"JDOM Error\n"+jdomExcp.getMessage());
	}
	catch (IOException ioExcp)
	{
		JOptionPane.showMessageDialog(new JFrame(),"IO Error\n"+ioExcp.getMessage());
	}

	//create main tabs
	Iterator buffIter = monitorTabInfos.iterator();
	int tableCounter = 0;
    mainTabs = new JTabbedPane();
    new GridBagLayout();
    
    //initialize the detail table lists
    detailTabInfos = new ArrayList();
    detailTables = new ArrayList();
    detailScrollPanes = new ArrayList();
    detailPanels = new ArrayList();
    detailModels = new ArrayList();
    detailQueries = new ArrayList();
    detailResults = new ArrayList();
    detailRowData = new ArrayList();
    detailColumnNames = new ArrayList();
    detailRowCounts = new ArrayList();
    // Every per-tab list is filled at index tableCounter, so index n in tables, queries, rowData,
    // tableModels, detailTables and the rest all refer to main tab n. Each XML entry gives the
    // title at element 1 and the query at element 2.
    while(buffIter.hasNext())
    {
      //get the ArrayList containing the tab info
      currentTabInfo = (ArrayList)buffIter.next();
      
      //set up the table which is displayed at top of split pane
      tables.add(tableCounter, new JTable());
      tableScrollPanes.add(tableCounter, new JScrollPane((JTable)tables.get(tableCounter)));
      splitPanes.add(tableCounter, new JSplitPane(JSplitPane.VERTICAL_SPLIT));
      ((JSplitPane)splitPanes.get(tableCounter)).setPreferredSize(new Dimension(800,500));
      tabbedPanes.add(tableCounter, new JTabbedPane());
      ((JTabbedPane)tabbedPanes.get(tableCounter)).addChangeListener(changeListener);
      queries.add(tableCounter, (String)currentTabInfo.get(2));
      queryResults.add(tableCounter, new Vector());
      columnNames.add(tableCounter, new Vector());
      rowData.add(tableCounter, new Vector());
      rowCounts.add(tableCounter, Integer.valueOf(0));
      tableModels.add(tableCounter, new DefaultTableModel());
      ((JTable)tables.get(tableCounter)).setModel((DefaultTableModel)tableModels.get(tableCounter));
      // Each table gets its own sorter; this field keeps only the last one created.
      tableSorter = new TableRowSorter((DefaultTableModel)tableModels.get(tableCounter));
      ((JTable)tables.get(tableCounter)).setRowSorter(tableSorter);
      ((JTable)tables.get(tableCounter)).setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
      ((JTable)tables.get(tableCounter)).setColumnSelectionAllowed(false);
      ((JTable)tables.get(tableCounter)).setRowSelectionAllowed(true);
      
      //run the main query and display the info
      getdata(tableCounter);
      
      ((JSplitPane)splitPanes.get(tableCounter)).setTopComponent((JScrollPane)tableScrollPanes.get(tableCounter));
      ((JSplitPane)splitPanes.get(tableCounter)).setBottomComponent((JTabbedPane)tabbedPanes.get(tableCounter));
      ((JSplitPane)splitPanes.get(tableCounter)).setDividerLocation(250);
      ((JSplitPane)splitPanes.get(tableCounter)).setContinuousLayout(true);
      ((JSplitPane)splitPanes.get(tableCounter)).setDividerSize(10);
      mainTabs.addTab((String)currentTabInfo.get(1),(JSplitPane)splitPanes.get(tableCounter));
      
      //add the detail tables
      
      //set the view name from the monitor name
      viewNames.add(tableCounter, "MONITORING_"+this.monitorName.toUpperCase().replaceAll(" ","_"));
      
      //create xml elements for detail tables
      try
      {
    	  // The section name is derived from the monitor name and is the same for every main tab;
    	  // for example "db load" gives "MONITORING_DB_LOAD". The main tab's title is passed along
    	  // with it.
    	  detailTabInfoList = xmlProcessor.monitorevent((String)viewNames.get(tableCounter),(String)currentTabInfo.get(1));
      }
      catch (JDOMException jdomExcp)
      {
    	  JOptionPane.showMessageDialog(new JFrame(),"JDOM Error\n"+jdomExcp.getMessage());
      }
      catch (IOException ioExcp)
      {
    	  JOptionPane.showMessageDialog(new JFrame(),"IO Error\n"+ioExcp.getMessage());
      }

      //initialize detail table lists and get detail tab info
      detailTabInfos.add(tableCounter, new ArrayList());
      detailTables.add(tableCounter, new ArrayList());
      detailScrollPanes.add(tableCounter, new ArrayList());
      detailPanels.add(tableCounter, new ArrayList());
      detailModels.add(tableCounter, new ArrayList());
      detailQueries.add(tableCounter, new ArrayList());
      detailResults.add(tableCounter, new ArrayList());
      detailRowData.add(tableCounter, new ArrayList());
      detailColumnNames.add(tableCounter, new ArrayList());
      detailRowCounts.add(tableCounter, new ArrayList());
      detailLayout = new GridBagLayout();
      
      //add the detail tables and put into panels and tabs
      Iterator detailIter = detailTabInfoList.iterator();
      // detailCounter is both the list index and the tab index in this main tab's pane. Each
      // detail entry gives the tab title at element 1, the query at element 2 and the tooltip at
      // element 3. The query slot holds an empty string until a row selection builds the real one.
      int detailCounter = 0;
      while(detailIter.hasNext())
      {
    	//put the xml element into the tabinfo list
    	((ArrayList)detailTabInfos.get(tableCounter)).add(detailCounter, (ArrayList)detailIter.next());
    	  
        //set up the table which is displayed in detail tab
        ((ArrayList)detailTables.get(tableCounter)).add(detailCounter, new JTable());
        ((ArrayList)detailScrollPanes.get(tableCounter)).add(detailCounter, new JScrollPane((JTable)((ArrayList)detailTables.get(tableCounter)).get(detailCounter)));
        ((ArrayList)detailPanels.get(tableCounter)).add(detailCounter, new JPanel(detailLayout));
        ((ArrayList)detailModels.get(tableCounter)).add(detailCounter, new DefaultTableModel());
        ((ArrayList)detailQueries.get(tableCounter)).add(detailCounter, new String());
        ((ArrayList)detailResults.get(tableCounter)).add(detailCounter, new Vector());
        ((ArrayList)detailRowData.get(tableCounter)).add(detailCounter, new Vector());
        ((ArrayList)detailColumnNames.get(tableCounter)).add(detailCounter, new Vector());
        ((ArrayList)detailRowCounts.get(tableCounter)).add(detailCounter, Integer.valueOf(0));
        ((JTable)((ArrayList)detailTables.get(tableCounter)).get(detailCounter)).setModel((DefaultTableModel)((ArrayList)detailModels.get(tableCounter)).get(detailCounter));
        detailSorter = new TableRowSorter((DefaultTableModel)((ArrayList)detailModels.get(tableCounter)).get(detailCounter));
        ((JTable)((ArrayList)detailTables.get(tableCounter)).get(detailCounter)).setRowSorter(detailSorter);
        
        //Layout for detail panel
        gridConstraints = constraintBuilder.setconstraints(0,0,1,1,1.0,1.0,"B","FLS",0,0,0,0);
        detailLayout.setConstraints((JScrollPane)((ArrayList)detailScrollPanes.get(tableCounter)).get(detailCounter), gridConstraints);
        ((JPanel)((ArrayList)detailPanels.get(tableCounter)).get(detailCounter)).add((JScrollPane)((ArrayList)detailScrollPanes.get(tableCounter)).get(detailCounter));
        
        //add each tab to the tabbedpane
        ((JTabbedPane)tabbedPanes.get(tableCounter)).addTab((String)((ArrayList)((ArrayList)detailTabInfos.get(tableCounter)).get(detailCounter)).get(1),(JPanel)((ArrayList)detailPanels.get(tableCounter)).get(detailCounter));
        ((JTabbedPane)tabbedPanes.get(tableCounter)).setToolTipTextAt(detailCounter, (String)((ArrayList)((ArrayList)detailTabInfos.get(tableCounter)).get(detailCounter)).get(3));
        detailCounter++;
      }
      
      //pack the GUI
      pack();
      
      //add listener to table
      ((JTable)tables.get(tableCounter)).getSelectionModel().addListSelectionListener(selectionListener);
  
      //select first row in table
      if((rowData.get(tableCounter)!=null)&&(!((Vector)rowData.get(tableCounter)).isEmpty()))
      {
        // The main tab is selected before row 0 so that the selection listener, which reads
        // mainTabs' selected index, loads details for this table rather than for whichever tab was
        // selected before.
        mainTabs.setSelectedIndex(tableCounter);
        ((JTable)tables.get(tableCounter)).setRowSelectionInterval(0,0);
      }
      
      //next table
      tableCounter++;
    }

    //reset tab position
    mainTabs.setSelectedIndex(0);
    
    //add finish button
    cancelButton = new JButton("Cancel");
    cancelButton.addActionListener(changecursor.createListener(this,new EventStopListener(this)));

    //add action listener to the calling button
	sessionButton.addActionListener(preferencesListener = new EventPreferencesListener(this));
    
    //display the menu
    displaymenu();
    
    //add controls to top panel + buttons
    gridConstraints = constraintBuilder.setconstraints(0,0,1,1,1.0,0.0,"N","LS",0,0,0,0);
    buttonLayout.setConstraints(manualRadio, gridConstraints);
    controlPanel.add(manualRadio);
    
    gridConstraints = constraintBuilder.setconstraints(1,0,1,1,1.0,0.0,"N","LS",0,0,0,0);
    buttonLayout.setConstraints(refreshNowButton, gridConstraints);
    controlPanel.add(refreshNowButton);
    
    gridConstraints = constraintBuilder.setconstraints(0,1,1,1,1.0,0.0,"N","LS",0,0,0,0);
    buttonLayout.setConstraints(autoRadio, gridConstraints);
    controlPanel.add(autoRadio);
    
    gridConstraints = constraintBuilder.setconstraints(1,1,1,1,1.0,0.0,"N","LS",0,0,0,0);
    buttonLayout.setConstraints(everyLabel, gridConstraints);
    controlPanel.add(everyLabel);

    gridConstraints = constraintBuilder.setconstraints(2,1,1,1,1.0,0.0,"N","LS",0,0,0,0);
    buttonLayout.setConstraints(intervalField, gridConstraints);
    controlPanel.add(intervalField);

    gridConstraints = constraintBuilder.setconstraints(3,1,1,1,1.0,0.0,"N","LS",0,0,0,0);
    buttonLayout.setConstraints(unitCombo, gridConstraints);
    controlPanel.add(unitCombo);

    gridConstraints = constraintBuilder.setconstraints(4,1,1,1,1.0,0.0,"N","LS",0,0,0,0);
    buttonLayout.setConstraints(setIntervalButton, gridConstraints);
    controlPanel.add(setIntervalButton);

    //add filter button to filter panel
    gridConstraints = constraintBuilder.setconstraints(0,0,1,1,1.0,0.0,"N","LS",0,0,0,0);
    filterLayout.setConstraints(filterButton, gridConstraints);
    filterPanel.add(filterButton);

    //add table to bottom panel
    gridConstraints = constraintBuilder.setconstraints(0,0,1,1,1.0,100.0,"B","FLS",0,0,0,0);
    bottomLayout.setConstraints(mainTabs, gridConstraints);
    bottomPanel.add(mainTabs);
    
    //add cancel button to bottom panel
    gridConstraints = constraintBuilder.setconstraints(0,1,0,0,0.0,0.0,"N","LS",0,0,0,0);
    bottomLayout.setConstraints(cancelButton, gridConstraints);
    bottomPanel.add(cancelButton);

    //add top panel and buttons to tabpanel
    gridConstraints = constraintBuilder.setconstraints(0,0,1,1,1.0,1.0,"N","LS",0,0,0,0);
    tableLayout.setConstraints(controlPanel, gridConstraints);
    tablePanel.add(controlPanel);
    
    //add tabpanel and controls to root
    gridConstraints = constraintBuilder.setconstraints(0,0,1,1,1.0,0.0,"N","LS",0,0,0,0);
    topLayout.setConstraints(tablePanel, gridConstraints);
    rootPanel.add(tablePanel);
    
    //add bottom panel to root
    gridConstraints = constraintBuilder.setconstraints(0,1,1,1,1.0,100.0,"B","LS",0,0,0,0);
    topLayout.setConstraints(bottomPanel, gridConstraints);
    rootPanel.add(bottomPanel);
    
    //add root to frame
    getContentPane().add(rootPanel);

    //set icon
    this.setIconImage(new ImageIcon(this.getClass().getResource("ssicon.png")).getImage());
    
    //apply user settings
    applyreadmonpreferences();
    
    //pack and display the GUI
    pack();
    setLocationRelativeTo(null);
    setVisible(true);
    // Clicking manual refresh once the frame is shown sets the starting state: refresh now is
    // visible, the interval controls are hidden and the timer is stopped.
    manualRadio.doClick();

    //change destroy parameters
    setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
    // With DO_NOTHING_ON_CLOSE, closing the window does nothing by itself; what happens on close
    // is left to this adapter.
    this.addWindowListener(new EventWindowCloseAdapter(this));
  }
  
  //method to set up the drop down menu options
  public void displaymenu() {
    fileMenu = new JMenu("File");
    fileMenu.setMnemonic(KeyEvent.VK_F);
    editMenu = new JMenu("Edit");
    editMenu.setMnemonic(KeyEvent.VK_E);
    
    //to cancel
    cancelMenuItem = new JMenuItem("Cancel");
    cancelMenuItem.addActionListener(new FinishMonitorListener(this));
    cancelMenuItem.setMnemonic(KeyEvent.VK_D);
    fileMenu.add(cancelMenuItem);

    //options on edit menu
    cutMenuItem = new JMenuItem(new DefaultEditorKit.CutAction());
    cutMenuItem.setText("Cut");
    cutMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_T, InputEvent.CTRL_MASK));
    editMenu.add(cutMenuItem);
    copyMenuItem = new JMenuItem(new DefaultEditorKit.CopyAction());
    copyMenuItem.setText("Copy");
    copyMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_C, InputEvent.CTRL_MASK));
    editMenu.add(copyMenuItem);
    pasteMenuItem = new JMenuItem(new DefaultEditorKit.PasteAction());
    pasteMenuItem.setText("Paste");
    pasteMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_P, InputEvent.CTRL_MASK));
    editMenu.add(pasteMenuItem);

    //show the menubar
    menuBar.add(fileMenu);
    menuBar.add(editMenu);
    this.setJMenuBar(menuBar);
  }
  
  //method to handle tab change
  public void handleTabChange(ChangeEvent e) {

	//get the selected tabs from the tabbed panes
	JTabbedPane sourceTabbedPane = (JTabbedPane)e.getSource();
	// The main index comes from mainTabs, not from the pane that fired the event; only the detail
	// index comes from the source pane.
	int mainTabIndex = mainTabs.getSelectedIndex();
	// Details are loaded only for the "activity" monitor, and only when the current main table has
	// rows and a selected row. Every call still reapplies the preferences.
	int detailTabIndex = sourceTabbedPane.getSelectedIndex();
	
	//only process if there are tabs, the main table has rows and a selected row, and the monitor is "activity"
	if((sourceTabbedPane.getTabCount()>0)
			&&(rowData.get(mainTabIndex)!=null)&&(!((Vector)rowData.get(mainTabIndex)).isEmpty())
			&&(((JTable)tables.get(mainTabIndex)).getSelectedRow()!=-1)
			&&monitorName.equals("activity"))
	{
		//get the title of the tab
		String tabTitle = (String)((ArrayList)((ArrayList)detailTabInfos.get(mainTabIndex)).get(detailTabIndex)).get(1);

		//get the query for the detail tab
		String selectString = (String)((ArrayList)((ArrayList)detailTabInfos.get(mainTabIndex)).get(detailTabIndex)).get(2);

		//get the SID of the row selected in the main table
		String selectedSID = ((JTable)tables.get(mainTabIndex)).getValueAt(((JTable)tables.get(mainTabIndex)).getSelectedRow(),1).toString();

		// Only these exact, case-sensitive titles get the SID filter; any other detail tab runs
		// its query text unchanged. The SID is read at the selected view row and view column 1.
		// Sorting therefore keeps it on the selected row, but it depends on which column is shown
		// second.
		if (tabTitle.equals("access")) {
			selectString = selectString+" WHERE SID = "+selectedSID;
		}
		else if (tabTitle.equals("open cursors")) {
			selectString = selectString+" WHERE SID = "+selectedSID;
		}
		else if (tabTitle.equals("session I/O")) {
			selectString = selectString+" WHERE SID = "+selectedSID;
		}
		else if (tabTitle.equals("time spent")) {
			selectString = selectString+" WHERE SID = "+selectedSID;
		}
		else if (tabTitle.equals("connection info")) {
			selectString = selectString+" WHERE SID = "+selectedSID;
		}
		else if (tabTitle.equals("latch holder")) {
			selectString = selectString+" WHERE SID = "+selectedSID;
		}
		((ArrayList)detailQueries.get(mainTabIndex)).add(detailTabIndex, selectString);
    
		//get the required data from the database specified by the select statement
		getdatadetail(mainTabIndex, detailTabIndex);
	}
	
	//apply the preferences
	applyreadmonpreferences();
  }
  
  //method to handle table row change
  public void handleRowSelection(ListSelectionEvent e) {

    //Ignore extra messages.
    if (e.getValueIsAdjusting()) return;

    //get the selected tabs from the tabbed panes
	int mainTabIndex = mainTabs.getSelectedIndex();
	// The detail tab is taken from the tabbed pane that belongs to the current main tab, so the
	// query follows whichever detail tab is showing.
	int detailTabIndex = ((JTabbedPane)tabbedPanes.get(mainTabIndex)).getSelectedIndex();
	
	//only process if the monitor is "activity" and a row is selected
	if(monitorName.equals("activity")&&(((JTable)tables.get(mainTabIndex)).getSelectedRow()!=-1))
	{

		//get the title of the tab
		String tabTitle = (String)((ArrayList)((ArrayList)detailTabInfos.get(mainTabIndex)).get(detailTabIndex)).get(1);

		//get the query for the detail tab
		String selectString = (String)((ArrayList)((ArrayList)detailTabInfos.get(mainTabIndex)).get(detailTabIndex)).get(2);

		//get the SID of the row selected in the main table
		String selectedSID = ((JTable)tables.get(mainTabIndex)).getValueAt(((JTable)tables.get(mainTabIndex)).getSelectedRow(),1).toString();

		// Same title-to-filter rule as handleTabChange; the two lists have to be kept in step.
		if (tabTitle.equals("access")) {
			selectString = selectString+" WHERE SID = "+selectedSID;
		}
		else if (tabTitle.equals("open cursors")) {
			selectString = selectString+" WHERE SID = "+selectedSID;
		}
		else if (tabTitle.equals("session I/O")) {
			selectString = selectString+" WHERE SID = "+selectedSID;
		}
		else if (tabTitle.equals("time spent")) {
			selectString = selectString+" WHERE SID = "+selectedSID;
		}
		else if (tabTitle.equals("connection info")) {
			selectString = selectString+" WHERE SID = "+selectedSID;
		}
		else if (tabTitle.equals("latch holder")) {
			selectString = selectString+" WHERE SID = "+selectedSID;
		}
		((ArrayList)detailQueries.get(mainTabIndex)).add(detailTabIndex, selectString);

		//get the required data from the database specified by the select statement
		getdatadetail(mainTabIndex, detailTabIndex);
	}
	
	//apply the preferences
	applyreadmonpreferences();
  }
    
  //method to handle refresh controls
  public void actrefreshtype(ActionEvent e) {

		//compare source of action event to the refresh type radio buttons
		if (e.getSource() == manualRadio) {
			refreshNowButton.setVisible(true);
			everyLabel.setVisible(false);
			intervalField.setVisible(false);
			unitCombo.setVisible(false);
			setIntervalButton.setVisible(false);
			// Only the set button starts the timer; choosing auto refresh just shows the interval
			// controls.
			refreshTimer.stop();
		}
		else if (e.getSource() == autoRadio) {
			refreshNowButton.setVisible(false);
			everyLabel.setVisible(true);
			intervalField.setVisible(true);
			unitCombo.setVisible(true);
			setIntervalButton.setVisible(true);
		}
		//compare source of action event to refresh now button
		else if (e.getSource() == refreshNowButton) {
		    int mainTabIndex = mainTabs.getSelectedIndex();
			((JTable)tables.get(mainTabIndex)).getSelectionModel().removeListSelectionListener(selectionListener);
			getdata(mainTabIndex);
		    ((JTable)tables.get(mainTabIndex)).getSelectionModel().addListSelectionListener(selectionListener);
		    
		    //select first row in table
		    if((rowData.get(mainTabIndex)!=null)&&(!((Vector)rowData.get(mainTabIndex)).isEmpty()))
		    {
		      mainTabs.setSelectedIndex(mainTabIndex);
		      ((JTable)tables.get(mainTabIndex)).setRowSelectionInterval(0,0);
		    }
		}
		//compare source of action event to set button
		else if (e.getSource() == setIntervalButton) {

			// A blank field leaves the timer as it was. Text that is not an integer makes parseInt
			// throw before the delay or the timer is changed.
			if ((intervalField.getText() == null) || (intervalField.getText().isEmpty())) {
				return;
			}

			//parse the interval as integer
			refreshDelay = Integer.parseInt(intervalField.getText().trim());
			// The timer counts milliseconds; for example 5 with "minute" gives 5*1000*60 = 300000.
			if (unitCombo.getSelectedItem().equals("second")) {
				refreshDelay = refreshDelay*1000;
			}
			else if (unitCombo.getSelectedItem().equals("minute")) {
				refreshDelay = refreshDelay*1000*60;
			}
			else if (unitCombo.getSelectedItem().equals("hour")) {
				refreshDelay = refreshDelay*1000*60*60;
			}
			else if (unitCombo.getSelectedItem().equals("day")) {
				refreshDelay = refreshDelay*1000*60*60*24;
			}

			//assign the value to the timer
			refreshTimer.setDelay(refreshDelay);

            //start the refresh timer
            refreshTimer.start();
		}
		//compare source of action event to timer
		else if (e.getSource() == refreshTimer) {
		    int mainTabIndex = mainTabs.getSelectedIndex();
			((JTable)tables.get(mainTabIndex)).getSelectionModel().removeListSelectionListener(selectionListener);
			getdata(mainTabIndex);
		    ((JTable)tables.get(mainTabIndex)).getSelectionModel().addListSelectionListener(selectionListener);
		    
		    //select first row in table
		    if((rowData.get(mainTabIndex)!=null)&&(!((Vector)rowData.get(mainTabIndex)).isEmpty()))
		    {
		      mainTabs.setSelectedIndex(mainTabIndex);
		      ((JTable)tables.get(mainTabIndex)).setRowSelectionInterval(0,0);
		    }
		}
  }
  
  //method to run query to display monitor data
  public void getdata(int tabIndex) {
    
    //method to get the data from the database and update the relevant Vectors
    try  {

      //get the data from the database and add it to the queryresults Vector
      queryResults.set(tabIndex,selector.getVector(connection,(String)queries.get(tabIndex),"N","N"));

      //Extract column names and row data from the results vector and add it to the column and row vectors
      columnNames.set(tabIndex,(Vector)((Vector)queryResults.get(tabIndex)).elementAt(0));
      // The result vector holds the column names at index 0, the rows at 1 and the row count at 2.
      rowData.set(tabIndex,(Vector)((Vector)queryResults.get(tabIndex)).elementAt(1));

      //get the number of rows returned
      rowCounts.set(tabIndex,Integer.valueOf(((Integer)((Vector)queryResults.get(tabIndex)).elementAt(2)).intValue()));
    }
    //catch SQL exception
    catch(SQLException e) {

      //check the SQL error code
      if(e.getErrorCode()!=942) { //if not "table or view does not exist"
        
        //display error message
        JOptionPane.showMessageDialog(new JFrame(),e.getMessage());
        // On any other SQL error the model is left as it was, so the table keeps showing the
        // previous result.
        return;
      }
        
      //wipe vectors
      columnNames.set(tabIndex,null);
      rowData.set(tabIndex,null);
      rowCounts.set(tabIndex,Integer.valueOf(0));
    }

    //populate and display the table with data from the first vector
    ((DefaultTableModel)tableModels.get(tabIndex)).setDataVector((Vector)rowData.get(tabIndex),(Vector)columnNames.get(tabIndex));

    //change autoresize mode so user can view the cell contents more easily
    if(!rowData.isEmpty())
    {
      ((JTable)tables.get(tabIndex)).setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
	  ((JTable)tables.get(tabIndex)).getTableHeader().setToolTipText("Click on any column header to sort by that column");
    }
    
  }
  
  //method to get the data for the details tab
  public void getdatadetail(int mainTabIndex, int detailTabIndex) {
    
    //method to get the data from the database and update the relevant Vectors
    try  {

      //get the data from the database and add it to the detail results
      ((ArrayList)detailResults.get(mainTabIndex)).set(detailTabIndex,selector.getVector(connection,(String)((ArrayList)detailQueries.get(mainTabIndex)).get(detailTabIndex),"N","N"));

      //Extract column names and row data from the results vector and add it to the column and row vectors
      ((ArrayList)detailColumnNames.get(mainTabIndex)).set(detailTabIndex,(Vector)((Vector)((ArrayList)detailResults.get(mainTabIndex)).get(detailTabIndex)).elementAt(0));
      ((ArrayList)detailRowData.get(mainTabIndex)).set(detailTabIndex,(Vector)((Vector)((ArrayList)detailResults.get(mainTabIndex)).get(detailTabIndex)).elementAt(1));

      //get the number of rows returned
      ((ArrayList)detailRowCounts.get(mainTabIndex)).set(detailTabIndex,((Integer)((Vector)((ArrayList)detailResults.get(mainTabIndex)).get(detailTabIndex)).elementAt(2)).intValue());
    }
    //catch SQL exception
    catch(SQLException e) {

      //check the SQL error code
      if(e.getErrorCode()!=942) { //if not "table or view does not exist"
        
        //display error message
        JOptionPane.showMessageDialog(new JFrame(),e.getMessage());
        // As in getdata, other errors keep the previous detail rows, while a missing view empties
        // the detail table.
        return;
      }
        
      //wipe vectors
      ((ArrayList)detailColumnNames.get(mainTabIndex)).set(detailTabIndex,null);
      ((ArrayList)detailRowData.get(mainTabIndex)).set(detailTabIndex,null);
      ((ArrayList)detailRowCounts.get(mainTabIndex)).set(detailTabIndex,0);
      
    }

    //populate and display the detail table with the data
    ((DefaultTableModel)((ArrayList)detailModels.get(mainTabIndex)).get(detailTabIndex)).setDataVector((Vector)((ArrayList)detailRowData.get(mainTabIndex)).get(detailTabIndex),(Vector)((ArrayList)detailColumnNames.get(mainTabIndex)).get(detailTabIndex));

    //change autoresize mode so user can view the cell contents more easily
    if((((ArrayList)detailRowData.get(mainTabIndex)).get(detailTabIndex)!=null)&&(!((Vector)((ArrayList)detailRowData.get(mainTabIndex)).get(detailTabIndex)).isEmpty()))
    {
      ((JTable)((ArrayList)detailTables.get(mainTabIndex)).get(detailTabIndex)).setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
    }
    
  }
  
  //method to apply user preferences
  public void applyreadmonpreferences(){
    //update the preferences
    preferences = new readmonpreferences(preferencesName);

    //apply the connection settings
    try {
        // These settings are applied to the shared connection on every call, so a change in the
        // preferences takes effect at the next tab or row change. If one setter fails, the
        // settings after it are skipped, but the table styling below still runs.
        connection.setAutoCommit(preferences.autoCommit);
        connection.setReadOnly(preferences.readOnly);
        connection.setTransactionIsolation(preferences.isolationLevel);
    }
    catch(SQLException e){
        JOptionPane.showMessageDialog(new JFrame(),e.getMessage());
    }

    //use a loop to go through each master table in the monitor
    for(int w=0;w<tables.size();w++)
    {
	    // Widths are applied only to the columns that exist now. setDataVector makes a table
	    // rebuild its columns with default widths, so this has to run again after each load.
	    for(int k=0;k<((JTable)tables.get(w)).getColumnCount();k++){
		    ((JTable)tables.get(w)).getColumnModel().getColumn(k).setPreferredWidth(preferences.columnWidth);
		}

		//add grid line colour
		((JTable)tables.get(w)).setGridColor(preferences.cgridlinecolor);

		//set the cell spacing which is in a preference
		((JTable)tables.get(w)).setIntercellSpacing(preferences.tableSize);

		//add row height
		((JTable)tables.get(w)).setRowHeight(preferences.rowHeight);

		//add row margin
		((JTable)tables.get(w)).setRowMargin(preferences.rowMargin);

		//add cell background colour
		((JTable)tables.get(w)).setSelectionBackground(preferences.cbackgroundcolor);

		//add cell foreground colour
		((JTable)tables.get(w)).setSelectionForeground(preferences.cforegroundcolor);
		
		//add display horizontal grid lines
		((JTable)tables.get(w)).setShowHorizontalLines(preferences.showHorizontalLines);
		
		//add display vertical grid lines
		((JTable)tables.get(w)).setShowVerticalLines(preferences.showVerticalLines);

		//go through each detail table
		for(int p=0;p<((ArrayList)detailTables.get(w)).size();p++)
	    {
		    for(int k=0;k<((JTable)((ArrayList)detailTables.get(w)).get(p)).getColumnCount();k++){
			    ((JTable)((ArrayList)detailTables.get(w)).get(p)).getColumnModel().getColumn(k).setPreferredWidth(preferences.columnWidth);
			}

			//add grid line colour
			((JTable)((ArrayList)detailTables.get(w)).get(p)).setGridColor(preferences.cgridlinecolor);

			//set the cell spacing which is in a preference
			((JTable)((ArrayList)detailTables.get(w)).get(p)).setIntercellSpacing(preferences.tableSize);

			//add row height
			((JTable)((ArrayList)detailTables.get(w)).get(p)).setRowHeight(preferences.rowHeight);

			//add row margin
			((JTable)((ArrayList)detailTables.get(w)).get(p)).setRowMargin(preferences.rowMargin);

			//add cell background colour
			((JTable)((ArrayList)detailTables.get(w)).get(p)).setSelectionBackground(preferences.cbackgroundcolor);

			//add cell foreground colour
			((JTable)((ArrayList)detailTables.get(w)).get(p)).setSelectionForeground(preferences.cforegroundcolor);

			//add display horizontal grid lines
			((JTable)((ArrayList)detailTables.get(w)).get(p)).setShowHorizontalLines(preferences.showHorizontalLines);
			
			//add display vertical grid lines
			((JTable)((ArrayList)detailTables.get(w)).get(p)).setShowVerticalLines(preferences.showVerticalLines);
		}
	}
  }
  
  //method to finish up and close the window
  public void finishup() {
    
    //stop the refresh timer as well
    refreshTimer.stop();
    // The session button outlives this frame, so its listener is removed to stop it calling into a
    // disposed monitor. The timer is stopped first so that no refresh runs after dispose.
    sessionButton.removeActionListener(preferencesListener);

    //dispose() method - discards any resources used by this window and then destroys the window.
    dispose();
  }
}
