/*
 * Builds the main administration window: a row of session buttons, a connection pool bar, and a
 * tabbed area where editor, administrator and monitor tabs are opened. Open connections live in
 * four parallel lists (names, connections, data sources and per-connection statement lists) that
 * share one index, and selectedConnection picks the entry that commit, rollback and close act on.
 * Several buttons are never placed on screen and serve only as event channels: they are handed to
 * tabs and dialogs, and clicking one, as performcloseconnection does with closeTabButton, runs
 * every listener the tab panes registered on it. Exit first disconnects the pooled connections,
 * then closes each tab, and stops as soon as a step clears the closing or exiting flag.
 */
package app.zenreRa;

import frames.connectionFrame;
import frames.connectionFrameoci;

import java.awt.BasicStroke;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Event;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.lang.reflect.Constructor;
import java.net.URL;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Vector;

import javax.help.CSH;
import javax.help.HelpBroker;
import javax.help.HelpSet;
import javax.swing.BorderFactory;
import javax.swing.DefaultComboBoxModel;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextArea;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.border.LineBorder;
import javax.swing.border.TitledBorder;
import javax.swing.event.ChangeListener;
import javax.swing.plaf.basic.BasicButtonUI;
import javax.swing.text.DefaultEditorKit;

import oracle.jdbc.pool.OracleDataSource;

import v_10_2_0_3_0.xml.objectProcessing;

/**

This module is the main module controlling the
administrator application. All frames are managed from here.

*/

public class administrator extends JFrame {


    JPanel mainPanel;

    private JPanel unusedPanel1;

    private JPanel unusedPanel2;

    private JPanel unusedPanel3;

    private JPanel unusedPanel4;
    /**
     * Holds Connect, the pool combo, Disconnect and Re-connect; performcloseconnection revalidates
     * and repaints it after replacing the combo's model.
     */
    JPanel connectionPoolPanel;

    /**
     * Each tab shows an editor, administrator or monitor view, with a connector pane as its tab
     * header; new tabs are appended at the end.
     */
    JTabbedPane tabbedPane;

    private String unusedText1;

    private String unusedText2;

    private String unusedText3;

    private String unusedText4;

    private String unusedText5;

    private String unusedText6;

    private String unusedText7;

    private String unusedText8;

    private String unusedText9;

    private String unusedText10;

    private String unusedText11;

    private String unusedText12;

    private String unusedText13;

    private String unusedText14;

    private String unusedText15;

    /**
     * Read by the constructor and readadmpreferences, and passed unchanged to every editor,
     * administrator, monitor, preferences dialog and connection dialog this window creates.
     */
    String preferencesPath;

    /**
     * Set once in the constructor from the ALLUSERSPROFILE environment variable.
     */
    String allUsersProfile;

    /**
     * Passed to each new editor as its connection name.
     */
    String connectionName;

    /**
     * These four directory fields are copied from the preferences by readadmpreferences, so they
     * change only when preferences are read again.
     */
    String exportDumpDirectory;

    String logDirectory;

    String binDirectory;

    String importDumpDirectory;

    private GridBagLayout toolbarLayout;

    private GridBagLayout mainLayout;

    private GridBagLayout tabLayout;

    private GridBagLayout statusLayout;

    private GridBagLayout connectLayout;

    private GridBagLayout monitorLayout;

    private GridBagConstraints constraints;

    private JButton databaseButton;

    private JButton unusedButton1;

    /**
     * Not placed in any panel; its only listener runs ReadPreferencesAction. It is handed to every
     * tab and to the preferences dialog, so those objects can trigger a preferences re-read by
     * clicking it.
     */
    JButton sessionButton;

    /**
     * Hidden signal button: its own listener runs AddConnectionAction, and each connector pane
     * adds one more listener to it, so a single click reaches this window and every open tab. It
     * is also handed to the connection dialog opened by Connect.
     */
    JButton connectionFrameButton;

    private JButton exitButton;

    private JButton unusedButton2;

    private JButton newEditorButton;

    private JButton newAdministratorButton;

    private JButton unusedButton3;

    private JButton unusedButton4;

    private JButton newMonitorButton;

    private JButton unusedButton5;

    private JButton connectButton;

    private JButton disconnectButton;

    private JButton reconnectButton;

    /**
     * Hidden signal button with no listener of its own; each connector pane adds a remove listener
     * to it, and performcloseconnection clicks it after a pooled connection is closed.
     */
    private JButton closeTabButton;

    /**
     * Hidden signal buttons: A runs ExpdpLaunchAction, B runs ImpdpLaunchAction, and C runs
     * ApplySettingsAction plus one reselect listener for each connector pane created so far.
     */
    JButton extraButtonA;
    JButton extraButtonB;
    JButton extraButtonC;

    private JMenuBar menuBar = new JMenuBar();

    private JMenu sessionMenu;

    private JMenu unusedMenu1;

    private JMenu unusedMenu2;

    private JMenu unusedMenu3;

    private JMenu unusedMenu4;

    private JMenu unusedMenu5;

    private JMenu editMenu;

    private JMenu helpMenu;

    private JMenu toolsMenu;

    private JMenuItem exitItem;

    private JMenuItem unusedItem1;

    private JMenuItem cutItem;

    private JMenuItem copyItem;

    private JMenuItem pasteItem;

    private JMenuItem preferencesItem;

    private JMenuItem contentsItem;

    private JMenuItem aboutItem;

    private JMenuItem exportItem;

    private JMenuItem importItem;

    private JMenuItem dataPumpExportItem;

    private JMenuItem dataPumpImportItem;

    private JMenuItem newEditorItem;

