package app.zenreRa;

import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GraphicsDevice;
import java.awt.GraphicsEnvironment;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Window;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.net.URL;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Timer;
import java.util.Vector;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

import javax.help.HelpSet;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.JTextPane;
import javax.swing.RowSorter;
import javax.swing.text.DefaultStyledDocument;
import javax.swing.undo.UndoManager;

import oracle.jdbc.pool.OracleDataSource;

import v_10_2_0_3_0.database.runSQLexecuteupdate;
import v_10_2_0_3_0.database.runSQLselect;

/**
 * The widgets are built into the public mainpane; nothing in this code adds them to the editor
 * panel itself. Statements run against conn on a background task started by runsql.
 */
public class editor extends  javax.swing.JPanel
{
    // declare javax objects
    JFrame goToLineFrame;
    
    JPanel topPanel;
    JPanel outputPanel;
    private JPanel placeholderPanel;
    JPanel toolbarPanel;
    private JPanel buttonPanel;
    private JPanel extraPanel;
    JPanel schemaPanel;
    private JPanel rowLimitPanel;
    JPanel messagePanel;
    JPanel editorPanel;
    JPanel goToLinePanel;
    public JPanel mainpane;
    
    int queryCount;
    int errorCount;
    int warningCount;
    
    private GridBagLayout mainLayout;
    private GridBagLayout topLayout;
    private GridBagLayout outputLayout;
    private GridBagLayout unusedLayout;
    GridBagLayout toolbarLayout;
    private GridBagLayout buttonLayout;
    private GridBagLayout tablesLayout;
    GridBagLayout editorLayout;
    GridBagConstraints gridConstraints;
    
    JTextPane editorPane;
    private JLabel rowLimitLabel;
    JLabel statusLabel;
    JTextField inputField;
    JTextArea messageArea;
    
    private JScrollPane editorScroll;
    JScrollPane messageScroll;
    
    JTabbedPane outputTabs;
    JTabbedPane bottomTabs;
    
    JCheckBox stopOnErrorBox;
    private Vector cachedVector;
    public Vector sqldata;
    Vector resultVector;
    
    JButton executeAllButton;
    JButton executeSelectedButton;
    JButton explainPlanButton;
    JButton saveButton;
    JButton openButton;
    JButton printButton;
    JButton historyButton;
    JButton historyChosenButton;
    private JButton undoButton;
    private JButton redoButton;
    JButton debugModeButton;
    private JButton hiddenButton1;
    private JButton hiddenButton2;
    JButton openProgramButton;
    JButton programChosenButton;
    JButton findButton;
    JButton insertTemplateButton;
    JButton templateChosenButton;
    private JButton changeRowsButton;
    JButton minimizeButton;
    JButton maximizeButton;
    JButton commitButton;
    JButton rollbackButton;
    private JButton selectAllButton;
    JButton gotoLineButton;
    private JButton copyButton;
    private JButton cutButton;
    private JButton pasteButton;
    JButton goToLineGoButton;
    JButton goToLineCancelButton;
    private JButton beautifyButton;
    
    Connection currentConnection;
    
    public Connection conn;
    ArrayList savedStatements;
    
    ArrayList sqlTexts = new ArrayList(); // Editor contents of each run
    ArrayList statementList = new ArrayList(); // Stores individual parsed SQL statements
    
    // SQL execution helpers
    protected runSQLselect selectRunner = new runSQLselect();
    protected processInbackground backgroundTask;
    protected  runSQLexecuteupdate updateRunner = new runSQLexecuteupdate();
    
    buildconstraints constraintBuilder; // Helper to simplify GridBagConstraints setup
    readeditorpreferences editorPrefs;  // Loads editor-specific preferences
    private readadmpreferences adminPrefs;
    
    saveJTable tableSaver;
    historylist historyPanel;
    debugmode debugDialog;
    openprogram openDialog;
    inserttemplate templateDialog;
    
    changecursor cursorHelper = new changecursor();
    
    // String temporary variables
    String action;           // Tracks last executed action
    String lastStatus;
    String lastMessage;
    String connectionName;   // Name of current connection
    
    private String pendingText;
    private String pendingLabel;
    String savedText;        // Editor text as last saved
    private String pendingNote;
    
    JFileChooser fileChooser;
    private DefaultStyledDocument styledDocument;
    public JButton preferenceexit;
    RowSorter rowSorter;
    JSplitPane splitPane;
    private ImageIcon saveIcon;
    
    private ImageIcon printIcon;
    private ImageIcon openIcon;
    
    private ImageIcon undoIcon;
    private ImageIcon redoIcon;
    private ImageIcon spareIcon1;
    private ImageIcon spareIcon2;
    private ImageIcon openProgramIcon;
    private ImageIcon findIcon;
    private ImageIcon maximizeIcon;
    private ImageIcon minimizeIcon;
    private ImageIcon commitIcon;
    private ImageIcon rollbackIcon;
    private ImageIcon selectAllIcon;
    private ImageIcon gotoLineIcon;
    private ImageIcon copyIcon;
    private ImageIcon cutIcon;
    private ImageIcon pasteIcon;
    private ImageIcon beautifyIcon;
    
    boolean isOpen; // True if the editor window is currently open
    
    UndoManager undoManager; // Handles undo/redo history for editorPane
    
    // Database connectivity
    public OracleDataSource ods;
    private CallableStatement queryCall;
    private CallableStatement updateCall;
    
    // Execution control flags
    private boolean busyFlag;
    private boolean stopFlag;
    private boolean spareFlag1;
    private boolean spareFlag2;
    
    boolean spareFlag3;
    public boolean closeeditor;    // Indicates whether editor should be closed
    
    // Graphics environment info
    private GraphicsEnvironment graphicsEnv;
    GraphicsDevice screenDevice;
    
    Frame parentFrame;
    Window parentWindow;
    
    /**
     * In milliseconds, as Timer.schedule reads it in runsql.
     */
    public final static int delay = 250; // Constant delay time
    
    final JLabel executingLabel = new JLabel("Executing SQL statement....Please wait");
    private querytable queryTables;
    
    public ArrayList sqlcommitlist = new ArrayList();
    
