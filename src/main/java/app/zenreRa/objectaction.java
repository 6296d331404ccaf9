/*
 * Builds and runs a Swing window for creating or altering one database object, or for a datapump.
 * A getlayout overload stores the connection, action and names, then buildlayout assembles the
 * window: the owner/name pane, a tabbed pane whose tabs are described by rows that
 * objectProcessing returns for the action and object type, a button row and a menu. Each tab gets
 * top, middle and bottom panels and either a table or a text-area editor filled with values read
 * through runSQLalter. The template walkers later visit those editors' components and hand names
 * and values to hook methods, which have empty bodies in this class. State is shared through
 * parallel lists of lists indexed first by currentIndex (a slot) and then by tabIndex (a tab
 * inside the slot), so those two fields must point at the tab being built or read.
 */
package app.zenreRa;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.KeyboardFocusManager;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.io.IOException;
import java.sql.Connection;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.DefaultTableModel;
import javax.swing.text.DefaultEditorKit;
import javax.swing.text.DefaultStyledDocument;
import javax.swing.undo.UndoManager;

import org.jdom.JDOMException;

import v_10_2_0_3_0.database.runSQLalter;
import v_10_2_0_3_0.database.runSQLexecuteupdate;
import v_10_2_0_3_0.xml.objectProcessing;

/**
 * A frame that also listens to every table model it builds; its many empty methods are hooks
 * called at fixed points by displaytab, buildlayout and the template walkers.
 */
public class objectaction extends JFrame implements TableModelListener {
	
	public JPanel mainPane, ownerobjectpane, tabletypepane, framebottompane;
	/**
	 * One JTabbedPane per slot; slots below currentIndex that addarraylist pads in hold null.
	 */
	protected ArrayList tabbedPanes=new ArrayList();
	protected JLabel ownerLabel, nameLabel;
	private JLabel titleLabel;
	protected JTextField ownerField, nameField;
	protected JButton actionButton;
	private JButton cancelButton;
	protected JButton viewSqlButton, okButton;
	protected JRadioButton ownerRadio, nameRadio, typeRadio, optionRadio;
	protected ButtonGroup radioGroup;
	protected Connection connection;
	/**
	 * Set by getlayout; action is matched against "ALTER" and "CREATE" and also labels the execute
	 * menu item and the action button.
	 */
	protected String objectType, ownerName, objectName, action;
	/**
	 * Overwritten by displaytab for every tab row read, so after building they describe only the
	 * last tab.
	 */
	private String tabType, tabDescription, tabFilter, schemaFilter, tabIndexText, tabTitle;
	protected String scriptName, templateName, sourceName;
	/**
	 * Statements in the order displaysql lists them and processsql hands them to
	 * runSQLexecuteupdate.
	 */
	protected ArrayList sqlStatements=new ArrayList();
	private String[] columnNames;
	private ArrayList columnTypes=new ArrayList();
	private ArrayList columnSizes=new ArrayList();
	private int tabCount;
	/**
	 * sqlResult holds whatever executeSql.processsql returned on the last call, and 0 before any
	 * call.
	 */
	protected int currentIndex, tabIndex, sqlResult;
	private ArrayList tabFlags=new ArrayList();
	private ArrayList tabOptions=new ArrayList();
	private ArrayList tabStates=new ArrayList();
	protected Vector valueVector;
	private Vector tabRows, optionRows, detailRows, headerVectors,
			cellVectors, currentRow;
	private ArrayList tabNameList=new ArrayList();
	protected DefaultTableModel tableModel;	
	private JTable table=new JTable();
	/**
	 * Per slot and tab, a Vector of column entries; element 1 of an entry is a Vector whose first
	 * string names the editor kind, and an empty one means a plain text field.
	 */
	private ArrayList columnDetails=new ArrayList();
	private ArrayList columnEditors=new ArrayList();
	/**
	 * tabContentPanels through tableEditors are per-slot lists indexed by tabIndex; displaytab
	 * inserts a null placeholder at tabIndex before filling each one.
	 */
	protected ArrayList tabContentPanels=new ArrayList();
	protected ArrayList topPanels=new ArrayList();
	protected ArrayList middlePanels=new ArrayList();
	protected ArrayList bottomPanels=new ArrayList();
	protected ArrayList textAreaEditors=new ArrayList();
	protected ArrayList tableEditors=new ArrayList();
	private JPanel[] pagePanels, gridPanels, headerPanels, footerPanels, sidePanels; 
	protected GridBagConstraints constraints;
	protected GridBagLayout mainLayout;
	private GridBagLayout tabLayout;
	protected GridBagLayout topLayout, middleLayout, bottomLayout, contentLayout;
	/**
	 * getVector reads the values a table or text-area tab shows and compares against.
	 */
	protected runSQLalter alterSql=new runSQLalter();
	private runSQLexecuteupdate executeSql=new runSQLexecuteupdate();
	protected buildconstraints constraintBuilder;
	private buildconstraints rowConstraintBuilder;
	private objectProcessing objectReader=new objectProcessing();
	private EachCellEditor cellEditor;
	/**
	 * Passed to every setJTable so it can install the cell editors of the grid.
	 */
	protected seteditors editorSettings=new seteditors();	
	/**
	 * Wraps menu and button listeners; every listener in this class goes through createListener.
	 */
	private changecursor cursorHelper=new changecursor();
	private Dimension d, preferredSize;
	private Iterator tabIterator;
	private ArrayList pendingList;
	/**
	 * Per slot, a list of Boolean flags at the tab's index; displaytab creates a top panel only
	 * where the flag is true.
	 */
	protected ArrayList tabFlagLists=new ArrayList();	
	private boolean dirty=false;
	protected boolean ready;
	protected char separatorChar;
	/**
	 * Marks which slots are in use; its size is the number of slots the per-slot lists have.
	 */
	private ArrayList tabEnabled=new ArrayList();	
	
	private JMenuBar menuBar = new JMenuBar();
	protected JMenu fileMenu;
	private JMenu editMenu, toolsMenu;
	private JMenuItem refreshItem, replaceItem, printItem, selectAllItem, aboutItem, helpItem,
	  						  findItem, cancelItem, executeItem, viewSqlItem, closeItem, copyItem, cutItem,
	  						  pasteItem, exitItem, saveItem, openItem, undoItem, redoItem;
		
	private DefaultStyledDocument document ;
	protected JTable mainTable;
	
	UndoManager undoManager;	
	/**
	 * Read by setJTable.applyreaddatabaseFramepreferences, so it must be set before any table tab
	 * is built.
	 */
	protected readdatabaseFramepreferences preferences;
	
	/**
	 * A single instance shared by the selection model of every setJTable this frame builds.
	 */
	private ListSelectionListener  selectionListener = new ObjectActionSelectionListener(this);

	private ActionListener actionListener = new ObjectActionProcedureListener(this);
	
	/**
	 * Set true by buildlayout once it starts.
	 */
	protected boolean initialized;
	
	/**
	 * Builds nothing; a getlayout overload with arguments must be called to show the window.
	 */
	public objectaction() {
	}

	/**
	 * Only stores sourceName; the layout is still built by a later getlayout call.
	 */
	public objectaction(String sourceName) {
		
		this.sourceName=sourceName;
		
	}
	
	/**
	 * Has an empty body; unlike the other overloads it does not call buildlayout.
	 */
	public void getlayout() {
	}

	/**
	 * The title joins action and type, e.g. "ALTER" and "TABLE" give "ALTER TABLE"; schemaFilter
	 * is reset to null so a value from an earlier call cannot reach querydetails.
	 */
	public void getlayout (
		Connection  connection,
		String objectType, 
		String action,
		String ownerName, 
		String objectName
	) {
		
		super.setTitle(action +  " " + objectType);
	
		this.connection = connection;
		this.objectType = objectType;
		this.action = action;
		this.ownerName = ownerName;
		this.objectName = objectName;
		this.schemaFilter = null;
	
		buildlayout();
		
	}

	/**
	 * Same as the five-argument form, but schemaFilter is kept and passed on to querydetails for
	 * every tab.
	 */
	public void getlayout (
		Connection  connection,
		String objectType, 
		String action,
		String ownerName, 
		String objectName,
		String schemaFilter
	) {
		
		super.setTitle(action +  " " + objectType);

		this.connection = connection;
		this.objectType = objectType;
		this.action = action;
		this.ownerName = ownerName;
		this.objectName = objectName;
		this.schemaFilter = schemaFilter;
		
		buildlayout();
		
	}  
	/**
	 * Sets only action and objectType; connection, owner and object names keep their current
	 * values (null on a fresh frame), and datapumpName is used only in the title.
	 */
	public void getlayout (
			String action, 
			String objectType, 
			String datapumpName
		) {
			
			super.setTitle("Datapump " +  datapumpName);

			this.action = action;
			this.objectType = objectType;
			
			buildlayout();
		
	}
	
