/*
 * Swing panel that browses database objects: a main option fills the sub option combo, and each
 * sub option loads a set of query definitions whose SELECT results fill a sortable list on the
 * left. The selected row's owner, object and sub object names then drive a detail view on the
 * right half of a split pane; the view class is chosen and built by reflection. The flow runs from
 * handleOption to handleSubOption, which calls populatelist, setactions and callselect. Later row
 * selections and tab switches reach the existing view through its displaytab method, or rebuild it
 * with callselect when the sub object changes. Actions from the combo or the row popup menu go
 * through performaction, and finishup detaches everything when the tab closes.
 */
package app.zenreRa;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.AdjustmentListener;
import java.awt.event.MouseListener;
import java.io.IOException;
import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.net.URL;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Vector;

import javax.help.HelpSet;
import javax.swing.DefaultComboBoxModel;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollBar;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.ListSelectionModel;
import javax.swing.RowSorter;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableRowSorter;

import oracle.jdbc.pool.OracleDataSource;

import org.jdom.JDOMException;

import v_10_2_0_3_0.database.runSQLselect;
import v_10_2_0_3_0.xml.objectProcessing;

/**
 * All controls are added to mainPane2, not to this panel itself. The database steps in
 * populatelist, callselect, performaction and the selection and tab handlers are skipped while
 * conn is null, so rows appear only once conn is set and a sub option is loaded again.
 */
