/*
 * Runs an Oracle PL/SQL debugging session through the DBMS_DEBUG package, driven from a Swing
 * editor pane. getdebugtoolbar and getdebugviewpanel build the toolbar and the Variables tab, and
 * their buttons hand work to listener objects that receive this instance. The worker methods each
 * build an anonymous PL/SQL block, run it on debugConnection through the one shared
 * CallableStatement, and read small integer status codes from OUT parameters. On success they
 * recolor lines of the shared source document. getdebugtoolbar has to run before addbreakpoint,
 * deletebreakpoint or stepmethod, because it assigns sourceDocument and the default attributes
 * those methods use. stepmethod does nothing useful until compiled is true.
 */
package app.zenreRa;

import com.jgoodies.forms.builder.PanelBuilder;
import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.FormLayout;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.JTextPane;
import javax.swing.text.AttributeSet;
import javax.swing.text.DefaultStyledDocument;
import javax.swing.text.Element;
import javax.swing.text.SimpleAttributeSet;
import javax.swing.text.StyleConstants;
import javax.swing.undo.UndoManager;

import oracle.jdbc.pool.OracleDataSource;

import v_10_2_0_3_0.database.runSQLexecuteupdate;
import v_10_2_0_3_0.database.runSQLselect;

/**
 * Holds both the debugger widgets and the session state. The fields without an access modifier are
 * package-private, so other classes in the package can read and set them, including the listener
 * objects this class creates.
 */
public class debugmode {
    // Panels
    private JPanel leftPanel;
    private JPanel rightPanel;
    private JPanel topPanel;
    private JPanel bottomPanel;
    private JPanel debugToolbarPanel;
    private JPanel debugViewPanel;
    public  JPanel mainpane;
    // OTHER VARIABLES
    private  int pendingLine,pendingCount,pendingOffset;
    /**
     * addbreakpoint and deletebreakpoint read lineNumber, lineStartOffset, lineEndOffset,
     * breakpointNumber and breakpointIndex but never set them. Within this class only stepmethod
     * assigns lineNumber and the offsets, so a caller must fill these in before asking for a
     * breakpoint change.
     */
    int breakpointLine,breakpointNumber,breakpointPosition,breakpointIndex,lineNumber,lineStartOffset,lineEndOffset;
    // Layout managers
    private GridBagLayout toolbarLayout;
    private GridBagLayout viewLayout;
    private GridBagConstraints constraints;
    private buildconstraints constraintBuilder;
    // common fields
    JTextPane sourcePane;
    private JTextArea outputArea;
    private JTextArea logArea;
    private JScrollPane sourceScroll;
    private JScrollPane outputScroll;
    // tab pane
    private JTabbedPane viewTabs;
    // toolbar buttons
    private JButton setBreakpointButton;
    private JButton compileButton;
    private JButton continueButton;
    private JButton stepOverButton;
    private JButton stepIntoButton;
    private JButton stopButton;
    private JButton breakExceptionButton;
    // variable display buttons
    private JButton displayValueButton;
    private JButton deleteBreakpointButton;
    private JButton setValueButton;
    public JButton jbdisconnect;
    // text fields for variable display
    JTextField variableNameField;
    JTextField currentValueField;
    JTextField newValueField;
    // Connections
    Connection connection;
    /**
     * Every DBMS_DEBUG block in this class runs on this second connection, kept apart from the
     * editing connection.
     */
    Connection debugConnection;
    // Array lists
    private ArrayList watchList = new ArrayList();
    /**
     * Each element is a two-item list holding the source line number and the breakpoint number the
     * server returned, in the order addbreakpoint added them. deletebreakpoint removes by list
     * position, not by breakpoint number.
     */
    ArrayList breakpointList = new ArrayList();
    /**
     * addbreakpoint replaces this with a fresh list before each add, so entries already stored in
     * breakpointList are never changed later.
     */
    private ArrayList breakpointEntry = new ArrayList();
    // Various objects
    protected runSQLselect selectRunner = new runSQLselect();
    private runSQLexecuteupdate updateRunner = new runSQLexecuteupdate();
    private readdevpreferences devPreferences;
    // Text tokens
    private String savedText;
    private String lastCommand;
    private String lastResult;
    private String lastStatus;