    private JMenuItem newAdministratorItem;

    private JMenuItem newMonitorItem;

    private JMenuItem connectItem;

    private JMenuItem disconnectItem;

    private JMenuItem reconnectItem;

    private JMenuItem compareItem;

    private Class unusedClass1;

    private Class unusedClass2;

    private Class[] unusedClassArray;

    private Constructor unusedConstructor;

    private Object unusedObject;

    private ArrayList unusedList1;

    private ArrayList unusedList2;

    /**
     * Close buttons of open tabs in creation order. exitmethod keeps clicking the first entry, so
     * its loop only ends when the close actions remove their entry or clear exiting.
     */
    ArrayList openTabs;

    /**
     * One entry per pooled connection, at the same index as in connections. Each entry is a list
     * whose element 1 is the list of uncommitted statement strings read by getcommitconfirm;
     * exitmethod treats the list's size as the number of connections still open.
     */
    ArrayList sessionStatements;

    readadmpreferences prefs;

    changecursor changeCursor;

    private aboutadministrator aboutDialog;

    private exp exportPanel;

    private imp importPanel;

    private expdp dataPumpExportPanel;

    private impdp dataPumpImportPanel;

    compare comparePanel;

    editor editor;

    zenreRa adminFrame;

    monitoring monitor;

    private buildconstraints constraintsBuilder;

    private objectProcessing xmlProcessor;

    private Object[] unusedObjects;

    connectionFrame connectionDialog;

    connectionFrameoci ociConnectionDialog;

    OracleDataSource thinDataSource;

    OracleDataSource ociDataSource;

    /**
     * Display names of pooled connections. Index i here, in connections, in dataSources and in
     * sessionStatements refers to the same connection, and performcloseconnection removes that
     * same index from all four.
     */
    Vector connectionNames;

    Vector connections;

    JComboBox connectionCombo;

    /**
     * Pool index that getcommitconfirm and performcloseconnection act on; it must be a valid index
     * in all four parallel lists before either is called.
     */
    int selectedConnection;

    Vector dataSources;

    private ImageIcon exitIcon;

    /**
     * Set true when exit starts and when a commit or rollback succeeds; getcommitconfirm sets it
     * false on Cancel or a failed commit, which ends exitmethod's disconnect loop and skips
     * closing tabs.
     */
    private boolean closing;

    /**
     * Set true once the disconnect loop finishes with closing still true; anything that clears it
     * while tabs are being closed stops the exit before System.exit.
     */
    boolean exiting;

    private ChangeListener changeListener;

    private ActionListener actionListener;

    Connection currentConnection;

    Connection stagedConnection;

    private connecteditorpane connectEditorPane;

    private connectadministratorpane connectAdminPane;

    private connectmonitorpane connectMonitorPane;