@SuppressWarnings("serial")
public class zenreRa extends JPanel {
  // Class variables
  private JPanel rightPanel;
  private JPanel leftPanel;
  private JPanel topPanel;
  private JPanel optionPanel;
  private JPanel statusPanel;
  private JPanel actionPanel;
  private JPanel unusedPanel;
  public  JPanel mainPane2;
  private JTabbedPane tabbedPane = new JTabbedPane();
  private JButton filterButton;
  private JButton optionsListButton;
  JButton optionsLinkButton;
  private JLabel countLabel = new JLabel();
  /**
   * Text of the selected sub option, such as "TABLE". It chooses the action names, the detail view
   * class, the action class and which columns getownerobject reads.
   */
  String objectType;
  private String ownerName;
  private String objectName;
  private String spareString1; //not currently used
  private String spareString2; // not currently used
  private String spareString3; // not currently used
  private String spareString4; // not currently used
  private String spareString5; // not currently used
  /**
   * Used as the prefix of the view class name in callselect. It holds "SELECT" except while
   * handleAction is running a chosen action, which resets it afterwards.
   */
  String queryType;
  private String subObjectName;
  private String mainOption;
  private String sqlText;
  /**
   * Extra condition joined to every definition's own condition in populatelist, where blank means
   * none. handleSubOption resets it to empty, and it must never be null when populatelist builds
   * SQL, because it is trimmed there.
   */
  String whereClause;
  /**
   * Sub object name of the row the current view was built for. handleSelection compares the new
   * row against it to choose between a displaytab refresh and a full callselect.
   */
  private String lastSubObjectName;
  String prefsKey;
  private int spareInt1; // not currently used
  private int rowCount;
  /**
   * Header vector of the last query that succeeded in populatelist. It stays null when none
   * succeeded, which leaves the table with no columns.
   */
  private Vector columnNames;
  /**
   * Rows from all query definitions of the current sub option, appended in definition order, so
   * this vector is in model order. It is passed whole to bulk actions in performaction.
   */
  private Vector rowData = new Vector();
  /**
   * Vector returned by getTypedVector. populatelist reads position 0 as column names, 1 as rows, 2
   * as an Integer row count and 4 into extraData.
   */
  private Vector queryResult;
  private Vector constructorArgs;
  private Vector actionNames;
  Vector extraData;
  private Vector subOptions = new Vector();
  /**
   * Object list on the left. Because a row sorter is installed, a view row index must be converted
   * before it is used to index rowData.
   */
  JTable           table = new JTable();
  private JTable detailTable = new JTable();
  private JTextArea textArea;
  private JScrollPane tableScroll;
  private JScrollPane textScroll;
  private JScrollPane detailScroll;
  public JScrollBar jsb;
  public JScrollBar jsh;
  public JSplitPane spp;
  private GridBagLayout rightLayout;
  private GridBagLayout mainLayout;
  private GridBagLayout leftLayout;
  private GridBagLayout topLayout;
  private GridBagLayout optionsLayout;
  private GridBagConstraints constraints;
  public JComboBox jcboption;
  JComboBox subOptionCombo = new JComboBox();
  private JComboBox actionCombo = new JComboBox();
  private runSQLselect sqlRunner = new runSQLselect();
  private buildconstraints constraintsBuilder;
  private objectProcessing objectProcessor = new objectProcessing();
  private DefaultComboBoxModel subOptionModel;
  private JButton actionButton;
  private JButton triggerButton;
  private JButton closeButton;
  private JButton refreshButton;
  private DefaultTableModel tableModel;
  filter filterDialog;
  JPopupMenu       popupMenu;
  /**
   * Class of the current detail view, kept so that displaytab can be looked up on it by
   * reflection.
   */
  private Class viewClass;
  private Class actionClass;
  private Class[] constructorParamTypes;
  private Constructor viewConstructor = null;
  private Object spareObject;
  /**
   * Result of objectProcessor.list. Element 0 is a list of query definitions, each an ArrayList
   * read by position in populatelist. Element 1 is a list of column entries, which goes to the
   * filter dialog.
   */
  private ArrayList objectList = new ArrayList();
  /**
   * Scratch reference to whichever definition or column entry a loop is visiting, not a table row.
   */
  private ArrayList currentRow = new ArrayList();
  private showadmpreferences adminPrefs;
  private readdatabaseFramepreferences prefs;
  private changecursor cursorHelper = new changecursor();
  optionslist optionsList;
  /**
   * Detail view currently shown in tabbedPane. It is null until callselect succeeds, and
   * callselect finishes the old view before replacing it.
   */
  private selectinterface selectView;
  private Object[] viewArgs;
  /**
   * Menu items of popupMenu, kept so their listeners can be detached before the menu is rebuilt or
   * the tab is closed.
   */
  private ArrayList popupItems = new ArrayList();
  // Listeners
  private AdjustmentListener scrollListener;
  /**
   * A new sorter is built on every sub option load, bound to the model that populatelist has just
   * filled.
   */
  private RowSorter rowSorter;
  private ListSelectionListener selectionListener;
  private ChangeListener subChangeListener;
  private ChangeListener tabChangeListener;
  private ActionListener actionComboListener;
  private ActionListener subComboListener;
  private ActionListener refreshListener;
  private ActionListener preferencesListener;
  // Class part of core class variables
  boolean active = true;
  /**
   * Assigned only from outside this class and starts null. finishup only drops the reference.
   */
  public Connection conn;
  private OracleDataSource dataSource;
  
  
  // Class constructor
  public zenreRa(String prefsKey, JButton closeButton, String spareString1, JButton actionButton)  {
    
    // Starts as "SELECT", so the first view class name callselect builds is SELECT followed by the
    // sub option.
    queryType = "SELECT";
    this.prefsKey = prefsKey;
    this.closeButton = closeButton;
    mainLayout = new GridBagLayout();
    mainPane2 = new JPanel(mainLayout);
    // Each handler is created once and kept in a field. This lets finishup remove exactly these
    // instances, and lets the combo and list code detach and reattach them around changes made by
    // the program. The sub option handler must exist before the main option combo is given its
    // default selection below.
    subChangeListener = cursorHelper.createch(mainPane2,new ChangeListener() {
                         public void stateChanged(ChangeEvent e) {
                         }
                       });
    subComboListener = cursorHelper.createListener(mainPane2,new ActionListener() {
                         public void actionPerformed(ActionEvent e) {
                           handleSubOption(e);                         }           
                       });
    tabChangeListener = cursorHelper.createch(mainPane2, new ChangeListener() {
                               public void stateChanged(ChangeEvent e) {
                                handleChange(e);
                               }
                             });
    actionComboListener = cursorHelper.createListener(mainPane2,new ActionListener() {
                         public void actionPerformed(ActionEvent e) {
                          handleAction(e);
                         }           
                       });
    selectionListener = cursorHelper.createlsl(mainPane2, new ListSelectionListener() {
                          public void valueChanged(ListSelectionEvent e) {
                           handleSelection(e);
                          }
                        });
    rightLayout = new GridBagLayout();
    rightPanel = new JPanel(rightLayout);
    leftLayout = new GridBagLayout();
    leftPanel  = new JPanel(leftLayout);
    topLayout = new GridBagLayout();
    topPanel = new JPanel(topLayout);
    spp = new JSplitPane();
    constraints = new GridBagConstraints();
    //create the table model
    tableModel = new NonEditableTableModel(this);
    // Load up the various objects
    //options combo box
    String[] items = { "DATABASE","SCHEMA","STORAGE","PROGRAMS",
                       "SECURITY","OBJECTS","RESOURCES",
                       "SCHEDULING","RECYCLE BIN"};
    // Nine main options; handleOption turns each one into its own sub option list.
    jcboption = new JComboBox(items);
    // The listener is registered before SCHEMA is selected as the default below, so that selection
    // is routed to handleOption like a user choice, which then picks the TABLE sub option.
    jcboption.addActionListener(cursorHelper.createListener(mainPane2, new ActionListener(){
                             public void actionPerformed(ActionEvent e){
                              handleOption(e);
                             }   
                           }));
    // Initialise option combo box
    jcboption.setSelectedItem("SCHEMA");
    // Add options button
    ImageIcon imageoptionslist = new ImageIcon(getClass().getResource("list.png"));
    optionsListButton = new JButton(imageoptionslist);
    optionsListButton.setPreferredSize(new Dimension(25, 25));
    optionsListButton.setMargin(new Insets(0,0,0,0));
    optionsListButton.setToolTipText("Complete list of main options and sub options");
    optionsListButton.addActionListener(cursorHelper.createListener(mainPane2, new OpenOptionsListAction(this)));
    // Refresh button
    ImageIcon imagerefreshlist = new ImageIcon(getClass().getResource("refreshlist.png"));
    refreshButton = new JButton(imagerefreshlist);
    refreshButton.setPreferredSize(new Dimension(25,25));
    refreshButton.setMargin(new Insets(0,0,0,0));
    refreshButton.setToolTipText("Refresh list");
    refreshButton.addActionListener(cursorHelper.createListener(mainPane2, new RefreshPaneAction(this)));
    // Create tab dialogs
    // 1) Tabbed Pane
    tabbedPane.addChangeListener(tabChangeListener);   
    // 2. Table
    tableScroll = new JScrollPane(table);
    // Public handles to the list's two scroll bars; only the vertical one receives scrollListener.
    jsb = tableScroll.getVerticalScrollBar();
    jsh = tableScroll.getHorizontalScrollBar();
    // AUTO_RESIZE_OFF keeps the preferred column widths set in populatelist instead of fitting the
    // columns to the viewport, so wide lists scroll sideways.
    table.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
    // Use own class to manage scroll bar adjustments
    scrollListener = new ScrollBarListener();
    // finishup removes this same listener instance from the vertical bar.
    jsb.addAdjustmentListener(scrollListener);
    // Add popup menu
    setpopupmenu();
    // Create right click selection of row
    table.addMouseListener(new RightClickSelectListener(this));
    // 3. Other buttons
    // Filter button
    filterButton = new JButton("Filter");
    // Builds the filter dialog by reflection, passing the connection, the column entries from
    // objectList, the main option, the sub option and triggerButton. With no connection nothing
    // happens, and any failure is only printed.
    filterButton.addActionListener(cursorHelper.createListener(mainPane2,new ActionListener() {
                               public void actionPerformed(ActionEvent event) {
                                 try {
                                   if (conn != null) {
                                     actionClass = Class.forName("app.zenreRa.filter");
                                     Class[] constructorParamTypes = new Class[] { Connection.class, ArrayList.class, String.class, String.class, JButton.class };
                                     Object[] constructorArgs = new Object[] { conn, objectList.get(1), mainOption, objectType, triggerButton };
                                     Constructor viewConstructor = actionClass.getConstructor(constructorParamTypes);
                                     filterDialog = (filter)viewConstructor.newInstance(constructorArgs);
                                     }
                                 }
                                 catch (Throwable ex) { ex.printStackTrace(System.out); }                           
                               }
                            }));
    // Must be non-null before populatelist builds SQL, since populatelist calls
    // whereClause.trim().
    whereClause = "";
    // Action button
    this.actionButton = actionButton;
    // actionButton comes from the caller. The listener is kept in refreshListener so that finishup
    // can remove this one only.
    refreshListener = cursorHelper.createListener(mainPane2,
                                        new ExitRefreshListener(this));
    this.actionButton.addActionListener(refreshListener); 
    // Close button
    preferencesListener = cursorHelper.createListener(mainPane2,
                                  new ApplyPreferencesListener(this));
    closeButton.addActionListener(preferencesListener);
    //Options link button
    optionsLinkButton = new JButton();
    // optionsLinkButton is package-visible and is not placed in any panel here; its handler is
    // SplitOptionListener.
    optionsLinkButton.addActionListener(cursorHelper.createListener(mainPane2,
                                  new SplitOptionListener(this)));
    // Triggers button
    triggerButton = new JButton();
    // triggerButton is not placed in any panel; it is handed to the filter dialog constructor. Its
    // FilterAppliedListener is registered against this panel rather than mainPane2.
    triggerButton.addActionListener(cursorHelper.createListener(this,
                                     new FilterAppliedListener(this)));
    // Build up the panels
    // Create object to help set up the constraints
    constraintsBuilder = new buildconstraints();
    // 1. Option panel - contains option and sub option combo boxes
    optionsLayout = new GridBagLayout();
    optionPanel = new JPanel(optionsLayout);
    JLabel mainOptionLabel = new JLabel("Main options:");
    // The option row places a label, the main combo, a label, the sub combo and the list button in
    // grid columns 0 to 4 of row 0.
    constraints = constraintsBuilder.setconstraints(0, 0, 1, 1, 0.0, 0.0,
                                             "N", "LS", 0, 0, 0, 0);
    optionsLayout.setConstraints(mainOptionLabel, constraints);
    optionPanel.add(mainOptionLabel);
    constraints = constraintsBuilder.setconstraints(1, 0, 1, 1, 0.0, 0.0,
                                             "N", "LS", 0, 0, 0, 0);
    optionsLayout.setConstraints(jcboption, constraints);
    optionPanel.add(jcboption);
    JLabel subOptionLabel = new JLabel("    Sub options:");
    constraints = constraintsBuilder.setconstraints(2, 0, 1, 1, 0.0, 0.0,
                                             "N", "LS", 0, 0, 0, 0);
    optionsLayout.setConstraints(subOptionLabel, constraints);
    optionPanel.add(subOptionLabel);
    constraints = constraintsBuilder.setconstraints(3, 0, 1, 1, 0.0, 0.0,
                                             "N", "LS", 0, 0, 0, 0);
    optionsLayout.setConstraints(subOptionCombo, constraints);
    optionPanel.add(subOptionCombo);
    constraints = constraintsBuilder.setconstraints(4, 0, 1, 1, 0.0, 0.0,
                                             "N", "LS", 0, 0, 0, 0);
    optionsLayout.setConstraints(optionsListButton, constraints);
    optionPanel.add(optionsListButton);
    // 2. Assemble the various panels
    // For left hand table display
    // 2a Action panel  - contains refresh list and action combo box
    actionPanel = new JPanel();
    actionPanel.add(refreshButton);
    JLabel sl1 = new JLabel("                                         ");
    actionPanel.add(sl1);
    actionPanel.add(actionCombo);
    // 2b Status panel - contains count label and filter button
    statusPanel = new JPanel();
    statusPanel.add(countLabel);
    JLabel sl2 = new JLabel("    ");
    statusPanel.add(sl2);
    statusPanel.add(filterButton);
    // Add the panels onto the left hand panel display
    constraints = constraintsBuilder.setconstraints(0, 0, 1, 1, 0.0, 0.0,
                                             "N", "LS", 0, 0, 0, 0);
    // mainPane2 stacks three rows in column 0: options in row 0, actions in row 1 and the split
    // pane in row 2. Only the split pane has weight, so it takes all spare space.
    mainLayout.setConstraints(optionPanel, constraints);
    mainPane2.add(optionPanel);
    constraints = constraintsBuilder.setconstraints(0, 1, 1, 1, 0.0, 0.0,
                                             "N", "LS", 0, 0, 0, 0);
    mainLayout.setConstraints(actionPanel, constraints);
    mainPane2.add(actionPanel);
    constraints = constraintsBuilder.setconstraints(0, 0, 1, 1, 1.0, 100.0,
                                             "B", "FLS", 0, 0, 0, 0);
    // The table's scroller takes the spare space on the left, above the status row that holds the
    // item count and the filter button.
    leftLayout.setConstraints(tableScroll, constraints);
    leftPanel.add(tableScroll);
    constraints = constraintsBuilder.setconstraints(0, 1, 1, 1, 0.0, 0.0,
                                             "N", "LS", 0, 0, 0, 0);
    leftLayout.setConstraints(statusPanel, constraints);
    leftPanel.add(statusPanel);
    // Assemble the various panels - SPLITPANE version
    // Panels for actions
    // Set up split Pane
    spp.setLeftComponent(leftPanel);
    // Set up Border Panel to hold display
    constraints = constraintsBuilder.setconstraints(0, 0, 1, 1, 1.0, 0.0,
                                             "N", "FLS", 0, 0, 0, 0);
    // topPanel sits above tabbedPane on the right, and only tabbedPane grows vertically.
    // callselect passes both panels and their layouts to each view.
    rightLayout.setConstraints(topPanel, constraints);
    rightPanel.add(topPanel);
    constraints = constraintsBuilder.setconstraints(0, 1, 1, 1, 1.0, 1.0,
                                             "B", "LS", 0, 0, 0, 0);
    rightLayout.setConstraints(tabbedPane, constraints);
    rightPanel.add(tabbedPane);
    spp.setRightComponent(rightPanel);
    spp.setContinuousLayout(true);
    spp.setDividerSize(10);
    // The divider starts 350 pixels from the left edge. Continuous layout redraws both sides while
    // the divider is being dragged.
    spp.setDividerLocation(350);
    //Layout for Main panel
    constraints = constraintsBuilder.setconstraints(0, 2, 1, 1, 1.0, 100.0,
                                             "B", "LS", 0, 0, 0, 0);
    mainLayout.setConstraints(spp, constraints);
    mainPane2.add(spp);
    // Runs after every component exists. Here conn is still null and rowData is empty, so the call
    // only loads prefs, which populatelist later needs for its default column width.
    applydatabaseFramepreferences();
    // Complete set-up.
 }
 
