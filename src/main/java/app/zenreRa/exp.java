/*
 * Builds the export window: connection settings, export options and the export executable's path
 * on one tab, with Launch and Cancel buttons below it. The constructor lays out the tab with a
 * JGoodies PanelBuilder and fills the output, log and executable paths from the three default
 * directories through applyreadcmnpreferences. It then shows the frame and hands window closing to
 * ExportWindowCloseListener instead of the frame's default. Launch, Cancel and the export-type box
 * get listeners that are given this frame, and the option fields are package-visible. The nested
 * logscreen displays an export's output, fed line by line by StreamGobbler threads, and
 * sendpassword writes the password to a process's standard input.
 */
package app.zenreRa;

import com.jgoodies.forms.builder.PanelBuilder;
import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.FormLayout;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;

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

public class exp extends JFrame
{
    private GridBagLayout mainLayout,tabLayout,buttonLayout;
    private JPanel mainPanel,tabPanel,buttonPanel;
    private JScrollPane scrollPane;
    private GridBagConstraints constraints;
    private JButton launchButton,cancelButton;
    private String userDirectory,logDirectory,binDirectory;
    private JTabbedPane tabbedPane;
    JTextField userField,databaseField;
    JPasswordField passwordField;
    private buildconstraints constraintsBuilder;
    private utilities utils;
    private FormLayout altFormLayout,formLayout;
    private PanelBuilder builder,tabBuilder;
    private CellConstraints cellConstraints,tabCellConstraints;
    JTextField recordLengthField,bufferField,outputField,logField,
            parameterField,executableField;
    JCheckBox compressBox,dataRowsBox,consistencyBox,grantsBox,
            indexesBox,directPathBox,trackIncrementalBox,
            triggersBox,constraintsBox;
    @SuppressWarnings("FieldMayBeFinal")
    JComboBox exportModeBox,loginModeBox,analyzeModeBox,
            incrementalTypeBox;
    String bufferOption,fileOption,loginModeOption,logOption,parfileOption,recordLengthOption,
            incrementalTypeOption,compressOption,grantsOption,indexesOption,
            triggersOption,constraintsOption,directOption,
            rowsOption,consistentOption,recordOption,statisticsOption,
            modeOption;
    private String defaultDir,defaultLogDir,defaultBinDir;
    Process exportProcess;
    JLabel ownersLabel,tablesLabel;
    JTextField ownersField,tablesField;
    public exp(String user,String database,String defaultDirectory,
            String defaultLogDirectory,String defaultBinDirectory){
        //set the title
        this.setTitle("Export");
        //initialize components
        mainLayout=new GridBagLayout();
        mainPanel=new JPanel(mainLayout);
        
        
        tabLayout=new GridBagLayout();
        tabPanel=new JPanel(tabLayout);
        buttonLayout=new GridBagLayout();
        buttonPanel=new JPanel(buttonLayout);
        
        
        constraintsBuilder=new buildconstraints();
        constraints=new GridBagConstraints();
        
        defaultDir=defaultDirectory;
        defaultLogDir=defaultLogDirectory;
        defaultBinDir=defaultBinDirectory;
        
        //create a tabbed pane
        tabbedPane=new JTabbedPane();
        // The tab is added with no content; setComponentAt(0, ...) puts the form panel into it
        // once the form is built.
        tabbedPane.addTab("Export",null);
        
        //add the launch and cancel buttons
        launchButton=new JButton("Launch");
        launchButton.addActionListener(new ExportRunAction(this));
        cancelButton=new JButton("Cancel");
        cancelButton.addActionListener(new ExportFinishAction(this));
        buttonPanel.add(launchButton);
        buttonPanel.add(cancelButton);
        
        // Seven columns: label, 3dlu, field on the left, a 20dlu gutter, then label, 3dlu, field
        // on the right. Left-hand controls therefore use columns 1 and 3, and right-hand ones use
        // columns 5 and 7.
        String colData="left:100dlu,3dlu,left:80dlu,20dlu,left:100dlu,3dlu,"+
                "80dlu";
        // Counting entries, rows 1 to 9 alternate between component and gap, and rows 10 and 11
        // are both gaps. From row 12 on, every even row is a component row, up to row 38 for the
        // executable path.
        String rowData="p,3dlu,p,3dlu,p,3dlu,p,3dlu,p,3dlu,3dlu,p,3dlu,p,"+
                "3dlu,p,3dlu,p,3dlu,p,3dlu,p,3dlu,p,3dlu,p,3dlu,p,3dlu,p,3dlu,"+
                "p,3dlu,p,3dlu,p,3dlu,p,3dlu,p,3dlu,p";
        formLayout=new FormLayout(colData,rowData);
        
        builder=new PanelBuilder(formLayout);
        builder.setDefaultDialogBorder();
        cellConstraints=new CellConstraints();
        
        //==================Add components to the export tab
        //add the connection parameters section
        builder.addSeparator("Connection parameters",
                cellConstraints.xyw(1,1,3));
        
        //add the fields for connection parameters
        
        builder.addLabel("User",cellConstraints.xy(1,3));
        userField=new JTextField(20);
        builder.add(userField,cellConstraints.xyw(3,3,1));
        
        builder.addLabel("Password",cellConstraints.xy(1,5));
        passwordField=new JPasswordField(20);
        passwordField.setEchoChar('*');
        builder.add(passwordField,cellConstraints.xyw(3,5,1));
        
        builder.addLabel("Database(tnsnames)",cellConstraints.xy(1,7));
        databaseField=new JTextField(20);
        builder.add(databaseField,cellConstraints.xyw(3,7,1));
        
        builder.addLabel("Login as",cellConstraints.xy(1,9));
        
        //create a JcomboBox for the login modes normal, sysdba, sysoper
        loginModeBox=new JComboBox(new String[]{"normal","sysoper","sysdba"});
        loginModeBox.setSelectedItem("normal");
        builder.add(loginModeBox,cellConstraints.xyw(3,9,1));
        
        //add section for export parameters
        builder.addSeparator("Export parameters",cellConstraints.xyw(1,12,7));
        
        builder.addLabel("Buffer size",cellConstraints.xy(1,14));
        bufferField=new JTextField("4096",20);
        
        builder.add(bufferField,cellConstraints.xyw(3,14,1));
        
        builder.addLabel("Output file",cellConstraints.xy(1,16));
        // This path and the log path below are replaced in the constructor by
        // applyreadcmnpreferences, which builds them from the default directories before the
        // window appears.
        outputField=new JTextField("c:\\Acme Tools\\expdat.dmp",20);
        builder.add(outputField,cellConstraints.xyw(3,16,1));
        
        builder.addLabel("Log file",cellConstraints.xy(1,18));
        logField=new JTextField("c:\\Acme Tools\\exp.log",20);
        builder.add(logField,cellConstraints.xyw(3,18,1));
        
        builder.addLabel("Parameter file",cellConstraints.xy(1,20));
        parameterField=new JTextField(20);
        builder.add(parameterField,cellConstraints.xyw(3,20,1));
        
        
        
        // Check box defaults: compress, grants, indexes, triggers, constraints, data rows and
        // track incremental start checked; direct path and consistency start unchecked.
        compressBox=new JCheckBox("Compress to one extent",true);
        builder.add(compressBox,cellConstraints.xy(1,22));
        
        grantsBox=new JCheckBox("Export grants",true);
        builder.add(grantsBox,cellConstraints.xy(1,24));
        
        indexesBox=new JCheckBox("Export indexes",true);
        builder.add(indexesBox,cellConstraints.xy(1,26));
        
        
        triggersBox=new JCheckBox("Export triggers",true);
        builder.add(triggersBox,cellConstraints.xy(1,28));
        
        constraintsBox=new JCheckBox("Export constraints",true);
        builder.add(constraintsBox,cellConstraints.xy(1,30));
        
        directPathBox=new JCheckBox("Direct Path",false);
        builder.add(directPathBox,cellConstraints.xy(1,32));
        
        dataRowsBox=
                new JCheckBox("Export data rows",true);
        builder.add(dataRowsBox,cellConstraints.xy(1,34));
        
        consistencyBox=
                new JCheckBox("Consistency",false);
        builder.add(consistencyBox,cellConstraints.xy(1,36));
        
        builder.addLabel("Database/Users/Tables",cellConstraints.xy(5,14));
        //combo box for type of export
        exportModeBox=new JComboBox(new String[]{"             ",
            "Export entire database","Users","Tables"});
        // Its first item is blank, so no export type is selected when the window opens.
        // incrementalTypeBox and analyzeModeBox start blank the same way.
        builder.add(exportModeBox,cellConstraints.xy(7,14));
        
        //create labels and textfields to display this stuff when 'users' is
        //chosen
        ownersLabel=new JLabel("List of owners separated by comma");
        // The owners and tables controls occupy the same cells, columns 5 to 7 of rows 16 and 18.
        // Both pairs start hidden, and only one pair should be visible at a time or they draw over
        // each other.
        builder.add(ownersLabel,cellConstraints.xyw(5,16,3));
        ownersField=new JTextField(20);
        builder.add(ownersField,cellConstraints.xyw(5,18,3));
        
        //create labels and textfields to display this stuff when 'tables' is
        //chosen
        tablesLabel=new JLabel("List of tables separated by comma");
        builder.add(tablesLabel,cellConstraints.xyw(5,16,3));
        tablesField=new JTextField(20);
        builder.add(tablesField,cellConstraints.xyw(5,18,3));
        
        //hide all of them
        ownersLabel.setVisible(false);
        ownersField.setVisible(false);
        tablesLabel.setVisible(false);
        tablesField.setVisible(false);
        
        
        
        
        
        
        //add action listener to export type combo box
        exportModeBox.addActionListener(new ExportTypeChangeListener(this));
        
 
        
        builder.addLabel("Record length",cellConstraints.xy(5,24));
        recordLengthField=new JTextField(20);
        builder.add(recordLengthField,cellConstraints.xyw(7,24,1));
        
        
        
        builder.addLabel("Incremental export type",cellConstraints.xy(5,26));
        incrementalTypeBox=new JComboBox(new String[]{"         ",
            "INCREMENTAL","CUMULATIVE","COMPLETE"});
        
        builder.add(incrementalTypeBox,cellConstraints.xyw(7,26,1));
        
        trackIncrementalBox=
                new JCheckBox("Track incremental export",true);
        builder.add(trackIncrementalBox,cellConstraints.xy(5,28));
        
        builder.addLabel("Analyze objects",cellConstraints.xy(5,30));
        //combo box for the analyze mode
        analyzeModeBox=new JComboBox(new String[]{"         ",
            "ESTIMATE","COMPUTE","NONE"});
        builder.add(analyzeModeBox,cellConstraints.xyw(7,30,1));
        
        //add path for executable here
        builder.addLabel("executable path",cellConstraints.xy(1,38));
        // The widest field, spanning columns 3 to 7 across both halves of the form.
        executableField=new JTextField(55);
        builder.add(executableField,cellConstraints.xyw(3,38,5));
        tabbedPane.setComponentAt(0, builder.getPanel());
        tabPanel.add(tabbedPane);
        
        
        
        
        //add the panels to the mainpanel
        //==============================main panel
        constraints=constraintsBuilder.setconstraints(0, 0, 1, 1, 1.0, 1.0,
                "B", "LS", 0, 0, 0, 0);
        // GridBagLayout stores its own copy of the constraints passed here. Reassigning the
        // constraints variable for the button panel below therefore leaves the tab panel's
        // placement unchanged.
        mainLayout.setConstraints(tabPanel, constraints);
        mainPanel.add(tabPanel);
        
        constraints=constraintsBuilder.setconstraints(0, 1, 1, 1, 1.0, 1.0,
        "N", "LS", 0, 0, 0, 0);

        mainLayout.setConstraints(buttonPanel, constraints);
        mainPanel.add(buttonPanel);

        //add the main panel to the frame
        this.getContentPane().add(mainPanel);
 //==========read export preferences
        applyreadcmnpreferences();
        //display the panel
        pack();
        setLocationRelativeTo(null);//center the window
        setVisible(true);
        
        //prevent the window from being automatically closed
        setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
        //add listener for window close button
        this.addWindowListener(new ExportWindowCloseListener(this));
    }
    