    public administrator(String preferencesPath) {
        super();
        unusedList1 = new ArrayList();
        unusedList2 = new ArrayList();
        openTabs = new ArrayList();
        sessionStatements = new ArrayList();
        changeCursor = new changecursor();
        xmlProcessor = new objectProcessing();
        changeListener = new AdminChangeListener(this);
        // This wrapped forwarder is stored in a field; each button below gets its own separately
        // built wrapper.
        actionListener = changecursor.createListener(this,new AdministratorActionForwarder(this));
        super.setTitle("Silver Sash Administrator 1.0.15");
        JPanel buttonPanel = new JPanel();	//main button panel
        // getResource resolves the image relative to this class's package, so exit.png has to sit
        // beside the class on the class path.
        exitIcon = new ImageIcon(getClass().getResource("exit.png"));		
        exitButton = new JButton(exitIcon);
        exitButton.setPreferredSize(new Dimension(25, 25));
        exitButton.setMargin(new Insets(0, 0, 0, 0));
        exitButton.setToolTipText("Exit the application");
        exitButton.addActionListener(changecursor.createListener(this,new AdministratorActionForwarder(this)));
        buttonPanel.add(exitButton);						
        newEditorButton = new JButton("New Editor");
        newEditorButton.addActionListener(changecursor.createListener(this,new AdministratorActionForwarder(this)));
        buttonPanel.add(newEditorButton);
        newAdministratorButton = new JButton("New Administrator");
        newAdministratorButton.addActionListener(changecursor.createListener(this,new AdministratorActionForwarder(this)));
        buttonPanel.add(newAdministratorButton);
        // Connect is dispatched through handleAction to open the connection dialog, while
        // Disconnect and Re-connect have their own actions (CloseConnectionAction and
        // ReconnectAction).
        connectionPoolPanel = new JPanel(); //connection pool management
        connectButton = new JButton("Connect");
        connectButton.setToolTipText("Connect to a database. Once connected,"
                +"the connection is added to the connection pool");
        connectButton.addActionListener(changecursor.createListener(this,new AdministratorActionForwarder(this)));
        connectButton.setMargin(new Insets(0, 0, 0, 0));
        connectionPoolPanel.add(connectButton);
        // Created empty; together with sessionStatements they form the parallel pool lists, which
        // all start at size zero.
        connectionNames = new Vector();
        connections = new Vector();
        dataSources = new Vector();
        connectionCombo = new JComboBox();
        connectionPoolPanel.add(connectionCombo);
        disconnectButton = new JButton("Disconnect");
        disconnectButton.setToolTipText("Disconnect the selected connection");
        disconnectButton.addActionListener(changecursor.createListener(this,new CloseConnectionAction(this)));
        disconnectButton.setMargin(new Insets(0, 0, 0, 0));
        connectionPoolPanel.add(disconnectButton);
        reconnectButton = new JButton("Re-connect");
        reconnectButton.setToolTipText("Re-connect the selected connection if disconnected in the background");
        reconnectButton.addActionListener(changecursor.createListener(this,new ReconnectAction(this)));
        reconnectButton.setMargin(new Insets(0, 0, 0, 0));
        connectionPoolPanel.add(reconnectButton);
        LineBorder fill = new LineBorder(Color.black, 1);
        TitledBorder liming = new TitledBorder(fill, "Connection Pool");
        connectionPoolPanel.setBorder(liming);
        // closeTabButton gets no listener here; only connector panes add listeners to it.
        closeTabButton = new JButton();		
        JPanel topPanel = new JPanel();	//panel to hold the main button and connection management panels
        topPanel.setLayout(new BorderLayout());
        topPanel.add(buttonPanel, BorderLayout.WEST);
        topPanel.add(connectionPoolPanel, BorderLayout.EAST);
        // A 200-pixel horizontal gap keeps the session buttons and the pool bar apart.
        BorderLayout wrap = (BorderLayout) topPanel.getLayout();
        wrap.setHgap(200);
        tabbedPane = new JTabbedPane();
        tabbedPane.setPreferredSize(new Dimension(1100, 630));		
        // The check is an exact match on the os.name property. On that system the variable is used
        // as is; on every other system "/Application Data" is appended to it.
        if (System.getProperty("os.name").equals("Windows Vista")) {
            allUsersProfile = System.getenv("ALLUSERSPROFILE");
        } else {
            allUsersProfile = System.getenv("ALLUSERSPROFILE") + "/Application Data";
        }
        this.preferencesPath = preferencesPath;
        // The buttons created from here on are never added to a panel; their only use is to be
        // clicked through doClick by whatever object receives them.
        sessionButton = new JButton();
        sessionButton.addActionListener(changecursor.createListener(this, new ReadPreferencesAction(this)));
        connectionFrameButton = new JButton();
        connectionFrameButton.addActionListener(changecursor.createListener(this, new AddConnectionAction(this)));
        extraButtonC = new JButton();
        extraButtonC.addActionListener(changecursor.createListener(this, new ApplySettingsAction(this)));
        newMonitorButton = new JButton("New Monitor");
        newMonitorButton.addActionListener(changecursor.createListener(this,new AdministratorActionForwarder(this)));
        buttonPanel.add(newMonitorButton);
        extraButtonA = new JButton();
        extraButtonA.addActionListener(changecursor.createListener(this, new ExpdpLaunchAction(this)));
        extraButtonB = new JButton();
        extraButtonB.addActionListener(changecursor.createListener(this, new ImpdpLaunchAction(this)));
        // Handed to each new administrator tab; clicking it runs RepaintActionListener.
        databaseButton = new JButton();
        databaseButton.addActionListener(changecursor.createListener(this, new RepaintActionListener(this)));
        // The menu bar is installed before the layout is built, so pack below includes it in the
        // frame size.
        displaymenu();
        mainLayout = new GridBagLayout();
        mainPanel = new JPanel(mainLayout);
        constraints = new GridBagConstraints();
        constraintsBuilder = new buildconstraints();
        constraints = constraintsBuilder.setconstraints(0, 0, 1, 1, 1.0, 1.0, "N", "LS",
                0, 0, 0, 0);
        mainLayout.setConstraints(topPanel, constraints);
        mainPanel.add(topPanel);
        constraints = constraintsBuilder.setconstraints(0, 1, 1, 10, 1.0, 10.0, "B", "S",
                0, 0, 0, 0);
        mainLayout.setConstraints(tabbedPane, constraints);
        mainPanel.add(tabbedPane);
        getContentPane().add(mainPanel);
        this.setIconImage(new ImageIcon(getClass().getResource("ssicon.png")).getImage());
        // Preferences are read before pack, so a look and feel chosen there is installed and
        // applied to this frame before its size is computed.
        readadmpreferences();
        pack();
        // A null reference centers the frame on the screen.
        setLocationRelativeTo(null);
        setVisible(true);
        // With DO_NOTHING_ON_CLOSE the close box has no effect by itself; closing is left to
        // ExitWindowAdapter.
        setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
        addWindowListener(
                new ExitWindowAdapter(this));

    }

    /**

    Read the preferences and apply the
    configured look and feel.

    */
    public void readadmpreferences() {
        // A fresh preferences object is built on each call, so repeated calls pick up changes
        // saved since the last read.
        prefs = new readadmpreferences(preferencesPath);
        try {
            // When no look and feel class is configured, the current one is kept and only the
            // directory fields below are refreshed.
            if (prefs.lookAndFeelClass != null) {
                UIManager.setLookAndFeel(prefs.lookAndFeelClass);
                // Update components in all open frames
                Frame[] openFrames = Frame.getFrames();
                if (openFrames != null) {
                    for (int i = 0; i < openFrames.length; i++) {
                        SwingUtilities.updateComponentTreeUI(openFrames[i]);
                    }
                }
            }
            
        } catch (Exception e) {
            // The error is shown and the method carries on, so the directory fields are still
            // copied even when the look and feel could not be set.
            JFrame eMessageFrame = new JFrame();
            JOptionPane.showMessageDialog(eMessageFrame, e.getMessage());
        }
        exportDumpDirectory = prefs.exportDumpLocation;
        importDumpDirectory = prefs.importDumpLocation;
        logDirectory = prefs.logFileLocation;
        binDirectory = prefs.binLocation;
    }

