/*
 * Builds and shows a Swing window that collects database connection settings and import options,
 * laid out in a JGoodies FormLayout form placed as the single tab of a tabbed pane, with Execute
 * and Cancel buttons below it. The constructor does all the building and hands the frame itself to
 * each registered listener. Many fields are package-private, so other classes in this package can
 * read the entered values. The nested logscreen window shows output in a text area, and the nested
 * StreamGobbler passes a stream and that text area to exp.StreamGobbler.
 */
package app.zenreRa;

import com.jgoodies.forms.builder.PanelBuilder;
import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.FormLayout;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;

/**
 * A window whose constructor builds the whole form and makes it visible at once, so creating an
 * instance is enough to show it.
 */
public class imp  extends JFrame 
{
	private GridBagLayout outerLayout;
	private GridBagLayout tabLayout;
	private GridBagLayout buttonLayout;
	private JPanel mainPanel;
	private JPanel tabPanel;
	private JPanel buttonPanel;
	private JScrollPane scrollPane;
	private GridBagConstraints constraints;
	private JButton executeButton;
	private JButton cancelButton;
	private String textValue0;
	private String textValue1;
	private String textValue2;
	private JTabbedPane tabbedPane;
	/**
	 * Package-private, like the other input widgets and option strings without a modifier, so
	 * classes in the same package can reach them directly.
	 */
	JPasswordField passwordField;
	private buildconstraints constraintBuilder;
	private utilities utils;
	private FormLayout spareLayout;
	private FormLayout importLayout;
		
	private PanelBuilder panelBuilder;
	private PanelBuilder spareBuilder;
	private CellConstraints cellConstraints; 
	private CellConstraints spareCellConstraints;
	JTextField  userField;
	JTextField  tnsField;
	JTextField  bufferSizeField;
	JTextField  inputFileField;
	JTextField  logFileField;
	JTextField  recordLengthField;
	JTextField  parameterFileField;
	JTextField  executablePathField;
	JTextField  dumpInfoField;
	JTextField  feedbackRowsField;
	JTextField  maxDumpSizeField;
	JTextField  fromUsersField;
	JTextField  toUsersField;
	JTextField  tablesField;
	JCheckBox commitArrayCheck;
	JCheckBox listOnlyCheck;
	JCheckBox grantsCheck;
	JCheckBox indexesCheck;
	JCheckBox ignoreCreateErrorCheck;
	private JCheckBox spareCheckQ;
	private JCheckBox spareCheckR;
	JCheckBox dataRowsCheck;
	JCheckBox constraintsCheck;
	JCheckBox overwriteTablespaceCheck;
	JCheckBox skipUnusableCheck;
	JCheckBox resumableCheck;
	JCheckBox compileCheck;
	JComboBox entireDatabaseCombo;
	JComboBox loginAsCombo;
	JComboBox incrementalCombo;
	private JComboBox spareCombo;
	