	/**
	 * The order matters: currentIndex is set to 0 so addarraylist prepares slot 0, and
	 * placecomponentsinmainPane needs the owner pane, that slot's tabbed pane and the bottom pane
	 * already built.
	 */
	public void buildlayout () {
		
		currentIndex = 0;

		initialized=true;
		
		mainLayout = new GridBagLayout();
		mainPane = new JPanel(mainLayout);
		topLayout = new GridBagLayout();
		middleLayout = new GridBagLayout();
		bottomLayout = new GridBagLayout();
		contentLayout = new GridBagLayout();
		
		constraints = new GridBagConstraints();
		constraintBuilder = new buildconstraints();

		// action must be non-null; the owner/name pane is built only for "ALTER" and "CREATE", and
		// for any other action ownerobjectpane is not built here.
		if (action.equals("ALTER")) {
			showownerobjectforalter();
		}else if  (action.equals("CREATE")) {
			showownerobject();
		}
		
		// Hook with an empty body in this class, called before any tab exists.
		displayobjectcomponents();
		
		displaytabbedpane(objectType);
		
		displaybottompane ();
		
		// Only the tabbed pane of slot currentIndex is placed in the window.
		placecomponentsinmainPane();
		
		// Created before displaymenu so the Undo and Redo listeners find it when they fire.
		undoManager = new UndoManager();

		displaymenu();
		
		getContentPane().add(mainPane);

		preferredSize = new Dimension();
		
		preferredSize.setSize(800, 700);
		
		setPreferredSize(preferredSize);
		
		// ssicon.png is looked up next to this class on the classpath.
		ImageIcon imageIcon = new ImageIcon(getClass().getResource("ssicon.png"));
      setIconImage(imageIcon.getImage());
      
		// pack sizes the frame from the 800 by 700 preferred size set above.
		this.pack();
	
		// A null argument centres the frame on the screen.
		setLocationRelativeTo(null);
		
		this.setVisible(true);
		
		// Closing the window does nothing by itself; closing is left to ObjectActionWindowListener
		// added below.
		setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
		
		addWindowListener(new ObjectActionWindowListener(this));

	}

	/**
	 * File items run the View SQL, execute and cancel listeners; Edit items run undo, redo and the
	 * DefaultEditorKit text actions, which act on the focused text component.
	 */
	public void displaymenu(){ 
		
		fileMenu = new JMenu("File");
		fileMenu.setMnemonic(KeyEvent.VK_F);
		
		editMenu = new JMenu("Edit");
		editMenu.setMnemonic(KeyEvent.VK_E);
		
		viewSqlItem = new JMenuItem(
				
			"View SQL"
				
		);
		
		// The menu item uses ObjectActionDisplayListener, while the VIEW SQL button in
		// displaybottompane uses ObjectActionClearDisplayListener.
		viewSqlItem.addActionListener(cursorHelper.createListener(
			this, new ObjectActionDisplayListener(this))
			
		);
	
		viewSqlItem.setMnemonic(KeyEvent.VK_O);
		fileMenu.add(viewSqlItem);
		
		// The execute item is labelled with the action string itself, e.g. "CREATE".
		executeItem = new JMenuItem(
				
			action
				
		);
		
		executeItem.addActionListener(
			cursorHelper.createListener(this,
			new ObjectActionExecuteFinishListener(this))
		);
	
		executeItem.setMnemonic(KeyEvent.VK_S);
		fileMenu.add(executeItem);
		
		cancelItem = new JMenuItem("Cancel");
	
		cancelItem.addActionListener(
			cursorHelper.createListener(this,
			new ObjectActionCloseButtonListener(this))
		);
	
		cancelItem.setMnemonic(KeyEvent.VK_D);
		fileMenu.add(cancelItem);
		
		undoItem = new JMenuItem("Undo");
		undoItem.addActionListener(
			cursorHelper.createListener(this,
			new ObjectActionUndoListener(this))	
		);
		editMenu.add(undoItem);
		
		redoItem = new JMenuItem("Redo");
		redoItem.addActionListener(
			cursorHelper.createListener(this,
			new ObjectActionRedoListener(this))				
		);
		editMenu.add(redoItem);

		// Cut is bound to Ctrl+T here, while Copy and Paste use Ctrl+C and Ctrl+V.
		cutItem = new JMenuItem(new DefaultEditorKit.CutAction());
		cutItem.setText("Cut");
		cutItem.setAccelerator(
			KeyStroke.getKeyStroke(KeyEvent.VK_T, InputEvent.CTRL_MASK)
		);
		editMenu.add(cutItem);
		
		copyItem = new JMenuItem(new DefaultEditorKit.CopyAction());
		copyItem.setText("Copy");
		copyItem.setAccelerator(
				KeyStroke.getKeyStroke(KeyEvent.VK_C, InputEvent.CTRL_MASK)
			);
		editMenu.add(copyItem);
		
		pasteItem = new JMenuItem(new DefaultEditorKit.PasteAction());
		pasteItem.setText("Paste");
		pasteItem.setAccelerator(
				KeyStroke.getKeyStroke(KeyEvent.VK_V, InputEvent.CTRL_MASK)
			);
		editMenu.add(pasteItem);
		
		menuBar.add(fileMenu);
		 
		menuBar.add(editMenu);
		
		// Hook with an empty body here; it runs before setJMenuBar, so any menus it adds to
		// menuBar are shown.
		displayobjectmenu();
		
		this.setJMenuBar(menuBar);
		
	}
	
	/**
	 * The owner/name pane, the current slot's tabbed pane and the button row are added in that
	 * order; the tabbed pane gets the largest numbers (5 and 90.0) so it takes most of the space.
	 */
	public void placecomponentsinmainPane () {

		constraints = constraintBuilder.setconstraints(
			0,0,1,1,1.0,1.0,"N","LS",0,0,0,0);
		mainLayout.setConstraints(ownerobjectpane, constraints);
		mainPane.add(ownerobjectpane);	
		constraints = constraintBuilder.setconstraints (
			0,1,5,1,1.0,90.0,"B","FLE",0,0,0,0);
		mainLayout.setConstraints(
			(JTabbedPane)tabbedPanes.get(currentIndex), constraints);
		mainPane.add((JTabbedPane)tabbedPanes.get(currentIndex));
		constraints = constraintBuilder.setconstraints (
			0,2,1,1,0.0,5.0,"N","S",0,0,0,0);
		mainLayout.setConstraints(framebottompane, constraints);
		mainPane.add(framebottompane);	
		
	}

	/**
	 * The button labelled with the action runs ObjectActionExecuteListener and CANCEL runs
	 * ObjectActionFinishListener; all three are wrapped by cursorHelper.
	 */
	public void displaybottompane () {
		
		viewSqlButton = new JButton("VIEW SQL");
		viewSqlButton.addActionListener(
				cursorHelper.createListener(this,
				new ObjectActionClearDisplayListener(this))
			);
		
		actionButton = new JButton(action);
		actionButton.addActionListener(
			cursorHelper.createListener(this,
			new ObjectActionExecuteListener(this))
		);

		cancelButton = new JButton("CANCEL");
		cancelButton.addActionListener(
				cursorHelper.createListener(this,
				new ObjectActionFinishListener(this))
			);

		framebottompane = new JPanel();
		framebottompane.add(viewSqlButton);
		framebottompane.add(actionButton);
		framebottompane.add(cancelButton);
		
	}
	
	/**
	 * Resets tabIndex and tabCount, prepares slot currentIndex, then turns each row returned for
	 * the action and type into one tab.
	 */
	public void displaytabbedpane (String objectType) {
		
		tabLayout = new GridBagLayout();
		tabIndex = 0;
		tabCount = 0;
		
		addarraylist();
		
		try {
			// Each row is a Vector whose first five elements are the tab index text, title, type,
			// description and filter (read by displaytab); on a JDOM or IO error a dialog is shown
			// and no tab is added.
			tabRows=objectReader.query(action, objectType);
        } catch ( JDOMException e ) {
            //  error during JDOM processing
            JFrame frame = new JFrame() ;
            JOptionPane.showMessageDialog( frame, "JDOM Error\n" + e.getMessage() );
            return;
        } catch ( IOException e ) {
            //  error reading the file
        	final JFrame frame = new JFrame() ;
        	JOptionPane.showMessageDialog( frame, "IO Error\n" + e.getMessage() );
        	return;
        }
		
		tabIterator = tabRows.iterator();
		
		while (tabIterator.hasNext()) {
			
			currentRow=(Vector)tabIterator.next();
			
			((ArrayList)tabFlagLists.get(currentIndex)).add(Integer.parseInt(
					(String) currentRow.elementAt(0)),true);

			// displaytab sets tabIndex and tabTitle, which the steps below use.
			displaytab (currentRow, objectType);
			
			tabCount++;
			
			constraints = constraintBuilder.setconstraints(
				0,0,1,5,1.0,0.05,"N","LS",0,0,0,0);

			// The flag was just set true above, so displaytab has created the top panel this
			// reads.
			contentLayout.setConstraints(((JPanel)((ArrayList)topPanels.get(currentIndex)).get(tabIndex)), constraints);
				((JPanel)((ArrayList)tabContentPanels.get(currentIndex)).get(tabIndex)).add(
				(JPanel)((ArrayList)topPanels.get(currentIndex)).get(tabIndex));
			
			constraints = constraintBuilder.setconstraints(
				0,5,1,90,1.0,0.90,"B","LS",0,0,0,0);

			contentLayout.setConstraints(((JPanel)((ArrayList)middlePanels.get(currentIndex)).get(tabIndex)), constraints);
				((JPanel)((ArrayList)tabContentPanels.get(currentIndex)).get(tabIndex)).add(
				(JPanel)((ArrayList)middlePanels.get(currentIndex)).get(tabIndex));
			
			constraints = constraintBuilder.setconstraints(
				0,95,1,5,1.0,0.05,"B","LS",0,0,0,0);

			contentLayout.setConstraints(((JPanel)((ArrayList)bottomPanels.get(currentIndex)).get(tabIndex)), constraints);
				((JPanel)((ArrayList)tabContentPanels.get(currentIndex)).get(tabIndex)).add(
				(JPanel)((ArrayList)bottomPanels.get(currentIndex)).get(tabIndex));
			
			constraints = constraintBuilder.setconstraints(
				0,0,1,1,1.0,1.0,"B","FLS",0,0,0,0);
			tabLayout.setConstraints(((JPanel)((ArrayList)tabContentPanels.get(currentIndex)).get(tabIndex)), constraints);
			
			((JTabbedPane)tabbedPanes.get(currentIndex)).addTab(tabTitle,(JPanel)((ArrayList)
				tabContentPanels.get(currentIndex)).get(tabIndex));
			
		}
	
	}