    /**
     * Constructs an instance of {@code editor}.
     * Initializes the GUI components and sets up the main editor layout, toolbar, output tabs, and other UI panels.
     *
     * @param databaseUsername  Name used to load the editor preferences.
     * @param preferenceexit    The JButton for exiting preferences.
     */
    public editor(String databaseName, String databaseUsername, JButton preferenceexit, String connectionname)
    {
        isOpen = true; // Set the editor as open
        
        // Store the connection name provided
        connectionName = databaseUsername;
        
        // Initialize saved text as empty string
        savedText = "";
        
        // Set the preference exit button and add action listener
        this.preferenceexit = preferenceexit;
        // Each editor adds its own listener to the button it is given.
        this.preferenceexit.addActionListener(new EditorPreferencesListener(this));
        
        // Set up the main layout and the main panel
        mainLayout = new GridBagLayout();
        mainpane = new JPanel(mainLayout);
        
        // Set up toolbar layout and panel
        toolbarLayout = new GridBagLayout();
        toolbarPanel = new JPanel(toolbarLayout);
        
        // Set up tables layout; the panel built on it is not kept
        tablesLayout = new GridBagLayout();
        new JPanel(tablesLayout);
        
        // Set up top panel layout and panel
        topLayout = new GridBagLayout();
        topPanel = new JPanel(topLayout);
        
        // Set up editor panel layout
        editorLayout = new GridBagLayout();
        editorPanel = new JPanel(editorLayout);
        
        // Set up button panel layout
        buttonLayout = new GridBagLayout();
        buttonPanel = new JPanel(buttonLayout);
        
        // Create a new JTabbedPane for bottom output
        bottomTabs = new JTabbedPane();
        
        // Set up output panel layout
        outputLayout = new GridBagLayout();
        outputPanel = new JPanel(outputLayout);
        
        // Set up the message area (text area with scroll pane)
        messageArea = new JTextArea();
        messageScroll = new JScrollPane(messageArea);
        
        // Initialize the output panel with tabs
        outputTabs = new JTabbedPane();
        
        // Set up the editor pane where SQL code will be edited
        editorPane = new JTextPane();
        editorScroll = new JScrollPane(editorPane);
        
        // Initialize the split pane to divide top and bottom components
        splitPane = new JSplitPane(JSplitPane.VERTICAL_SPLIT);
        
        // Load open icon
        openIcon = new ImageIcon(getClass().getResource("open.png"));
        openButton = new JButton(openIcon); // Create open button with icon
        openButton.setPreferredSize(new Dimension(25, 25)); // Set button size
        openButton.setMargin(new Insets(0, 0, 0, 0)); // Remove margin
        openButton.setToolTipText("Open SQL file (Alt f)"); // Tooltip for button
        openButton.addActionListener(changecursor.createListener(mainpane, new OpenFileAction(this))); // Add action listener
        openButton.setMnemonic('F'); // Set mnemonic for keyboard shortcut
        
        // Load save icon
        saveIcon = new ImageIcon(getClass().getResource("save.png"));
        saveButton = new JButton(saveIcon); // Create save button with icon
        saveButton.setPreferredSize(new Dimension(25, 25)); // Set button size
        saveButton.setMargin(new Insets(0, 0, 0, 0)); // Remove margin
        saveButton.setToolTipText("Save editor contents (Alt s)"); // Tooltip for button
        saveButton.addActionListener(changecursor.createListener(mainpane, new SaveFileAction(this))); // Add action listener
        saveButton.setMnemonic('S'); // Set mnemonic for keyboard shortcut
        
        // Load print icon
        printIcon = new ImageIcon(getClass().getResource("print.png"));
        printButton = new JButton(printIcon); // Create print button with icon
        printButton.setPreferredSize(new Dimension(25, 25)); // Set button size
        printButton.setMargin(new Insets(0, 0, 0, 0)); // Remove margin
        printButton.setToolTipText("Print editor contents (Alt t)"); // Tooltip for button
        printButton.addActionListener(changecursor.createListener(mainpane, new PrintAction(this))); // Add action listener
        printButton.setMnemonic('T'); // Set mnemonic for keyboard shortcut
        
        // SELECT ALL button
        selectAllIcon = new ImageIcon(getClass().getResource("selectall.png"));
        selectAllButton = new JButton(selectAllIcon); // Create select all button
        selectAllButton.setPreferredSize(new Dimension(25, 25));
        selectAllButton.setMargin(new Insets(0, 0, 0, 0));
        selectAllButton.setToolTipText("Select all (Ctrl a)");
        selectAllButton.addActionListener(new SelectAllAction(this)); // Add select all action listener
        
        // COPY button
        copyIcon = new ImageIcon(getClass().getResource("copy.png"));
        copyButton = new JButton(copyIcon); // Create copy button
        copyButton.setPreferredSize(new Dimension(25, 25));
        copyButton.setMargin(new Insets(0, 0, 0, 0));
        copyButton.setToolTipText("Copy (Ctrl c)");
        copyButton.addActionListener(new CopyListener(this)); // Add copy action listener
        
        // CUT button
        cutIcon = new ImageIcon(getClass().getResource("cut.png"));
        cutButton = new JButton(cutIcon); // Create cut button
        cutButton.setPreferredSize(new Dimension(25, 25));
        cutButton.setMargin(new Insets(0, 0, 0, 0));
        cutButton.setToolTipText("Cut (Ctrl x)");
        cutButton.addActionListener(new CutListener(this)); // Add cut action listener
        
        // PASTE button
        pasteIcon = new ImageIcon(getClass().getResource("paste.png"));
        pasteButton = new JButton(pasteIcon); // Create paste button
        pasteButton.setPreferredSize(new Dimension(25, 25));
        pasteButton.setMargin(new Insets(0, 0, 0, 0));
        pasteButton.setToolTipText("Paste (Ctrl v)");
        pasteButton.addActionListener(new PasteListener(this)); // Add paste action listener
        
        // GO TO LINE button
        gotoLineIcon = new ImageIcon(getClass().getResource("gotoline.png"));
        gotoLineButton = new JButton(gotoLineIcon);
        gotoLineButton.setPreferredSize(new Dimension(25, 25));
        gotoLineButton.setMargin(new Insets(0, 0, 0, 0));
        gotoLineButton.setToolTipText("Go to line (Ctrl a)");
        gotoLineButton.addActionListener(new GoToLineAction(this)); // Add go to line action listener
        
        // UNDO button
        undoManager = new UndoManager(); // Set up undo manager
        undoIcon = new ImageIcon(getClass().getResource("undo.png"));
        undoButton = new JButton(undoIcon);
        undoButton.setPreferredSize(new Dimension(25, 25));
        undoButton.setMargin(new Insets(0, 0, 0, 0));
        undoButton.setToolTipText("Undo last change (Alt u)");
        undoButton.addActionListener(new UndoActionListener(this)); // Add undo action listener
        undoButton.setMnemonic('U');
        
        // REDO button
        redoIcon = new ImageIcon(getClass().getResource("redo.png"));
        redoButton = new JButton(redoIcon);
        redoButton.setPreferredSize(new Dimension(25, 25));
        redoButton.setMargin(new Insets(0, 0, 0, 0));
        redoButton.setToolTipText("Redo last change (Alt r)");
        redoButton.addActionListener(new RedoActionListener(this)); // Add redo action listener
        redoButton.setMnemonic('R');
        
        // HISTORY button
        historyButton = new JButton("history");
        historyButton.setToolTipText("history of executed statements in this session (Alt h)");
        historyButton.addActionListener(changecursor.createListener(mainpane, new OpenHistoryListener(this))); // Add history action listener
        historyButton.setMnemonic('H'); // Set mnemonic for keyboard shortcut
        
        // INSERT TEMPLATE button
        insertTemplateButton = new JButton("insert template");
        insertTemplateButton.setToolTipText("insert pre-created templates (Alt i)");
        insertTemplateButton.addActionListener(changecursor.createListener(mainpane, new OpenTemplateListener(this))); // Add insert template listener
        insertTemplateButton.setMnemonic('I');
        
        // DEBUG MODE button
        debugModeButton = new JButton("switch to debug mode");
        debugModeButton.setToolTipText("switch to debug mode (Alt m)");
        debugModeButton.addActionListener(changecursor.createListener(mainpane, new DebugModeToggleListener(this))); // Add debug mode listener
        debugModeButton.setMnemonic('M'); // Set mnemonic for keyboard shortcut
        
        // CLOSE TAB button
        historyChosenButton = new JButton();
        // historyChosenButton, templateChosenButton and programChosenButton are placed in no panel
        // here; only their listeners are used.
        historyChosenButton.addActionListener(changecursor.createListener(mainpane, new ConfirmLoadHistoryListener(this)));
        
        // CANCEL button
        templateChosenButton = new JButton();
        templateChosenButton.addActionListener(changecursor.createListener(mainpane, new ConfirmLoadTemplateListener(this)));
        
        // OPEN PROGRAM button
        openProgramIcon = new ImageIcon(getClass().getResource("openprogram.png"));
        openProgramButton = new JButton(openProgramIcon);
        openProgramButton.setPreferredSize(new Dimension(25, 25));
        openProgramButton.setMargin(new Insets(0, 0, 0, 0));
        openProgramButton.setToolTipText("Open PL/SQL program from database (Alt p)");
        openProgramButton.addActionListener(changecursor.createListener(mainpane, new OpenProgramListener(this))); // Add open program listener
        openProgramButton.setMnemonic('P');
        
        // FETCH SOURCE button
        programChosenButton = new JButton();
        programChosenButton.addActionListener(changecursor.createListener(mainpane, new FetchSourceListener(this))); // Add fetch source listener
        
        // FIND button
        findIcon = new ImageIcon(getClass().getResource("findandreplace.png"));
        findButton = new JButton(findIcon);
        findButton.setPreferredSize(new Dimension(25, 25));
        findButton.setMargin(new Insets(0, 0, 0, 0));
        findButton.setToolTipText("find/replace in this editor (Alt d)");
        findButton.addActionListener(changecursor.createListener(mainpane, new OpenFindReplaceListener(this))); // Add find listener
        findButton.setMnemonic('D');
        
        // BEAUTIFY button
        beautifyIcon = new ImageIcon(getClass().getResource("beautify.png"));
        beautifyButton = new JButton(beautifyIcon);
        beautifyButton.setPreferredSize(new Dimension(25, 25));
        beautifyButton.setMargin(new Insets(0, 0, 0, 0));
        beautifyButton.setToolTipText("find/replace in this editor (Alt d)");
        beautifyButton.addActionListener(changecursor.createListener(mainpane, new NoOpActionListener(this))); // Add beautify listener
        beautifyButton.setMnemonic('B');
        
        // Initialize graphics environment and screen device for full screen mode
        graphicsEnv = GraphicsEnvironment.getLocalGraphicsEnvironment();
        screenDevice = graphicsEnv.getDefaultScreenDevice();
        
        // MAXIMIZE button
        maximizeIcon = new ImageIcon(getClass().getResource("maximize.png"));
        maximizeButton = new JButton(maximizeIcon);
        maximizeButton.setPreferredSize(new Dimension(25, 25));
        maximizeButton.setMargin(new Insets(0, 0, 0, 0));
        maximizeButton.setToolTipText("Maximize editor view (Alt e)");
        maximizeButton.addActionListener(changecursor.createListener(this, new FullScreenEnterAction(this))); // Add maximize listener
        maximizeButton.setMnemonic('E');
        
        // MINIMIZE button
        minimizeIcon = new ImageIcon(getClass().getResource("minimize.png"));
        minimizeButton = new JButton(minimizeIcon);
        minimizeButton.setPreferredSize(new Dimension(25, 25));
        minimizeButton.setMargin(new Insets(0, 0, 0, 0));
        minimizeButton.setToolTipText("Reduce editor view (Alt g)");
        minimizeButton.addActionListener(changecursor.createListener(this, new FullScreenExitAction(this))); // Add minimize listener
        minimizeButton.setMnemonic('G');
        
        // EXECUTE ALL button
        executeAllButton = new JButton("execute all");
        executeAllButton.setToolTipText("Execute all SQL and PL/SQL statements in editor (Alt a) - Hint:end each statement with semicolon");
        executeAllButton.addActionListener(new ExecuteAction(this)); // Add execute action listener
        executeAllButton.setMnemonic('A');
        
        // COMMIT button
        commitIcon = new ImageIcon(getClass().getResource("commit.png"));
        commitButton = new JButton(commitIcon);
        commitButton.setPreferredSize(new Dimension(25, 25));
        commitButton.setMargin(new Insets(0, 0, 0, 0));
        commitButton.setToolTipText("Commit (Alt o)");
        commitButton.addActionListener(changecursor.createListener(mainpane, new CommitAction(this))); // Add commit action listener
        commitButton.setMnemonic('O');
        
        // ROLLBACK button
        rollbackIcon = new ImageIcon(getClass().getResource("rollback.png"));
        rollbackButton = new JButton(rollbackIcon);
        rollbackButton.setPreferredSize(new Dimension(25, 25));
        rollbackButton.setMargin(new Insets(0, 0, 0, 0));
        rollbackButton.setToolTipText("Rollback (Alt k)");
        rollbackButton.addActionListener(changecursor.createListener(mainpane, new RollbackAction(this))); // Add rollback action listener
        rollbackButton.setMnemonic('K');
        
        // EXECUTE SELECTED button
        executeSelectedButton = new JButton("execute selected");
        executeSelectedButton.setToolTipText("Execute selected SQL and PL/SQL statements in editor (Alt l) - Hint:end each statement with semicolon");
        executeSelectedButton.addActionListener(changecursor.createListener(mainpane, new ExecuteSelectedAction(this))); // Add execute selected listener
        executeSelectedButton.setMnemonic('L');
        
        // EXPLAIN PLAN button
        explainPlanButton = new JButton("explain plan");
        explainPlanButton.setToolTipText("Generate explain plan of selected statement (Alt p)");
        explainPlanButton.addActionListener(changecursor.createListener(mainpane, new ExplainPlanAction(this))); // Add explain plan listener
        explainPlanButton.setMnemonic('P');
        
        // "Stop on Error" checkbox
        stopOnErrorBox = new JCheckBox("Stop on error");
        stopOnErrorBox.setToolTipText("When executing multiple statements,stop execution if any one fails");
        
        // Panel for displaying row limit
        rowLimitPanel = new JPanel();
        // Preferences are looked up by connectionName, which holds databaseUsername. The value
        // read here only fills the label until applyreadeditorpreferences reads the preferences
        // again.
        editorPrefs = new readeditorpreferences(connectionName); // Load editor preferences based on connection name
        
        // Label showing the maximum number of rows displayed
        rowLimitLabel = new JLabel("         Maximum rows displayed:" + Integer.toString(editorPrefs.maxrows));
        
        // Button to change row display limit
        changeRowsButton = new JButton("change");
        changeRowsButton.setToolTipText("Change the maximum number of rows displayed");
        changeRowsButton.addActionListener(changecursor.createListener(rowLimitPanel, new ShowPreferencesAction(this)));
        
        // Add label and button to the panel
        rowLimitPanel.add(rowLimitLabel);
        rowLimitPanel.add(changeRowsButton);
        
        // Initialize grid constraints for layout
        gridConstraints = new GridBagConstraints();
        constraintBuilder = new buildconstraints();
        
        // Set constraints for openButton in toolbar
        gridConstraints = constraintBuilder.setconstraints(0, 0, 1, 1, 0.0, 0.0, "N", "LS", 0, 0, 0, 0);
        toolbarLayout.setConstraints(openButton, gridConstraints);
        toolbarPanel.add(openButton);
        
        // Set constraints for openProgramButton in toolbar
        gridConstraints = constraintBuilder.setconstraints(1, 0, 1, 1, 0.0, 0.0, "N", "LS", 0, 0, 0, 0);
        toolbarLayout.setConstraints(openProgramButton, gridConstraints);
        toolbarPanel.add(openProgramButton);
        
        // Set constraints for saveButton in toolbar
        gridConstraints = constraintBuilder.setconstraints(2, 0, 1, 1, 0.0, 0.0, "N", "LS", 0, 0, 0, 0);
        toolbarLayout.setConstraints(saveButton, gridConstraints);
        toolbarPanel.add(saveButton);
        
        // Set constraints for printButton in toolbar
        gridConstraints = constraintBuilder.setconstraints(3, 0, 1, 1, 0.0, 0.0, "N", "LS", 0, 0, 0, 0);
        toolbarLayout.setConstraints(printButton, gridConstraints);
        toolbarPanel.add(printButton);
        
        // selectAllButton
        gridConstraints = constraintBuilder.setconstraints(4, 0, 1, 1, 0.0, 0.0, "N", "LS", 0, 0, 0, 0);
        toolbarLayout.setConstraints(selectAllButton, gridConstraints);
        toolbarPanel.add(selectAllButton);
        
        // copyButton
        gridConstraints = constraintBuilder.setconstraints(5, 0, 1, 1, 0.0, 0.0, "N", "LS", 0, 0, 0, 0);
        toolbarLayout.setConstraints(copyButton, gridConstraints);
        toolbarPanel.add(copyButton);
        
        // cutButton
        gridConstraints = constraintBuilder.setconstraints(6, 0, 1, 1, 0.0, 0.0, "N", "LS", 0, 0, 0, 0);
        toolbarLayout.setConstraints(cutButton, gridConstraints);
        toolbarPanel.add(cutButton);
        
        // pasteButton
        gridConstraints = constraintBuilder.setconstraints(7, 0, 1, 1, 0.0, 0.0, "N", "LS", 0, 0, 0, 0);
        toolbarLayout.setConstraints(pasteButton, gridConstraints);
        toolbarPanel.add(pasteButton);
        
        // GoToLineButton
        gridConstraints = constraintBuilder.setconstraints(8, 0, 1, 1, 0.0, 0.0, "N", "LS", 0, 0, 0, 0);
        toolbarLayout.setConstraints(gotoLineButton, gridConstraints);
        toolbarPanel.add(gotoLineButton);
        
        // undoButton
        gridConstraints = constraintBuilder.setconstraints(9, 0, 1, 1, 0.0, 0.0, "N", "LS", 0, 0, 0, 0);
        toolbarLayout.setConstraints(undoButton, gridConstraints);
        toolbarPanel.add(undoButton);
        
        // redoButton
        gridConstraints = constraintBuilder.setconstraints(10, 0, 1, 1, 0.0, 0.0, "N", "LS", 0, 0, 0, 0);
        toolbarLayout.setConstraints(redoButton, gridConstraints);
        toolbarPanel.add(redoButton);
        
        // findButton
        gridConstraints = constraintBuilder.setconstraints(11, 0, 1, 1, 0.0, 0.0, "N", "LS", 0, 0, 0, 0);
        toolbarLayout.setConstraints(findButton, gridConstraints);
        toolbarPanel.add(findButton);
        
        // historyButton
        gridConstraints = constraintBuilder.setconstraints(12, 0, 1, 1, 0.0, 0.0, "N", "LS", 0, 0, 0, 0);
        toolbarLayout.setConstraints(historyButton, gridConstraints);
        toolbarPanel.add(historyButton);
        
        // insertTemplateButton
        gridConstraints = constraintBuilder.setconstraints(13, 0, 1, 1, 0.0, 0.0, "N", "LS", 0, 0, 0, 0);
        toolbarLayout.setConstraints(insertTemplateButton, gridConstraints);
        toolbarPanel.add(insertTemplateButton);
        
        // debugModeButton
        gridConstraints = constraintBuilder.setconstraints(14, 0, 1, 1, 0.0, 0.0, "N", "LS", 0, 0, 0, 0);
        toolbarLayout.setConstraints(debugModeButton, gridConstraints);
        toolbarPanel.add(debugModeButton);
        
        // maximizeButton
        gridConstraints = constraintBuilder.gcons(15, 0, 1, 1, 0.0, 0.0, "N", "E");
        toolbarLayout.setConstraints(maximizeButton, gridConstraints);
        toolbarPanel.add(maximizeButton);
        
        // minimizeButton
        gridConstraints = constraintBuilder.gcons(16, 0, 1, 1, 0.0, 0.0, "N", "E");
        toolbarLayout.setConstraints(minimizeButton, gridConstraints);
        toolbarPanel.add(minimizeButton);
        // The editor starts in normal view, so only the maximize button shows.
        minimizeButton.setVisible(false); // Hide minimize button initially
        
        // Set constraints for toolbarPanel in top layout
        gridConstraints = constraintBuilder.setconstraints(0, 0, 1, 1, 0.0, 0.0, "N", "LS", 0, 0, 0, 0);
        topLayout.setConstraints(toolbarPanel, gridConstraints);
        topPanel.add(toolbarPanel);
        
        // Set constraints for editorScroll in editor panel
        gridConstraints = constraintBuilder.gcons(0, 0, 1, 1, 0.85, 1.0, "B", "LS");
        // The 0.85 here pairs with the 0.15 that loadquerytables gives queryTables.panel beside
        // it; together they sum to 1.0.
        editorLayout.setConstraints(editorScroll, gridConstraints);
        editorPanel.add(editorScroll);
        
        // Set constraints for editorPanel in top layout
        gridConstraints = constraintBuilder.setconstraints(0, 1, 10, 1, 1.0, 1.0, "B", "FLS", 0, 0, 0, 0);
        topLayout.setConstraints(editorPanel, gridConstraints);
        topPanel.add(editorPanel);
        
        // Set constraints and add executeAllButton to buttonPanel
        gridConstraints = constraintBuilder.setconstraints(0, 2, 1, 1, 0.0, 0.0, "N", "LS", 0, 0, 0, 0);
        buttonLayout.setConstraints(executeAllButton, gridConstraints);
        buttonPanel.add(executeAllButton);
        
        // Set constraints and add commitButton to buttonPanel
        gridConstraints = constraintBuilder.setconstraints(1, 2, 1, 1, 0.0, 0.0, "N", "LS", 0, 0, 0, 0);
        buttonLayout.setConstraints(commitButton, gridConstraints);
        buttonPanel.add(commitButton);
        
        // Set constraints and add rollbackButton to buttonPanel
        gridConstraints = constraintBuilder.setconstraints(2, 2, 1, 1, 0.0, 0.0, "N", "LS", 0, 0, 0, 0);
        buttonLayout.setConstraints(rollbackButton, gridConstraints);
        buttonPanel.add(rollbackButton);
        
        // Set constraints and add executeSelectedButton to buttonPanel
        gridConstraints = constraintBuilder.setconstraints(3, 2, 1, 1, 0.0, 0.0, "N", "LS", 0, 0, 0, 0);
        buttonLayout.setConstraints(executeSelectedButton, gridConstraints);
        buttonPanel.add(executeSelectedButton);
        
        // Set constraints and add explainPlanButton to buttonPanel
        gridConstraints = constraintBuilder.setconstraints(4, 2, 1, 1, 0.0, 0.0, "N", "LS", 0, 0, 0, 0);
        buttonLayout.setConstraints(explainPlanButton, gridConstraints);
        buttonPanel.add(explainPlanButton);
        
        // Set constraints and add stopOnErrorBox to buttonPanel
        gridConstraints = constraintBuilder.setconstraints(5, 2, 1, 1, 0.0, 0.0, "N", "LS", 0, 0, 0, 0);
        buttonLayout.setConstraints(stopOnErrorBox, gridConstraints);
        buttonPanel.add(stopOnErrorBox);
        
        // Set constraints and add buttonPanel to topLayout
        gridConstraints = constraintBuilder.setconstraints(0, 2, 1, 1, 0.0, 0.0, "N", "LS", 0, 0, 0, 0);
        topLayout.setConstraints(buttonPanel, gridConstraints);
        topPanel.add(buttonPanel);
        
        // Set topPanel as top component of splitPane
        splitPane.setTopComponent(topPanel);
        
        // Set constraints for outputTabs in bottom panel
        gridConstraints = constraintBuilder.setconstraints(0, 0, 1, 1, 1.0, 1.0, "B", "FLS", 0, 0, 0, 0);
        outputLayout.setConstraints(outputTabs, gridConstraints);
        outputPanel.add(outputTabs);
        
        // Add output panel tab and messages tab to bottomTabs
        bottomTabs.addTab("output", outputPanel);
        bottomTabs.addTab("messages", messageScroll);
        
        // Set bottomTabs as bottom component of splitPane
        splitPane.setBottomComponent(bottomTabs);
        
        // Configure splitPane properties
        splitPane.setContinuousLayout(true);
        splitPane.setDividerSize(10);
        // 350 pixels from the top; the top part holds the toolbar, the editor and the execute
        // buttons.
        splitPane.setDividerLocation(350);
        
        // Set constraints for splitPane and add to mainpane
        gridConstraints = constraintBuilder.setconstraints(0, 3, 3, 1, 1, 1, "B", "LS", 0, 0, 0, 0);
        mainLayout.setConstraints(splitPane, gridConstraints);
        mainpane.add(splitPane);
        
        // Set constraints for rowLimitPanel and add to mainpane
        gridConstraints = constraintBuilder.setconstraints(0, 4, 1, 1, 1.0, 0.0, "N", "LS", 0, 0, 0, 0);
        mainLayout.setConstraints(rowLimitPanel, gridConstraints);
        mainpane.add(rowLimitPanel);
        
        // Apply any user-defined editor preferences
        applyreadeditorpreferences();
        
        // Request focus on editorPane for keyboard input
        editorPane.requestFocusInWindow();
        
    } // end of editor constructor

    
    /**
     * Applies editor preferences such as the background color and the styled document, which sets the appearance
     * such as font, color, and style for the editor pane. It retrieves the preferences from the readeditorpreferences
     * class and updates the editor pane accordingly.
     */
    public void applyreadeditorpreferences()
    {
        // Create new object for reading editor preferences
        editorPrefs = new readeditorpreferences(connectionName);
        
        // Set the background color and styled document (text style) for the editor pane
        String text = editorPane.getText();
        
        // The text is read before the document is swapped, because the preference document
        // replaces the current one along with its content.
        editorPane.setBackground(editorPrefs.backgroundcolor);
        editorPane.setStyledDocument(editorPrefs.sl);
        
        // Undo listeners belong to a document, so the new document needs its own.
        editorPane.getDocument().addUndoableEditListener(new UndoListener(this));
        
        // Putting the text back after the swap places it in the new document under the new style.
        editorPane.setText(text);
        
        // Set the label for maximum rows displayed
        rowLimitLabel.setText(" Maximum rows displayed:" + Integer.toString(editorPrefs.maxrows));
        // Displays the current limit from the preferences
        
    } // end of applyreadeditorpreferences method

    
    /**
     * Executes the SQL code in the editor by preparing the SQL, initiating a background task,
     * and handling results. It includes error handling for empty or disconnected scenarios.
     *
     * @param jbevent the name of the action (e.g., "jbexecute") to track which operation is being performed
     */
    public void runsql(String jbevent)
    {
        // Check if the editor pane content is empty
        if (editorPane.getText() == null || editorPane.getText().isEmpty())
        {
            // Show message if the editor is empty
            JOptionPane.showMessageDialog(new JFrame(), "Editor is empty", "Editor is empty",
                    JOptionPane.WARNING_MESSAGE);
            return; // Exit the method as there is no SQL to execute
        }
        
        // Check if the connection to the database exists
        
        if (conn != null)
        {
            // preparesql reads the action from this field, so it is set before the call.
            action = jbevent; // Store the action name
            // statementList is rebuilt on every run, while sqlTexts keeps one entry per run,
            // including runs that preparesql rejects.
            statementList.clear(); // Clear the list of statements to prepare for execution
            sqlTexts.add(editorPane.getText()); // Add the editor content as an SQL text to the list
            
            // Split the SQL into statements
            if (preparesql() == 0) // Returns 0 if no errors found
            {
                // Task run once after the delay
                TerminateTask terminateTask = new TerminateTask(this);
                
                // Create a timer to set a delay before running the task
                Timer timer = new Timer();
                // TerminateTask runs once, 250 ms after the start, unless the timer is cancelled
                // first.
                timer.schedule(terminateTask, delay); // Schedule the task to start after a delay
                
                // Start the background task to execute the SQL in a separate thread
                backgroundTask =
                new processInbackground(this); // Initialize the background task with 'this' editor instance
                // The listener is attached before execute() so it is in place when the task starts
                // reporting; it receives the timer as well.
                backgroundTask.addPropertyChangeListener(new ExecutionDoneListener(this,
                                                                                   timer)); // Add listener to manage completion
                backgroundTask.execute(); // Start the background execution
            }
        }
        else
        {
            // If no connection to the database, show an error message
            JOptionPane.showMessageDialog(new JFrame(),
                                          "Editor not connected to a database\nSelect a connection from the \"Connected to\" drop down list",
                                          "Editor not connected", JOptionPane.WARNING_MESSAGE);
        }
    } // end of runsql method

    
    /**
     * Closes the current editor tab. If there are any unsaved changes, it prompts the user to save them before closing.
     * If the user chooses to save, it opens a file chooser dialog for saving the content. If the user chooses not to save,
     * the tab is closed directly.
     */
    public void jbclosetabaction()
    {
        // Check if the content of the editor has been modified
        if (!editorPane.getText().equals(savedText))
        {
            // Prompt the user with a confirmation dialog
            JOptionPane optionPane = new JOptionPane("Editor content has changed. Save?");
            // getValue returns the chosen option string, so this array also serves to recognise
            // the answer.
            String[] options = new String[]{"Yes", "No", "Cancel"};
            optionPane.setOptions(options);
            JDialog dialog = optionPane.createDialog(new JFrame(), "Confirm");
            // The dialog is modal, so the choice is known when show returns.
            dialog.show();  // Display the dialog
            
            // Closing the dialog without a choice matches none of the branches below, and
            // closeeditor keeps its earlier value.
            Object obj = optionPane.getValue();  // Get the user's choice
            
            // If user chooses "Yes", handle saving the file
            if (options[0].equals(obj))
            {
                // Create a JFileChooser to allow the user to choose a save location
                fileChooser = new JFileChooser();
                int returnVal = fileChooser.showSaveDialog(null);  // Show the file save dialog
                
                // If the user selects a file
                if (returnVal == JFileChooser.APPROVE_OPTION)
                {
                    File file = fileChooser.getSelectedFile();  // Get the selected file
                    
                    // Write the content of the editor to the file
                    try (FileWriter writer = new FileWriter(file))
                    {
                        editorPane.write(writer);
                        writer.close();
                        // savedText changes only after a complete write, so after a failed write
                        // the content still counts as unsaved below.
                        savedText = editorPane.getText();  // Update savedText after saving
                    }
                    catch (IOException err)
                    {
                        // Display an error message if the file writing fails
                        JOptionPane.showMessageDialog(new JFrame(), err.getMessage(), "Error writing file",
                                                      JOptionPane.ERROR_MESSAGE);
                    }
                }
                // Close the editor only once its content is saved; a cancelled chooser or a failed write keeps it open
                closeeditor = editorPane.getText().equals(savedText);
                if (closeeditor)
                {
                    // finishup nulls editorPane, so nothing after it may read the editor.
                    finishup();
                    isOpen = false;
                }
            }
            else if (options[1].equals(obj))
            {
                // If the user chooses "No", close the editor without saving
                closeeditor = true;
                finishup();
                isOpen = false;
            }
            else if (options[2].equals(obj))
            {
                // If the user chooses "Cancel", do not close the editor
                closeeditor = false;
            }
        }
        else
        {
            // If no changes were made, close the editor without prompting
            closeeditor = true;
            finishup();
            isOpen = false;
        }
    } // end of jbclosetabaction method

    
    /**
     * Prepares SQL statements for execution by parsing the SQL string,
     * handling comments, quotes, and different SQL operations.
     * This method determines the type of SQL (SELECT, INSERT, UPDATE, DELETE,
     * CREATE, etc.), processes each statement, and prepares it for execution.
     *
     * @return int, returns 0 if no errors were encountered, otherwise returns 1.
     */
    public int preparesql()
    {
        // Initializing strings for storing SQL actions and statements
        String sqlText = "";
        String etc;
        
        // Logic for handling the execution of the SQL action (either entire script or selected parts)
        if (action == "jbexecute") {
            // Any action other than these three leaves sqlText empty, so nothing is queued.
            sqlText = editorPane.getText();
        }
        else if (action == "jbexecuteselected" || action == "jbexplainplan") {
            if (editorPane.getSelectedText() == null) {
                // Show error if no SQL is selected
                JOptionPane.showMessageDialog(new JFrame(), "Please select SQL to execute",
                                              "Execution error", JOptionPane.WARNING_MESSAGE);
                return 1;
            }
            sqlText = editorPane.getSelectedText();
        }
        
        // Removing leading and trailing whitespaces from the SQL text
        etc = sqlText.trim();
        sqlText = etc;
        
        // Setting up regular expressions for handling different types of comments and string literals
        String multiRegex = "/\\*";
        Pattern multiBegin = Pattern.compile(multiRegex, Pattern.DOTALL); // Multi-line comment start
        
        String multiRegex1 = "\\*/";
        Pattern multiEnd = Pattern.compile(multiRegex1, Pattern.DOTALL); // Multi-line comment end
        
        String lineRegex = "--"; // Single-line comment start
        Pattern lineBegin = Pattern.compile(lineRegex);
        
        // $ lets a line comment on the last line end at the end of the text.
        String lineRegex1 = "(\\n|$)"; // Single-line comment end
        Pattern lineEnd = Pattern.compile(lineRegex1);
        
        String nlRegex = "\\n";
        Pattern nlPat = Pattern.compile(nlRegex);
        
        String endSql = "$";
        Pattern sqlEnd = Pattern.compile(endSql);
        
        // The same pattern finds both the opening and the closing quote.
        String regex = "'";
        Pattern regch = Pattern.compile(regex);  // Quote handling
        
        String regex1 = "'";  // Another quote handling
        Pattern regch1 = Pattern.compile(regex1);
        
        // Flags for processing different types of comments and string literals
        boolean multiCommentBegin = false;
        boolean multiCommentEnd = false;
        boolean singleCommentBegin = false;
        boolean singleCommentEnd = false;
        boolean stringStart = false;
        boolean stringEnd = false;
        
        int mcb = 0, mcl = 0, scb = 0, scl = 0, sl = 0;
        int offset = 0;
        
        // Initializing ArrayLists to store positions of comments and literals
        ArrayList multiComments = new ArrayList();
        ArrayList singleComments = new ArrayList();
        ArrayList quotes = new ArrayList();
        
        // Begin scanning the SQL text for comments and string literals
        while (!(multiCommentBegin && multiCommentEnd && singleCommentBegin && singleCommentEnd && stringStart &&
                 stringEnd)) {
            // Process multi-line comments
            if (multiCommentBegin == false) {
                Matcher match = null;
                try {
                    match = multiBegin.matcher(sqlText);
                    // find(offset) throws IndexOutOfBoundsException for an offset past the end of
                    // the text; that also ends the search for this kind.
                    if (match.find(offset) == false) {
                        multiCommentBegin = true;
                        multiCommentEnd = true;
                    }
                    else
                        mcb = match.start() + 1;
                }
                catch (IllegalStateException err) {
                    multiCommentBegin = true;
                    multiCommentEnd = true;
                }
                catch (IndexOutOfBoundsException err) {
                    multiCommentBegin = true;
                    multiCommentEnd = true;
                }
                catch (PatternSyntaxException err) {
                }
            }
            if (singleCommentBegin == false) { // Process single-line comments
                Matcher match = null;
                try {
                    match = lineBegin.matcher(sqlText);
                    if (match.find(offset) == false) {
                        singleCommentBegin = true;
                        singleCommentEnd = true;
                    }
                    else
                        scb = match.start() + 1;
                }
                catch (IllegalStateException err) {
                    singleCommentBegin = true;
                    singleCommentEnd = true;
                }
                catch (IndexOutOfBoundsException err) {
                    singleCommentBegin = true;
                    singleCommentEnd = true;
                }
                catch (PatternSyntaxException err) {
                }
            }
            if (stringStart == false) { // Process string literals
                Matcher match = null;
                try {
                    match = regch.matcher(sqlText);
                    if (match.find(offset) == false) {
                        stringStart = true;
                        stringEnd = true;
                    }
                    else
                        sl = match.start() + 1;
                }
                catch (IllegalStateException err) {
                    stringStart = true;
                    stringEnd = true;
                }
                catch (IndexOutOfBoundsException err) {
                    stringStart = true;
                    stringEnd = true;
                }
                catch (PatternSyntaxException err) {
                }
            }
            // lastToken names the kind whose start comes first; only kinds not yet exhausted are
            // compared.
            String lastToken = "";
            // Determine which comment or literal comes first
            if (multiCommentBegin == true &&
                singleCommentBegin == true &&
                stringStart == true) // Nothing left to find
            {
                lastToken = "";
            }
            else if (multiCommentBegin == true && singleCommentBegin == true &&
                     stringStart == false) {
                lastToken = "quote";
            }
            else if (multiCommentBegin == true &&
                     singleCommentBegin == false && stringStart == true) {
                lastToken = "linecomment";
            }
            else if (multiCommentBegin == false &&
                     singleCommentBegin == true && stringStart == true) {
                lastToken = "multicomment";
            }
            else if (multiCommentBegin == true &&
                     singleCommentBegin == false &&
                     stringStart == false) // No multi-line comment left
            {
                // Both positions are start + 1, so comparing them orders the tokens directly; two
                // different kinds cannot share a start.
                if (scb > sl)
                    lastToken = "quote";
                else if (scb < sl)
                    lastToken = "linecomment";
            }
            else if (multiCommentBegin == false &&
                     singleCommentBegin == true &&
                     stringStart == false) // No single-line comment left
            {
                if (mcb > sl)
                    lastToken = "quote";
                else if (mcb < sl)
                    lastToken = "multicomment";
                
            }
            else if (multiCommentBegin == false &&
                     singleCommentBegin == false &&
                     stringStart == true) // No string literal left
            {
                if (mcb > scb)
                    lastToken = "linecomment";
                else if (mcb < scb)
                    lastToken = "multicomment";
            }
            else if (multiCommentBegin == false &&
                     singleCommentBegin == false &&
                     stringStart == false) // multi and single and string begin
            {
                // With all three kinds present, the earliest of mcb, scb and sl wins.
                if (mcb > scb) {
                    if (scb > sl)
                        lastToken = "quote";
                    else if (scb < sl)
                        lastToken = "linecomment";
                }
                else if (mcb < scb) {
                    if (mcb > sl)
                        lastToken = "quote";
                    else if (mcb < sl)
                        lastToken = "multicomment";
                }
            }
            if (lastToken.equals("multicomment")) { // Process multi-line comment
                Matcher match = null;
                try {
                    match = multiEnd.matcher(sqlText);
                    if (match.find(mcb) == false) {
                        multiCommentEnd = true;
                        multiCommentBegin = true;
                    }
                    else {
                        // The next round searches from the closing marker.
                        offset = match.start();
                        ArrayList items = new ArrayList();
                        items.add(mcb);
                        items.add(offset);
                        multiComments.add(items);
                    }
                }
                catch (IllegalStateException err) {
                    multiCommentEnd = true;
                    multiCommentBegin = true;
                }
                catch (IndexOutOfBoundsException err) {
                    multiCommentEnd = true;
                    multiCommentBegin = true;
                }
                catch (PatternSyntaxException err) {
                }
            }
            else if (lastToken.equals("linecomment")) { // Process single-line comment
                Matcher match = null;
                try {
                    match = lineEnd.matcher(sqlText);
                    if (match.find(scb) == false) {
                        singleCommentEnd = true;
                        singleCommentBegin = true;
                    }
                    else {
                        // The range ends at the newline, or at the end of the text for a last-line
                        // comment, and the next round searches from there.
                        offset = match.start();
                        ArrayList items = new ArrayList();
                        items.add(scb);
                        items.add(offset);
                        singleComments.add(items);
                    }
                }
                catch (IllegalStateException err) {
                    singleCommentEnd = true;
                    singleCommentBegin = true;
                }
                catch (IndexOutOfBoundsException err) {
                    singleCommentEnd = true;
                    singleCommentBegin = true;
                }
                catch (PatternSyntaxException err) {
                }
            }
            else if (lastToken.equals("quote")) { // Process string literal
                Matcher match = null;
                try {
                    match = regch1.matcher(sqlText);
                    if (match.find(sl) == false) {
                        stringEnd = true;
                        stringStart = true;
                    }
                    else {
                        // the scan goes on after the closing quote; the literal lies between the quotes
                        offset = match.start() + 1;
                        ArrayList items = new ArrayList();
                        // 'a;b' starting at index 7 has sl 8 and its closing quote at 11, which
                        // gives [7, 11] and offset 12.
                        items.add(sl - 1);
                        items.add(offset - 1);
                        quotes.add(items);
                    }
                }
                catch (IllegalStateException err) {
                    stringEnd = true;
                    stringStart = true;
                }
                catch (IndexOutOfBoundsException err) {
                    stringEnd = true;
                    stringStart = true;
                }
                catch (PatternSyntaxException err) {
                }
            }
        }
        // Positions restart at 0 for splitting.
        offset = 0;
        
        // KEEP_GOING holds the end of the current statement, or -1 when none is found, which ends
        // the loop.
        int KEEP_GOING = 0;
        String act;
        String multiBeginning;
        String schema;
        String segType;
        String ddlStatement;
        String program;
        // Split the SQL text into statements, finding where each one begins and ends
        if (action == "jbexplainplan") {
            while (KEEP_GOING != -1) {
                multiBeginning = "";
                schema = "";
                segType = "";
                ArrayList items = new ArrayList();
                // Each statement ends at the next semicolon; the last one may have none and runs
                // to the end of the text.
                KEEP_GOING = sqlText.toUpperCase().indexOf(";", offset);
                etc = sqlText.substring(offset).trim().toUpperCase();
                // Only SELECT, INSERT, UPDATE and DELETE are explained; other statements are
                // passed over.
                if (etc.startsWith("SELECT") || etc.startsWith("INSERT") ||
                    etc.startsWith("UPDATE") || etc.startsWith("DELETE")) {
                    if (KEEP_GOING == -1) {
                        program = "EXPLAIN PLAN FOR " + sqlText.substring(offset).trim();
                        // Explain plan entries keep schema, segType and multiBeginning empty.
                        items.add("EXPLAIN PLAN");
                        items.add(schema);
                        items.add(segType);
                        items.add(multiBeginning);
                        items.add(program);
                        statementList.add(items);
                    }
                    else {
                        program = "EXPLAIN PLAN FOR " + sqlText.substring(offset, KEEP_GOING).trim();
                        items.add("EXPLAIN PLAN");
                        items.add(schema);
                        items.add(segType);
                        items.add(multiBeginning);
                        items.add(program);
                        statementList.add(items);
                    }
                    // DBMS_XPLAN.DISPLAY shows the plan written by the EXPLAIN PLAN entry just
                    // before it, so the two entries must stay in this order.
                    String SQL1 = "SELECT * FROM TABLE(DBMS_XPLAN.DISPLAY)";
                    ArrayList items1 = new ArrayList();
                    items1.add("SELECT");
                    items1.add(schema);
                    items1.add(segType);
                    items1.add(multiBeginning);
                    items1.add(SQL1);
                    statementList.add(items1);
                }
                // A -1 makes offset 0, but the loop ends before offset is used.
                offset = KEEP_GOING + 1;
            }
            
        }
        else {
            while (KEEP_GOING != -1) {
                act = "";
                multiBeginning = "";
                schema = "";
                segType = "";
                ArrayList items = new ArrayList();
                etc = sqlText.substring(offset).trim().toUpperCase();
                // A block ends after the END; that closes its first BEGIN, so a DECLARE section
                // belongs to the same statement.
                if (etc.startsWith("BEGIN") || etc.startsWith("DECLARE")) {
                    KEEP_GOING = getendstring(sqlText, offset, "", new ArrayList(), multiComments, singleComments, quotes);
                    // Process the BEGIN or DECLARE block
                    if (etc.startsWith("BEGIN")) {
                        act = "BEGIN";
                    }
                    else {
                        act = "DECLARE";
                    }
                }
                else if (etc.startsWith("CREATE")) {
                    // 6 is the length of "CREATE".
                    ddlStatement = etc.substring(6).trim();
                    if (ddlStatement.startsWith("OR") &&
                        ddlStatement.substring(2).trim().startsWith("REPLACE")) {
                        // The 2 and the 7 skip "OR" and "REPLACE".
                        ddlStatement = ddlStatement.substring(2).trim().substring(7).trim();
                        // "PACKAGE BODY" also starts with "PACKAGE"; the chain below tests it
                        // first so a body is not taken for a specification.
                        if (ddlStatement.startsWith("PROCEDURE") ||
                            ddlStatement.startsWith("FUNCTION") ||
                            ddlStatement.startsWith("PACKAGE") ||
                            ddlStatement.startsWith("PACKAGE BODY") ||
                            ddlStatement.startsWith("TRIGGER") ||
                            ddlStatement.startsWith("TYPE BODY")) {
                            String programName = "";
                            if (ddlStatement.startsWith("PROCEDURE")) {
                                segType = "PROCEDURE";
                                // Each substring skips its keyword: 9 for PROCEDURE and TYPE BODY,
                                // 8 for FUNCTION, 12 for PACKAGE BODY, 7 for PACKAGE and TRIGGER.
                                // "PROCEDURE P1 IS" becomes "P1 IS".
                                programName = ddlStatement.substring(9).trim();
                            }
                            else if (ddlStatement.startsWith("FUNCTION")) {
                                segType = "FUNCTION";
                                programName = ddlStatement.substring(8).trim();
                            }
                            else if (ddlStatement.startsWith("PACKAGE BODY")) {
                                segType = "PACKAGE BODY";
                                programName = ddlStatement.substring(12).trim();
                            }
                            else if (ddlStatement.startsWith("PACKAGE")) {
                                segType = "PACKAGE";
                                programName = ddlStatement.substring(7).trim();
                            }
                            else if (ddlStatement.startsWith("TRIGGER")) {
                                segType = "TRIGGER";
                                programName = ddlStatement.substring(7).trim();
                            }
                            else if (ddlStatement.startsWith("TYPE BODY")) {
                                segType = "TYPE BODY";
                                programName = ddlStatement.substring(9).trim();
                            }
                            // programInfo is [name, quoted flag, schema]; the name is what END may
                            // repeat.
                            ArrayList programInfo = getprogramname(programName, segType, multiComments, singleComments);
                            
                            // -1 means no END matched. 1 is returned, so runsql starts no task and
                            // nothing executes.
                            if ((KEEP_GOING =
                                 getendstring(sqlText, offset, segType, programInfo, multiComments, singleComments, quotes)) ==
                                -1) {
                                // Handle error if the statement is not in the right format
                                JOptionPane.showMessageDialog(new JFrame(),
                                                              "END; statement not in the right format",
                                                              "Syntax error", JOptionPane.ERROR_MESSAGE);
                                return 1;
                            }
                            
                            // Index 2 is the schema and index 0 the bare program name.
                            schema = (String)programInfo.get(2);
                            multiBeginning = (String)programInfo.get(0);
                        }
                        else {
                            // Other CREATE OR REPLACE statements end at the next semicolon outside comments and strings
                            boolean commentFlag = true;
                            int semicolon = 0;
                            int searchFrom = offset;
                            // -1 is never inside a recorded range, so the loop ends when indexOf
                            // finds no further semicolon, and KEEP_GOING becomes -1.
                            while (semicolon != -1 && commentFlag == true) {
                                semicolon = sqlText.toUpperCase().indexOf(";", searchFrom);
                                commentFlag = checkcomments(semicolon, multiComments, singleComments, quotes);
                                if (commentFlag == false) {
                                    KEEP_GOING = semicolon;
                                }
                                else {
                                    searchFrom = semicolon + 1;
                                }
                            }
                        }
                        
                    }
                    else if (ddlStatement.startsWith("PROCEDURE") ||
                             ddlStatement.startsWith("FUNCTION") || ddlStatement.startsWith("PACKAGE") || ddlStatement.startsWith("PACKAGE BODY") || ddlStatement.startsWith("TRIGGER") ||
                             ddlStatement.startsWith("TYPE BODY")) {
                        String programName = "";
                        if (ddlStatement.startsWith("PROCEDURE")) {
                            segType = "PROCEDURE";
                            programName = ddlStatement.substring(9).trim();
                        }
                        else if (ddlStatement.startsWith("FUNCTION")) {
                            segType = "FUNCTION";
                            programName = ddlStatement.substring(8).trim();
                        }
                        else if (ddlStatement.startsWith("PACKAGE BODY")) {
                            segType = "PACKAGE BODY";
                            programName = ddlStatement.substring(12).trim();
                        }
                        else if (ddlStatement.startsWith("PACKAGE")) {
                            segType = "PACKAGE";
                            programName = ddlStatement.substring(7).trim();
                        }
                        else if (ddlStatement.startsWith("TRIGGER")) {
                            segType = "TRIGGER";
                            programName = ddlStatement.substring(7).trim();
                        }
                        else if (ddlStatement.startsWith("TYPE BODY")) {
                            segType = "TYPE BODY";
                            programName = ddlStatement.substring(9).trim();
                        }
                        ArrayList programInfo = getprogramname(programName, segType, multiComments, singleComments);
                        
                        if ((KEEP_GOING =
                             getendstring(sqlText, offset, segType, programInfo, multiComments, singleComments, quotes)) == -1) {
                            JOptionPane.showMessageDialog(new JFrame(),
                                                          "END; statement not in the right format",
                                                          "Syntax Error", JOptionPane.ERROR_MESSAGE);
                            return 1;
                        }
                        
                        schema = (String)programInfo.get(2);
                        multiBeginning = (String)programInfo.get(0);
                    }
                    else {
                        // Other CREATE statements end at the next semicolon outside comments and strings
                        boolean commentFlag = true;
                        int semicolon = 0;
                        int searchFrom = offset;
                        while (semicolon != -1 && commentFlag == true) {
                            semicolon = sqlText.toUpperCase().indexOf(";", searchFrom);
                            commentFlag = checkcomments(semicolon, multiComments, singleComments, quotes);
                            if (commentFlag == false) {
                                KEEP_GOING = semicolon;
                            }
                            else {
                                searchFrom = semicolon + 1;
                            }
                        }
                    }
                    act = "CREATE";
                }
                else if (etc.startsWith("--")) {
                    Matcher match;
                    try {
                        match = nlPat.matcher(sqlText);
                        // The search starts one past offset, and the newline found ends the
                        // comment statement.
                        if (match.find(offset + 1))
                            KEEP_GOING = match.start();
                        else {
                            match = sqlEnd.matcher(sqlText);
                            // Either way, a comment on the last line ends the text.
                            if (match.find(offset + 1))
                                KEEP_GOING = -1;
                            else
                                KEEP_GOING = -1;
                        }
                    }
                    catch (IllegalStateException err) {
                        KEEP_GOING = -1;
                    }
                    catch (IndexOutOfBoundsException err) {
                        KEEP_GOING = -1;
                    }
                    catch (PatternSyntaxException err) {
                    }
                    act = "--";
                    
                    
                }
                else if (etc.startsWith("/*")) {
                    Matcher match;
                    try {
                        match = multiEnd.matcher(sqlText);
                        if (match.find(offset + 1))
                            KEEP_GOING = match.start() + 1;
                        else
                            KEEP_GOING = -1;
                    }
                    catch (IllegalStateException err) {
                        KEEP_GOING = -1;
                    }
                    catch (IndexOutOfBoundsException err) {
                        KEEP_GOING = -1;
                    }
                    catch (PatternSyntaxException err) {
                    }
                    act = "/*";
                    
                    
                    
                }
                else {
                    // DESCRIBE is tested before DESC and EXECUTE before EXEC, because the shorter
                    // word is a prefix of the longer one. Any other statement, such as ALTER or
                    // GRANT, keeps act empty and is still split at its semicolon and queued.
                    if (etc.startsWith("SELECT"))
                        act = "SELECT";
                    else if (etc.startsWith("INSERT"))
                        act = "INSERT";
                    else if (etc.startsWith("UPDATE"))
                        act = "UPDATE";
                    else if (etc.startsWith("DELETE"))
                        act = "DELETE";
                    else if (etc.startsWith("COMMIT"))
                        act = "COMMIT";
                    else if (etc.startsWith("ROLLBACK"))
                        act = "ROLLBACK";
                    else if (etc.startsWith("DROP"))
                        act = "DROP";
                    else if (etc.startsWith("DESCRIBE"))
                        act = "DESCRIBE";
                    else if (etc.startsWith("DESC"))
                        act = "DESC";
                    else if (etc.startsWith("EXECUTE"))
                        act = "EXECUTE";
                    else if (etc.startsWith("EXEC"))
                        act = "EXEC";
                    // The statement ends at the next semicolon outside comments and strings
                    boolean commentFlag = true;
                    int semicolon = 0;
                    int searchFrom = offset;
                    while (semicolon != -1 && commentFlag == true) {
                        semicolon = sqlText.toUpperCase().indexOf(";", searchFrom);
                        commentFlag = checkcomments(semicolon, multiComments, singleComments, quotes);
                        if (commentFlag == false) {
                            KEEP_GOING = semicolon;
                        }
                        else {
                            searchFrom = semicolon + 1;
                        }
                    }
                    
                }
                // When no end was found the statement runs to the end of the SQL text
                int endIndex;
                // For plain SQL endIndex excludes the semicolon. PL/SQL ends from getendstring lie
                // past it, so blocks keep their closing "END;".
                if (KEEP_GOING == -1) {
                    endIndex = sqlText.length();
                }
                // A multi-line comment statement ends after the closing "*/"
                else if (act.equals("/*")) {
                    endIndex = KEEP_GOING + 1;
                }
                else {
                    endIndex = KEEP_GOING;
                }
                
                String operationStr = "";
                if (act.equals("DESCRIBE") || act.equals("DESC")) {
                    String table = "";
                    // 9 and 5 skip "DESCRIBE" and "DESC" plus one separator. "DESC scott.emp"
                    // gives owner SCOTT and table EMP.
                    if (act.equals("DESCRIBE"))
                        table = sqlText.substring(offset, endIndex).trim().substring(9).trim();
                    else if (act.equals("DESC"))
                        table = sqlText.substring(offset, endIndex).trim().substring(5).trim();
                    
                    // Only the first dot splits the owner from the table name.
                    if (table.indexOf(".", 0) != -1) {
                        String scheman = table.substring(0, table.indexOf(".", 0)).trim().toUpperCase();
                        String tablen = table.substring(table.indexOf(".", 0) + 1).trim().toUpperCase();
                        operationStr =
                                "SELECT COLUMN_NAME,DATA_TYPE,DATA_LENGTH,DATA_PRECISION,DATA_SCALE FROM all_tab_cols WHERE OWNER = '" +
                                scheman + "' AND TABLE_NAME = '" + tablen + "' ORDER BY COLUMN_ID";
                    }
                    else {
                        String tablen = table.toUpperCase();
                        operationStr =
                                "SELECT COLUMN_NAME,DATA_TYPE,DATA_LENGTH,DATA_PRECISION,DATA_SCALE FROM all_tab_cols WHERE  TABLE_NAME = '" +
                                tablen + "' ORDER BY COLUMN_ID";
                    }
                    
                }
                else if (act.equals("EXECUTE") || act.equals("EXEC")) {
                    String operation = "";
                    // "EXEC p(1)" becomes "BEGIN p(1);END;".
                    if (act.equals("EXECUTE"))
                        operation =
                                sqlText.substring(offset, endIndex).trim().substring(8).trim();
                    else if (act.equals("EXEC"))
                        operation =
                                sqlText.substring(offset, endIndex).trim().substring(5).trim();
                    operationStr = "BEGIN " + operation + ";END;";
                }
                else {
                    operationStr = sqlText.substring(offset, endIndex).trim();
                }
                
                // Comments, and the empty rest after a closing semicolon, are not executed
                if (act.equals("--") || act.equals("/*") || operationStr.isEmpty()) {
                    // Do nothing
                }
                else {
                    // Each queued entry is [act, segType, schema, program name, text]; the program
                    // name is empty except for a named CREATE.
                    items.add(act);
                    items.add(segType);
                    items.add(schema);
                    items.add(multiBeginning);
                    items.add(operationStr);
                    statementList.add(items);
                }
                
                // Set the offset to the end of the current SQL statement
                if (etc.startsWith("BEGIN") || etc.startsWith("DECLARE")) {
                    offset = KEEP_GOING;
                }
                else if (etc.startsWith("CREATE")) {
                    // This repeats the classification above and must stay in step with it, because
                    // named programs also end past their semicolon.
                    ddlStatement = etc.substring(6).trim();
                    if (ddlStatement.startsWith("OR") &&
                        ddlStatement.substring(2).trim().startsWith("REPLACE")) {
                        ddlStatement = ddlStatement.substring(2).trim().substring(7).trim();
                        if (ddlStatement.startsWith("PROCEDURE") ||
                            ddlStatement.startsWith("FUNCTION") ||
                            ddlStatement.startsWith("PACKAGE") ||
                            ddlStatement.startsWith("PACKAGE BODY") ||
                            ddlStatement.startsWith("TRIGGER") ||
                            ddlStatement.startsWith("TYPE BODY")) {
                            offset = KEEP_GOING;
                        }
                        else {
                            offset = KEEP_GOING + 1;
                        }
                    }
                    else if (ddlStatement.startsWith("PROCEDURE") ||
                             ddlStatement.startsWith("FUNCTION") ||
                             ddlStatement.startsWith("PACKAGE") ||
                             ddlStatement.startsWith("PACKAGE BODY") ||
                             ddlStatement.startsWith("TRIGGER") ||
                             ddlStatement.startsWith("TYPE BODY")) {
                        offset = KEEP_GOING;
                    }
                    else {
                        offset = KEEP_GOING + 1;
                    }
                }
                else {
                    // Plain statements end on the semicolon itself, so offset moves one past it.
                    // "SELECT 1 FROM dual; SELECT 2 FROM dual" ends the first statement at 18,
                    // continues from 19, and takes the rest up to length 38.
                    offset = KEEP_GOING + 1;
                }
            }
        }
        
        
        // 0 is returned even when nothing was queued, for example when the text holds only
        // whitespace or comments.
        return 0;
    } // end of preparesql method

    
    // Returns the program name, "Y" if it was quoted or "N" if not, and its schema
    public ArrayList getprogramname(String program, final String segmenttype, ArrayList multiComments,
                                    ArrayList singleComments)
    {
        // Returns [name, "Y" or "N", schema]; callers read index 0 for the name and index 2 for
        // the schema.
        String schema = "";
        ArrayList items = new ArrayList();
        // The cuts run in order: IS or AS, AUTHID, RETURN for functions, the first whitespace for
        // triggers, then the parameter list. "SCOTT.P1(A NUMBER) IS BEGIN" becomes "SCOTT.P1",
        // which gives schema SCOTT and name P1.
        String program1 = getregexstring(program, "(\\s+IS\\s+|\\s+AS\\s+)", false, multiComments, singleComments);
        String program2 = getregexstring(program1, "\\s+AUTHID\\s+", false, multiComments, singleComments);
        if (segmenttype.equals("FUNCTION")) {
            // Example: "F(A NUMBER) RETURN NUMBER" becomes "F(A NUMBER)", and the parameter cut
            // below leaves "F".
            program2 = getregexstring(program2, "\\s+RETURN\\s+", false, multiComments, singleComments);
        }
        // A trigger's name is followed by its timing, not by IS or AS
        if (segmenttype.equals("TRIGGER")) {
            program2 = getregexstring(program2, "\\s+", false, multiComments, singleComments);
        }
        // DOTALL lets a parameter list span several lines; the cut lands at the first "(".
        String program3 = getregexstring(program2, "\\(.*\\)", true, multiComments, singleComments);
        String regex = ".*\\..*";
        Pattern pat = Pattern.compile(regex, Pattern.DOTALL);
        Matcher match = pat.matcher(program3);
        // The first dot splits the schema from the name.
        if (match.matches()) {
            schema = program3.substring(0, program3.indexOf("."));
            program3 = program3.substring(program3.indexOf(".") + 1);
        }
        else {
            try {
                // Without a schema prefix the connection's user name is taken. On SQLException the
                // schema stays empty after the dialog.
                schema = conn.getMetaData().getUserName();
            }
            catch (SQLException err) {
                JOptionPane.showMessageDialog(new JFrame(), err.getMessage(), "Syntax error",
                                              JOptionPane.ERROR_MESSAGE);
            }
        }
        regex = "\".*\"";
        pat = Pattern.compile(regex, Pattern.DOTALL);
        match = pat.matcher(program3);
        // A name in double quotes is returned without the quotes and flagged "Y".
        if (match.matches()) {
            items.add(program3.substring(1, program3.length() - 1));
            items.add("Y");
            items.add(schema);
        }
        else {
            
            items.add(program3);
            items.add("N");
            items.add(schema);
            
        }
        return items;
    }
    