 /**
  * Closes the tab: disposes the options list window if one was opened, then releases everything
  * through finishup. Since finishup nulls most fields, no other method may be called on this
  * object afterwards.
  */
 public void jbclosetabaction() {
   if (optionsList != null) {         
         optionsList.dispose();
   }
   finishup();
   active = false;
 }
  
 /**
  * Reloads the list from the current objectList and whereClause, selects row 0 when rows exist,
  * then lets callselect rebuild the detail view from the current names.
  */
 public void codeafterexit() { 
   rowCount = 0;
   // Refresh main list and make sure top row is highlighted
   populatelist();      
   if (!(rowData == null || rowData.isEmpty())) { 
       // setRowSelectionInterval throws on an empty table, so row 0 is selected only when rows
       // exist.
       table.setRowSelectionInterval(0,0);
   }
   callselect();
 }
    
  // Setup the preferences for the object explorer
  // Create the preferences object
  public void applydatabaseFramepreferences() { 
    // Set up the preferences backing store and read
    prefs = new readdatabaseFramepreferences(prefsKey);
    // Set up autocommit, read only and locking
    try {
      // Auto-commit, read-only and isolation come from the loaded preferences. A failure is shown
      // in a message dialog, and the table settings below still run.
      if (conn != null) {
        conn.setAutoCommit(prefs.b);
        conn.setReadOnly(prefs.a);
        conn.setTransactionIsolation(prefs.e);
      }
    }
    catch (SQLException e) {
      JFrame jf = new JFrame();
      JOptionPane.showMessageDialog(jf,e.getMessage());            
    }
    // Set up display parameters for table if rows
    if (!(rowData.isEmpty())) {
      for(int x = 0; x < table.getColumnCount(); x++) {
        table.getColumnModel().getColumn(x).setPreferredWidth(prefs.g);
      }
      // Set up grid colour
      table.setGridColor(prefs.cgridlinecolor);
      // Set up cell spacing
      table.setIntercellSpacing(prefs.j);
      // Set up row height
      table.setRowHeight(prefs.f);        
      // Set up row margins
      table.setRowMargin(prefs.h);
      // Set up background of selection
      table.setSelectionBackground(prefs.cbackgroundcolor);
      // Set up foreground of selection
      table.setSelectionForeground(prefs.cforegroundcolor);
      // Set up horizontal lines
      table.setShowHorizontalLines(prefs.c);
      // Set up vertical lines
      table.setShowVerticalLines(prefs.d);
    }
  }
 
  // 1. UPDATE TABLE (SELECTION, PREFERENCES AND DIALOG INFORMATION
   //These actions are performed when the tab is flicked....
   public void handleChange(ChangeEvent e) {
        // On a tab switch, refreshes the current view for the selected row by calling its
        // displaytab with owner, object and sub object through reflection. It needs an existing
        // view, at least one tab, a connection and rows. Reflection failures, including a view
        // class without displaytab, are printed and otherwise ignored.
        JTabbedPane source = (JTabbedPane)e.getSource();
        if (!(selectView == null) && source.getTabCount() > 0) {
          if (!(conn == null) && !(rowData == null || rowData.isEmpty())) {
             getownerobject();
             // Special to set up for trigger select option - need underlying object
             if (!(objectType.equals("TRIGGER")) || (subObjectName == null || subObjectName.isEmpty())) {
             }
             else {
               // Only for a TRIGGER whose sub object name is already set does the third column of
               // the selected row replace that name. Every other case keeps the names
               // getownerobject has just read.
               subObjectName = table.getValueAt(table.getSelectedRow(),2).toString();
             } 
             // Update viewlist object
             Class[] constructorParamTypes = new Class[] {ownerName.getClass(), objectName.getClass(), subObjectName.getClass()};
             Method setParam;
             try {
                // getClass() of each name is String, so the lookup is displaytab(String, String,
                // String). A null name would throw here and land in the catch below.
                setParam = viewClass.getMethod("displaytab", constructorParamTypes);
                Object[] argParams = new Object[] {ownerName, objectName, subObjectName};
                setParam.invoke(selectView,argParams);
             }
             catch (Throwable ex) { 
                    ex.printStackTrace(System.out);
             }  
          }
      }
   }
    