    /**

    Display the menu for the application.

    */
    public void displaymenu() {
        // Menu items get plain forwarders, without the changecursor.createListener wrapper used
        // for the toolbar buttons.
        sessionMenu = new JMenu("Session");
        sessionMenu.setMnemonic('S');
        newEditorItem = new JMenuItem("New Editor");
        newEditorItem.addActionListener(new AdministratorActionForwarder(this));
        newEditorItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_O,Event.CTRL_MASK));		
        sessionMenu.add(newEditorItem);
        newAdministratorItem = new JMenuItem("New Administrator");
        newAdministratorItem.addActionListener(new AdministratorActionForwarder(this));
        newAdministratorItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_D,Event.CTRL_MASK));		
        sessionMenu.add(newAdministratorItem);
        newMonitorItem = new JMenuItem("New Monitor");
        newMonitorItem.addActionListener(new AdministratorActionForwarder(this));
        newMonitorItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_M,Event.CTRL_MASK));		
        sessionMenu.add(newMonitorItem);	
        // handleAction answers Connect, Disconnect and Re-connect by clicking the matching pool
        // button, so the menu and the buttons run the same listeners.
        connectItem = new JMenuItem("Connect");
        connectItem.addActionListener(new AdministratorActionForwarder(this));
        connectItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_T,Event.CTRL_MASK));		
        sessionMenu.add(connectItem);
        disconnectItem = new JMenuItem("Disconnect");
        disconnectItem.addActionListener(new AdministratorActionForwarder(this));
        disconnectItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_I,Event.CTRL_MASK));		
        sessionMenu.add(disconnectItem);
        reconnectItem = new JMenuItem("Re-connect");
        reconnectItem.addActionListener(new AdministratorActionForwarder(this));
        reconnectItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_R,Event.CTRL_MASK));		
        sessionMenu.add(reconnectItem);
        exitItem = new JMenuItem("Exit");
        exitItem.addActionListener(new AdministratorActionForwarder(this));
        exitItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_Q,Event.CTRL_MASK));		
        sessionMenu.add(exitItem);	
        editMenu = new JMenu("Edit");
        editMenu.setMnemonic('E');
        // The DefaultEditorKit actions work on whichever text component has focus, so these items
        // reach the text areas in any tab.
        cutItem = new JMenuItem(new DefaultEditorKit.CutAction());
        cutItem.setText("Cut");
        cutItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_X,Event.CTRL_MASK));
        editMenu.add(cutItem);
        copyItem = new JMenuItem(new DefaultEditorKit.CopyAction());
        copyItem.setText("Copy");
        copyItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_C,Event.CTRL_MASK));
        editMenu.add(copyItem);
        pasteItem = new JMenuItem(new DefaultEditorKit.PasteAction());
        pasteItem.setText("Paste");
        pasteItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_V,Event.CTRL_MASK));
        editMenu.add(pasteItem);
        preferencesItem = new JMenuItem("Preferences");
        preferencesItem.addActionListener(new ShowPreferencesListener(this));
        editMenu.add(preferencesItem);
        toolsMenu = new JMenu("Tools");
        toolsMenu.setMnemonic('T');
        exportItem = new JMenuItem("Export");
        exportItem.addActionListener(new OpenExportListener(this));
        toolsMenu.add(exportItem);
        importItem = new JMenuItem("Import");
        importItem.addActionListener(new OpenImportListener(this));
        toolsMenu.add(importItem);
        dataPumpExportItem = new JMenuItem("Data Pump Export");
        dataPumpExportItem.addActionListener(new ConnectOciExportListener(this));
        toolsMenu.add(dataPumpExportItem);
        dataPumpImportItem = new JMenuItem("Data Pump Import");
        dataPumpImportItem.addActionListener(new ConnectOciImportListener(this));
        toolsMenu.add(dataPumpImportItem);
        compareItem = new JMenuItem("Compare schemas");
        compareItem.addActionListener(new OpenCompareAction(this));
        toolsMenu.add(compareItem);

        helpMenu = new JMenu("Help");
        helpMenu.setMnemonic('H');
        contentsItem = new JMenuItem("contents");
        // When getHelpSet returns null, the Contents item gets no listener and does nothing when
        // chosen.
        HelpSet hs = this.getHelpSet("help/administration/administration.hs");
        if (hs != null) {
            HelpBroker hb = hs.createHelpBroker();
            // The item carries the help ID "top", which DisplayHelpFromSource opens in the
            // broker's viewer.
            CSH.setHelpIDString(contentsItem, "top");
            contentsItem.addActionListener(new CSH.DisplayHelpFromSource(hb));
        }
        contentsItem.setMnemonic('C');
        helpMenu.add(contentsItem);
        aboutItem = new JMenuItem("about");
        aboutItem.addActionListener(new AdministratorActionForwarder(this));
        aboutItem.setMnemonic('A');
        helpMenu.add(aboutItem);
        menuBar.add(sessionMenu);
        menuBar.add(editMenu);
        menuBar.add(toolsMenu);
        menuBar.add(helpMenu);
        this.setJMenuBar(menuBar);
    }

    /**

    Attach the close action to the close button of an editor tab.

    @param  editorTab       Editor shown in the tab
    @param  connectPane     Tab component holding the close button

    */
    public void editoraction(final editor editorTab, final connecteditorpane connectPane) {
        // The action is bound to this tab's editor and pane and added to the tab's own close
        // button.
        connectPane.buttonTabComponent.addActionListener(new EditorTabCloseAction(this, editorTab, connectPane));
    }

    /**

    Attach the close action to the close button of an administrator tab.

    @param  databasePanel   Administrator shown in the tab
    @param  connectPane     Tab component holding the close button

    */
    public void administratoraction(final zenreRa databasePanel, final connectadministratorpane connectPane) {
        connectPane.buttonTabComponent.addActionListener(new DatabaseTabCloseAction(this, databasePanel, connectPane));
    }

    /**

    Attach the close action to the close button of a monitor tab.

    @param  monitor         Monitor shown in the tab
    @param  connectPane     Tab component holding the close button

    */
    public void monitoraction(final monitoring monitor, final connectmonitorpane connectPane) {
        connectPane.buttonTabComponent.addActionListener(new MonitorTabCloseAction(this, monitor, connectPane));
    }

    /**
     *      Process events from main menu and buttons.
     *
     *      @param handleEvent  The event that forced the action
     */
    public void handleAction(ActionEvent handleEvent) {
        // Sources are compared with equals, which JButton and JMenuItem inherit from Object, so
        // each branch matches only the components it names; an event from any other source is
        // ignored.
        if (handleEvent.getSource().equals(exitItem)||handleEvent.getSource().equals(exitButton)) {
            this.exitmethod();
        } else if (handleEvent.getSource().equals(newEditorButton)) {
            this.neweditor();
        } else if (handleEvent.getSource().equals(newAdministratorButton)) {
            this.newadministrator();
        } else {
            if (handleEvent.getSource().equals(newEditorItem)) {
                this.neweditor();
            } else {
                if (handleEvent.getSource().equals(newAdministratorItem)) {
                    this.newadministrator();
                } else if (handleEvent.getSource().equals(preferencesItem)) {
                    // The preferences dialog receives sessionButton, whose listener runs
                    // ReadPreferencesAction.
                    new showadmpreferences(sessionButton, preferencesPath);
                } else if (handleEvent.getSource().equals(aboutItem)) {
                    // A new, never shown frame serves as the dialog's owner.
                    new aboutadministrator(new JFrame());
                } else if (handleEvent.getSource().equals(newMonitorButton)) {
                    this.newmonitor();
                } else if (handleEvent.getSource().equals(newMonitorItem)) {
                    this.newmonitor();
                } else if (handleEvent.getSource().equals(connectButton)) {
                    // The dialog is kept in connectionDialog and given connectionFrameButton,
                    // whose listeners are AddConnectionAction plus one per open connector pane.
                    connectionDialog = new connectionFrame(connectionFrameButton, preferencesPath);
                } else if (handleEvent.getSource().equals(connectItem)) {
                    // doClick fires the button's own listeners, so the menu item does exactly what
                    // a click on the button would; for Disconnect that is CloseConnectionAction.
                    connectButton.doClick();
                } else if (handleEvent.getSource().equals(disconnectItem)) {
                    disconnectButton.doClick();
                } else if (handleEvent.getSource().equals(reconnectItem)) {
                    reconnectButton.doClick();
                }
            }
        }
    }

    /**

    Create a new editor.        <br>
    Open a tab with an         <br>
    instance of editor in it.

    */
    public void neweditor() {
        // The new view replaces the reference in the editor field; earlier editors stay reachable
        // through their tabs and close actions.
        editor = new editor(connectionName, preferencesPath, sessionButton, "adm");
        // The current tab count is the index of the new tab, so it is appended: with two tabs open
        // it lands at index 2.
        int i = tabbedPane.getTabCount();				
        tabbedPane.add(editor.mainpane, i);
        // The connector pane is built after the tab is added and receives the shared
        // connectionFrameButton and closeTabButton, on which it registers its listeners.
        connectEditorPane = new connecteditorpane(this, connectionFrameButton,closeTabButton, editor);
        this.editoraction(editor,connectEditorPane);
        // The connector pane replaces the default tab title, putting the connection combo and
        // close button in the tab header.
        tabbedPane.setTabComponentAt(i, connectEditorPane);
        tabbedPane.setSelectedIndex(i);
        // Recording the close button lets exitmethod close this tab during exit.
        openTabs.add(connectEditorPane.buttonTabComponent);
    }

    /**

    Create a new administrator      <br>
    Open a tab with an                <br>
    instance of administrator in it.

    */
    public void newadministrator() {
        // The administrator view also receives databaseButton, whose listener runs
        // RepaintActionListener.
        adminFrame = new zenreRa(preferencesPath, sessionButton, "adm", databaseButton);
        int i = tabbedPane.getTabCount();
        tabbedPane.add(adminFrame.mainPane2, i);
        connectAdminPane = new connectadministratorpane(this, connectionFrameButton,closeTabButton, adminFrame);
        this.administratoraction(adminFrame, connectAdminPane);
        tabbedPane.setTabComponentAt(i, connectAdminPane);
        tabbedPane.setSelectedIndex(i);
        openTabs.add(connectAdminPane.buttonTabComponent);
    }

    /**

    Create a new monitor.   <br>
    Open a tab with an     <br>
    instance of monitor in it.

    */
    public void newmonitor() {
        // Same steps as neweditor, with a monitoring view and a monitor connector pane.
        monitor = new monitoring(preferencesPath, sessionButton, "adm");
        int i = tabbedPane.getTabCount();
        tabbedPane.add(monitor.mainpane, i);
        connectMonitorPane = new connectmonitorpane(this, connectionFrameButton,closeTabButton, monitor);
        this.monitoraction(monitor, connectMonitorPane);
        tabbedPane.setTabComponentAt(i, connectMonitorPane);
        tabbedPane.setSelectedIndex(i);
        openTabs.add(connectMonitorPane.buttonTabComponent);
    }

    /**

    Search for and provide a help set.

    */
    public HelpSet getHelpSet(String name) {
        HelpSet hs = null;
        // The help set is looked up through this class's class loader, so the .hs file must be on
        // the same class path as the application.
        ClassLoader cl = this.getClass().getClassLoader();
        try {
            URL hsURL = HelpSet.findHelpSet(cl, name);
            hs = new HelpSet(null, hsURL);
        } catch (Exception ee) {
            System.out.println("HelpSet: " + ee.getMessage());
            System.out.println("HelpSet: " + name + " not found");
            return hs;
        }
        return hs;
    }

    /**

    Keep the windows opened from the
    Tools menu.

    */
    public void Launchexport(exp exportWindow) {
        // These four methods only store the window reference; none of them opens or shows a
        // window.
        exportPanel = exportWindow;
    }

    public void Launchimport(imp importWindow) {
        importPanel = importWindow;
    }

    public void launchDataPump(expdp exportWindow) {
        dataPumpExportPanel = exportWindow;
    }

    public void launchDataPumpImport(impdp importWindow) {
        dataPumpImportPanel = importWindow;
    }

    /**

    Close all connections in the connection
    pool and all open tabs, then exit
    the application unless cancelled.

    */
    public void exitmethod() {
        // closing is set before the loop so it runs at all; each disconnect may clear it again.
        closing = true;
        // Each click runs CloseConnectionAction on the selected connection. If a disconnect leaves
        // closing false, as getcommitconfirm does on Cancel, the loop ends with connections still
        // open and no tab is touched.
        while (sessionStatements.size() > 0 && closing == true) {
            disconnectButton.doClick();
        }
        if (closing == true) {
            exiting = true;
            // Tabs are always closed from the front of openTabs, so this loop relies on each close
            // action shrinking the list or clearing exiting.
            while (openTabs.size() > 0 && exiting == true) {
                ((buttonTabComponent) openTabs.get(0)).doClick();
            }
            if (exiting == true) {
                // The process exits only when both loops finish with their flags still true.
                System.exit(0);
            }
        }
    }

    /**

    Show the uncommitted statements of the
    selected connection and ask whether to
    commit or roll them back before the
    connection is closed. Cancel, or a
    commit that fails, keeps the
    connection open.

    */
    public void getcommitconfirm() {
        // A new, never shown frame owns the dialog so that it can carry the application icon.
        JFrame confirmationFrame = new JFrame();
        confirmationFrame.setIconImage(new ImageIcon(getClass().getResource("ssicon.png")).getImage());
        GridBagLayout simpleLayout = new GridBagLayout();
        JPanel mainPanel = new JPanel(simpleLayout);
        JTextArea confirmationTextArea = new JTextArea();
        JScrollPane confirmationScrollPane = new JScrollPane(confirmationTextArea);
        confirmationTextArea.setColumns(50);
        confirmationTextArea.setRows(20);
        confirmationTextArea.append("The following statements have not been committed for this connection\n\n");
        // Element 1 of the selected connection's entry is the list of uncommitted statements, so
        // each entry needs at least two elements; each statement goes on its own line.
        Iterator it = ((ArrayList) ((ArrayList) sessionStatements.get(selectedConnection)).get(1)).iterator();
        while (it.hasNext()) {
            confirmationTextArea.append((String) it.next() + "\n");
        }
        confirmationTextArea.setEditable(false);
        JOptionPane confirmPane = new JOptionPane(confirmationScrollPane);
        Object[] options = {"Commit", "Rollback", "Cancel"};
        confirmPane.setOptions(options);
        JDialog dialog = confirmPane.createDialog(confirmationFrame, "There are uncommitted transactions");
        // The modal dialog blocks until closed. getValue then holds the chosen option, or a value
        // matching none of them if the dialog was closed without a choice, in which case no branch
        // runs and closing keeps its value.
        dialog.show();
        Object getResult = confirmPane.getValue();
        // Commit comes first, and the connection is closed only if it succeeds; a failed commit
        // sets closing false and leaves the connection in the pool.
        if (options[0].equals(getResult)) {
            try {
                ((Connection)connections.get(selectedConnection)).commit();
                closing=true;
                performcloseconnection();
            } catch (SQLException commitError) {
                closing = false;
                JFrame commitErrorFrame = new JFrame();
                JOptionPane.showMessageDialog(commitErrorFrame, commitError.getMessage());
            }
        } else if (options[1].equals(getResult)) {
            // performcloseconnection runs after this try, so the connection is closed even if
            // rollback throws; closing is only set true when the rollback succeeded.
            try {
                ((Connection)connections.get(selectedConnection)).rollback();
                closing=true;
            } catch (SQLException commitError) {
                JFrame commitErrorFrame = new JFrame();
                JOptionPane.showMessageDialog(commitErrorFrame, commitError.getMessage());
            }
            performcloseconnection();
        } else if (options[2].equals(getResult)) {
            // Cancel keeps the connection open and, during exit, ends the disconnect loop.
            closing = false;
        }
    }

    /**

    Close the selected connection and
    remove it from the connection pool.

    */
    public void performcloseconnection() {
        // If close throws, none of the removals below happen and the entry stays in the pool; only
        // the error is shown.
        try {
            ((Connection) connections.get(selectedConnection)).close();
            // The same index is removed from each parallel list and later entries shift down: with
            // pool [A, B, C] and selectedConnection 1, B is closed and each list becomes [A, C].
            dataSources.remove(selectedConnection);
            connections.remove(selectedConnection);
            sessionStatements.remove(selectedConnection);
            // closeTabButton is clicked before the name is removed, so the connector panes' remove
            // listeners still find the closed connection's name in connectionNames at
            // selectedConnection while they run.
            closeTabButton.doClick();
            connectionNames.remove(selectedConnection);
            // A new model built from the shortened names makes the pool combo list only the
            // remaining connections.
            DefaultComboBoxModel reset = new DefaultComboBoxModel(connectionNames);
            connectionCombo.setModel(reset);
            connectionPoolPanel.revalidate();
            connectionPoolPanel.repaint();
        } catch (SQLException closeError) {
            JFrame closeErrorFrame = new JFrame();
            JOptionPane.showMessageDialog(closeErrorFrame, "Error closing connection\n" + closeError.getMessage());
        }
    }