    /**
     * A dotted name is split at the first dot, with the text before the dot as the owner and the
     * rest as the unit name. A name without a dot is paired with the connected user as owner.
     */
    String programName;
    String programType;
    private String sqlBlock;
    private String userName;
    private String sqlText;
    String sqlResult;
    /**
     * Taken from sourcePane in getdebugtoolbar by casting, so the pane's document must be a
     * DefaultStyledDocument at that point.
     */
    DefaultStyledDocument sourceDocument;
    public JButton preferenceexit;
    private changecursor cursorHelper = new changecursor();
    private ImageIcon breakpointIcon;
    private ImageIcon compileIcon;
    private ImageIcon watchIcon;
    private ImageIcon stepOverIcon;
    private ImageIcon stepIntoIcon;
    private ImageIcon stopIcon;
    private ImageIcon breakExceptionIcon;
    private boolean undoEnabled;
    UndoManager undoManager;
    public OracleDataSource ods;
    /**
     * The only statement used for debugger calls. Each method closes the previous one before
     * preparing its own, so its OUT values can be read only until the next call.
     */
    CallableStatement statement;
    private CallableStatement secondStatement;
    boolean compiled;
    private boolean running;
    private boolean stepping;
    boolean breakpointSet;
    private Element paragraph;
    /**
     * Attributes of the first paragraph, captured in getdebugtoolbar. deletebreakpoint takes its
     * foreground and background from them to undo a breakpoint highlight.
     */
    private AttributeSet defaultAttributes;
    /**
     * Runs the ExecuteRunnable started by execandsynchronize.
     */
    private Thread worker;
    Cursor waitCursor,defaultCursor;
    private FormLayout formLayout;
    private PanelBuilder panelBuilder;
    private CellConstraints cellConstraints;

    /**
     * Stores both connections and the pane, then reads the connected user name from the connection
     * metadata. If that lookup fails, a dialog shows the error and userName stays null, which
     * later becomes the owner bound for unqualified units.
     */
    public debugmode(Connection connection,JTextPane sourcePane,Connection debugConnection) {
        this.connection = connection;
        this.sourcePane = sourcePane;
        this.debugConnection = debugConnection;
        try {
            userName = connection.getMetaData().getUserName();
        } catch (SQLException e1) {
            JFrame errorframe = new JFrame();
            JOptionPane.showMessageDialog(errorframe, e1.getMessage());

        }
    }