    // 3. CHANGE OBJECT NAME AFTER A CHANGE FROM THE OPTION COMBO BOX
    public void handleOption(ActionEvent e) {
     // Each branch refills the shared subOptions vector, installs it in a new combo model and
     // selects a default sub option. The default is the first entry in every branch except
     // OBJECTS, which selects OBJECT TABLE.
     if (e.getSource().equals(jcboption)) {
        JComboBox cb = (JComboBox)e.getSource();
        mainOption = (String)cb.getSelectedItem();
        if (mainOption.equals("DATABASE")){
          // Set up the sub options combo box
          subOptions.removeAllElements();
          subOptions.add("DATABASE");
          subOptions.add("CONTROL FILE");
          subOptions.add("REDO LOG");
          subOptions.add("ARCHIVE LOG");
          // Set combo box model
          subOptionCombo.removeActionListener(subComboListener);
          // subComboListener is off while the model is replaced and back on before
          // setSelectedItem. This way handleSubOption runs from that one call and loads the
          // default sub option.
          subOptionModel = new DefaultComboBoxModel(subOptions);
          subOptionCombo.setModel(subOptionModel);        
          subOptionCombo.addActionListener(subComboListener);
          // Set up default current selection
          subOptionCombo.setSelectedItem("DATABASE");
        }
        else if (mainOption.equals("SCHEMA")){
          // Set up the sub options combo box
          subOptions.removeAllElements();
          subOptions.add("TABLE");
          subOptions.add("INDEX");
          subOptions.add("VIEW");
          subOptions.add("SYNONYM");
          subOptions.add("SEQUENCE");
          subOptions.add("CLUSTER");
          subOptions.add("DATABASE LINK");
          subOptions.add("MATERIALIZED VIEW");
          subOptions.add("MATERIALIZED VIEW LOG");
          subOptions.add("TABLE PARTITION"); // special processing
          subOptions.add("INDEX PARTITION");  // special processing
          subOptions.add("LOB PARTITION");    // special processing
          subOptions.add("DIRECTORY");
          subOptions.add("LIBRARY"); 
          // Set combo box model
          subOptionCombo.removeActionListener(subComboListener);
          subOptionModel = new DefaultComboBoxModel(subOptions);
          subOptionCombo.setModel(subOptionModel);
          subOptionCombo.addActionListener(subComboListener);
          // Set up default current selection
          subOptionCombo.setSelectedItem("TABLE");
        }
        else if (mainOption.equals("STORAGE")){
          subOptions.removeAllElements();
          // Set up the sub options combo box
          subOptions.add("TABLESPACE");
          subOptions.add("DATAFILE");
          subOptions.add("TEMPFILE");
          subOptions.add("ROLLBACK SEGMENT");
          // Set combo box model
          subOptionCombo.removeActionListener(subComboListener);
          subOptionModel = new DefaultComboBoxModel(subOptions);
          subOptionCombo.setModel(subOptionModel);
          subOptionCombo.addActionListener(subComboListener);
          subOptionCombo.setSelectedItem("TABLESPACE");
        }
        else if (mainOption.equals("PROGRAMS")){
          // Set up the sub options combo box
          subOptions.removeAllElements();
          subOptions.add("PROCEDURE");
          subOptions.add("FUNCTION");
          subOptions.add("TRIGGER");
          subOptions.add("PACKAGE");
          subOptions.add("PACKAGE BODY");
          subOptions.add("LIBRARY");
          subOptions.add("JAVA CLASS");
          // Set combo box model
          subOptionCombo.removeActionListener(subComboListener);
          subOptionModel = new DefaultComboBoxModel(subOptions);
          subOptionCombo.setModel(subOptionModel);
          subOptionCombo.addActionListener(subComboListener);
          subOptionCombo.setSelectedItem("PROCEDURE");
        }
        else if (mainOption.equals("SECURITY")){
          // Set up the sub options combo box
          subOptions.removeAllElements();
          subOptions.add("USER");
          subOptions.add("ROLE");
          subOptions.add("PROFILE");
          subOptions.add("SYSTEM PRIVILEGE");
          subOptions.add("CONTEXT");
          // Set combo box model
          subOptionCombo.removeActionListener(subComboListener);
          subOptionModel = new DefaultComboBoxModel(subOptions);
          subOptionCombo.setModel(subOptionModel);
          subOptionCombo.addActionListener(subComboListener);        
          subOptionCombo.setSelectedItem("USER");
        }
        else if (mainOption.equals("OBJECTS")){
          // Set up the sub options combo box
          subOptions.removeAllElements();
          subOptions.add("TYPE"); //special processing
          subOptions.add("TYPE BODY"); //special processing
          subOptions.add("OBJECT TABLE");
          // Set combo box model
          subOptionCombo.removeActionListener(subComboListener);
          subOptionModel = new DefaultComboBoxModel(subOptions);
          subOptionCombo.setModel(subOptionModel);
          subOptionCombo.addActionListener(subComboListener);
          subOptionCombo.setSelectedItem("OBJECT TABLE");
        }
        else if (mainOption.equals("RESOURCES")){
          // Set up the sub options combo box
          subOptions.removeAllElements();
          subOptions.add("CONSUMER GROUP");
          subOptions.add("RESOURCE PLAN");
          subOptions.add("RESOURCE PLAN DIRECTIVE"); //special processing
          // Set combo box model
          subOptionCombo.removeActionListener(subComboListener);
          subOptionModel = new DefaultComboBoxModel(subOptions);
          subOptionCombo.setModel(subOptionModel);
          subOptionCombo.addActionListener(subComboListener);
          subOptionCombo.setSelectedItem("CONSUMER GROUP");
        }
        else if (mainOption.equals("SCHEDULING")){
          subOptions.removeAllElements();
          // Set up the sub options combo box
          subOptions.add("WINDOW");
          subOptions.add("JOB");
          subOptions.add("PROGRAM");
          subOptions.add("SCHEDULE");
          // Set combo box model
          subOptionCombo.removeActionListener(subComboListener);
          subOptionModel = new DefaultComboBoxModel(subOptions);
          subOptionCombo.setModel(subOptionModel);
          subOptionCombo.addActionListener(subComboListener);
          subOptionCombo.setSelectedItem("WINDOW");
        }
        else if (mainOption.equals("RECYCLE BIN")){
          // Set up the sub options combo box
          subOptions.removeAllElements();
          subOptions.add("RECYCLE BIN"); //special processing
          // Set combo box model
          subOptionCombo.removeActionListener(subComboListener);
          subOptionModel = new DefaultComboBoxModel(subOptions);
          subOptionCombo.setModel(subOptionModel);
          subOptionCombo.addActionListener(subComboListener);
          subOptionCombo.setSelectedItem("RECYCLE BIN"); 
       }
     }
    }
  
  // 4. SUB OPTION COMBO BOX CHANGE
   public void handleSubOption(ActionEvent e) {
     // Loads a sub option. It clears the names, the SQL text and the filter condition, fetches the
     // definitions for objectType and fills the table. It then rebuilds the action combo, selects
     // the first row with its names and popup menu, and builds the detail view.
     if (e.getSource().equals(subOptionCombo)) {
       JComboBox cb = (JComboBox)e.getSource();
       objectType = (String)cb.getSelectedItem();
       // Reset sql text, owner object and subobject and where clause
       sqlText = " ";
       whereClause = "";
       subObjectName = "";
       ownerName = "";
       objectName = "";
       // Get information about select statement columns and so on
       try {
          // If list() fails, a message is shown and objectList keeps its previous value, so
          // populatelist runs the old definitions.
          objectList = objectProcessor.list(objectType,conn);
       }
       catch(JDOMException ex) {
         JFrame jf = new JFrame();
         JOptionPane.showMessageDialog(jf,
           ex.getMessage(),"JDOM Error",JOptionPane.ERROR_MESSAGE);
      }
       catch (IOException ex) {
         JFrame jf = new JFrame();
         JOptionPane.showMessageDialog(jf,
           ex.getMessage(),"IO Error",JOptionPane.ERROR_MESSAGE);
       }
       // List data rows and columns
       populatelist();
       // The sorter is created after populatelist has installed the new data and columns in
       // tableModel.
       rowSorter = new TableRowSorter<DefaultTableModel>(tableModel);
       table.setRowSorter(rowSorter);
       // Add new column to the currentRow object. It is used by the filter dialog
       for (Iterator colit = ((ArrayList)objectList.get(1)).iterator(); colit.hasNext();) {
          currentRow = (ArrayList)colit.next();
          currentRow.add(null);
       }
       // Set up action names
       setactions();
       // "select action" is inserted first as a resting entry. handleAction skips it and returns
       // the combo to it after each action, so the same action can be chosen twice in a row.
       actionNames.add(0,"select action");
       actionCombo.removeActionListener(actionComboListener);
       actionCombo.setModel(new DefaultComboBoxModel(actionNames));
       actionCombo.addActionListener(actionComboListener);
       // Select first row if the list is not empty
       table.getSelectionModel().removeListSelectionListener(selectionListener);
       // The selection listener is detached so that selecting row 0 does not run handleSelection;
       // the names are read directly instead. The listener is reattached only when rows exist, so
       // for an empty list it stays off until populatelist runs again.
       if (!(rowData == null || rowData.isEmpty())) {
         table.setRowSelectionInterval(0,0);
         // Picks up owner and object, subobject name if they exist
         getownerobject();
         table.getSelectionModel().addListSelectionListener(selectionListener);
         // Create popup menu
         setpopupmenu();    
       }
       // Call select statement
       callselect();
     }
   }
   