/**
 * Small cross-shaped button used as the close button in each tab header. Its own actionPerformed
 * is empty and it never registers itself, so clicks only reach listeners added by others, such as
 * the tab close actions.
 */
public static class buttonTabComponent extends JButton implements ActionListener {

    private administrator parentAdministrator;

    /** constructor               <br>
     *  The close button on the    <br>
     *  tabs.
     */
    public buttonTabComponent(administrator currentAdministrator) {
        super();
        this.setPreferredSize(new Dimension(17, 17));
        this.setToolTipText("close this tab");
        //Make the button look the same for all Laf's
        this.setUI(new BasicButtonUI());
        //Make it transparent
        this.setContentAreaFilled(false);
        //No need to be focusable
        this.setFocusable(false);
        this.setBorder(BorderFactory.createEtchedBorder());
        this.setBorderPainted(false);
        //Making nice rollover effect
        this.addMouseListener(new ButtonHoverBorderListener(this, currentAdministrator));
        this.setRolloverEnabled(true);
    }

    public void actionPerformed(ActionEvent e) {
    }

    /**
     * Left empty so that a look and feel change does not install a new UI over the BasicButtonUI
     * set in the constructor.
     */
    public void updateUI() {
    }

    //Paint the cross
    protected void paintComponent(Graphics g) {
        super.paintComponent(g);
        // Drawing on a copy keeps the translate, stroke and color from leaking into the caller's
        // Graphics; the copy is disposed at the end.
        Graphics2D g2 = (Graphics2D) g.create();
        //shift the image for pressed buttons
        if (getModel().isPressed()) {
            // A pressed button draws its cross one pixel down and to the right.
            g2.translate(1, 1);
        }
        g2.setStroke(new BasicStroke(2));
        g2.setColor(Color.BLACK);
        if (getModel().isRollover()) {
            g2.setColor(Color.MAGENTA);
        }
        // The cross is inset by delta on every side: on the 17 by 17 button the lines run from
        // (6,6) to (10,10) and from (10,6) to (6,10).
        int delta = 6;
        g2.drawLine(delta, delta, getWidth() - delta - 1, getHeight() - delta - 1);
        g2.drawLine(getWidth() - delta - 1, delta, delta, getHeight() - delta - 1);
        g2.dispose();
    }
}