    /**
     * Disposes only this frame; a log window or a running exportProcess is not touched here.
     */
    public void finishup(){
                this.dispose();
    }
    /**
     * The directories are joined to the file names by plain concatenation, so each must end with a
     * separator. A log directory of C:\logs\ gives C:\logs\exp.log, while C:\logs gives
     * C:\logsexp.log, and a null directory yields a name starting with null.
     */
    public void applyreadcmnpreferences(){
    outputField.setText(defaultDir+"expdat.dmp");
    logField.setText(defaultLogDir+"exp.log");
    executableField.setText(defaultBinDir+"exp.exe");
    }

    /**
     * Window that shows an export's output in logArea, with Stop Export and Close buttons whose
     * actions get both this window and the export frame. StreamGobbler's public constructor takes
     * logArea from a logscreen. Like exp, the window is visible as soon as it is constructed.
     */
    public static class logscreen extends JFrame
    {
        //define components
        JTextArea logArea;
        private JPanel logPanel;
        private JScrollPane logScroll;
        private buildconstraints constraintsBuilder=new buildconstraints();
        private GridBagConstraints constraints=new GridBagConstraints();
        private GridBagLayout layout;
        final exp owner;
    
    
        public logscreen(final exp exportFrame)
        {
            super();//call constructor of JFrame 
            owner=exportFrame;
        
            //define and create components
            logArea=new JTextArea();
        
            logScroll=new JScrollPane(logArea);
            // The preferred size is set on the scroll pane, so pack sizes the window around a 500
            // by 500 log area plus the buttons.
            logScroll.setPreferredSize(new Dimension(500, 500));
        
            layout=new GridBagLayout();
            logPanel=new JPanel(layout);
      
            JButton stopButton=new JButton("Stop Export");
            stopButton.setToolTipText("Stops the export process");
            stopButton.addActionListener(new LogStopAction(this,exportFrame));
        
            JButton closeButton= new JButton("Close");
              closeButton.setToolTipText("Close this window. Does not stop the export");
            closeButton.addActionListener(new LogCloseAction(this,exportFrame));
        
            //populate components
            constraints=constraintsBuilder.setconstraints(0, 0, 2, 1, 
                    1.0, 1.0, "B", "LS", 0, 0, 0,0);
            layout.setConstraints(logScroll,constraints);
            logPanel.add(logScroll);
        
            constraints=constraintsBuilder.setconstraints(0, 1, 1, 1, 1.0, 1.0, "N", 
            "LS", 0, 0, 0, 0);
            layout.setConstraints(stopButton,constraints);
            logPanel.add(stopButton);
        
            constraints=constraintsBuilder.setconstraints(1, 1, 1, 1, 1.0, 1.0, "N", 
            "LS", 0, 0, 0, 0);
            layout.setConstraints(closeButton,constraints);
            logPanel.add(closeButton);
        
            //add components to the frame
            this.getContentPane().add(logPanel);
        
            pack();
            setLocationRelativeTo(null);//center the window
            setVisible(true);
        
        }
    

    }