    /**
     * Also resets compiled and records the document, the first paragraph's attributes and the
     * cursors, so it doubles as the setup step for the breakpoint and stepping methods. Compile
     * gets its listener directly. The other five buttons get theirs through
     * changecursor.createListener, together with this panel.
     */
    public JPanel getdebugtoolbar() {
        compiled=false;
        toolbarLayout = new GridBagLayout();
        debugToolbarPanel = new JPanel(toolbarLayout);
        // A pane holding any other document type makes this cast throw ClassCastException.
        sourceDocument = (DefaultStyledDocument) sourcePane.getDocument();
        // Paragraph 0 is taken as the reference for the document's plain colors.
        paragraph = sourceDocument.getParagraphElement(0);
        defaultAttributes = paragraph.getAttributes();
        waitCursor = new Cursor(Cursor.WAIT_CURSOR);
        defaultCursor = sourcePane.getCursor();
        // The icon images are looked up as resources next to this class, by plain file name.
        compileIcon = new ImageIcon(getClass().getResource("compile.png"));
        compileButton = new JButton(compileIcon);
        compileButton.setPreferredSize(new Dimension(25, 25));
        compileButton.setMargin(new Insets(0, 0, 0, 0));
        compileButton.setToolTipText("Compile with debug");
        compileButton.addActionListener(new CompileListener(this));
        breakpointIcon = new ImageIcon(getClass().getResource("setbreakpoint.png"));
        setBreakpointButton = new JButton(breakpointIcon);
        setBreakpointButton.setPreferredSize(new Dimension(25, 25));
        setBreakpointButton.setMargin(new Insets(0, 0, 0, 0));
        setBreakpointButton.setToolTipText("Set/Unset Breakpoint");
        setBreakpointButton.addActionListener(changecursor.createListener(debugToolbarPanel,new BreakpointToggleListener(this)));
        stepOverIcon = new ImageIcon(getClass().getResource("stepover.png"));
        stepOverButton = new JButton(stepOverIcon);
        stepOverButton.setPreferredSize(new Dimension(25, 25));
        stepOverButton.setMargin(new Insets(0, 0, 0, 0));
        stepOverButton.setToolTipText("Break at next source line (step over calls)");
        stepOverButton.addActionListener(changecursor.createListener(debugToolbarPanel,new StepNextLineListener(this)));
        stepIntoIcon = new ImageIcon(getClass().getResource("stepinto.png"));
        stepIntoButton = new JButton(stepIntoIcon);
        stepIntoButton.setPreferredSize(new Dimension(25, 25));
        stepIntoButton.setMargin(new Insets(0, 0, 0, 0));
        stepIntoButton.setToolTipText("Break at next source line (step into calls)");
        stepIntoButton.addActionListener(changecursor.createListener(debugToolbarPanel,new StepAnyCallListener(this)));
        stopIcon = new ImageIcon(getClass().getResource("stopexecution.png"));
        stopButton = new JButton(stopIcon);
        stopButton.setPreferredSize(new Dimension(25, 25));
        stopButton.setMargin(new Insets(0, 0, 0, 0));
        stopButton.setToolTipText("Stop execution");
        stopButton.addActionListener(changecursor.createListener(debugToolbarPanel,new AbortExecutionListener(this)));
        breakExceptionIcon = new ImageIcon(getClass().getResource("breakexception.png"));
        breakExceptionButton = new JButton(breakExceptionIcon);
        breakExceptionButton.setPreferredSize(new Dimension(25, 25));
        breakExceptionButton.setMargin(new Insets(0, 0, 0, 0));
        breakExceptionButton.setToolTipText("Break on exception");
        breakExceptionButton.addActionListener(changecursor.createListener(debugToolbarPanel,new BreakExceptionListener(this)));
        constraints = new GridBagConstraints();
        constraintBuilder = new buildconstraints();
        // Across the six placements only the first argument changes, rising from 0 to 5. That puts
        // the buttons in one row in the order compile, breakpoint, step over, step into, stop,
        // break on exception.
        constraints = constraintBuilder.setconstraints(0, 0, 1, 1, 0.0D, 0.0D,
                "N", "LS", 0, 0, 0, 0);
        toolbarLayout.setConstraints(compileButton, constraints);
        debugToolbarPanel.add(compileButton);
        constraints = constraintBuilder.setconstraints(1, 0, 1, 1, 0.0D, 0.0D,
                "N", "LS", 0, 0, 0, 0);
        toolbarLayout.setConstraints(setBreakpointButton, constraints);
        debugToolbarPanel.add(setBreakpointButton);
        constraints = constraintBuilder.setconstraints(2, 0, 1, 1, 0.0D, 0.0D,
                "N", "LS", 0, 0, 0, 0);
        toolbarLayout.setConstraints(stepOverButton, constraints);
        debugToolbarPanel.add(stepOverButton);
        constraints = constraintBuilder.setconstraints(3, 0, 1, 1, 0.0D, 0.0D,
                "N", "LS", 0, 0, 0, 0);
        toolbarLayout.setConstraints(stepIntoButton, constraints);
        debugToolbarPanel.add(stepIntoButton);
        constraints = constraintBuilder.setconstraints(4, 0, 1, 1, 0.0D, 0.0D,
                "N", "LS", 0, 0, 0, 0);
        toolbarLayout.setConstraints(stopButton, constraints);
        debugToolbarPanel.add(stopButton);
        constraints = constraintBuilder.setconstraints(5, 0, 1, 1, 0.0D, 0.0D,
                "N", "LS", 0, 0, 0, 0);
        toolbarLayout.setConstraints(breakExceptionButton, constraints);
        debugToolbarPanel.add(breakExceptionButton);
        return debugToolbarPanel;
    }