//--------------------------------------//
//---------- Connector Panel -----------//
//------------------------------------//
public static class connectadministratorpane extends JPanel
{
	private javax.swing.JButton removebtn;
	/**
	 * Close button for this tab, which the owner records in openTabs and wires to the tab's close
	 * action.
	 */
	buttonTabComponent buttonTabComponent;	
	DefaultComboBoxModel comboModel;
	Vector items;
	JComboBox combo;
	final administrator owner;
	
	public connectadministratorpane(administrator owner,JButton frameBtn,JButton removeBtn,zenreRa zenrera)
	{
		super();
		this.owner = owner;
		// Assigns the owner's connectionFrameButton field from the argument; every caller here
		// passes that same field, so it stays the one shared button.
		this.owner.connectionFrameButton = frameBtn;
		this.removebtn = removeBtn;
		
		//Add items from the connection pool to the combobox
		items = new Vector();
		// Index 0 is the "Not connected" entry and pool names follow, so the name at pool index i
		// is combo item i + 1: with pool [A, B], B is item 2.
		items.add("Not connected");
		for (int i = 0; i<this.owner.connectionNames.size();i++) 
		{	
			items.add(this.owner.connectionNames.get(i));						
		}
		
		//Add the vector to combomodel, then add combomodel to combo
		comboModel = new DefaultComboBoxModel(items);
		combo = new JComboBox();
		combo.setToolTipText("Select connection to use.Hint: this list is populated " + 
				 "automatically when a connection is added to connection pool");
		combo.setModel(comboModel);
		
		
		// Add actionlistener to combo
		combo.addActionListener(this.owner.changeCursor.createListener(this, new ConnectionSelectListener(this,this.owner,zenrera) ));
				
		
		//Add combo to panel and refresh the panel
		JLabel plabel = new JLabel("Connected to:");
		buttonTabComponent = new buttonTabComponent(this.owner);
		this.setLayout(new BorderLayout());
		this.add(plabel,BorderLayout.WEST);
		this.add(combo,BorderLayout.CENTER);
		this.add(buttonTabComponent,BorderLayout.EAST);
		this.revalidate();
		this.repaint();
		
		//Listen to add connection button
		this.owner.connectionFrameButton.addActionListener(this.owner.changeCursor.createListener(this,new AddConnectionRefreshListener(this,this.owner)));
		
		//Listen to extra button
		this.owner.extraButtonC.addActionListener(this.owner.changeCursor.createListener(this,new ReselectConnectionListener(this,this.owner)));
		
		//Listen to remove button
		removebtn.addActionListener(this.owner.changeCursor.createListener(this,new RemoveConnectionListener(this,this.owner)));
	}
	