  // 5. INITIALISE THE LIST OF OBJECTS - UTILITY ROUTINE CALLED EVERY TIME THE LIST IS REFRESHED
   public void populatelist() {
     // Runs every query definition in element 0 of objectList and joins their rows into a new
     // rowData; the table shows the column names of the last query that succeeded. Position 5 of
     // each successful definition is collected into tdt, but only the first of these is used for
     // column widths.
     ArrayList tdt = new ArrayList();
     Iterator it = ((ArrayList)objectList.get(0)).iterator();
     // Set column names and data to null
     columnNames = null;
     rowData = new Vector();
     // For each object listed - is there a connection?
     if (!(conn == null)) {
        while (it.hasNext()) {
          try {
            // Get current row information from array list structure
             currentRow = (ArrayList)it.next();
             // Construct the sql string
             sqlText = "SELECT " + currentRow.get(1) + " " +  
                       currentRow.get(0) +
                       " FROM " + currentRow.get(2);
             // A definition gives the SELECT list from positions 1 and 0, the FROM text from 2,
             // its own condition from 3 and the ORDER BY text from 4. For example, condition "x =
             // 1" with whereClause "y = 2" gives " WHERE x = 1 AND y = 2". If only one is set,
             // that one alone follows WHERE, and with neither there is no WHERE. whereClause is
             // trimmed for the test, but position 3 is not.
             if (!((String)currentRow.get(3)).isEmpty() && !(whereClause.trim().isEmpty())) {
                 sqlText = sqlText + " WHERE " + currentRow.get(3) + " AND " + whereClause;
            }
            else if (((String)currentRow.get(3)).isEmpty() && !(whereClause.trim().isEmpty())){
                 sqlText = sqlText + " WHERE " + whereClause;
            }
            else if (!((String)currentRow.get(3)).isEmpty() && whereClause.trim().isEmpty()) {
                 sqlText = sqlText + " WHERE " + currentRow.get(3);
            } 
            // ORDER BY is appended only when position 4 is non-empty. Positions 3 and 4 are cast
            // to String and tested with isEmpty, so they must not be null.
            if (!(((String)currentRow.get(4)).isEmpty())) {
                sqlText = sqlText + " ORDER BY " +  currentRow.get(4);
            }
            // Each successful query overwrites columnNames, rowCount and extraData, while rows
            // accumulate. Rows from all definitions are therefore shown under the last query's
            // headers, and rowCount is the last query's count, not the total.
            queryResult = sqlRunner.getTypedVector(conn, sqlText, "N", "N");
            columnNames = (Vector)queryResult.elementAt(0);
            rowData.addAll((Vector)queryResult.elementAt(1));
            rowCount = ((Integer)queryResult.elementAt(2)).intValue();
            extraData = (Vector)queryResult.elementAt(4);
            tdt.add(currentRow.get(5));
          }
          catch (SQLException e) {
            // Current table does not exist or no select permissions - try the next one
            if (e.getErrorCode() == 942) {
              // Skipping this definition keeps the rows already read from the others.
              continue;
            }
            else {
              // Any other SQL error is shown, and the loop ends, so later definitions are not run
              // but rows already read are kept.
              JFrame jf = new JFrame();
              JOptionPane.showMessageDialog(jf,e.getMessage());
              break;
            }
          }            
        }
     }
     // Turn off the event select listener
     table.getSelectionModel().removeListSelectionListener(selectionListener);
     // Set up tableModel data and column names and ensure that model is in place
     tableModel.setDataVector(rowData,columnNames);
     // With null column names (no connection, or no query succeeded) the table has no columns. The
     // width loop then does nothing, and tdt.get(0) is only reached when tdt has an entry.
     table.setModel(tableModel);
     // Set the column widths from the column definitions, otherwise use the preferred width
     for(int col = 0; col < table.getColumnCount(); col++) {
       String ca = "";
       String token = "";
      // A column whose header equals the first item of an entry in tdt.get(0), and whose second
      // item is non-empty, gets that number as its width. For example, header "OWNER" with entry
      // ["OWNER", "120"] gets 120 pixels. Later matches override earlier ones, the number must
      // parse as an int, and unmatched columns get the default width from prefs.
      for(Iterator it1 = ((ArrayList)tdt.get(0)).iterator(); it1.hasNext();) {
        ArrayList subtdt = (ArrayList)it1.next();
        if (table.getColumnModel().getColumn(col).getHeaderValue().equals(subtdt.get(0))) {
          ca = (String)subtdt.get(0);
          if (!(((String)subtdt.get(1)).isEmpty())) {
            token = (String)subtdt.get(1);
          }
        }
      }
      if (!(ca.isEmpty()) && !(token.isEmpty())) {
        table.getColumnModel().getColumn(col).setPreferredWidth(Integer.parseInt(token));
      }
      else {
        table.getColumnModel().getColumn(col).setPreferredWidth(prefs.g);
      }
   } 
     // Turn on listener again
     table.getSelectionModel().addListSelectionListener(selectionListener);
     // reset to single selection and set row selection
     table.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
     // Single selection with whole rows means getSelectedRow names the one row that getownerobject
     // and performaction read.
     table.setColumnSelectionAllowed(false);
     table.setRowSelectionAllowed(true);
     // Set up the new count
     countLabel.setText(("Number of items:") + (table.getRowCount()));
   }

  // 6. SET UP VECTOR OF ACTIONS
   public void setactions() {
    // Get vector of action names
    actionNames = new Vector();
    try {
         // The action list is looked up with spaces in objectType turned into underscores, so
         // "MATERIALIZED VIEW" becomes "MATERIALIZED_VIEW". On a parse or read error a message is
         // shown, and actionNames stays the empty vector created above.
         actionNames = objectProcessor.actions(objectType.replaceAll(" ","_"));
      }
    catch (JDOMException e) {
         JFrame jf = new JFrame();
         JOptionPane.showMessageDialog(jf,("JDOM Error\n") + e.getMessage());
      }
      catch (IOException e) {
         JFrame jf = new JFrame();
         JOptionPane.showMessageDialog(jf,("IO Error\n") + e.getMessage());
      } 
   }
   // 7. CHANGE QUERY TYPE AFTER A CHANGE TO SQL COMBO BOX
   public void handleAction(ActionEvent e) {
     // Runs the chosen action, then sets queryType back to "SELECT" and the combo back to "select
     // action". That reset fires this handler again, and the second call does nothing because the
     // resting entry is skipped.
     if (e.getSource().equals(actionCombo)) {
       JComboBox cb = (JComboBox)e.getSource();
       queryType = (String)cb.getSelectedItem();
       if (!(queryType.equals("select action"))) {
           performaction(queryType, objectType);
           queryType = "SELECT";                    
           actionCombo.setSelectedItem("select action");
       }
     }
     else if (e.getSource().equals(filterButton)) {
      try {
         if (conn != null) {
           actionClass = Class.forName("app.zenreRa.filter");
           Class[] constructorParamTypes = new Class[] { Connection.class, ArrayList.class, String.class, String.class, JButton.class };
           Object[] constructorArgs = new Object[] { conn, objectList.get(1), mainOption, objectType, triggerButton };
           Constructor viewConstructor = actionClass.getConstructor(constructorParamTypes);
           filterDialog = (filter)viewConstructor.newInstance(constructorArgs);
         }
      }
      catch (Throwable ex) { ex.printStackTrace(System.out); }  
    }
   }
   