    // Finds the end of a statement; multiBeginning is the program type of a CREATE statement, empty for a block
    public int getendstring(String sqlText, int offset, final String multiBeginning, ArrayList items,
                            ArrayList multiCom, ArrayList singleCom, ArrayList quotes)
    {
        String body, body1;
        body = "";
        body1 = "";
        // items is read only for named programs; for anonymous blocks the caller passes an empty
        // list.
        if (!(multiBeginning.isEmpty()))
        {
            body = (String)(items.get(0));
            body1 = "\"" + body + "\"";
        }
        // Names arrive upper-cased from preparesql, so matching runs on an upper-cased copy of the
        // text.
        String etc = sqlText.toUpperCase();
        int KEEP_GOING = -1;
        // Package specification: ends at the first END; or END name;
        if (multiBeginning.equals("PACKAGE"))
        {
            // A package specification ends at the first END; or END name; after offset. For
            // package PK, "\nEND PK;" matches, and KEEP_GOING then points just past the semicolon.
            String regex =
                "(\\s+|;)END(\\s*;|\\s+(" + Pattern.quote(body) + "|" + Pattern.quote(body1) + ")\\s*;)";
            Pattern pat =
                Pattern.compile(regex);
            Matcher match = pat.matcher(etc);
            try
            {
                // With no match KEEP_GOING stays -1, which the caller reports as an END in the
                // wrong format.
                if (match.find(offset))
                {
                    // Found next end of statement
                    KEEP_GOING = match.end();
                }
            }
            catch (IllegalStateException err)
            {
                return -1;
            }
        }
        // Package or type body: skip each procedure and function, then look for the END of the body
        else if (multiBeginning.equals("PACKAGE BODY") || multiBeginning.equals("TYPE BODY"))
        {
            // Each member procedure or function is skipped with getendlocation, so a member's own
            // END name; is not taken for the body's END.
            String regex = "(\\s+PROCEDURE\\s+|\\s+FUNCTION\\s+)";
            Pattern pat = Pattern.compile(regex);
            Matcher match = pat.matcher(etc);
            boolean processFlag = true;
            KEEP_GOING = offset;
            ArrayList items1 = null;
            while (processFlag == true)
            {
                try
                {
                    if (!(match.find(KEEP_GOING)))
                    {
                        processFlag = false;
                    }
                    else
                    {
                        // The member's name is cut from the text after its keyword, the same way
                        // as for a top-level program.
                        items1 =
                            getprogramname(etc.substring(match.end()).trim(),
                                           etc.substring(match.start(),
                                                         match.end()).trim(),
                                           multiCom, singleCom);
                        // KEEP_GOING moves past the member's END. A -1 there ends the search and
                        // is returned.
                        if ((KEEP_GOING =
                            getendlocation(etc, KEEP_GOING, items1, multiCom,
                                           singleCom, quotes)) == -1)
                        {
                            processFlag = false;
                        }
                    }
                }
                catch (IllegalStateException err)
                {
                    processFlag = false;
                }
                catch (IndexOutOfBoundsException err)
                {
                    processFlag = false;
                }
                if (processFlag == true)
                {
                    try
                    {
                        // etc1 starts at KEEP_GOING, so endMatch positions are relative to it.
                        String etc1 = etc.substring(KEEP_GOING, etc.length());
                        String endRegex =
                                "(\\s+|;)END(\\s*;|\\s+(" + Pattern.quote(body) + "|" + Pattern.quote(body1) + ")\\s*;)";
                        Pattern endPat =
                                Pattern.compile(endRegex);
                        Matcher endMatch = endPat.matcher(etc1);
                        // the body ends there only when no further procedure or function comes first
                        if (endMatch.find() && (!match.find(KEEP_GOING) || match.start() > endMatch.start() + KEEP_GOING))
                        {
                            processFlag = false;
                            // This converts back to a position in the whole text: with KEEP_GOING
                            // 100 and endMatch.end() 12, the body ends at 112.
                            KEEP_GOING = endMatch.end() + KEEP_GOING;
                        }
                    }
                    catch (IllegalStateException err)
                    {
                    }
                    catch (IndexOutOfBoundsException err)
                    {
                        JOptionPane.showMessageDialog(new JFrame(),
                                                      err.getMessage(),
                                                      "IndexOutOfBoundsException",
                                                      JOptionPane.ERROR_MESSAGE);
                    }
                }
            }
            
        }
        // Procedure, or a trigger's block
        else if (multiBeginning.equals("PROCEDURE") || multiBeginning.equals("TRIGGER"))
        {
            // A procedure or trigger ends at the END that closes its first BEGIN, written as END;
            // or END name;.
            KEEP_GOING =
                    getendlocation(etc, offset, items, multiCom, singleCom,
                                   quotes);
        }
        else if (multiBeginning.equals("FUNCTION"))
        {
            KEEP_GOING =
                    getendlocation(etc, offset, items, multiCom, singleCom,
                                   quotes);
        }
        else if (multiBeginning.isEmpty())
        {
            // Anonymous blocks pass null, so no program name is expected after END.
            KEEP_GOING =
                    getendlocation(etc, offset, null, multiCom, singleCom,
                                   quotes);
        }
        
        return KEEP_GOING;
    }
    