	/**
	 * Gives every per-slot list an entry at currentIndex holding fresh empty lists and a new
	 * JTabbedPane; slots already present are replaced, missing ones are appended.
	 */
	public void addarraylist() {
	
		boolean exists=false;
		
		for (int i2=0; i2 < tabEnabled.size(); i2++) {

			// The test does not depend on i2, so when currentIndex is within range the same slot
			// is reset once per existing entry and ends up in the same fresh state.
			if ( (currentIndex+1) <= (tabEnabled.size()) ) {
				
				exists=true;
				
				tabEnabled.set(currentIndex, true);
				tabFlags.set(currentIndex, new ArrayList());
				tabOptions.set(currentIndex, new ArrayList());
				tabStates.set(currentIndex, new ArrayList());
				topPanels.set(currentIndex, new ArrayList());
				middlePanels.set(currentIndex, new ArrayList());
				bottomPanels.set(currentIndex, new ArrayList());
				tabFlagLists.set(currentIndex, new ArrayList());
				columnEditors.set(currentIndex, new ArrayList());
				tabContentPanels.set(currentIndex, new ArrayList());
				tabNameList.set(currentIndex, new ArrayList());
				columnTypes.set(currentIndex, new ArrayList());
				columnSizes.set(currentIndex, new ArrayList());
				columnDetails.set(currentIndex, new ArrayList());
				textAreaEditors.set(currentIndex, new ArrayList());
				tableEditors.set(currentIndex, new ArrayList());
				
				tabbedPanes.set(currentIndex, new JTabbedPane());
				
				((JTabbedPane)tabbedPanes.get(i2)).setPreferredSize(new Dimension(10,10));
				
			}
			
		}	
		
		// Reached only when no entry existed at currentIndex; e.g. with empty lists and
		// currentIndex 2, i2 0 and 1 add false and null, and i2 2 adds the live slot, leaving
		// every list with size 3.
		if ( exists==false ) {

			// Starting at the current size keeps existing slots untouched and makes the list index
			// equal i2 at each add.
			for (int i2=tabEnabled.size(); i2 <= (currentIndex); i2++) {
				if (i2==currentIndex) {
				
					tabEnabled.add(i2, true);
					tabFlags.add(i2, new ArrayList());
					tabOptions.add(i2, new ArrayList());
					tabStates.add(i2, new ArrayList());
					topPanels.add(i2, new ArrayList());
					middlePanels.add(i2, new ArrayList());
					bottomPanels.add(i2, new ArrayList());
					tabFlagLists.add(i2, new ArrayList());
					columnEditors.add(i2, new ArrayList());
					tabContentPanels.add(i2, new ArrayList());
					tabNameList.add(i2, new ArrayList());
					columnTypes.add(i2, new ArrayList());
					columnSizes.add(i2, new ArrayList());
					columnDetails.add(i2, new ArrayList());
					textAreaEditors.add(i2, new ArrayList());
					tableEditors.add(i2, new ArrayList());
					
					tabbedPanes.add(i2, new JTabbedPane());
					
					((JTabbedPane)tabbedPanes.get(i2)).setPreferredSize(new Dimension(10,10));					
					
				}else if  (i2 < currentIndex) {

					tabEnabled.add(i2, false);
					tabFlags.add(i2, null);
					tabOptions.add(i2, null);
					tabStates.add(i2, null);
					topPanels.add(i2, null);
					middlePanels.add(i2, null);
					bottomPanels.add(i2, null);
					tabFlagLists.add(i2, null);
					columnEditors.add(i2, null);
					tabContentPanels.add(i2, null);
					tabNameList.add(i2, null);
					columnTypes.add(i2, null);
					columnSizes.add(i2, null);
					columnDetails.add(i2, null);
					textAreaEditors.add(i2, null);
					tableEditors.add(i2, null);
					
					tabbedPanes.add(i2, null);				
					
				}
				
			}	
	
		}	
		
	}
	
	/**
	 * CREATE mode: labels prefixed with the object type and two 10-column text fields for owner
	 * and name.
	 */
	public void showownerobject() {
		
		ownerobjectpane = new JPanel();
		ownerLabel = new JLabel(objectType +" OWNER");
		nameLabel = new JLabel(objectType +" NAME");
		ownerField = new JTextField(10);
		nameField = new JTextField(10);
		ownerobjectpane.add(ownerLabel);
		ownerobjectpane.add(ownerField);
		ownerobjectpane.add(nameLabel);
		ownerobjectpane.add(nameField);
		
	}

	/**
	 * ALTER mode shows only a label such as "TABLE : OWNER.NAME", so ownerField and nameField are
	 * not built here.
	 */
	public void showownerobjectforalter() {
		
		ownerobjectpane = new JPanel();
		nameLabel = new JLabel(objectType +" : " +  ownerName + "." + objectName);
		ownerobjectpane.add(nameLabel);
		
	}

	/**
	 * sqlResult is zeroed first, so if processsql throws it is left at 0 rather than an earlier
	 * result.
	 */
	public void processsql() {
		
		sqlResult = 0;
		sqlResult = executeSql.processsql(connection, sqlStatements, okButton);
		
	}
	
	/**
	 * Shows sqlStatements in a separate 50-column, 20-row text area, one element per line via its
	 * string form; the cancel button closes only this display frame.
	 */
	public void displaysql() {
		
		final JFrame displayFrame = new JFrame();
		
		GridBagLayout displayLayout = new GridBagLayout();
		JPanel displayPanel = new JPanel(displayLayout);
		
		JTextArea displayArea = new JTextArea();
		JScrollPane displayScroll = new JScrollPane(displayArea);
		displayArea.setColumns(50);
		displayArea.setRows(20);
		
		JButton cancelButton=new JButton("cancel");
		cancelButton.addActionListener(new ObjectActionCloseListener(this, displayFrame));
		
		Iterator iterator = sqlStatements.iterator();
		
		while (iterator.hasNext()) {
			
			displayArea.append(iterator.next()+"\n");
			
		}
		
		// The shared constraints field is overwritten here, as every layout step in this class
		// does.
		constraints = constraintBuilder.setconstraints(
				0,0,1,1,1.0,1.0,"B","LS",0,0,0,0);
		displayLayout.setConstraints(displayScroll, constraints);
		displayPanel.add(displayScroll);	

		constraints = constraintBuilder.setconstraints(
				0,1,1,1,1.0,1.0,"N","LS",0,0,0,0);
		displayLayout.setConstraints(cancelButton, constraints);
		displayPanel.add(cancelButton);	
		
		displayFrame.getContentPane().add(displayPanel);
		
		displayFrame.pack();
	
		displayFrame.setLocationRelativeTo(null);
		
		displayFrame.setVisible(true);
		
	}
	
	/**
	 * This and the methods below have empty bodies here; they are the hooks this class calls at
	 * fixed points.
	 */
	public void displayobjectcomponents () {}

	public void displaytabcomponents () {}

	public void handleAction (ActionEvent ae) {}

	public void  handleSelection (ListSelectionEvent e) {}
	
	/**
	 * Every setJTable registers this frame on its model, so each model change arrives here and
	 * does nothing in this class.
	 */
	@Override
	public void tableChanged (TableModelEvent e) {}	
		
	public void objectactionfordrop() {}
	
	public void objectactionforadd(int i) {}

	public void preparesql()  {}
	
	public void setcolumndetails() {}

	public void actprocedurecall (ActionEvent ae) {}

	public void filltab(int tabIndex) {}

	public void displayobjectmenu() {}
	
	public void objectsettings(int i,int i2) {}
	