    /**
     * Builds one tab for reading and changing a variable. Its two buttons pass this object to
     * GetValueListener and SetValueListener, which presumably read variableNameField and
     * newValueField and fill currentValueField.
     */
    public JPanel getdebugviewpanel() {
        viewLayout = new GridBagLayout();
        debugViewPanel = new JPanel(viewLayout);
        viewTabs = new JTabbedPane();
    // Form the Variables tab 
        formLayout = new FormLayout("left:80dlu,3dlu,left:80dlu","p,3dlu,p,3dlu,p,3dlu,p,3dlu,p,3dlu,p,3dlu,p,3dlu,p,3dlu");
        panelBuilder = new PanelBuilder(formLayout);
        panelBuilder.setDefaultDialogBorder();
        cellConstraints = new CellConstraints();
        panelBuilder.addSeparator("Display and change variable values",
                cellConstraints.xyw(1, 1, 3));
        panelBuilder.addLabel("Enter variable name", cellConstraints.xy(1, 3));
        variableNameField = new JTextField(20);
        panelBuilder.add(variableNameField, cellConstraints.xyw(3, 3, 1));
        displayValueButton = new JButton("Display current value");
        panelBuilder.add(displayValueButton,
                cellConstraints.xyw(1, 5, 1));
        panelBuilder.addLabel("Current value", cellConstraints.xy(1, 7));
        currentValueField = new JTextField(20);
        panelBuilder.add(currentValueField,
                cellConstraints.xyw(3, 7, 1));
        panelBuilder.addLabel("Enter new value",cellConstraints.xy(1, 9));
        newValueField = new JTextField(20);
        panelBuilder.add(newValueField,
                cellConstraints.xyw(3, 9, 1));
        setValueButton = new JButton("Set new value");
        panelBuilder.add(setValueButton,
                cellConstraints.xyw(1, 11, 1));
        // debugToolbarPanel is assigned only in getdebugtoolbar, so the toolbar must be built
        // before this panel for these wrappers to get a non-null panel.
        displayValueButton.addActionListener(changecursor.createListener(debugToolbarPanel,new GetValueListener(this)));
        setValueButton.addActionListener(changecursor.createListener(debugToolbarPanel,new SetValueListener(this)));
        viewTabs.addTab("Variables",panelBuilder.getPanel());
        
        // Add the tabs to the view panel, fill both directions, left justify
        constraints = new GridBagConstraints();
        constraintBuilder = new buildconstraints();
        constraints = constraintBuilder.gcons(0, 0, 1, 1, 1.0D, 1.0D,
                "B", "LS");
        viewLayout.setConstraints(viewTabs, constraints);
        debugViewPanel.add(viewTabs);
        return debugViewPanel;
    }

    /*
         * Application of debug preferences
         * Tasks
         *      enable/disable auto commit
         *      apply syntax colors
         */
    public void applyreaddevpreferences() {
        // Loads the developer preferences fresh on each call. The fields read below come from that
        // object.
        devPreferences = new readdevpreferences(null);
        // The text is saved first because setStyledDocument swaps in the preferences' document and
        // the pane would then show that document's content instead.
        String sourcetext=sourcePane.getText();
        sourcePane.setBackground(devPreferences.backgroundcolor);
        sourcePane.setStyledDocument(devPreferences.sl);
        // The undo listener goes on the newly installed document. It is attached before setText,
        // so restoring the text itself produces undoable edits.
        sourcePane.getDocument().addUndoableEditListener(new UndoableEditHandler(this));
        sourcePane.setText(sourcetext);
        try {
            // The settings apply to the editing connection only, not to debugConnection. They run
            // in order, so an SQLException from setAutoCommit skips the read-only and isolation
            // settings.
            connection.setAutoCommit(devPreferences.autoCommit);
            connection.setReadOnly(devPreferences.readOnly);
            connection.setTransactionIsolation(devPreferences.isolationLevel);
        } catch (SQLException e) {
            JFrame errorframe = new JFrame();
            JOptionPane.showMessageDialog(errorframe, e.getMessage());

        }
    }