    // Returns true if a position is contained in a comment block or string
    public boolean checkcomments(int KEEP_GOING, ArrayList multiCom, ArrayList singleCom, ArrayList quotes)
    {
        // Ranges are [start, end] pairs from preparesql, and the test is strict, so only positions
        // between the two ends count. In "SELECT 'a;b' FROM t;" the quote range is [7, 11], so the
        // semicolon at 9 is inside and the one at 19 is not. A position of -1 is never inside,
        // which lets the callers' semicolon loops stop once indexOf finds nothing.
        int mcl = 0, scl = 0, ql = 0;
        ArrayList items = null;
        Iterator it = multiCom.iterator();
        while (it.hasNext())
        {
            items = new ArrayList();
            items = (ArrayList)it.next();
            if (KEEP_GOING > (Integer)items.get(0) &&
                KEEP_GOING < (Integer)items.get(1))
            {
                mcl = 1;
            }
        }
        it = singleCom.iterator();
        while (it.hasNext())
        {
            items = new ArrayList();
            items = (ArrayList)it.next();
            if (KEEP_GOING > (Integer)items.get(0) &&
                KEEP_GOING < (Integer)items.get(1))
            {
                scl = 1;
            }
        }
        // getregexstring passes null here, so for it only comments are checked.
        if (quotes != null)
        {
            it = quotes.iterator();
            while (it.hasNext())
            {
                items = new ArrayList();
                items = (ArrayList)it.next();
                if (KEEP_GOING > (Integer)items.get(0) &&
                    KEEP_GOING < (Integer)items.get(1))
                {
                    ql = 1;
                }
            }
        }
        if (mcl == 1 || scl == 1 || ql == 1)
        {
            return true;
        }
        else
        {
            return false;
        }
        
    }
    