	/**
	 * Reads the row's five fields, makes room at tabIndex in every per-tab list, builds the
	 * panels, then fills the middle panel with a table or text area from querydetails and
	 * getVector; a detail name of null hands the tab to filltab instead.
	 */
	public void displaytab (Vector tabRow, String objectType) {
		
		tabIndexText=(String)tabRow.elementAt(0);
		tabTitle=(String)tabRow.elementAt(1);
		tabType=(String)tabRow.elementAt(2);
		tabDescription=(String)tabRow.elementAt(3);
		tabFilter=(String)tabRow.elementAt(4);

		// A non-numeric index text throws NumberFormatException; the parsed value becomes the
		// tab's position in every per-tab list.
		tabIndex=Integer.parseInt(tabIndexText);
		((ArrayList)columnEditors.get(currentIndex)).add(tabIndex, null);
		((ArrayList)middlePanels.get(currentIndex)).add(tabIndex, null);
		((ArrayList)bottomPanels.get(currentIndex)).add(tabIndex, null);
		((ArrayList)tabContentPanels.get(currentIndex)).add(tabIndex, null);
		((ArrayList)tabNameList.get(currentIndex)).add(tabIndex, null);
		((ArrayList)columnTypes.get(currentIndex)).add(tabIndex, null);
		((ArrayList)columnSizes.get(currentIndex)).add(tabIndex, null);
		((ArrayList)columnDetails.get(currentIndex)).add(tabIndex, null);
		((ArrayList)textAreaEditors.get(currentIndex)).add(tabIndex, null);
		((ArrayList)tableEditors.get(currentIndex)).add(tabIndex, null);

		// topPanels gets no null placeholder, so it grows only when the flag is true;
		// displaytabbedpane always sets it true before calling this.
		if ((Boolean)((ArrayList)tabFlagLists.get(currentIndex)).get(tabIndex)){
		
			((ArrayList)topPanels.get(currentIndex)).add(tabIndex, new JPanel(topLayout));

		}
		
		((ArrayList)middlePanels.get(currentIndex)).set(tabIndex, new JPanel(middleLayout));
		((ArrayList)bottomPanels.get(currentIndex)).set(tabIndex, new JPanel(bottomLayout)); 

		setcolumndetails();

		((ArrayList)tabContentPanels.get(currentIndex)).set(tabIndex, new JPanel(contentLayout));

		// Compares with the text "null", not a Java null; such a tab gets empty panels and no
		// detail lookup.
		if (tabType.equals("null")) {
					
		} else {
		
				try {
					// On error a dialog is shown and the method returns early, skipping
					// displaytabcomponents and leaving the detail lists at null for this tab.
					detailRows=objectReader.querydetails(
						action, objectType, tabIndexText, ownerName, objectName, schemaFilter);
		        } catch ( JDOMException e ) {
		            //  error during JDOM processing
		        	final JFrame frame = new JFrame() ;
		        	JOptionPane.showMessageDialog( frame, "JDOM Error\n" + e.getMessage() );
		        	return;
		        } catch ( IOException e ) {
		            //  error reading the file
		        	JFrame frame = new JFrame() ;
		        	JOptionPane.showMessageDialog( frame, "IO Error\n" + e.getMessage() );
		        	return;
		        }
			
			((ArrayList)tabNameList.get(currentIndex)).set(tabIndex, (String) detailRows.elementAt(0));
			((ArrayList)columnTypes.get(currentIndex)).set(tabIndex, (String)detailRows.elementAt(1));
		
			// The editor kind now comes from the detail rows, replacing the type read from the tab
			// row.
			tabType=(String)detailRows.elementAt(2);
		
			((ArrayList)columnSizes.get(currentIndex)).set(tabIndex, (String)detailRows.elementAt(3));

			((ArrayList)columnDetails.get(currentIndex)).set(tabIndex, (Vector)detailRows.elementAt(4));			
			
			// Element 0 of the detail rows is the name that getVector reads with; a null name
			// means the tab is filled by filltab.
			if (((String)((ArrayList)tabNameList.get(currentIndex)).get(tabIndex))!=null) {
			
				// The Vector carries headers at 0, data rows at 1, the column count at 2 and the
				// original rows at 4, as setJTable reads them; setJTextArea uses only element 1.
				valueVector = alterSql.getVector(connection,
						(String)((ArrayList)tabNameList.get(currentIndex)).get(tabIndex), 
						(String)((ArrayList)columnTypes.get(currentIndex)).get(tabIndex), (String)((ArrayList)columnSizes.get(currentIndex)).get(tabIndex));			
			
				// Only "JTable" and "JTextArea" build an editor; any other kind leaves the middle
				// panel empty.
				if (tabType.equals("JTable")) {
				
					((ArrayList)tableEditors.get(currentIndex)).set(tabIndex, new setJTable(tabDescription, tabFilter, valueVector, false, editorSettings, 
						(String)((ArrayList)columnTypes.get(currentIndex)).get(tabIndex), action, (Vector)((ArrayList)columnDetails.get(
						currentIndex)).get(tabIndex)));
	
					constraints = constraintBuilder.setconstraints(
							0,1,4,40,50.0,90.0,"B","LS",0,0,0,0);

					middleLayout.setConstraints(((setJTable)((ArrayList)tableEditors.get(currentIndex)).get(tabIndex)).scrollPane, constraints);
					((JPanel)((ArrayList)middlePanels.get(currentIndex)).get(tabIndex)).add(((setJTable)((ArrayList)tableEditors.get(
						currentIndex)).get(tabIndex)).scrollPane);
	
					// Hook called after the table is placed, with the slot and tab it belongs to.
					objectsettings(currentIndex, tabIndex);

				} else if (tabType.equals("JTextArea")) {
					
					((ArrayList)textAreaEditors.get(currentIndex)).set(tabIndex, new setJTextArea(valueVector));
				
					constraints = constraintBuilder.setconstraints(
							0,1,4,40,50.0,90.0,"B","LS",0,0,0,0);

					middleLayout.setConstraints(((setJTextArea)((ArrayList)textAreaEditors.get(
										currentIndex)).get(tabIndex)).scrollPane, constraints);
					((JPanel)((ArrayList)middlePanels.get(currentIndex)).get(tabIndex)).add(
						((setJTextArea)((ArrayList)textAreaEditors.get(
										currentIndex)).get(tabIndex)).scrollPane);
					
					// Fills the new text area at once; a table tab has no such step.
					showtemplateordata();
					
				}
			
			} else {
				
				filltab(tabIndex);
				
			}
			
		}
		
		displaytabcomponents();
		
	}

	/**
	 * The entry at currentIndex and tabIndex must be a setJTextArea, or the cast fails.
	 */
	public void showtemplateordata() {
		
		((setJTextArea)((ArrayList)textAreaEditors.get(
			currentIndex)).get(tabIndex)).showtemplateordata();
		
	}
	
	/**
	 * Visits every cell of a tab's grid, skips empty ones and passes column header and value to
	 * performcreateactionsforcolumn, calling the row hook after each row and the all hook once at
	 * the end.
	 */
	public void getcreatetemplate(int currentIndex, int tabIndex) {
		
		int rows=((setJTable)((ArrayList)tableEditors.get(
				currentIndex)).get(tabIndex)).rowCount;

		int columns=((setJTable)((ArrayList)tableEditors.get(
				currentIndex)).get(tabIndex)).columnCount;
		
		Vector rowVector=((setJTable)((ArrayList)tableEditors.get(
				currentIndex)).get(tabIndex)).rowComponents;
	
		Vector columnVector=((setJTable)((ArrayList)tableEditors.get(
				currentIndex)).get(tabIndex)).columnHeaders;

		for (int row=0; row < rows; row++) {
			
			initialize(currentIndex, tabIndex, row);
		
			for (int column=0; column < columns; column++) {
			
				// 'Y' means the cell holds a value to pass on; it is reset for every cell.
				char anyValue='Y';
			
				String name = null;
				String value = null;
				
				if (!((Vector)((Vector)((Vector)((ArrayList)columnDetails.get(
					currentIndex)).get(tabIndex)).elementAt(column)).elementAt(1)).isEmpty()) {

					if (((String)((Vector)((Vector)((Vector)((ArrayList)columnDetails.get(
							currentIndex)).get(tabIndex)).elementAt(column)).elementAt(1)).elementAt(0))
							.trim().equals("JComboBox")) {
					
						// A null component counts as an empty cell, like a blank selection.
						if (((Vector)rowVector.elementAt(row)).elementAt(column)==null) {
						
							anyValue='N';
							
						} else {
							
							if (((String)((JComboBox)((Vector)rowVector.elementAt(row)).
								elementAt(column)).getSelectedItem())
									.trim().isEmpty()) {
								
								anyValue='N';
								
							}
							
						}
						
						if (anyValue != 'N') {
					
							name=((String)columnVector.elementAt(column)).trim();
							value=((String)((JComboBox)((Vector)rowVector.elementAt(row)).elementAt(column)).
								getSelectedItem()).trim();
							
						}
					
					} else if (((String)((Vector)((Vector)((Vector)((ArrayList)columnDetails.get(
							currentIndex)).get(tabIndex)).elementAt(column)).elementAt(1)).elementAt(0))
							.trim().equals("JCheckBox")) {
						
						name=((String)columnVector.elementAt(column)).trim();
						// A check box is never skipped; it always yields "true" or "false".
						value=((Boolean)((JCheckBox)((Vector)rowVector.elementAt(row)).elementAt(column)).isSelected()).toString();
						
					} else if (((String)((Vector)((Vector)((Vector)((ArrayList)columnDetails.get(
							currentIndex)).get(tabIndex)).elementAt(column)).elementAt(1)).elementAt(0))
							.trim().equals("JTextField+JComboBox")) {
					
						// Component 0 of this panel is the text field and component 1 the unit
						// combo box.
						if (((JPanel)((Vector)rowVector.elementAt(row)).elementAt(column)).getComponent(0)==null) {
						
							anyValue='N';
							
						} else {
							
							if (((JTextField)((JPanel)((Vector)rowVector.elementAt(row)).
								elementAt(column)).getComponent(0)).getText().trim().isEmpty()) {
								
								anyValue='N';
								
							}
							
						}
						
						if (anyValue != 'N') {
					
							name=((String)columnVector.elementAt(column)).trim();
							value=((JTextField)((JPanel)((Vector)rowVector.elementAt(row)).elementAt(column)).getComponent(0)).getText().trim();
							
							String unit=((String)((JComboBox)((JPanel)((Vector)rowVector.elementAt(row)).elementAt(column)).getComponent(1)).getSelectedItem()).trim();
							
							// Units become a suffix: "512" with "GB" gives "512 G"; any other unit
							// leaves the number bare.
							if (unit.equals("KB")) {
								value=value+" K";
							} else if (unit.equals("MB")) {
								value=value+" M";
							} else if (unit.equals("GB")) {
								value=value+" G";
							} else if (unit.equals("TB")) {
								value=value+" T";
							} 
							
						}
						
					} else {
						
						// An unknown editor kind skips the cell without calling the column hook.
						continue;
						
					}
							
				} else {
					
					// With no editor kind listed, the cell must be a JTextField.
					if (((Vector)rowVector.elementAt(row)).elementAt(column)==null) {
						
						anyValue='N';
						
					} else {
						
						if (((JTextField)((Vector)rowVector.elementAt(row)).
							elementAt(column)).getText().trim().isEmpty()) {
							
							anyValue='N';
							
						}
						
					}

					if (anyValue != 'N') {
					
						name=((String)columnVector.elementAt(column)).trim();
						value=((JTextField)((Vector)rowVector.elementAt(row)).elementAt(column)).getText().trim();
						
					}
					
				}
				
				// empty cells are skipped
				if (anyValue != 'N') {
					
					performcreateactionsforcolumn(currentIndex, tabIndex, row, name, value);
					
				}
				
			}
			
			// Called for every row, even when all of its cells were skipped.
			performcreateactionsforrow(currentIndex, tabIndex);
			
		}

		performcreateactionsforall(currentIndex, tabIndex);

	}