 // 8. CHANGE CLASS AFTER SELECTION OF A NEW ROW IN THE TABLE AND POPULATE INFORMATION
 public void handleSelection(ListSelectionEvent e) {
    // Acts only on the final event of a selection gesture and only with a connection. After the
    // names are re-read, partition types always refresh the current view through displaytab. Other
    // types refresh only when the sub object name has not changed; otherwise callselect builds a
    // new view and records lastSubObjectName.
    if (!e.getValueIsAdjusting()) {
      if (!(conn == null)) {
        // Call getownerobject to get name of schema and oject for the select
        getownerobject();
        // Reset parameters of viewlist object
        if (tabbedPane.getTabCount() > 0) {
          Class[] constructorParamTypes = new Class[] {ownerName.getClass(), objectName.getClass(), subObjectName.getClass()};
          Method setParam;
          // For partitioned objects
          try {
            // getMethod runs before the branch, so a view class without displaytab(String, String,
            // String) gets neither a refresh nor a callselect.
            setParam = viewClass.getMethod("displaytab", constructorParamTypes);
            Object[] argParams = new Object[] {ownerName, objectName, subObjectName};
            if (objectType.equals("TABLE PARTITION") || objectType.equals("INDEX PARTITION") || objectType.equals("LOB PARTITION")) {
              setParam.invoke(selectView,argParams);              
            }
            else if (subObjectName.equals(lastSubObjectName)) {
              // No need to refresh
              setParam.invoke(selectView,argParams);
            }
            else {
              callselect();
              lastSubObjectName = subObjectName;              
            }
          }
          catch (Throwable ex) { 
                ex.printStackTrace(System.out);
          }
        }
      }
    }
  }

 // 12. DO THE ACTUAL SELECT
 public void callselect() {
  // Set up tabbed panel for table display - according to object type
  if (!(conn == null)) {
    // Create detail table and tab to paste on detail tab when required
    detailTable = new JTable();
    // Each call creates a new detail table and text area, each with its own scroller, for the new
    // view to use.
    detailScroll = new JScrollPane(detailTable);
    // Create text area and scroller
    textArea = new JTextArea();
    textScroll = new JScrollPane(textArea);
    // Create dynamic constructor arguments
    constructorArgs = new Vector();
    // The view receives this Vector as its only constructor argument, in 22 fixed positions: conn,
    // objectType, queryType, ownerName, objectName, the Integer 0, detailTable, tabbedPane,
    // detailScroll, rightLayout, constraints, rightPanel, topPanel, topLayout, subObjectName,
    // subChangeListener, textArea, textScroll, prefsKey, closeButton, null, tabChangeListener.
    constructorArgs.add(conn);
    constructorArgs.add(objectType);
    constructorArgs.add(queryType);
    constructorArgs.add(ownerName);
    constructorArgs.add(objectName);
    constructorArgs.add(0);
    constructorArgs.add(detailTable);
    constructorArgs.add(tabbedPane);
    constructorArgs.add(detailScroll);
    constructorArgs.add(rightLayout);
    constructorArgs.add(constraints);
    constructorArgs.add(rightPanel);
    constructorArgs.add(topPanel);
    constructorArgs.add(topLayout);
    constructorArgs.add(subObjectName);
    constructorArgs.add(subChangeListener);
    constructorArgs.add(textArea);
    constructorArgs.add(textScroll);
    constructorArgs.add(prefsKey);
    constructorArgs.add(closeButton);
    constructorArgs.add(null);          
    // Add change listener
    constructorArgs.add(tabChangeListener);
    // CREATE CLASS OBJECT
    try {
       // Eight types have their own class, named by the package prefix plus queryType plus
       // objectType, with spaces and slashes turned into underscores. For example, "TABLE
       // PARTITION" with queryType "SELECT" loads SELECTTABLE_PARTITION. Every other type loads
       // SELECTOTHER.
       if (objectType.equals("INDEX")
           || objectType.equals("TABLESPACE") 
           || objectType.equals("TABLE") 
           || objectType.equals("VIEW") 
           || objectType.equals("MATERIALIZED VIEW") 
           || objectType.equals("USER") 
           || objectType.equals("DATABASE")
           || objectType.equals("TABLE PARTITION")
         ) {
         // Default standard processing
         viewClass = Class.forName("v_10_2_0_3_0.zenreRa." + queryType + objectType.replaceAll(" ","_").replaceAll("/","_"));
        }  
       else {
         //Default OTHER processing
         viewClass = Class.forName("v_10_2_0_3_0.zenreRa.SELECTOTHER");
       }
       constructorParamTypes = new Class[1];
       constructorParamTypes[0] = Vector.class;
       viewArgs = new Object[1];
       viewArgs[0] = constructorArgs;
       // Tidy up existing view panel  
       if (!(selectView == null)) {
         selectView.finishup();
         selectView = null;  
         tabbedPane.removeAll();
        }
       viewConstructor = viewClass.getConstructor(constructorParamTypes);
       selectView = (selectinterface)viewConstructor.newInstance(viewArgs);
       // Reset last object type
       lastSubObjectName = subObjectName;
     }
    catch (Throwable ex) { 
          ex.printStackTrace(System.out);
          // Reflection wraps a failure thrown inside the constructor, so the dialog shows the
          // cause when there is one and the exception itself otherwise.
          JOptionPane.showMessageDialog(this, String.valueOf(ex.getCause() == null ? ex : ex.getCause()));
    }
   }
  }
  
 // 12. SET UP THE POPUP MENU
  public void setpopupmenu() {
   // Rebuilds the row popup menu from the action names for objectType. The draining iterator never
   // advances, so hasNext stays true until the list is empty; each pass strips the listeners from
   // the first item and then removes that item.
   Iterator it = popupItems.iterator();
   // Delete menu items from popup menu before adding to it
   // Remove action listener
   while (it.hasNext()) {
     for(ActionListener al : ((JMenuItem)popupItems.get(0)).getActionListeners()) {
         ((JMenuItem)popupItems.get(0)).removeActionListener(al);
     }
     // Remove element from items array
     popupItems.remove(0);
   }
   popupItems.trimToSize();
   // Create the popup menu - new every time
   popupMenu = new JPopupMenu("Select Action");
   // setactions assigns a fresh actionNames vector without the "select action" entry, so every
   // menu item is a real action.
   setactions();
   it = actionNames.iterator();
   int i = 0;
   while (it.hasNext()) {
     // Items are stored at index i, so popupItems mirrors the menu order. Each item gets its own
     // PerformActionListener.
     popupItems.add(i, new JMenuItem((String)it.next()));
     popupMenu.add((JMenuItem)popupItems.get(i));
     ((JMenuItem)popupItems.get(i)).addActionListener(cursorHelper.createListener(mainPane2,
                             new PerformActionListener(this) 
     ));
     i = i + 1;
   }
   leftPanel.add(popupMenu);
  }