    // Cuts the program text at the match of regex, repeating while the match lies inside a comment
    public String getregexstring(String program, String regex,
                                 boolean dotAllFlag, ArrayList multiCom,
                                 ArrayList singleCom)
    {
        Pattern pat = null;
        boolean processFlag = false;
        boolean commentFlag = true;
        if (dotAllFlag == true)
        {
            pat = Pattern.compile(regex, Pattern.DOTALL);
        }
        else
        {
            pat = Pattern.compile(regex);
        }
        // The text is cut before the first match and trimmed. With "(\\s+IS\\s+|\\s+AS\\s+)", "P1
        // IS BEGIN" becomes "P1". Without a match the text comes back unchanged.
        Matcher match = pat.matcher(program);
        while (processFlag == false && commentFlag == true)
        {
            try
            {
                if (!match.find())
                {
                    processFlag = true;
                }
                else
                {
                    int KEEP_GOING = match.start();
                    // A true result means the match lies in a comment, and the loop looks for the
                    // next one.
                    commentFlag =
                            checkcomments(KEEP_GOING, multiCom, singleCom, null);
                    program = program.substring(0, KEEP_GOING).trim();
                }
            }
            catch (IllegalStateException err)
            {
                processFlag = true;
            }
            catch (IndexOutOfBoundsException err)
            {
                processFlag = true;
            }
            catch (PatternSyntaxException err)
            {
            }
        }
        return program;
    }
    