	String bufferOption;
	String fileOption;
	String loginModeOption;
	String logOption;
	String parfileOption;
	String recordLengthOption;
	String incrementalTypeOption;
	String showOption;
	String grantsOption;
	String indexesOption;
	String constraintsOption;
	String ignoreOption;
	String rowsOption;
	String destroyOption;
	String textValue17;
	String commitOption;
	String modeOption;
	String indexfileOption;
	String feedbackOption;
	String filesizeOption;
	String skipUnusableIndexesOption;
	String resumableOption;
	String compileOption;
	private String textValue26;
	private String dumpDirectory;
	private String logDirectory;
	private String binDirectory;
	/**
	 * Package-private handle for an external process; nothing in this class assigns it.
	 */
	Process importProcess;
	JLabel fromUsersLabel;
	JLabel toUsersLabel;
	JLabel tablesLabel;
	/**
	 * Builds the window top to bottom: the button panel, then the form, then the outer layout,
	 * then the default paths, and only then packs, centres and shows the frame. Reordering would
	 * let pack() size the window before the form or its default texts exist.
	 */
	public imp(String databaseName, String version,  String dumpDir , String logDir, String binDir) 
	{
		super.setTitle("Import");
		outerLayout= new GridBagLayout();
		mainPanel= new JPanel(outerLayout);
		tabLayout= new GridBagLayout();
		tabPanel= new JPanel(tabLayout);
		buttonLayout= new GridBagLayout();
		buttonPanel= new JPanel(buttonLayout);
		constraintBuilder=new buildconstraints();
	    constraints = new GridBagConstraints();
		dumpDirectory = dumpDir;
		logDirectory = logDir;
		binDirectory = binDir;
	
		tabbedPane = new JTabbedPane();
        // The tab starts with no component; the finished form panel replaces it at index 0 once
        // every row is laid out, and index 0 is valid because this is the only tab.
        tabbedPane.addTab("Import", null);
		
        executeButton = new JButton("Execute");
        executeButton.addActionListener(new ImportStartListener(this));
        cancelButton = new JButton("Cancel");
        cancelButton.addActionListener(new FinishListener(this));
        buttonPanel.add(executeButton);
        buttonPanel.add(cancelButton);
      	// Seven columns: label, 3dlu gap, field on the left; a 20dlu gap; then label, 3dlu gap,
      	// field on the right. Content rows are odd before the second separator and even after it,
      	// because rows 10 and 11 are two gaps in a row.
      	importLayout = new FormLayout("left:100dlu,3dlu,left:80dlu,20dlu,left:100dlu,3dlu,80dlu",
                    "p,3dlu,p,3dlu,p,3dlu,p,3dlu,p,3dlu,3dlu,p,3dlu,p,3dlu,p,3dlu,p,3dlu,p,3dlu,p,3dlu,p,3dlu,p,3dlu,p,3dlu,p,3dlu,p,3dlu,p,3dlu,p,3dlu,p,3dlu,p,3dlu,p,3dlu,p,3dlu,p,3dlu,p");
        panelBuilder = new PanelBuilder(importLayout);
        panelBuilder.setDefaultDialogBorder();
		   
        cellConstraints = new CellConstraints();
        // row and col act as a cursor moved by hand, so each add must follow the arithmetic of the
        // previous ones.
        int row=1;
        int col=1;
        // Spans three columns, columns 1 to 3, so the heading covers only the left label, gap and
        // field.
        panelBuilder.addSeparator("Connection parameters",cellConstraints.xyw(col,row,3));
        row=row+2; 
        // Each label goes in column 1 and its field in column 3 (col+2); col-2 before the next
        // pair puts the cursor back on column 1.
        panelBuilder.addLabel("User",cellConstraints.xy(col,row));         
        userField = new JTextField(20); 
        col=col+2;
        panelBuilder.add(userField,cellConstraints.xyw(col,row,1));  
        
        col=col-2;
        row=row+2;
        panelBuilder.addLabel("Password",cellConstraints.xy(col,row));            
        passwordField = new JPasswordField(20);
        passwordField.setEchoChar('*');
		col=col+2;
        panelBuilder.add(passwordField,cellConstraints.xyw(col,row,1));
        
        col=col-2;
        row=row+2; 
        panelBuilder.addLabel("Database(tnsnames)",cellConstraints.xy(col,row));            
        tnsField = new JTextField(20); 
        col=col+2;
        panelBuilder.add(tnsField,cellConstraints.xyw(col,row,1));
        
        col=col-2;
        row=row+2; 
        panelBuilder.addLabel("Login as",cellConstraints.xy(col,row));          
        loginAsCombo=new JComboBox<>( new String[]{ "normal", "sysoper","sysdba"});
        loginAsCombo.setSelectedItem("normal"); 
        // Uses col+2 inline rather than moving col, so col is still 1 here.
        panelBuilder.add(loginAsCombo,cellConstraints.xyw(col+2,row,1)); 
        
        
        ////////////////////////////////////////////////////////////////////////////
        
        
        row=row+3;
        col=1;
        // Spans all seven columns, because this section fills both the left and right halves.
        panelBuilder.addSeparator("Import parameters",cellConstraints.xyw(col,row,7));
        row=row+2;
        panelBuilder.addLabel("Buffer size",cellConstraints.xy(col,row));            
        // Starts with the text 30720, the only import field given a non-empty default in the
        // constructor.
        bufferSizeField = new JTextField("30720",20);
        col=col+2;
        panelBuilder.add(bufferSizeField,cellConstraints.xyw(col,row,1));
        
        col=col-2;
        
        row=row+2; 
        panelBuilder.addLabel("Input file",cellConstraints.xy(col,row));             
        inputFileField = new JTextField(20);
        col=col+2;
        panelBuilder.add(inputFileField,cellConstraints.xyw(col,row,1));

        col=col-2;
        row=row+2; 
        panelBuilder.addLabel("Log file",cellConstraints.xy(col,row));            
        logFileField = new JTextField(20);
        col=col+2;
        panelBuilder.add(logFileField,cellConstraints.xyw(col,row,1));

        col=col-2;
        row=row+2; 
        panelBuilder.addLabel("Parameter file",cellConstraints.xy(col,row));            
        parameterFileField = new JTextField(20);  
        col=col+2;
        panelBuilder.add(parameterFileField,cellConstraints.xyw(col,row,1));
        
        col=col-2;
        row=row+2;
        // The checkboxes that follow stack in column 1 on even rows 22 to 36, each two rows below
        // the last.
        listOnlyCheck=new JCheckBox("Just list file contents",false);
        panelBuilder.add(listOnlyCheck,cellConstraints.xy(col,row));

        row=row+2;         
        grantsCheck=new JCheckBox("Import grants",true);
        panelBuilder.add(grantsCheck,cellConstraints.xy(col,row));
        
        row=row+2;
        indexesCheck=new JCheckBox("Import indexes",true);
        panelBuilder.add(indexesCheck,cellConstraints.xy(col,row));
        
        row=row+2;
        dataRowsCheck=new JCheckBox("Import data rows",true);
        panelBuilder.add(dataRowsCheck,cellConstraints.xy(col,row));
        
        row=row+2;
        constraintsCheck=new JCheckBox("Import constraints",true);
        panelBuilder.add(constraintsCheck,cellConstraints.xy(col,row));
        
        row=row+2;
        ignoreCreateErrorCheck=new JCheckBox("Ignore create error",false);
        panelBuilder.add(ignoreCreateErrorCheck,cellConstraints.xy(col,row));

        row=row+2;
        commitArrayCheck=new JCheckBox("Commit array insert",false);
        panelBuilder.add(commitArrayCheck,cellConstraints.xy(col,row));

        row=row+2;
        overwriteTablespaceCheck=new JCheckBox("Overwrite tablespace datafile",false);
        // Spans columns 1 to 3, as this label is wider than the 100dlu label column.
        panelBuilder.add(overwriteTablespaceCheck,cellConstraints.xyw(col,row,3));

        // right-hand columns, starting again at the buffer size row
        row=row-22;
        // The left column ended on row 36, so 36-22 returns to row 14, level with Buffer size, and
        // col moves from 1 to 5, the right label column.
        col=col+4;
        panelBuilder.addLabel("Entire database/Users",cellConstraints.xy(col,row));             
        entireDatabaseCombo=new JComboBox<>( new String[]{"Import entire database", "Users"});
        panelBuilder.add(entireDatabaseCombo,cellConstraints.xy(col+2,row));
        
        row=row+2;
     
        fromUsersLabel=new JLabel("From users");
        panelBuilder.add(fromUsersLabel,cellConstraints.xy(col,row));                
        fromUsersField = new JTextField(20);  
        col=col+2;
        panelBuilder.add(fromUsersField,cellConstraints.xy(col,row));
        
        row=row+2;
        col=col-2;
        toUsersLabel=new JLabel("To users");
        panelBuilder.add(toUsersLabel,cellConstraints.xy(col,row));                
        toUsersField = new JTextField(20);  
        col=col+2;
        panelBuilder.add(toUsersField,cellConstraints.xy(col,row));
        
        row=row+2;
        col=col-2;
        tablesLabel=new JLabel("List of tables separated by comma");
        panelBuilder.add(tablesLabel,cellConstraints.xy(col,row));            
        tablesField = new JTextField(20);                   
        col=col+2;
        panelBuilder.add(tablesField,cellConstraints.xy(col,row));

        // The user and table widgets start hidden, matching the initial "Import entire database"
        // choice; the combo's listener is registered next so it receives later selection changes.
        fromUsersLabel.setVisible(false);
        fromUsersField.setVisible(false);
        toUsersLabel.setVisible(false);
        toUsersField.setVisible(false);
        tablesLabel.setVisible(false);
        tablesField.setVisible(false);
        entireDatabaseCombo.addActionListener(new UserFieldsToggleListener(this));
        entireDatabaseCombo.setSelectedItem("Import entire database");
                 
        // Row 22 on the right, level with the List-only checkbox on the left; col goes back from 7
        // to 5.
        row=row+2;
        col=col-2;
        panelBuilder.addLabel("Record length",cellConstraints.xy(col,row));            
        recordLengthField = new JTextField(20);  
        col=col+2;
        panelBuilder.add(recordLengthField,cellConstraints.xyw(col,row,1));
        
        row=row+2;
        col=col-2;
        panelBuilder.addLabel("Incremental import type",cellConstraints.xy(col,row));             
        // The first entry is spaces only, and a combo built from an array selects its first entry,
        // so no incremental type is shown as chosen at the start.
        incrementalCombo=new JComboBox<>( new String[]{"         ","SYSTEM", "RESTORE"});
        panelBuilder.add(incrementalCombo,cellConstraints.xyw(col+2,row,1));

        row=row+2;
        panelBuilder.addLabel("Write table/index info to",cellConstraints.xy(col,row));                   
        dumpInfoField = new JTextField(20);   
        col=col+2;
        panelBuilder.add(dumpInfoField,cellConstraints.xyw(col,row,1));
        
        row=row+2;
        col=col-2;
        panelBuilder.addLabel("Display feedback every x rows",cellConstraints.xy(col,row));            
        feedbackRowsField = new JTextField(20); 
        col=col+2;        
        panelBuilder.add(feedbackRowsField,cellConstraints.xyw(col,row,1));

        row=row+2;
        col=col-2;
        panelBuilder.addLabel("Maximum dump file size",cellConstraints.xy(col,row));              
        maxDumpSizeField = new JTextField(20);
        col=col+2;        
        panelBuilder.add(maxDumpSizeField,cellConstraints.xyw(col,row,1));

        row=row+2;
        col=col-2;
        // Right-hand checkboxes fill rows 32, 34 and 36, ending level with the last left-hand
        // checkbox.
        skipUnusableCheck=new JCheckBox("Skip unusable indexes",false);
        panelBuilder.add(skipUnusableCheck,cellConstraints.xy(col,row));

        row=row+2;
        resumableCheck=new JCheckBox("Resumable",false);
        panelBuilder.add(resumableCheck,cellConstraints.xy(col,row));

        row=row+2;
        compileCheck=new JCheckBox("Compile procedures,functions..",true);
        // Spans columns 5 to 7 so the longer label fits.
        panelBuilder.add(compileCheck,cellConstraints.xyw(col,row,3));
         
        row=row+2;
        // Row 38 lies below both halves; col goes from 5 back to 1 so the label starts at the left
        // edge.
        col=col-4;

        panelBuilder.addLabel("executable path",cellConstraints.xy(col, row));             
        executablePathField = new JTextField(55);
        col=col+2;
        
        // Spans five columns, 3 to 7, so this wide field runs under both halves of the form.
        panelBuilder.add(executablePathField,cellConstraints.xyw(col,row,5));
              
        tabbedPane.setComponentAt(0,panelBuilder.getPanel());
              
		tabPanel.add(tabbedPane);                                                                                               
		constraints= constraintBuilder.setconstraints(0,0,1,1,1.0,1.0,"B","LS",0,0,0,0);  
		outerLayout.setConstraints(tabPanel,constraints);
		mainPanel.add(tabPanel);
		//the buttonPanel follows the tabPanel
		constraints= constraintBuilder.setconstraints(0,1,1,1,1.0,1.0,"N","LS",0,0,0,0);  
		outerLayout.setConstraints(buttonPanel,constraints);
		mainPanel.add(buttonPanel);
		getContentPane().add(mainPanel);
		// Runs after all fields exist, since it writes into three of them, and before pack() so
		// the preferred size takes the default texts into account.
		applyreadadmpreferences();
		pack();
		setLocationRelativeTo(null);
		setVisible(true);
		// The title bar close button then does nothing by itself; closing is left to the window
		// listener added next.
		setDefaultCloseOperation( DO_NOTHING_ON_CLOSE );
	    addWindowListener(new  WindowCloseListener(this));
	}
	