  // 13. PERFORM ACTIONS
  public void performaction(String action, String objectType) {
     // Does nothing without a connection or for the action "SELECT". The parameters shadow the
     // fields, so the CREATE INDEX swap below changes only the local action and objectType, not
     // the field.
     if (!(conn == null || action.equals("SELECT") )) {
         try {
           // Swap over create index to create object type
           if (action.equals("CREATE INDEX")) {
               objectType = "INDEX";
               action = "CREATE";
           }
           // DROP, GENERATE SCRIPT, COMPILE, COMPILE DEPENDANT OBJECTS and PIN TO MEMORY each map
           // to one class whatever the type. Otherwise the action and the type are joined, with
           // spaces and slashes turned into underscores. For example, "ENABLE/DISABLE" on "TABLE"
           // loads ENABLE_DISABLETABLE, and CREATE INDEX loads CREATEINDEX.
           if (action.equals("DROP")) {
               actionClass = Class.forName("v_10_2_0_3_0.zenreRa." + action.replaceAll(" ","_"));
           }
           else if (action.equals("GENERATE SCRIPT")) 
              {
               actionClass = Class.forName("v_10_2_0_3_0.zenreRa.GENERATE_SCRIPT");
            }
           else if (action.equals("COMPILE")) 
              {
               actionClass = Class.forName("v_10_2_0_3_0.zenreRa.COMPILE");
               }
          else if (action.equals("COMPILE DEPENDANT OBJECTS")) 
               {
               actionClass = Class.forName("v_10_2_0_3_0.zenreRa.COMPILE_DEPENDANT_OBJECTS");
           }
          else if (action.equals("PIN TO MEMORY")) {
               actionClass = Class.forName("v_10_2_0_3_0.zenreRa.PIN_TO_MEMORY");
           }
           else {
             actionClass = Class.forName("v_10_2_0_3_0.zenreRa." + action.replaceAll(" ","_").replaceAll("/","_") +
                            objectType.replaceAll(" ","_").replaceAll("/","_"));
           }
           // The constructor signature depends on the action. ALTER on a trigger also receives
           // subObjectName. CREATE, ALTER, STARTUP, SHUTDOWN and GATHER STATS receive the names,
           // actionButton and prefsKey. All remaining actions receive the list data and the
           // selected row.
           if (objectType.equals("TRIGGER") && action.equals("ALTER")) {
                  Class[] constructorParamTypes = new Class[] { Connection.class, 
                                                                    String.class,String.class,String.class,
                                                                    String.class,
                                                                    String.class, JButton.class, String.class  };
                  Object[] constructorArgs = new Object[] { conn, objectType, action, ownerName,
                                                                objectName, 
                                                                subObjectName,
                                                                actionButton,
                                                                prefsKey};
                  Constructor viewConstructor = actionClass.getConstructor(constructorParamTypes);
                  viewConstructor.newInstance(constructorArgs);
            }
            else if (action.equals("CREATE") || action.equals("ALTER")
                       || action.equals("STARTUP")
                       || action.equals("SHUTDOWN")
                       || action.equals("GATHER STATS")
                ) {
                 Class[] constructorParamTypes = new Class[] { Connection.class, 
                                                               String.class,
                                                               String.class,
                                                               String.class,
                                                               String.class,
                                                               JButton.class, String.class   };
                 Object[] constructorArgs = new Object[] { conn, 
                                                           objectType,
                                                           action,
                                                           ownerName,
                                                           objectName,
                                                           actionButton,
                                                           prefsKey};
                 Constructor viewConstructor = actionClass.getConstructor(constructorParamTypes);
                 viewConstructor.newInstance(constructorArgs);
            }
            else if (action.equals("ENABLE/DISABLE") || action.equals("ENABLE/DISABLE CONSTRAINT")
                    || action.equals("ENABLE/DISABLE REFERENCING CONSTRAINT")
                    || action.equals("ENABLE/DISABLE TRIGGERS") 
                    || action.equals("COMPILE DEPENDANT OBJECTS")
                    || action.equals("ENABLE/DISABLE INDEXES")
                    || action.equals("MAKE INDEXES UNUSABLE")
                    || action.equals("REBUILD INDEXES")
                    || action.equals("GRANT QUOTA TO USER")
                    || action.equals("PIN TO MEMORY")
               ) {
                 Class[] constructorParamTypes = new Class[] { Connection.class,
                                                               String.class, String.class, String.class,
                                                               String.class,
                                                               Vector.class, Vector.class, int.class, String.class,
                                                               int.class, JButton.class };
                 // Bulk actions get whereClause in the String slot, while the final branch gets
                 // the last built sqlText. The selected view row is converted to a model index
                 // because rowData is in model order while the table may be sorted.
                 Object[] constructorArgs = new Object[] { conn,                  
                                                            objectType, action, ownerName,
                                                            objectName,
                                                            rowData, columnNames, rowCount, whereClause,  
                                                            table.convertRowIndexToModel(table.getSelectedRow()), actionButton };
                 Constructor viewConstructor = actionClass.getConstructor(constructorParamTypes);
                 viewConstructor.newInstance(constructorArgs);
              }
              else {
                 Class[] constructorParamTypes = new Class[] { Connection.class,
                                                                    String.class, String.class, String.class,
                                                                    String.class,
                                                                    Vector.class, Vector.class, int.class, String.class,
                                                                    int.class, JButton.class };
                 Object[] constructorArgs = new Object[] { conn,                  
                                                           objectType, action, ownerName,
                                                           objectName,
                                                           rowData, columnNames, rowCount, sqlText,
                                                           table.convertRowIndexToModel(table.getSelectedRow()), actionButton };
                 Constructor viewConstructor = actionClass.getConstructor(constructorParamTypes);
                 viewConstructor.newInstance(constructorArgs);
              }
            }
            catch (Throwable ex) { 
                  ex.printStackTrace(System.out);
            }
        }
    }
    
 // 14. GET THE OWNER, OBJECT AND SUB OBJECT OF THE SELECTED ROW.
 public void getownerobject() {
    // Get the table name, column names and select the rows into the array
    try {
       // Reads owner, object and sub object names from the selected row according to mainOption
       // and objectType. It needs a selected row and a non-null conn. If the connection fails a
       // validity check with a 60-second timeout, the previous names are kept unchanged.
       if (!(conn.isValid(60))) {
        return;
      }
      // Reset
      ownerName = "";
      objectName = "";
      subObjectName = "";
      // Every read goes through JTable.getValueAt, which maps the sorted view row to the model.
      // SCHEMA, PROGRAMS and OBJECTS take column 0 as owner and column 1 as object; RECYCLE BIN
      // takes column 0 as sub object, column 1 as owner and column 3 as object.
      if (mainOption.equals("DATABASE")){
          // Get the sub object name of the view and the markers
          objectName = table.getValueAt(table.getSelectedRow(), 0).toString();
      }
      else if (mainOption.equals("SCHEMA")) {
         // Get the sub object name of the view and the markers
         ownerName = table.getValueAt(table.getSelectedRow(), 0).toString();
         objectName = table.getValueAt(table.getSelectedRow(), 1).toString();
         // The three partition types also take the sub object name from the third column.
         if (objectType.equals("TABLE PARTITION") || objectType.equals("INDEX PARTITION") || objectType.equals("LOB PARTITION")) {
            subObjectName = table.getValueAt(table.getSelectedRow(), 2).toString();
         }
      }
       else if (mainOption.equals("STORAGE")) {
           if (objectType.equals("ROLLBACK SEGMENT")) {
              ownerName = table.getValueAt(table.getSelectedRow(), 0).toString();
              objectName = table.getValueAt(table.getSelectedRow(), 1).toString();
           }
           else if (objectType.equals("TABLESPACE")) {
             // A tablespace row gives the object name in column 0 and the sub object name in
             // column 1.
             objectName = table.getValueAt(table.getSelectedRow(), 0).toString();
             subObjectName = table.getValueAt(table.getSelectedRow(), 1).toString();
           }
           else {
             objectName = table.getValueAt(table.getSelectedRow(), 0).toString();
           }
      }
      else if (mainOption.equals("PROGRAMS")) {
          // Get the sub object name of the view and the markers
           ownerName = table.getValueAt(table.getSelectedRow(), 0).toString();
           objectName = table.getValueAt(table.getSelectedRow(), 1).toString();
           if (objectType.equals("TRIGGER")) {
              // A trigger whose third cell is null returns with subObjectName still empty.
              if (table.getValueAt(table.getSelectedRow(), 2) == null) {
                return;
              }
              else {
                subObjectName = table.getValueAt(table.getSelectedRow(), 2).toString();
              }   
           }
           else if (objectType.equals("PROCEDURE")) {
             // Program units and types use their own type text as the sub object name, such as
             // "PACKAGE BODY". LIBRARY, JAVA CLASS and OBJECT TABLE return with it empty.
             subObjectName = "PROCEDURE";
           }
           else if (objectType.equals("FUNCTION")) {
             subObjectName = "FUNCTION";
           }
           else if (objectType.equals("PACKAGE")) {
             subObjectName = "PACKAGE";
           }
           else if (objectType.equals("PACKAGE BODY")) {
             subObjectName = "PACKAGE BODY";
           }
           else { //LIBRARY AND JAVA CLASS
              return;    
           }                         
      }
      else if (mainOption.equals("SECURITY")) {
          // Get the sub object name of the view and the markers
          objectName = table.getValueAt(table.getSelectedRow(), 0).toString();
      }
      else if (mainOption.equals("OBJECTS")) {
        // Get the sub object name of the view and the markers
        ownerName = table.getValueAt(table.getSelectedRow(), 0).toString();
        objectName = table.getValueAt(table.getSelectedRow(), 1).toString();
        if (objectType.equals("TYPE")) {
          subObjectName = "TYPE";
        }
        else if (objectType.equals("TYPE BODY")) {
          subObjectName = "TYPE BODY";
        }
        else { //OBJECT TABLE
          return;
        }
      }
      else if (mainOption.equals("RESOURCES")) {
               // Get the sub object name of the view and the markers
               if (objectType.equals("RESOURCE PLAN DIRECTIVE")) {
                 ownerName = table.getValueAt(table.getSelectedRow(), 0).toString();
                 objectName = table.getValueAt(table.getSelectedRow(), 1).toString();
               }
               else {
                 // Other resource types read the object name from column 1 and leave the owner
                 // empty.
                 objectName = table.getValueAt(table.getSelectedRow(), 1).toString();
              }
      }
      else if (mainOption.equals("RECYCLE BIN")) {
                subObjectName = table.getValueAt(table.getSelectedRow(), 0).toString();
                ownerName = table.getValueAt(table.getSelectedRow(), 1).toString();
                objectName = table.getValueAt(table.getSelectedRow(), 3).toString();
      }
      else {
       // Other options - get owner and object
        ownerName = table.getValueAt(table.getSelectedRow(), 0).toString();
        // Of the nine main options, only SCHEDULING reaches this branch.
        objectName = table.getValueAt(table.getSelectedRow(), 1).toString();
      }
    }
    catch (SQLException e) {
      JFrame jf = new JFrame();
      JOptionPane.showMessageDialog(jf,e.getMessage());
   }
 }
  