    /**
     * Starts the debugged program on a separate thread and then, on the calling thread, attaches
     * this debug session to it. The synchronize call blocks until the server returns, so it must
     * come after worker.start(), or there would be no running target to wait for.
     */
    public void execandsynchronize() {
        ExecuteRunnable r = new ExecuteRunnable(this);
        // Create new thread with constructor taking runnable object as input
        worker = new Thread(r);
        // calling run will only run it under the same thread as current thread
        // instead of a new thread
        worker.start();
// Synchronize with the debugged program        
// This must be done only after the thread is started
         sqlText = " DECLARE " +
                "  runinfo    dbms_debug.runtime_info; " +
                " retval     binary_integer; " +
                " check_int integer; " + // using this as boolean
                "  BEGIN " + // get a handle to synchronize, i.e.,
                // find out if the debugged program
                // is up and running and if it is suspended so
                // that this session can properly attach
                // to the debugged program
                "        retval := dbms_debug.synchronize(runinfo, " +
                "0 + " +
                "              dbms_debug.info_getstackdepth + " +
                "              dbms_debug.info_getbreakpoint + " +
                "              dbms_debug.info_getlineinfo + 0);" +
                "     if retval = dbms_debug.success then " +
                "      check_int := 0; " +
                "   else " +
                "      check_int := 1; " +
                "   end if; " +
                "   ? := check_int; " +
                "  END; ";
        // The block maps every non-success return of synchronize to 1, so the two branches below
        // cover both possible outputs.
        try {
            if (statement != null) statement.close();
            statement = debugConnection.prepareCall(sqlText);
            statement.registerOutParameter(1, Types.INTEGER);
            // The requested info flags are summed. Stack depth, breakpoint and line information
            // are asked for together in one mask.
            statement.execute();
            // tasks depending on the result of the execute
            if (statement.getInt(1) == 0) {
                // tasks after successful execute
            } else if (statement.getInt(1) == 1) {
                JFrame errorframe = new JFrame();
                JOptionPane.showMessageDialog(errorframe, "Synchronize failed");
            }
        } catch (SQLException e) {
            JFrame errorframe = new JFrame();
            JOptionPane.showMessageDialog(errorframe, e.getMessage());
        }

    }
    /*
        * BREAK POINT METHODS
        * Tasks
        *      Add breakpoint
        *      delete breakpoint
        *      display breakpoints
        */


    public void addbreakpoint() {
        // form a block that adds a breakpoint at the current line
        // fixed part
        sqlBlock="declare  info dbms_debug.program_info;  bnumber binary_integer;  return_int  binary_integer;  check_int integer;  begin ";
            // The namespace selects package specifications and top-level units. Together with name
            // and owner, it tells set_breakpoint which unit to break in.
            sqlBlock = sqlBlock + " info.namespace := dbms_debug.namespace_pkgspec_or_toplevel; ";
        String unitName;
        String unitOwner;
        // Worked split: "HR.PAYROLL" gives owner "HR" and name "PAYROLL". "CALC" gives name "CALC"
        // and owner userName.
        if (programName.indexOf(".") == -1) { // true if there is no dot
            unitName = programName;
            unitOwner = userName;
        } else { // the procedure is a part of a package, in which case the id
            // is form by <package>.<procedure>, for instance, test.test1
            unitName = programName.substring(programName.indexOf(".") + 1, programName.length());
            unitOwner = programName.substring(0, programName.indexOf("."));
        }
        // Name and owner are bound as parameters 1 and 2. lineNumber, by contrast, is concatenated
        // into the block text further down.
        sqlBlock = sqlBlock + " info.name      := ?; info.owner     := ?;";

        sqlBlock = sqlBlock + " info.dblink    := null;  info.line#     := null; ";
        // construct the variable part and join to the fixed part
        sqlText = sqlBlock + " return_int:= dbms_debug.set_breakpoint(info," +
                lineNumber + ",bnumber);" + 
                " if return_int = dbms_debug.success then " +
                " check_int := 0; " +
                " elsif return_int = dbms_debug.error_illegal_line then " +
                " check_int := 1; " +
                " elsif return_int = dbms_debug.error_bad_handle then " +
                " check_int := 2; " +
                " end if; " +
                " ? := check_int; " +
                " ? := bnumber; " +
                " end; ";

        try {
            if (statement != null) statement.close();
            // Parameter 3 receives the status (0 set, 1 illegal line, 2 bad handle) and parameter
            // 4 the server's breakpoint number, which deletebreakpoint needs later.
            statement = debugConnection.prepareCall(sqlText);
            statement.setString(1, unitName);
            statement.setString(2, unitOwner);
            statement.registerOutParameter(3, Types.INTEGER);
            statement.registerOutParameter(4, Types.INTEGER);
            statement.execute();
            // tasks depending on the result of the execute
            if (statement.getInt(3) == 0) {
                // get the breakpoint number from the second out parameter and
                // store in an array
                breakpointEntry = new ArrayList();
                breakpointEntry.add(lineNumber);
                breakpointEntry.add(statement.getInt(4));
                breakpointList.add(breakpointEntry);
                SimpleAttributeSet a = new SimpleAttributeSet();
                StyleConstants.setBackground(a, Color.lightGray);
                StyleConstants.setForeground(a, Color.RED);
                // The line's character range, from lineStartOffset up to lineEndOffset, turns red
                // on light gray. The offsets must describe the same line as lineNumber, or a
                // different line gets colored.
                sourceDocument.setCharacterAttributes(lineStartOffset,
                        lineEndOffset - lineStartOffset, a, false);
            } else if (statement.getInt(3) == 1) {
                JFrame errorframe = new JFrame();
                JOptionPane.showMessageDialog(errorframe, "Cannot set a breakpoint at that line");
            } else if (statement.getInt(3) == 2) {
                JFrame errorframe = new JFrame();
                JOptionPane.showMessageDialog(errorframe, "No such program unit exists");
            }
        } catch (SQLException e) {
            JFrame errorframe = new JFrame();
            JOptionPane.showMessageDialog(errorframe, e.getMessage());
        }
    }

