package app.zenreRa;

import com.jgoodies.forms.builder.PanelBuilder;
import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.FormLayout;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.sql.Connection;
import java.util.ArrayList;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;

/** Data Pump export: builds the expdp command line from the form, shows it and runs it. */
public class expdp extends JFrame
{
    private GridBagLayout mainLayout;
    private JPanel mainPanel,buttonPanel;
    private GridBagConstraints constraints;
    private buildconstraints constraintsBuilder=new buildconstraints();
    private JButton refreshButton,launchButton,cancelButton;
    private String tnsName;
    private JTextField userField;
    private JPasswordField passwordField;
    private JComboBox loginModeBox;
    JTextField directoryField,dumpFileField,logFileField,executableField;
    JLabel ownersLabel,tablesLabel,tablespacesLabel,transportLabel;
    JTextField schemaListField,tableListField,tablespaceListField,transportListField;
    JComboBox exportModeBox;
    JTextArea sqlArea;
    ArrayList sqlStatements=new ArrayList();
    Process launchProcess;

    public expdp(String preferencesPath,Connection connection,String allUsersProfile,
            String dumpDirectory,String logDirectory,String binDirectory,String tnsName,
            JTextField userField,JPasswordField passwordField,JComboBox loginModeBox)
    {
        this.setTitle("Data Pump Export");
        this.tnsName=tnsName;
        this.userField=userField;
        this.passwordField=passwordField;
        this.loginModeBox=loginModeBox;

        FormLayout formLayout=new FormLayout("left:100dlu,3dlu,left:160dlu",
                "p,3dlu,p,3dlu,p,3dlu,p,3dlu,p,3dlu,p,3dlu,p,3dlu,p,3dlu,p,3dlu,p,3dlu,p,3dlu,p,3dlu,p");
        PanelBuilder builder=new PanelBuilder(formLayout);
        builder.setDefaultDialogBorder();
        CellConstraints cellConstraints=new CellConstraints();

        builder.addSeparator("Export parameters",cellConstraints.xyw(1,1,3));
        builder.addLabel("Directory object",cellConstraints.xy(1,3));
        directoryField=new JTextField("DATA_PUMP_DIR",20);
        builder.add(directoryField,cellConstraints.xy(3,3));
        builder.addLabel("Dump file",cellConstraints.xy(1,5));
        dumpFileField=new JTextField("expdat.dmp",20);
        builder.add(dumpFileField,cellConstraints.xy(3,5));
        builder.addLabel("Log file",cellConstraints.xy(1,7));
        logFileField=new JTextField("expdp.log",20);
        builder.add(logFileField,cellConstraints.xy(3,7));

        builder.addLabel("Export mode",cellConstraints.xy(1,9));
        exportModeBox=new JComboBox(new String[]{"Users","Tables","Tablespaces","Transport Tablespaces"});
        builder.add(exportModeBox,cellConstraints.xy(3,9));

        //one label and field for each mode, in the same place; the mode shows its own
        ownersLabel=new JLabel("List of schemas separated by comma");
        schemaListField=new JTextField(20);
        tablesLabel=new JLabel("List of tables separated by comma");
        tableListField=new JTextField(20);
        tablespacesLabel=new JLabel("List of tablespaces separated by comma");
        tablespaceListField=new JTextField(20);
        transportLabel=new JLabel("List of transport tablespaces separated by comma");
        transportListField=new JTextField(20);
        JLabel[] labels={ownersLabel,tablesLabel,tablespacesLabel,transportLabel};
        JTextField[] fields={schemaListField,tableListField,tablespaceListField,transportListField};
        for(int i=0;i<labels.length;i++){
            builder.add(labels[i],cellConstraints.xyw(1,11,3));
            builder.add(fields[i],cellConstraints.xyw(1,13,3));
        }
        exportModeBox.addActionListener(new DataPumpObjectTypeListener(this));
        exportModeBox.setSelectedItem("Users");

        builder.addLabel("executable path",cellConstraints.xy(1,15));
        executableField=new JTextField(binDirectory+"expdp.exe",30);
        builder.add(executableField,cellConstraints.xy(3,15));

        builder.addSeparator("Command",cellConstraints.xyw(1,17,3));
        sqlArea=new JTextArea(4,40);
        sqlArea.setLineWrap(true);
        sqlArea.setEditable(false);
        builder.add(new JScrollPane(sqlArea),cellConstraints.xyw(1,19,3));

        buttonPanel=new JPanel();
        refreshButton=new JButton("Refresh command");
        refreshButton.addActionListener(new DataPumpRefreshAction(this));
        launchButton=new JButton("Launch");
        launchButton.addActionListener(new DataPumpRunAction(this));
        cancelButton=new JButton("Cancel");
        cancelButton.addActionListener(new FinishExportListener(this));
        buttonPanel.add(refreshButton);
        buttonPanel.add(launchButton);
        buttonPanel.add(cancelButton);

        mainLayout=new GridBagLayout();
        mainPanel=new JPanel(mainLayout);
        JPanel formPanel=builder.getPanel();
        constraints=constraintsBuilder.setconstraints(0,0,1,1,1.0,1.0,"B","LS",0,0,0,0);
        mainLayout.setConstraints(formPanel,constraints);
        mainPanel.add(formPanel);
        constraints=constraintsBuilder.setconstraints(0,1,1,1,1.0,1.0,"N","LS",0,0,0,0);
        mainLayout.setConstraints(buttonPanel,constraints);
        mainPanel.add(buttonPanel);
        this.getContentPane().add(mainPanel);

        preparesql();
        displaysql();
        pack();
        setLocationRelativeTo(null);
        setVisible(true);
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
    }