	/**
	 * Drops this pane's references; unlike the editor and monitor panes it also clears the owner's
	 * connectAdminPane.
	 */
	public void finishup()
	{
		//close and free objects and references
		this.removebtn = null;
		this.comboModel = null;
		this.items = null;
		this.combo = null;
		owner.connectAdminPane = null;
	}
}

//--------------------------------------//
//---------- Connector Panel -----------//
//------------------------------------//
public static class connecteditorpane extends JPanel
{
	
	private javax.swing.JButton removebtn;
	/**
	 * Close button for this editor tab, recorded by the owner in openTabs.
	 */
	buttonTabComponent buttonTabComponent;	
	DefaultComboBoxModel comboModel;
	Vector items;
	JComboBox combo;
	private JLabel plabel;
	final administrator owner;
	
	public connecteditorpane(administrator owner,JButton frameBtn,JButton removeBtn,editor neweditor)
	{
		super();
		this.owner = owner;
		this.owner.connectionFrameButton = frameBtn;
		this.removebtn = removeBtn;
		
		//Add items from the connection pool to the combobox
		items = new Vector();
		// Same layout as the administrator pane: "Not connected" at index 0, so pool index i is
		// combo item i + 1.
		items.add("Not connected");
		for (int i = 0; i<this.owner.connectionNames.size();i++) 
		{	
			items.add(this.owner.connectionNames.get(i));						
		}
		
		//Add the vector to combomodel, then add combomodel to combo
		comboModel = new DefaultComboBoxModel(items);
		combo = new JComboBox();
		combo.setToolTipText("Select connection to use.Hint: this list is populated " + 
				 "automatically when a connection is added to connection pool");
		combo.setModel(comboModel);
		
		
		// Add actionlistener to combo
		combo.addActionListener(this.owner.changeCursor.createListener(this, new EditorConnectionSelectListener(this,this.owner,neweditor) ));
				
		
		//Add combo to panel and refresh the panel
		plabel = new JLabel("Connected to:");
		buttonTabComponent = new buttonTabComponent(this.owner);
		this.setLayout(new BorderLayout());
		this.add(plabel,BorderLayout.WEST);
		this.add(combo,BorderLayout.CENTER);
		this.add(buttonTabComponent,BorderLayout.EAST);
		this.revalidate();
		this.repaint();
		
		//Listen to add connection button
		this.owner.connectionFrameButton.addActionListener(this.owner.changeCursor.createListener(this,new EditorAddConnectionListener(this,this.owner)));
		
		//Listen to extra button
		this.owner.extraButtonC.addActionListener(this.owner.changeCursor.createListener(this,new EditorReselectConnectionListener(this,this.owner)));
		
		//Listen to remove button
		removebtn.addActionListener(this.owner.changeCursor.createListener(this,new EditorRemoveConnectionListener(this,this.owner)));
	}
	