    /** Answers the client program's password prompt: the password, then a newline, on its standard input. */
    static void sendpassword(Process process,char[] password)
    {
        // The try-with-resources closes the process's standard input right after the write, so the
        // program sees end of input after the password and nothing more can be sent to it.
        // getBytes encodes with the platform default charset.
        try(OutputStream input=process.getOutputStream()){
            input.write((String.valueOf(password)+"\n").getBytes());
        }
        catch(IOException ioe){
            //the program ended before it read the password: its output in the log says why
        }
    }

    /** Appends each line of the process's output to the log window. */
    public static class StreamGobbler extends Thread
    {
        private InputStream stream;
        private JTextArea logArea;

        /**
         * Takes the text area from the given log window and delegates to the two-argument
         * constructor.
         */
        public StreamGobbler(exp exportFrame,String type,InputStream stream,logscreen logScreen)
        {
            this(stream,logScreen.logArea);
        }

        //the log windows of import and data pump use the same reader
        StreamGobbler(InputStream stream,JTextArea logArea)
        {
            this.stream=stream;
            this.logArea=logArea;
        }

        /**
         * Runs on its own thread once start is called, so a blocking readLine does not hold up the
         * caller, and it ends when the process closes the stream. readLine drops line terminators,
         * so each line gets a newline added back before it is appended.
         */
        public void run()
        {
            // Closing the reader at the end also closes the process stream it wraps; the bytes are
            // decoded with the platform default charset.
            try(BufferedReader reader=new BufferedReader(new InputStreamReader(stream))){
                String line;
                while((line=reader.readLine())!=null){
                    logArea.append(line+"\n");
                }
            }
            catch(IOException ioe){
                // A read failure ends the loop, and its message becomes the last line in the log.
                logArea.append(ioe.getMessage()+"\n");
            }
        }
    }
}