	/**
	 * Compares the grid with originalRows using column 0 as the key: matched rows report each
	 * column with a change flag, rows with an empty key are reported as added, and original rows
	 * whose key no longer appears are reported as dropped.
	 */
	public void getaltertemplate(int currentIndex, int tabIndex) {
		
		int column;
		int rowFlag;
		int anyValue1;
		int anyValue2;
		String name = null;
		String newValue = "";
		String oldValue = "";
		char changeFlag = 'Y';
		char anyValue='Y';
		
		int rows=((setJTable)((ArrayList)tableEditors.get(
				currentIndex)).get(tabIndex)).rowCount;

		int columns=((setJTable)((ArrayList)tableEditors.get(
				currentIndex)).get(tabIndex)).columnCount;
		
		Vector rowVector=((setJTable)((ArrayList)tableEditors.get(
				currentIndex)).get(tabIndex)).rowComponents;
		
		Vector columnVector=((setJTable)((ArrayList)tableEditors.get(
				currentIndex)).get(tabIndex)).columnHeaders;

		Vector rows2Vector=((setJTable)((ArrayList)tableEditors.get(
				currentIndex)).get(tabIndex)).originalRows;
		
		int rows2=((setJTable)((ArrayList)tableEditors.get(
				currentIndex)).get(tabIndex)).originalRowCount;

		// Ends 'Y' only if some row changed, was added or was dropped, which decides whether
		// performalteractionsforall runs.
		anyValue='N';
		
		for (int row=0; row < rows; row++) {
		
			initialize(currentIndex, tabIndex, row);
			
			// A non-empty key marks an existing row; an empty key marks a row added in the grid.
			if (!((JTextField)((Vector)rowVector.elementAt(row)).elementAt(0)).getText().isEmpty()) {

				// Stays 'N' unless a column of a matching original row differs.
				rowFlag='N';
				
				for (int row2=0; row2 < rows2; row2++) {
				
					// Keys match only on exact text, untrimmed; a row matching several original
					// rows is compared with each of them.
					if (((JTextField)((Vector)rowVector.elementAt(row)).elementAt(0))
							.getText().equals((String)((Vector)rows2Vector.elementAt(row2)).elementAt(0))) {
						
						for (column=0; column < columns; column++) {

							anyValue1='Y';
							anyValue2='Y';
							changeFlag = 'Y';
							
							newValue = "";
							oldValue = "";
							
							if (!((Vector)((Vector)((Vector)((ArrayList)columnDetails.get(
								currentIndex)).get(tabIndex)).elementAt(column)).elementAt(1)).isEmpty()) {

								if (((String)((Vector)((Vector)((Vector)((ArrayList)columnDetails.get(
										currentIndex)).get(tabIndex)).elementAt(column)).elementAt(1)).elementAt(0))
										.trim().equals("JComboBox")) {
									
									if (((Vector)rowVector.elementAt(row)).elementAt(column)==null) {
										
										anyValue1='N';
										
									} else {
										
										if (((String)((JComboBox)((Vector)rowVector.elementAt(row)).
											elementAt(column)).getSelectedItem())
												.trim().isEmpty()) {
											
											anyValue1='N';
											
										}
										
									}
									
									if (anyValue1 != 'N') {
									
										newValue=((String)((JComboBox)((Vector)rowVector.elementAt(row)).elementAt(column)).
											getSelectedItem()).trim();

									}
								
								} else if (((String)((Vector)((Vector)((Vector)((ArrayList)columnDetails.get(
										currentIndex)).get(tabIndex)).elementAt(column)).elementAt(1)).elementAt(0))
										.trim().equals("JCheckBox")) {
									
									newValue=((Boolean)((JCheckBox)((Vector)rowVector.elementAt(row)).elementAt(column)).isSelected()).toString();
									anyValue1='Y';
									
								} else if (((String)((Vector)((Vector)((Vector)((ArrayList)columnDetails.get(
										currentIndex)).get(tabIndex)).elementAt(column)).elementAt(1)).elementAt(0))
										.trim().equals("JTextField+JComboBox")) {
								
									if (((JPanel)((Vector)rowVector.elementAt(row)).elementAt(column)).getComponent(0)==null) {
									
										anyValue1='N';
										
									} else {
										
										if (((JTextField)((JPanel)((Vector)rowVector.elementAt(row)).
											elementAt(column)).getComponent(0)).getText().trim().isEmpty()) {
											
											anyValue1='N';
											
										}
										
									}
									
									if (anyValue1 != 'N') {
									
										newValue=((JTextField)((JPanel)((Vector)rowVector.elementAt(row)).elementAt(column)).getComponent(0)).getText().trim();
										
										String unit=((String)((JComboBox)((JPanel)((Vector)rowVector.elementAt(row)).elementAt(column)).getComponent(1)).getSelectedItem()).trim();
										
										// Sizes are turned into bytes, e.g. "1.5" with "MB" gives
										// 1.5*1024*1024 = 1572864; non-numeric text throws
										// NumberFormatException.
										Double dValue=Double.parseDouble(newValue);
										
										if (unit.equals("KB")) {
											dValue=dValue*1024D;
										} else if (unit.equals("MB")) {
											dValue=dValue*1024D*1024D;
										} else if (unit.equals("GB")) {
											dValue=dValue*1024D*1024D*1024D;
										} else if (unit.equals("TB")) {
											dValue=dValue*1024D*1024D*1024D*1024D;
										} 

										// Math.round gives a long, so "2" with "KB" yields "2048".
										newValue=Long.toString(Math.round(dValue));
										
									}

								}
								
							} else {
								
								if (((Vector)rowVector.elementAt(row)).elementAt(column)==null) {
									
									anyValue1='N';
									
								} else {
									
									if (((JTextField)((Vector)rowVector.elementAt(row)).
										elementAt(column)).getText().trim().isEmpty()) {
										
										anyValue1='N';
										
									}
									
								}
								
								if (anyValue1 != 'N') {
								
									newValue=((JTextField)((Vector)rowVector.
										elementAt(row)).elementAt(column)).getText().trim();

								}
								
							}
							
							// A null or blank original value means there is no old value to
							// compare with.
							if (((Vector)rows2Vector.elementAt(row2)).elementAt(column)==null) {
								
								anyValue2='N';
								
							} else {
								
								if (((String)((Vector)rows2Vector.
									elementAt(row2)).elementAt(column)).trim().isEmpty()) {
									
									anyValue2='N';
									
								}
								
							}
							
							if (anyValue2 != 'N') {

								oldValue=((String)((Vector)rows2Vector.
										elementAt(row2)).elementAt(column)).trim();
								
							}
							
							name=((String)columnVector.elementAt(column)).trim();
							
							// Nothing on both sides is no change, a value on one side only is a
							// change, and two values change only when their text differs exactly.
							if (anyValue1 == 'N' && anyValue2 == 'N') {
								changeFlag='N';
							} else if (anyValue1 == 'Y' && anyValue2 == 'N') {
								changeFlag='Y';
							} else if (anyValue1 == 'N' && anyValue2 == 'Y') {
								changeFlag='Y';
							} else if (anyValue1 == 'Y' && anyValue2 == 'Y') {
								if (newValue.equals(oldValue)) {
									changeFlag='N';
								} else {
									changeFlag='Y';
								}
							}						

							// Called for every column of a matched row, changed or not, so the
							// hook must look at changeFlag.
							performalteractionsforcolumn(currentIndex, tabIndex, name, newValue, oldValue, changeFlag);
							
							if (changeFlag=='Y') {
								
								rowFlag='Y';
								
							}
							
						}
						
					}
					
				}

				// The row hook runs only for rows with at least one changed column.
				if (rowFlag=='Y') {
					
					anyValue='Y';
					performalteractionsforrowchanged(currentIndex, tabIndex);
					
				}

			} else {
						
				// Reached only when the key text is empty, so the whole row is reported as added.
				if (((JTextField)((Vector)rowVector.elementAt(row)).elementAt(0)).getText().isEmpty()) {
									
					anyValue='Y';
					
					for (column=0; column < columns; column++) {

						anyValue2='Y';
						changeFlag='Y';
					
						// Cells left empty reach the column hook with name "" and newValue "",
						// while changeFlag stays 'Y'.
						name="";
						newValue = "";
						
						if (!((Vector)((Vector)((Vector)((ArrayList)columnDetails.get(
							currentIndex)).get(tabIndex)).elementAt(column)).elementAt(1)).isEmpty()) {
							
							if (((String)((Vector)((Vector)((Vector)((ArrayList)columnDetails.get(
									currentIndex)).get(tabIndex)).elementAt(column)).elementAt(1)).elementAt(0))
									.trim().equals("JComboBox")) {	

								if (((Vector)rowVector.elementAt(row)).elementAt(column)==null) {
									
									anyValue2='N';
									
								} else {
									
									if (((String)((JComboBox)((Vector)rowVector.elementAt(row)).
										elementAt(column)).getSelectedItem())
											.trim().isEmpty()) {
										
										anyValue2='N';
										
									}
									
								}
								
								if (anyValue2 != 'N') {
						
									name=((String)columnVector.elementAt(column)).trim();
									newValue=((String)((JComboBox)((Vector)rowVector.elementAt(row)).elementAt(column)).
											getSelectedItem()).trim();
									
								}
									
							} else if (((String)((Vector)((Vector)((Vector)((ArrayList)columnDetails.get(
									currentIndex)).get(tabIndex)).elementAt(column)).elementAt(1)).elementAt(0))
									.trim().equals("JCheckBox")) {
								
								name=((String)columnVector.elementAt(column)).trim();
								newValue=((Boolean)((JCheckBox)((Vector)rowVector.elementAt(row)).elementAt(column)).isSelected()).toString();
								
							} else if (((String)((Vector)((Vector)((Vector)((ArrayList)columnDetails.get(
									currentIndex)).get(tabIndex)).elementAt(column)).elementAt(1)).elementAt(0))
									.trim().equals("JTextField+JComboBox")) {
								
								if (((JPanel)((Vector)rowVector.elementAt(row)).elementAt(column)).getComponent(0)==null) {
									
									anyValue2='N';
									
								} else {
									
									if (((JTextField)((JPanel)((Vector)rowVector.elementAt(row)).
										elementAt(column)).getComponent(0)).getText().trim().isEmpty()) {
										
										anyValue2='N';
										
									}
									
								}
								
								if (anyValue2 != 'N') {
						
									name=((String)columnVector.elementAt(column)).trim();
									newValue=((JTextField)((JPanel)((Vector)rowVector.elementAt(row)).elementAt(column)).getComponent(0)).getText().trim();
									
									String unit=((String)((JComboBox)((JPanel)((Vector)rowVector.elementAt(row)).elementAt(column)).getComponent(1)).getSelectedItem()).trim();
									
									// Added rows keep the suffix form, e.g. "10 M", not the byte
									// count used for changed rows.
									if (unit.equals("KB")) {
										newValue=newValue+" K";
									} else if (unit.equals("MB")) {
										newValue=newValue+" M";
									} else if (unit.equals("GB")) {
										newValue=newValue+" G";
									} else if (unit.equals("TB")) {
										newValue=newValue+" T";
									} 
									
								}
								
							}
							
						} else {
						
							if (((Vector)rowVector.elementAt(row)).elementAt(column)==null) {
							
								anyValue2='N';
								
							} else {
								
								if (((JTextField)((Vector)rowVector.elementAt(row)).
									elementAt(column)).getText().trim().isEmpty()) {
									
									anyValue2='N';
									
								}
								
							}
							
							if (anyValue2 != 'N') {
						
								name=((String)columnVector.elementAt(column)).trim();
								newValue=((JTextField)((Vector)rowVector.elementAt(row)).elementAt(column)).getText().trim();
								
							}
							
						}

						// Every column of an added row is reported, empty or not.
						performalteractionsforcolumn(currentIndex, tabIndex, name, newValue, oldValue, changeFlag);
						
					}

					performalteractionsforrowadded(currentIndex, tabIndex);
					
				}
	
			}
			
		}
		
		// An original row counts as dropped when no grid row's column 0 text equals its key; grid
		// rows with a null component in column 0 are passed over.
		for (int row2=0; row2 < rows2; row2++) {
			
			rowFlag='Y';
			
			for (int row=0; row < rows; row++) {
				
				if (((Vector)rowVector.elementAt(row)).elementAt(0)!=null) {
					
					if (((JTextField)((Vector)rowVector.elementAt(row)).elementAt(0))
							.getText().equals((String)((Vector)rows2Vector.elementAt(row2)).elementAt(0))) {
						
						rowFlag='N';
						
					}
					
				}
				
			}
			
			for (column=0; column < columns; column++) {

				anyValue2='Y';
				
				if (((Vector)rows2Vector.elementAt(row2)).elementAt(column)==null) {
					
					anyValue2='N';
					
				} else {
					
					if (((String)((Vector)rows2Vector.elementAt(row2)).elementAt(column)).trim().isEmpty()) {
						
						anyValue2='N';
						
					}
					
				}
				
				// For a dropped row only its non-blank original values are reported, each with
				// changeFlag 'Y'.
				if (anyValue2 != 'N' && rowFlag=='Y') {
					
					name=((String)columnVector.elementAt(column)).trim();
					newValue=((String)((Vector)rows2Vector.elementAt(row2)).elementAt(column)).trim();
					performalteractionsforcolumn(currentIndex, tabIndex, name, newValue, oldValue, 'Y');

				}
					
			}

			if (rowFlag=='Y') {

				anyValue='Y';
				performalteractionsforrowdropped(currentIndex, tabIndex);
			
			}
			
		}
		
		// The all hook runs only when some row was changed, added or dropped.
		if (anyValue=='Y') {
			
			performalteractionsforall(currentIndex, tabIndex); 
			
		}
		
	}