    /**
     * When addmode is true, a successful delete also removes the entry at breakpointIndex from
     * breakpointList. When it is false, only the server breakpoint and the line color change. The
     * server call uses only breakpointNumber. The name and owner are still bound because the block
     * has placeholders for them.
     */
    public void deletebreakpoint(boolean addmode) {
        // form a block that deletes the selected breakpoint
        // fixed part
        sqlBlock = "declare " +
                " info dbms_debug.program_info; " +
                " bnumber binary_integer; " +
                " return_int  binary_integer; " +
                " check_int integer; " +
                " begin " +
                " info.namespace := dbms_debug.namespace_pkgspec_or_toplevel; " ;
        String unitName;
        String unitOwner;
        if (programName.indexOf(".") == -1) { // true if there is no dot
            unitName = programName;
            unitOwner = userName;
        } else { // the procedure is a part of a package, in which case the id
            // is form by <package>.<procedure>, for instance, test.test1
            unitName = programName.substring(programName.indexOf(".")+1,programName.length());
            unitOwner = programName.substring(0,programName.indexOf("."));
        }
        sqlBlock = sqlBlock + " info.name      := ?; info.owner     := ?;";
        sqlBlock = sqlBlock +" info.dblink    := null;  info.line#     := null; ";

        // construct the variable part and join to the fixed part
        sqlText = sqlBlock + " return_int:= dbms_debug.delete_breakpoint(" + breakpointNumber + "); " +
                 "if return_int = dbms_debug.success then " +
                 " check_int := 0; " +
                 " elsif return_int = dbms_debug.error_no_such_breakpt then " +
                 " check_int := 1; " +
                 " elsif return_int = dbms_debug.error_idle_breakpt then " +
                 " check_int := 2; " +
                 " elsif return_int = dbms_debug.error_stale_breakpt then " +
                 " check_int := 3; " +
                 " end if; " +
                 " ? := check_int; " +
                 " end; ";

        try {
            // Parameter 3 holds the status: 0 deleted, 1 no such breakpoint, 2 unused, 3 unit
            // redefined since the breakpoint was set.
            if (statement != null) statement.close();
            statement = debugConnection.prepareCall(sqlText);
            statement.setString(1, unitName);
            statement.setString(2, unitOwner);
            statement.registerOutParameter(3, Types.INTEGER);
            statement.execute();
            // tasks depending on the result of the execute
            if (statement.getInt(3) == 0) {
                if (addmode) {
                    // remove is called with an int, so it drops the element at that position.
                    // breakpointIndex must be a list index, not a breakpoint number.
                    breakpointList.remove(breakpointIndex);
                }
                breakpointSet=false;
                SimpleAttributeSet a = new SimpleAttributeSet();
                // Restores the line to the colors captured from the first paragraph in
                // getdebugtoolbar, rather than to whatever colors the line had before.
                StyleConstants.setBackground(a, sourceDocument.getBackground(defaultAttributes));
                StyleConstants.setForeground(a, sourceDocument.getForeground(defaultAttributes));
                sourceDocument.setCharacterAttributes(lineStartOffset,
                        lineEndOffset - lineStartOffset, a, false);
            } else if (statement.getInt(3) == 1) {
                JFrame errorframe = new JFrame();
                JOptionPane.showMessageDialog(errorframe, "No such breakpoint exists");
            } else if (statement.getInt(3) == 2) {
                JFrame errorframe = new JFrame();
                JOptionPane.showMessageDialog(errorframe, "Cannot delete an unused breakpoint");
            } else if (statement.getInt(3) == 3) {
                JFrame errorframe = new JFrame();
                JOptionPane.showMessageDialog(errorframe, "The program unit was redefined since the breakpoint was set");
            }
        } catch (SQLException e) {
            JFrame errorframe = new JFrame();
            JOptionPane.showMessageDialog(errorframe, e.getMessage());
        }
    }