    /** Builds the command line into sqlStatements(0). */
    public void preparesql()
    {
        String command=executableField.getText()+" '"+userField.getText()+"/"
                +String.valueOf(passwordField.getPassword())+"@"+tnsName;
        if(loginModeBox==null || "normal".equals(loginModeBox.getSelectedItem())){
            command=command+"' ";
        }
        else{
            command=command+" as "+loginModeBox.getSelectedItem()+"' ";
        }
        command=command+"directory="+directoryField.getText().trim()
                +" dumpfile="+dumpFileField.getText().trim()
                +" logfile="+logFileField.getText().trim();
        String mode=(String)exportModeBox.getSelectedItem();
        if(mode.equals("Users")){
            command=command+" schemas="+schemaListField.getText().trim();
        }
        else if(mode.equals("Tables")){
            command=command+" tables="+tableListField.getText().trim();
        }
        else if(mode.equals("Tablespaces")){
            command=command+" tablespaces="+tablespaceListField.getText().trim();
        }
        else{
            command=command+" transport_tablespaces="+transportListField.getText().trim();
        }
        sqlStatements.add(command);
    }

    public void displaysql()
    {
        sqlArea.setText((String)sqlStatements.get(0));
    }

    public void finishup()
    {
        this.dispose();
    }

    /** The output of the running expdp, with Stop and Close. */
    public static class logscreen extends JFrame
    {
        JTextArea logArea;
        final expdp owner;

        public logscreen(expdp dataPumpFrame)
        {
            super("Data Pump Export log");
            owner=dataPumpFrame;
            logArea=new JTextArea();
            JScrollPane logScroll=new JScrollPane(logArea);
            logScroll.setPreferredSize(new Dimension(500,500));
            JButton stopButton=new JButton("Stop Export");
            stopButton.setToolTipText("Stops the export process");
            stopButton.addActionListener(new StopProcessListener(this,dataPumpFrame));
            JButton closeButton=new JButton("Close");
            closeButton.setToolTipText("Close this window. Does not stop the export");
            closeButton.addActionListener(new CloseLogListener2(this,dataPumpFrame));
            JPanel buttons=new JPanel();
            buttons.add(stopButton);
            buttons.add(closeButton);
            getContentPane().add(logScroll,"Center");
            getContentPane().add(buttons,"South");
            pack();
            setLocationRelativeTo(null);
            setVisible(true);
        }
    }

    public static class StreamGobbler extends exp.StreamGobbler
    {
        public StreamGobbler(expdp dataPumpFrame,String type,java.io.InputStream stream,logscreen logScreen)
        {
            super(stream,logScreen.logArea);
        }
    }
}