	/**
	 * These hooks receive what the template walkers collect and have empty bodies in this class.
	 */
	public void performcreateactionsforcolumn(int currentIndex, int tabIndex, int row, String name, String value) {}
	
	public void performcreateactionsforrow(int currentIndex, int tabIndex) {}
	
	public void performcreateactionsforall(int currentIndex, int tabIndex) {}
	
	public void performalteractionsforcolumn(
		int currentIndex, 
		int tabIndex, 
		String name, 
		String newValue, 
		String oldValue, 
		char changeFlag
	) {}
	
	public void performalteractionsforrowchanged(int currentIndex, int tabIndex) {}
	
	public void performalteractionsforrowadded(int currentIndex, int tabIndex) {}
	
	public void performalteractionsforrowdropped(int currentIndex, int tabIndex) {}
	
	public void performalteractionsforall(int currentIndex, int tabIndex) {}

	/**
	 * Called by getcreatetemplate and getaltertemplate at the start of each grid row.
	 */
	public void initialize(int currentIndex, int tabIndex, int row) {}

	public void performcreateactionsforrowfortranspose(int currentIndex, int tabIndex, int row, String name, String value) {}
	
	public void performcreateactionsforallfortranspose(int currentIndex, int tabIndex) {}
	
	public void performalteractionsforrowfortranspose(int currentIndex, int tabIndex, int row, String name, String value) {}
	