	/**
	 * Drops this pane's references without touching the owner's fields.
	 */
	public void finishup()
	{
		//close and free objects and references
		this.removebtn = null;
		this.comboModel = null;
		this.items = null;
		this.combo = null;
	}
}

//--------------------------------------//
//---------- Connector Panel -----------//
//------------------------------------//
public static class connectmonitorpane extends JPanel
{
	
	private JButton extraButton;
	private javax.swing.JButton removebtn;
	/**
	 * Close button for this monitor tab, recorded by the owner in openTabs.
	 */
	buttonTabComponent buttonTabComponent;	
	DefaultComboBoxModel comboModel;
	Vector items;
	JComboBox combo;
	final administrator owner;
	
	public connectmonitorpane(administrator owner,JButton frameBtn,JButton removeBtn,monitoring vmonitoring)
	{
		super();
		this.owner = owner;
		this.owner.connectionFrameButton = frameBtn;
		this.removebtn = removeBtn;
		
		//Add items from the connection pool to the combobox
		items = new Vector();
		// "Not connected" at index 0, so pool index i is combo item i + 1, matching the other two
		// pane types.
		items.add("Not connected");
		for (int i = 0; i<this.owner.connectionNames.size();i++) 
		{	
			items.add(this.owner.connectionNames.get(i));						
		}
		
		//Add the vector to combomodel, then add combomodel to combo
		comboModel = new DefaultComboBoxModel(items);
		combo = new JComboBox();
		combo.setToolTipText("Select connection to use.Hint: this list is populated " + 
				 "automatically when a connection is added to connection pool");
		combo.setModel(comboModel);
		
		
		// Add actionlistener to combo
		combo.addActionListener(this.owner.changeCursor.createListener(this, new MonitorConnectionSelectListener(this,this.owner,vmonitoring) ));
				
		
		//Add combo to panel and refresh the panel
		JLabel plabel = new JLabel("Connected to:");
		buttonTabComponent = new buttonTabComponent(this.owner);
		this.setLayout(new BorderLayout());
		this.add(plabel,BorderLayout.WEST);
		this.add(combo,BorderLayout.CENTER);
		this.add(buttonTabComponent,BorderLayout.EAST);
		this.revalidate();
		this.repaint();
		
		//Listen to add connection button
		this.owner.connectionFrameButton.addActionListener(this.owner.changeCursor.createListener(this,new MonitorAddConnectionListener(this,this.owner)));
		
		//Listen to extra button
		this.owner.extraButtonC.addActionListener(this.owner.changeCursor.createListener(this,new MonitorReselectConnectionListener(this,this.owner)));
		
		//Listen to remove button
		removebtn.addActionListener(this.owner.changeCursor.createListener(this,new MonitorRemoveConnectionListener(this,this.owner)));
	}
	
	/**
	 * Drops this pane's references without touching the owner's fields.
	 */
	public void finishup()
	{
		//close and free objects and references
		this.removebtn = null;
		this.comboModel = null;
		this.items = null;
		this.combo = null;
	}
}
}