 // 18. TIDYUP
    // Tidyup
    public void finishup() {
       // Remove listeners
        for(ActionListener al : jcboption.getActionListeners()){
          // Releases the tab: removes the listeners this object attached, finishes the detail
          // view, empties the data vectors and nulls nearly every field. Any handler or method
          // that touches these fields afterwards fails, so this must be the last call made on the
          // object.
          jcboption.removeActionListener(al);
        }
        for(ActionListener al : optionsListButton.getActionListeners()){
          optionsListButton.removeActionListener(al);
        }
        for(ActionListener al : refreshButton.getActionListeners()){
          refreshButton.removeActionListener(al);
        }
        for(ActionListener al : filterButton.getActionListeners()){
          filterButton.removeActionListener(al);
        }
        // actionButton and closeButton are shared with the main window: remove only this tab's listeners
        actionButton.removeActionListener(refreshListener);
        closeButton.removeActionListener(preferencesListener);
        for(ActionListener al : optionsLinkButton.getActionListeners()){
          optionsLinkButton.removeActionListener(al);
        }
        for(ActionListener al : triggerButton.getActionListeners()){
          triggerButton.removeActionListener(al);
        }
        Iterator it = popupItems.iterator();
        // Remove action listener from popup menu items
        while (it.hasNext()) {
          for(ActionListener al : ((JMenuItem)popupItems.get(0)).getActionListeners()) {
            ((JMenuItem)popupItems.get(0)).removeActionListener(al);
         }
         // Remove element from items array
        popupItems.remove(0);
      }
      popupItems.trimToSize();
      popupItems = null;
      // Every mouse listener on the table is removed, not only the right-click listener added in
      // the constructor.
      for(MouseListener ml : table.getMouseListeners()){
          table.removeMouseListener(ml);
      }
      subOptionCombo.removeActionListener(subComboListener);
      table.getSelectionModel().removeListSelectionListener(selectionListener);
      actionCombo.removeActionListener(actionComboListener);
      jsb.removeAdjustmentListener(scrollListener);
      tabbedPane.removeChangeListener(tabChangeListener);
      // The detail view's listener is on closeButton too
      if (!(selectView == null)) {
        selectView.finishup();
        selectView = null;
      }
      // Release references
      rowSorter = null;
      scrollListener  = null;
      rightPanel = null;
      leftPanel = null;
      topPanel = null;
      optionPanel = null;
      statusPanel = null;
      actionPanel = null;
      mainPane2 = null;
      tabbedPane = null;
      filterButton = null;
      optionsListButton = null;
      optionsLinkButton = null;
      countLabel = null;
      objectType = null;
      ownerName = null;
      objectName = null;
      queryType = null;
      subObjectName = null;
      mainOption = null;
      sqlText = null;
      whereClause = null;  
      lastSubObjectName = null;
      prefsKey = null;
      spareInt1 = 0; 
      rowCount = 0;
      // The vectors are emptied before their references are dropped, so any other reference to the
      // same vector objects also sees them empty.
      if (!(columnNames == null)) {columnNames.removeAllElements();}
      if (!(rowData == null)) {rowData.removeAllElements();}
      if (!(queryResult == null)) {queryResult.removeAllElements();}
      if (!(constructorArgs == null)) {constructorArgs.removeAllElements();}
      if (!(actionNames == null)) {actionNames.removeAllElements();}
      if (!(extraData == null)) {extraData.removeAllElements();}
      columnNames = null;
      rowData = null;
      queryResult = null;
      constructorArgs = null;
      actionNames = null;
      subOptions = null;
      // The sorter is detached while the table reference is still available.
      table.setRowSorter(null); 
      table = null;
      detailTable = null;
      textArea = null;
      tableScroll = null;
      textScroll = null;
      jsb = null;
      detailScroll = null;
      spp = null;
      rightLayout = null;
      mainLayout = null;
      leftLayout = null;
      topLayout = null;
      optionsLayout = null;
      constraints = null;
      jcboption = null;
      subOptionCombo = null;
      actionCombo = null;
      sqlRunner = null;
      constraintsBuilder = null;
      objectProcessor = null;
      subOptionModel = null;
      actionButton = null;
      triggerButton = null;
      closeButton = null;
      if (!(tableModel == null)) {
        // Rows are removed from the last index down, so every index passed to removeRow is still
        // valid.
        for (int x = tableModel.getRowCount()-1; x >= 0; x--) {
            tableModel.removeRow(x);
        }
      }
      tableModel = null;
      filterDialog = null;
      popupMenu = null;
      viewClass = null;
      actionClass = null;
      constructorParamTypes = null;
      viewConstructor = null;
      objectList = null;
      currentRow = null;
      prefs = null;
      cursorHelper = null;
      optionsList = null;
      viewArgs = null;
      selectionListener = null;
      subChangeListener = null;
      tabChangeListener = null;
      actionComboListener = null;
      subComboListener = null;
      refreshListener = null;
      preferencesListener = null;
      active = false;
      // Only the reference is cleared; the connection is not closed here.
      conn = null;
  }
  
  /**
   * Looks up the help set named s through this class's class loader. On any failure it prints the
   * message and the name and returns null, so callers must check the result.
   */
  public HelpSet getHelpSet(String s) {
    HelpSet hs = null;
    ClassLoader cl = this.getClass().getClassLoader();
    try {
            URL hsURL = HelpSet.findHelpSet(cl, s);    
            hs = new HelpSet(null, hsURL);
    }
    catch (Exception e) {
        System.out.println("HelpSet: " + e.getMessage());
        System.out.println("HelpSet: " + s + " not found");
    }
    return hs;
  }
}