	public void performalteractionsforallfortranspose(int currentIndex, int tabIndex) {}
	
	
	/**
	 * Transposed grid: each row is one property, with a JLabel naming it in column 0 and its
	 * editor in column 1, and columnDetails indexed by row; e.g. label "SIZE", text "5" and unit
	 * "MB" give the row hook ("SIZE", "5 M").
	 */
	public void getcreatetemplatefortranspose(int currentIndex, int tabIndex) {
		
		int rows=((setJTable)((ArrayList)tableEditors.get(
				currentIndex)).get(tabIndex)).rowCount;

		Vector rowVector=((setJTable)((ArrayList)tableEditors.get(
				currentIndex)).get(tabIndex)).rowComponents;

		for (int row=0; row < rows; row++) {
			
			char anyValue='Y';
	
			String name = null;
			String value = null;
			
			if (!((Vector)((Vector)((Vector)((ArrayList)columnDetails.get(currentIndex)).get(tabIndex)).elementAt(row)).elementAt(1)).isEmpty()) {
				
				if (((String)((Vector)((Vector)((Vector)((ArrayList)columnDetails.get(
						currentIndex)).get(tabIndex)).elementAt(row)).elementAt(1)).elementAt(0))
						.trim().equals("JComboBox")) {
				
					if (((Vector)rowVector.elementAt(row)).elementAt(1)==null) {
					
						anyValue='N';
						
					} else {
						
						if (((String)((JComboBox)((Vector)rowVector.elementAt(row)).
							elementAt(1)).getSelectedItem())
								.trim().isEmpty()) {
							
							anyValue='N';
							
						}
						
					}
					
					if (anyValue != 'N') {

						name=((JLabel)((Vector)rowVector.elementAt(row)).elementAt(0)).getText().trim();
						value=((String)((JComboBox)((Vector)rowVector.elementAt(row)).elementAt(1)).
							getSelectedItem()).trim();
						
					}
					
				} else if (((String)((Vector)((Vector)((Vector)((ArrayList)columnDetails.get(
						currentIndex)).get(tabIndex)).elementAt(row)).elementAt(1)).elementAt(0))
						.trim().equals("JCheckBox")) {
					
					name=((JLabel)((Vector)rowVector.elementAt(row)).elementAt(0)).getText().trim();
										
					value=((Boolean)((JCheckBox)((Vector)rowVector.elementAt(row)).elementAt(1)).isSelected()).toString();
					
				} else if (((String)((Vector)((Vector)((Vector)((ArrayList)columnDetails.get(
						currentIndex)).get(tabIndex)).elementAt(row)).elementAt(1)).elementAt(0))
						.trim().equals("JTextField+JComboBox")) {
					
					if (((JPanel)((Vector)rowVector.elementAt(row)).elementAt(1)).getComponent(0)==null) {
					
						anyValue='N';
						
					} else {
						
						if (((JTextField)((JPanel)((Vector)rowVector.elementAt(row)).
							elementAt(1)).getComponent(0)).getText().trim().isEmpty()) {
							
							anyValue='N';
							
						}
						
					}
					
					if (anyValue != 'N') {

						name=((JLabel)((Vector)rowVector.elementAt(row)).elementAt(0)).getText().trim();
						value=((JTextField)((JPanel)((Vector)rowVector.elementAt(row)).elementAt(1)).getComponent(0)).getText().trim();
						
						String unit=((String)((JComboBox)((JPanel)((Vector)rowVector.elementAt(row)).elementAt(1)).getComponent(1)).getSelectedItem()).trim();
						
						if (unit.equals("KB")) {
							value=value+" K";
						} else if (unit.equals("MB")) {
							value=value+" M";
						} else if (unit.equals("GB")) {
							value=value+" G";
						} else if (unit.equals("TB")) {
							value=value+" T";
						} 
						
					}
					
				} else {
					
					// An unknown editor kind skips the row without calling the row hook.
					continue;
					
				}
						
			} else {
				
				if (((Vector)rowVector.elementAt(row)).elementAt(1)==null) {
					
					anyValue='N';
					
				} else {
					
					if (((JTextField)((Vector)rowVector.elementAt(row)).
						elementAt(1)).getText().trim().isEmpty()) {
						
						anyValue='N';
						
					}
					
				}

				if (anyValue != 'N') {
				
					name=((JLabel)((Vector)rowVector.elementAt(row)).elementAt(0)).getText().trim();
					value=((JTextField)((Vector)rowVector.elementAt(row)).elementAt(1)).getText().trim();
					
				}
				
			}
			
			// empty rows are skipped
			if (anyValue != 'N') {
				
				performcreateactionsforrowfortranspose(currentIndex, tabIndex, row, name, value);
				
			}

		}

		performcreateactionsforallfortranspose(currentIndex, tabIndex);

	}
	
	/**
	 * For each grid row, finds original rows with the same label text in column 0 and compares
	 * column 1; only rows whose value changed reach the row hook, and rows with no original match
	 * are not reported.
	 */
	@SuppressWarnings("unused")
	public void getaltertemplatefortranspose(int currentIndex, int tabIndex) {
		
		String name = null;
		String newValue = "";
		String oldValue = "";
		char changeFlag = 'Y';
		// 32 (blank) means the value has not been evaluated yet
		int changeFlag1 = 32;
		int changeFlag2 = 32;
		
		int rows=((setJTable)((ArrayList)tableEditors.get(
			currentIndex)).get(tabIndex)).rowCount;
		
		Vector rowVector=((setJTable)((ArrayList)tableEditors.get(
				currentIndex)).get(tabIndex)).rowComponents;
		
		int rows2=((setJTable)((ArrayList)tableEditors.get(
			currentIndex)).get(tabIndex)).originalRowCount;
		
		Vector rows2Vector=((setJTable)((ArrayList)tableEditors.get(
				currentIndex)).get(tabIndex)).originalRows;

		for (int row=0; row < rows; row++) {
			
			changeFlag1 = 32;
			changeFlag2 = 32;
			// Reset for every row; if no original row matches, no flag is set and nothing is
			// reported.
			changeFlag = ' ';
			
			newValue = "";
			oldValue = "";
			
			for (int row2=0; row2 < rows2; row2++) {
				
				if (((JLabel)((Vector)rowVector.elementAt(row)).elementAt(0))
						.getText().equals((String)((Vector)rows2Vector.elementAt(row2)).elementAt(0))) {
										
					if (!((Vector)((Vector)((Vector)((ArrayList)columnDetails.get(currentIndex)).get(tabIndex)).elementAt(row)).elementAt(1)).isEmpty()) {
						
						if (((String)((Vector)((Vector)((Vector)((ArrayList)columnDetails.get(
								currentIndex)).get(tabIndex)).elementAt(row)).elementAt(1)).elementAt(0))
								.trim().equals("JComboBox")) {
							
							if (((Vector)rowVector.elementAt(row)).elementAt(1)==null) {
							
								// 78 marks the new side as having no value and 89 as having one;
								// only 89 reads newValue.
								changeFlag1 = 78;
								
							} else {
								
								if (((String)((JComboBox)((Vector)rowVector.elementAt(row)).
									elementAt(1)).getSelectedItem())
										.trim().isEmpty()) {
									
									changeFlag1 = 78;
									
								} else {
									
									changeFlag1 = 89;
									
								}
								
							}
							
							if (changeFlag1 == 89) {
								
								newValue=((String)((JComboBox)((Vector)rowVector.elementAt(row)).elementAt(1)).
										getSelectedItem()).trim();	
								
							}
							
						} else if (((String)((Vector)((Vector)((Vector)((ArrayList)columnDetails.get(
								currentIndex)).get(tabIndex)).elementAt(row)).elementAt(1)).elementAt(0))
								.trim().equals("JCheckBox")) {
							
							newValue=((Boolean)((JCheckBox)((Vector)rowVector.elementAt(row)).elementAt(1)).isSelected()).toString();
							
							changeFlag1 = 89;
							
						} else if (((String)((Vector)((Vector)((Vector)((ArrayList)columnDetails.get(
								currentIndex)).get(tabIndex)).elementAt(row)).elementAt(1)).elementAt(0))
								.trim().equals("JTextField+JComboBox")) {
							
							if (((JPanel)((Vector)rowVector.elementAt(row)).elementAt(1)).getComponent(0)==null) {
							
								changeFlag1 = 78;
								
							} else {
								
								if (((JTextField)((JPanel)((Vector)rowVector.elementAt(row)).
									elementAt(1)).getComponent(0)).getText().trim().isEmpty()) {
									
									changeFlag1 = 78;
									
								} else {
									
									changeFlag1 = 89;
									
								}
								
							}
							
							if (changeFlag1 == 89) {
								
								newValue=((JTextField)((JPanel)((Vector)rowVector.elementAt(row)).elementAt(1)).getComponent(0)).getText().trim();
								
								String unit=((String)((JComboBox)((JPanel)((Vector)rowVector.elementAt(row)).elementAt(1)).getComponent(1)).getSelectedItem()).trim();
								
								// Converted to bytes as in getaltertemplate, e.g. "3" with "KB"
								// gives "3072".
								Double dValue=Double.parseDouble(newValue);
								
								if (unit.equals("KB")) {
									dValue=dValue*1024D;
								} else if (unit.equals("MB")) {
									dValue=dValue*1024D*1024D;
								} else if (unit.equals("GB")) {
									dValue=dValue*1024D*1024D*1024D;
								} else if (unit.equals("TB")) {
									dValue=dValue*1024D*1024D*1024D*1024D;
								} 
								
								newValue=Long.toString(Math.round(dValue));
										
							}
							
						}
								
					} else {
						
						if (((Vector)rowVector.elementAt(row)).elementAt(1)==null) {
							
							changeFlag1 = 78;
							
						} else {
							
							if (((JTextField)((Vector)rowVector.elementAt(row)).
								elementAt(1)).getText().trim().isEmpty()) {
								
								changeFlag1 = 78;
								
							} else {
								
								changeFlag1 = 89;
								
							}
							
						}
						
						if (changeFlag1 == 89) {
						
						newValue=((JTextField)((Vector)rowVector.elementAt(row)).elementAt(1)).getText().trim();
							
						}
						
					}
					
					if (((Vector)rows2Vector.elementAt(row2)).elementAt(1)==null) {
						
						changeFlag2 = 78;
						
					} else {
						
						if (((String)((Vector)rows2Vector.
							elementAt(row2)).elementAt(1)).trim().isEmpty()) {
							
							changeFlag2 = 78;
							
						} else {
							
							changeFlag2 = 89;
							
						}
						
					}
					
					if (changeFlag2 == 89) {

						oldValue=((String)((Vector)rows2Vector.elementAt(row2)).elementAt(1)).trim();
						
					}
					
					// Unlike getaltertemplate, a cleared value (new empty, old present) counts as
					// no change, and two values are compared ignoring case, so "ON" against "on"
					// gives 'N'.
					if (changeFlag1 == 78 && changeFlag2 == 78) {
						
						changeFlag='N';

					} else if (changeFlag1 == 89 && changeFlag2 == 78) {

						changeFlag='Y';
						
					} else if (changeFlag1 == 78 && changeFlag2 == 89) {
						
						changeFlag='N';
						
					} else if (changeFlag1 == 89 && changeFlag2 == 89) {
						if (newValue.equalsIgnoreCase(oldValue)) {
							changeFlag='N';
						} else {
							changeFlag='Y';
						}
					}
					
					if (changeFlag == 'Y') {
					
						// Receives the trimmed label text as the name and the new value only; the
						// old value is not passed on.
						performalteractionsforrowfortranspose(currentIndex, tabIndex, row, (((JLabel)((Vector)rowVector.elementAt(row)).elementAt(0)).getText()).trim(), newValue);
						
					}

				}
				
			}
			
		}
	
		// Runs even when no row changed.
		performalteractionsforallfortranspose(currentIndex, tabIndex);
	
	}
	