    // Finds the END that closes the first BEGIN after offset, skipping matches inside comments and strings.
    // Returns the position after that END, or -1 when it is not found.
    public int getendlocation(String etc, int offset, ArrayList items,
                              ArrayList multiCom, ArrayList singleCom,
                              ArrayList quotes)
    {
        // KEEP_GOING is the search position. LOOP_COUNT counts the BEGINs nested inside the first
        // one and END_COUNT counts ENDs, so the block closes when END_COUNT first exceeds
        // LOOP_COUNT.
        int KEEP_GOING = 0;
        int LOOP_COUNT = 0;
        int END_COUNT = 0;
        int begin = offset;
        int end = 0;
        String body = "";
        String body1 = "";
        boolean foundFlag = false;
        boolean keepGoing = true;
        String etc1 = etc.toUpperCase();
        // Without the MULTILINE flag, ^ matches only at the very start of the text. Anywhere else
        // BEGIN needs whitespace or a semicolon before it and whitespace after it, so a word such
        // as BEGIN_DATE never counts.
        String regex = "(^BEGIN\\s+)|(\\s+BEGIN\\s+)|(;BEGIN\\s+)";
        Pattern pat1 = Pattern.compile(regex);
        Matcher match1 = pat1.matcher(etc1);
        if (items != null)
        {
            body = (String)(items.get(0));
            body1 = "\"" + body + "\"";
        }  
        // An END counts only when a semicolon follows it, or the program's own name (plain or in
        // double quotes) and then a semicolon. END IF; or END LOOP; therefore counts only if IF or
        // LOOP is that name. For a procedure P1, "END;", "END P1;" and "END "P1";" all match.
        regex =
                "(\\s+|;)END(\\s*;|\\s+(" + Pattern.quote(body) + "|" + Pattern.quote(body1) + ")\\s*;)";
        Pattern pat2 =
                Pattern.compile(regex);
        Matcher match2 = pat2.matcher(etc1);
        // Look for the first BEGIN outside comments and strings
        while (foundFlag == false && keepGoing == true)
        {
            try
            {
                // The result of find is not checked. When no BEGIN is left, start() throws
                // IllegalStateException and the catch below reports the missing BEGIN.
                match1.find(begin);
                // checkcomments returns true inside a comment or string, so a true result skips
                // this BEGIN and searches again from its end.
                if (!(keepGoing =
                    checkcomments(match1.start(), multiCom, singleCom, quotes)))
                {
                    // end() - 1 is the last whitespace character after BEGIN, and the nesting
                    // count starts from there.
                    KEEP_GOING = match1.end() - 1;
                }
                else
                {
                    begin = match1.end();
                }
            }
            catch (IllegalStateException err)
            {
                // With no BEGIN at all the dialog names the program, and KEEP_GOING stays 0, so
                // the count below starts from the beginning of the text.
                foundFlag = true;
                begin = -1;
                JOptionPane.showMessageDialog(new JFrame(),
                                              "BEGIN not found for " +
                                              body, "Syntax Error",
                                              JOptionPane.ERROR_MESSAGE);
            }
            catch (IndexOutOfBoundsException err)
            {
                // This exception comes from a start position past the end of the text; the search
                // just stops.
                foundFlag = true;
            }
            catch (PatternSyntaxException err)
            {
            }
        }
        boolean fs = false;
        boolean fe = false;
        boolean stopFlag = false;
        boolean beginMissing = false;
        boolean endMissing = false;
        // Count nested BEGINs and ENDs until the ENDs outnumber the BEGINs
        while (LOOP_COUNT >= END_COUNT && stopFlag == false)
        {
            fs = false;
            keepGoing = true;
            // the BEGIN search skips comments and strings on its own, the END search starts at KEEP_GOING
            begin = KEEP_GOING;
            while (fs == false && keepGoing == true)
            {
                try
                {
                    match1.find(begin);
                    if (!(keepGoing =
                        checkcomments(match1.start(), multiCom, singleCom,
                                      quotes)))
                    {
                        begin = match1.end() - 1;
                    }
                    else
                        begin = match1.end();
                }
                catch (IllegalStateException err)
                {
                    // With no BEGIN left, begin = -1 makes every later round count the next END.
                    begin = -1;
                    beginMissing = true;
                    fs = true;
                }
                catch (IndexOutOfBoundsException err)
                {
                    fs = true;
                }
                catch (PatternSyntaxException err)
                {
                }
            }
            fe = false;
            keepGoing = true;
            while (fe == false && keepGoing == true)
            {
                try
                {
                    
                    match2.find(KEEP_GOING);
                    if (!(keepGoing =
                        checkcomments(match2.start(), multiCom, singleCom,
                                      quotes)))
                    {
                        // end() - 1 is the index of the semicolon that closes this END.
                        end = match2.end() - 1;
                    }
                    else
                        KEEP_GOING = match2.end();
                }
                catch (IllegalStateException err1)
                {
                    // With no END left, end = -1 is counted as an END in every round, so the loop
                    // ends and -1 is returned.
                    end = -1;
                    endMissing = true;
                    fe = true;
                }
                catch (IndexOutOfBoundsException err)
                {
                    fe = true;
                }
                catch (PatternSyntaxException err)
                {
                }
                
            }
            // A missing BEGIN leaves only ENDs to count.
            if (begin == -1)
            {
                END_COUNT++;
                KEEP_GOING = end;
            }
            else if (begin < end)
            {
                LOOP_COUNT++;
                KEEP_GOING = begin;
            }
            else if (end < begin)
            {
                END_COUNT++;
                KEEP_GOING = end;
            }
            // Both searches have run out, so no further round can change the counts.
            if (beginMissing == true && endMissing == true)
            {
                stopFlag = true;
            }
        }
        // Adding 1 puts the result just past the closing semicolon; -1 passes through as "not
        // found".
        if (end != -1)
        {
            end += 1;
        }
        return end;
    }
    