    // Continue execution of the debugged program with the given DBMS_DEBUG break flag
    public void stepmethod(String stepCommand) {
        if (!compiled) {
            JFrame errorframe = new JFrame();
            JOptionPane.showMessageDialog(errorframe,
                    "PL/SQL block is not compiled\n" +
                            "            or \nProgram execution completed\n" +
                            "Please click on compile with debug button to compile \n" +
                            "before clicking this button");
            return;
        }
        sqlText = " declare " +
                " info dbms_debug.runtime_info; " +
                " return_int binary_integer; " +
                " check_int integer; " + // using this as boolean
                " begin " // output values go in dbms_debug.info variables
                +
                " return_int := DBMS_DEBUG.CONTINUE( info, DBMS_DEBUG." + stepCommand + "," +
                "dbms_debug.info_getLineinfo" +
                " ); " +
                " if return_int = dbms_debug.success then " +
                " check_int := 0; " +
                " elsif return_int = dbms_debug.error_timeout then " +
                " check_int := 1; " +
                " elsif return_int = dbms_debug.error_communication then " +
                " check_int := 2; " +
                " end if; " +
                " ? := check_int; " +
                " ? := dbms_debug.info_getlineinfo; " +
                " ? := info.line#; " +
                " end; ";
        // The code reads only outputs 1 and 3, although output 2 is also registered.
        try {
            if (statement != null) statement.close();
            statement = debugConnection.prepareCall(sqlText);
            statement.registerOutParameter(1, Types.INTEGER);
            statement.registerOutParameter(2, Types.INTEGER);
            statement.registerOutParameter(3, Types.INTEGER);
            statement.execute();
            // tasks depending on the result of the execute
            if (statement.getInt(1) == 0) {
                // get the current line number from the third out parameter
                // and highlight that line
                lineNumber = statement.getInt(3);
                if (lineNumber != 0) {
                    lineStartOffset = sourceDocument.getRootElements()[0].getElement(lineNumber - 1).getStartOffset();
                    lineEndOffset = sourceDocument.getRootElements()[0].getElement(lineNumber - 1).getEndOffset();
                    SimpleAttributeSet a = new SimpleAttributeSet();
                    StyleConstants.setBackground(a, Color.lightGray);
                    // The current line is shown in blue on light gray, distinct from the red used
                    // for breakpoints.
                    StyleConstants.setForeground(a, Color.BLUE);
                    sourceDocument.setCharacterAttributes(lineStartOffset,
                            lineEndOffset - lineStartOffset, a, false);
                } else if (lineNumber == 0){
                    // Clearing compiled makes any further step show the "not compiled" dialog
                    // until the code is compiled again.
                    compiled=false;
                    JFrame errorframe = new JFrame();
                    JOptionPane.showMessageDialog(errorframe, "Program execution completed");
                }
            } else if (statement.getInt(1) == 1) {
                JFrame errorframe = new JFrame();
                JOptionPane.showMessageDialog(errorframe, "Timed out before program started running");
            } else if (statement.getInt(1) == 2) {
                JFrame errorframe = new JFrame();
                JOptionPane.showMessageDialog(errorframe, "Other communication error");
            }
        } catch (SQLException e) {
            JFrame errorframe = new JFrame();
            JOptionPane.showMessageDialog(errorframe, e.getMessage());
        }
    }


    public void displaybreakpoints() {
    }
}