	/**
	 * Drops the frame's references, disposes the window, then clicks okButton; okButton must be
	 * non-null here, and its listeners run after these fields are already null.
	 */
	public void finishup() {
		
		connection=null;
		objectType=null;
		action=null;
		ownerName=null;
		objectName=null;
		schemaFilter=null;
		mainPane=null;
		ownerobjectpane=null;
		tabletypepane=null;
		framebottompane=null;
		tabbedPanes=null;
		ownerLabel=null;
		nameLabel=null;
		ownerField=null;
		nameField=null;
		actionButton=null;
		cancelButton=null;
		viewSqlButton=null;
		ownerRadio=null;
		nameRadio=null;
		typeRadio=null;
		optionRadio=null;
		radioGroup=null;
		objectType=null;
		ownerName=null;
		objectName=null;
		action=null;
		tabType=null;
		tabDescription=null;
		tabFilter=null;
		schemaFilter=null;
		tabIndexText=null;
		tabTitle=null;
		scriptName=null;
		templateName=null;
		sourceName=null;
		sqlStatements=null;
		columnTypes=null;
		columnSizes=null;
		tabCount=0;
		currentIndex=0; 
		tabIndex=0; 
		sqlResult=0;
		tabFlags=null;
		tabOptions=null;
		tabStates=null;
		valueVector=null;
		tabRows=null; 
		detailRows=null;
		currentRow=null;
		tabNameList=null;
		tableModel=null;	
		columnDetails=null;
		columnEditors=null;
		tabContentPanels=null;
		topPanels=null;
		middlePanels=null;
		bottomPanels=null;
		textAreaEditors=null;
		tableEditors=null;
		constraints=null;
		mainLayout=null;
		tabLayout=null;
		topLayout=null;
		middleLayout=null;
		bottomLayout=null;
		contentLayout=null;
		alterSql=null;
		executeSql=null;
		constraintBuilder=null;
		objectReader=null;
		editorSettings=null;
		preferredSize=null;
		tabIterator=null;
		tabFlagLists=null;	
		dirty=false;
		tabEnabled=null;
		menuBar=null;
		fileMenu=null;
		editMenu=null;
		cancelItem=null;
		executeItem=null;
		viewSqlItem=null;
		copyItem=null;
		cutItem=null;
		pasteItem=null;
		redoItem=null;
		undoItem=null;
		mainTable=null;
		undoManager=null;

		connection=null;
		
		// dispose comes before doClick, so the window is gone by the time okButton's listeners
		// run.
		this.dispose();
		
		okButton.doClick();
		
	}

	/** The grid of a tab: each cell holds the component that edits it (seteditors),  <br>
	 *  rowComponents the rows of components, originalRows the rows as read, to      <br>
	 *  compare with; tabDescription "Y" puts ADD and DROP buttons under the grid.
	 */
	public class setJTable {
		
		/**
		 * The enclosing frame, handed to the table, focus and row listeners below.
		 */
		public objectaction owner=objectaction.this;
		public JScrollPane scrollPane;
		public JTable table;
		public Vector dataVector, columnVector, columnHeaders, columnNames, rowComponents, 
				originalRows, newRow;
		/**
		 * rowCount is read once from the model here, and the template walkers visit that many
		 * rows; originalRowCount is fixed at construction.
		 */
		public int rowCount, columnCount, originalRowCount, rowIndex, fixedCount;
		public boolean updating;
		
		public setJTable(
			String tabDescription, 
			String tabFilter, 
			Vector values, 
			boolean editing,
			seteditors editorSettings, 
			String detailFlag, 
			String action, 
			Vector columnDefinitions
		) {
			
			// columnHeaders and columnVector are the same Vector, as are dataVector and
			// rowComponents, the data handed to the model below.
			columnHeaders=(Vector)values.elementAt(0);
			columnVector=columnHeaders;
			dataVector=(Vector)values.elementAt(1);
			rowComponents=dataVector;
			// Element 2 must be an Integer, or the cast throws ClassCastException.
			columnCount=(Integer)values.elementAt(2);
			fixedCount=columnCount;
			originalRows=(Vector)values.elementAt(4);
			originalRowCount=originalRows.size();
			columnNames=columnDefinitions;
			
			table=new ObjectActionTable(this, owner);
			DefaultTableModel model=new DefaultTableModel();
			model.setDataVector(dataVector, columnVector);
			table.setModel(model);
			// Taken after the model is filled, so it counts the rows of dataVector.
			rowCount=model.getRowCount();
			
			// Cell editors are set up before the JComponent renderer and editor are registered
			// below.
			editorSettings.setcelleditors(0, table, detailFlag, dataVector, fixedCount, rowCount, 
				columnVector, columnNames, rowIndex, action, "");
			
			// Columns whose class is JComponent are drawn by ComponentCellRenderer and edited by
			// JComponentCellEditor.
			table.setDefaultRenderer(JComponent.class, new ComponentCellRenderer());
			table.setDefaultEditor(JComponent.class, new JComponentCellEditor());
			// With auto resize off, the widths from preferences are kept and the scroll pane
			// scrolls sideways.
			table.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
			// Model changes go to the owner's tableChanged.
			model.addTableModelListener(owner);
			table.getSelectionModel().addListSelectionListener(selectionListener);
			table.addFocusListener(new TableFocusListener(this, owner));
			// Every table built adds its own listener to the current keyboard focus manager for
			// changes of the permanent focus owner.
			KeyboardFocusManager.getCurrentKeyboardFocusManager().addPropertyChangeListener(
				"permanentFocusOwner", new FocusOwnerSelectionListener(this, owner));
			
			scrollPane=new JScrollPane(table);
			
			// Only the description "Y" adds ADD and DROP buttons, each wrapped by cursorHelper.
			if (tabDescription.equals("Y")) {
				
				JButton addButton=new JButton("ADD");
				addButton.addActionListener(cursorHelper.createListener(owner, 
					new ObjectActionAddRowListener(this, owner, detailFlag, action)));
				JButton dropButton=new JButton("DROP");
				dropButton.addActionListener(cursorHelper.createListener(owner, 
					new DeleteRowListener(this, owner, detailFlag, action)));
				
				// Uses the enclosing frame's currentIndex and tabIndex, so this constructor must
				// run while they point at the tab being built, as displaytab does.
				JPanel bottomPanel=(JPanel)((ArrayList)bottomPanels.get(currentIndex)).get(tabIndex);
				constraints = constraintBuilder.setconstraints(
						0,0,1,1,0.0,0.0,"N","LS",0,0,0,0);
				bottomLayout.setConstraints(addButton, constraints);
				bottomPanel.add(addButton);
				constraints = constraintBuilder.setconstraints(
						1,0,1,1,0.0,0.0,"N","LS",0,0,0,0);
				bottomLayout.setConstraints(dropButton, constraints);
				bottomPanel.add(dropButton);
				
			}
			
			// Needs preferences to be non-null at this point.
			applyreaddatabaseFramepreferences();
			
		}
		
		/**
		 * Every column gets the same preferred width; grid colour, spacing, row height and
		 * selection colours come from the same preferences.
		 */
		public void applyreaddatabaseFramepreferences() {
			
			for (int i=0; i < table.getColumnCount(); i++) {
				table.getColumnModel().getColumn(i).setPreferredWidth(preferences.columnWidth);
			}
			
			table.setGridColor(preferences.cgridlinecolor);
			table.setIntercellSpacing(preferences.intercellSpacing);
			table.setRowHeight(preferences.rowHeight);
			table.setRowMargin(preferences.rowMargin);
			table.setSelectionBackground(preferences.cbackgroundcolor);
			table.setSelectionForeground(preferences.cforegroundcolor);
			table.setShowHorizontalLines(preferences.showHorizontalLines);
			table.setShowVerticalLines(preferences.showVerticalLines);
			
		}
		
	}
	
	/** The text of a tab: the values read, one row a line. */
	public class setJTextArea {
		
		public JScrollPane scrollPane;
		private JTextArea textArea=new JTextArea();
		private Vector values;
		
		/**
		 * Only stores the values and sizes the area to 50 columns by 20 rows; the text appears
		 * when showtemplateordata runs.
		 */
		public setJTextArea(Vector values) {
			
			this.values=values;
			textArea.setColumns(50);
			textArea.setRows(20);
			scrollPane=new JScrollPane(textArea);
			
		}
		
		/**
		 * Replaces the text with one line per element of values' element 1: a Vector element gives
		 * its first item, any other its string form; e.g. rows ["a"] and ["b"] give "a\nb\n".
		 */
		public void showtemplateordata() {
			
			textArea.setText("");
			
			Iterator iterator=((Vector)values.elementAt(1)).iterator();
			
			while (iterator.hasNext()) {
				
				Object row=iterator.next();
				textArea.append((row instanceof Vector ? ((Vector)row).elementAt(0) : row)+"\n");
				
			}
			
			// Moves the caret to the start so the view opens at the first line.
			textArea.setCaretPosition(0);
			
		}
		
	}

}