    /**
     * Finishes the current editor setup by cleaning up all UI components, layouts,
     * data structures, and connection references to release resources and prepare
     * the editor for shutdown.
     */
    public void finishup()
    {
        // After this call every widget and helper reference is null, so no method that reads them
        // may run again on this instance.
        topPanel = null;                  // Clear top panel
        outputPanel = null;               // Clear output panel
        toolbarPanel = null;              // Clear toolbar panel
        schemaPanel = null;               // Clear schema panel
        mainpane = null;                  // Clear main pane
        queryCount = 0;
        errorCount = 0;
        mainLayout = null;                // Clear main layout
        topLayout = null;                 // Clear top layout
        outputLayout = null;              // Clear output layout
        toolbarLayout = null;             // Clear toolbar layout
        tablesLayout = null;              // Clear tables layout
        gridConstraints = null;           // Clear grid constraints
        constraintBuilder = null;         // Clear constraint builder
        editorPane = null;                // Clear SQL editor pane
        messageArea = null;               // Clear message area
        editorScroll = null;              // Clear editor scroll pane
        messageScroll = null;             // Clear message scroll pane
        outputTabs = null;                // Clear output tabs
        bottomTabs = null;                // Clear bottom tabs
        savedStatements = null;
        sqlTexts = null;                  // Clear SQL texts list
        sqldata = null;
        resultVector = null;              // Clear result vector
        // Clear button references
        executeAllButton = executeSelectedButton = explainPlanButton = saveButton = openButton = printButton = historyButton = historyChosenButton = undoButton = redoButton = debugModeButton = openProgramButton = programChosenButton = findButton = insertTemplateButton = templateChosenButton = null;
        currentConnection = null;
        // conn is dropped here without being closed.
        conn = null;                     // Clear connection object
        statementList = null;            // Clear list of statements
        selectRunner = null;             // Clear select runner
        updateRunner = null;             // Clear update runner
        editorPrefs = null;              // Clear editor preferences
        historyPanel = null;             // Clear history panel
        debugDialog = null;              // Clear debug dialog
        openDialog = null;               // Clear open program dialog
        templateDialog = null;           // Clear template dialog
        // These strings become empty rather than null.
        action = lastStatus = lastMessage = connectionName = savedText = "";  // Reset string values
        fileChooser = null;              // Clear file chooser
        preferenceexit = null;           // Clear preference exit button
        cursorHelper = null;             // Clear cursor helper
        rowSorter = null;                // Clear row sorter
        splitPane = null;                // Clear split pane
        saveIcon = null;                 // Clear save icon
        printIcon = null;                // Clear print icon
        openIcon = null;                 // Clear open icon
        undoIcon = null;                 // Clear undo icon
        redoIcon = null;                 // Clear redo icon
        openProgramIcon = null;          // Clear program icon
        findIcon = null;                 // Clear find icon
        undoManager = null;              // Clear undo manager
        ods = null;                      // Clear data source
    } // end of finishup method

    
    public HelpSet getHelpSet(String name)
    {
        // Returns null when the help set cannot be found or loaded, after showing the error.
        HelpSet hs = null;
        ClassLoader cl = getClass().getClassLoader();
        try
        {
            URL hsURL;
            hsURL = HelpSet.findHelpSet(cl, name);
            hs = new HelpSet(null, hsURL);
        }
        catch (Exception err)
        {
            JOptionPane.showMessageDialog(new JFrame(),
                                          err.getMessage(), name +
                                          "not found", JOptionPane.ERROR_MESSAGE);
        }
        return hs;
    }
    
    
    public void loadquerytables()
    {
        // Any earlier schema panel is removed and released first, so at most one sits beside the
        // editor.
        if (queryTables != null)
        {
            queryTables.panel.setVisible(false);
            editorPanel.remove(queryTables.panel);
            editorPanel.revalidate();
            editorPanel.repaint();
            queryTables.finishupquerytable();
            queryTables = null;
            
        }
        try
        {
            // isValid(0) checks without a timeout. Without a valid connection the old panel is
            // still gone and none is added.
            if (conn != null && conn.isValid(0))
            {
                queryTables = new querytable(this);
                gridConstraints = constraintBuilder.gcons(1, 0, 1, 1, 0.15, 1, "B", "LS");
                editorLayout.setConstraints(queryTables.panel, gridConstraints);
                editorPanel.add(queryTables.panel);
                queryTables.loadschema();
            }
        }
        catch (SQLException err )
        {
            JOptionPane.showMessageDialog(new JFrame(), err.getMessage(),
                                          "Error checking connection status",
                                          JOptionPane.ERROR_MESSAGE);
        }
    }
    
    // Shows the messages of the last run from the given offset
    public void displayMessage(int offset)
    {
        // offset must lie within the length of the message text, or setCaretPosition throws
        // IllegalArgumentException.
        messageArea.setCaretPosition(offset);
    }
    
    // In debug mode the debug view takes the place of the schema panel beside the editor
    public void setDebugMode(boolean debug)
    {
        // No schema panel exists until loadquerytables has found a valid connection, hence the
        // null check.
        if (queryTables != null)
        {
            queryTables.panel.setVisible(!debug);
        }
    }

    }