	/**
	 * Disposes only this frame; a logscreen opened from it is a separate JFrame and is not closed
	 * by this call.
	 */
	public void finishup()
	{
		this.dispose();
	}
	/**
	 * Fills the input file, log file and executable fields by plain string concatenation, so each
	 * directory must end with a path separator. For example, a dump directory "/backup/" gives
	 * "/backup/expdat.dmp", but "/backup" gives "/backupexpdat.dmp", and a null directory gives
	 * "nullexpdat.dmp".
	 */
	public void applyreadadmpreferences()
	{
		this.inputFileField.setText(this.dumpDirectory + "expdat.dmp");
		this.logFileField.setText(this.logDirectory + "imp.log");
		this.executablePathField.setText(this.binDirectory + "imp.exe") ;
	}	

	/**
	 * A separate window with a 500 by 500 scrolling text area above Stop and Close buttons; it is
	 * shown as soon as it is constructed.
	 */
	public static class logscreen extends JFrame
	{
		JTextArea logArea;
		private JPanel panel;
		private JScrollPane scrollPane; 
		private buildconstraints constraintBuilder=new buildconstraints();
		private GridBagConstraints constraints=new GridBagConstraints();
		private GridBagLayout layout;
		/**
		 * The import frame that opened this window; it is passed with this window to both button
		 * listeners.
		 */
		final imp myParent;
		public logscreen(imp parent)
		{
			super();
			myParent=parent;
			logArea=new JTextArea();
			scrollPane= new JScrollPane(logArea);
			scrollPane.setPreferredSize(new Dimension(500,500));
			layout =new GridBagLayout();
			panel=new JPanel(layout);
			JButton stopButton;
			(stopButton = new JButton("Stop Import")).setToolTipText("Stops the import process");
			stopButton.addActionListener(new ImportStopProcessListener(this,parent));
			JButton closeButton;
			(closeButton = new JButton("Close")).setToolTipText("Close this window. Does not stop the import");
			closeButton.addActionListener(new ImportCloseLogListener(this,parent));

			// The scroll pane gets a width argument of 2 and each button 1, with the buttons'
			// second argument of 1 putting them on the row after it, side by side.
			constraints=constraintBuilder.setconstraints(0,0,2,1,1.0,1.0,"B","LS",0,0,0,0);
			layout.setConstraints(scrollPane,constraints);
		    panel.add(scrollPane);
			constraints=constraintBuilder.setconstraints(0,1,1,1,1.0,1.0,"N","LS",0,0,0,0);
			layout.setConstraints(stopButton,constraints);
			panel.add(stopButton);
			constraints=constraintBuilder.setconstraints(1,1,1,1,1.0,1.0,"N","LS",0,0,0,0);
			layout.setConstraints(closeButton,constraints);
			panel.add(closeButton);

			getContentPane().add(panel);
			this.pack();
			this.setLocationRelativeTo(null);
			this.setVisible(true);
		}
	}

	/**
	 * Lets import code build a gobbler from a log screen rather than from a text area.
	 */
	public static class StreamGobbler extends exp.StreamGobbler
	{
		/**
		 * Forwards only the stream and the log screen's text area to the parent constructor; the
		 * import frame and type arguments go no further. A null logScreen throws
		 * NullPointerException when its logArea field is read.
		 */
		public StreamGobbler(imp importFrame, String type, java.io.InputStream stream, logscreen logScreen)
		{
			super(stream, logScreen.logArea);
		}
	}
}
