/*
 * Shared base of the Data Pump export and import windows. The constructor only creates the fields
 * with their defaults. A subclass then calls layoutform with its own listeners, which builds the
 * form, fills commands through preparesql, shows element 0 with displaysql and opens the window.
 * showlog is a static helper that the log windows of both subclasses use to build themselves.
 */
package app.zenreRa;

import com.jgoodies.forms.builder.PanelBuilder;
import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.FormLayout;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionListener;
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

/** The form that Data Pump export (expdp) and import (impdp) share:  <br>
 *  the command line of the client program is built from its fields,  <br>
 *  shown, and run by the window's own listeners.
 */
public class datapump extends JFrame
{
    /**
     * The indexes line up with parameters, modeLabels and modeFields: choosing index 1, Tables,
     * makes preparesql write tables= followed by the text of modeFields[1].
     */
    static final String[] modes={"Users","Tables","Tablespaces","Transport Tablespaces"};
    private static final String[] parameters={"schemas","tables","tablespaces","transport_tablespaces"};
    private String program,tnsName;
    private JTextField userField;
    JPasswordField passwordField;
    private JComboBox loginModeBox;
    JTextField directoryField,dumpFileField,logFileField,executableField;
    JLabel[] modeLabels=new JLabel[modes.length];
    JTextField[] modeFields=new JTextField[modes.length];
    JComboBox modeBox=new JComboBox(modes);
    JTextArea sqlArea;
    /**
     * Holds String arrays with one argument per element; displaysql reads only element 0.
     */
    ArrayList commands=new ArrayList();

    /**
     * binDirectory is joined straight onto the program name, so it must end in a separator; with
     * program expdp the defaults are the log file expdp.log and the executable binDirectory
     * followed by expdp.exe.
     */
    datapump(String title,String program,String binDirectory,String tnsName,
            JTextField userField,JPasswordField passwordField,JComboBox loginModeBox)
    {
        super(title);
        this.program=program;
        this.tnsName=tnsName;
        this.userField=userField;
        this.passwordField=passwordField;
        this.loginModeBox=loginModeBox;
        directoryField=new JTextField("DATA_PUMP_DIR",20);
        dumpFileField=new JTextField("expdat.dmp",20);
        logFileField=new JTextField(program+".log",20);
        executableField=new JTextField(binDirectory+program+".exe",30);
        for(int i=0;i<modes.length;i++){
            modeLabels[i]=new JLabel("List of "+modes[i].toLowerCase()+" separated by comma");
            modeFields[i]=new JTextField(20);
        }
    }

    /** Lays the form out with the window's listeners and shows it. */
    void layoutform(ActionListener modeListener,ActionListener refreshListener,
            ActionListener launchListener,ActionListener cancelListener)
    {
        // Three columns (label, gap, field) and nineteen rows, where every odd row holds content
        // and every even row is a 3dlu gap, so content goes on rows 1, 3, 5 and so on.
        FormLayout formLayout=new FormLayout("left:100dlu,3dlu,left:160dlu",
                "p,3dlu,p,3dlu,p,3dlu,p,3dlu,p,3dlu,p,3dlu,p,3dlu,p,3dlu,p,3dlu,p");
        PanelBuilder builder=new PanelBuilder(formLayout);
        builder.setDefaultDialogBorder();
        CellConstraints cellConstraints=new CellConstraints();
        builder.addSeparator("Parameters",cellConstraints.xyw(1,1,3));
        String[] names={"Directory object","Dump file","Log file","Mode"};
        java.awt.Component[] values={directoryField,dumpFileField,logFileField,modeBox};
        for(int i=0;i<names.length;i++){
            // Row 3+2*i places the four pairs on rows 3, 5, 7 and 9, which leaves rows 11 and 13
            // for the mode label and field.
            builder.addLabel(names[i],cellConstraints.xy(1,3+2*i));
            builder.add(values[i],cellConstraints.xy(3,3+2*i));
        }
        //one label and field for each mode, in the same place; the mode shows its own
        for(int i=0;i<modes.length;i++){
            builder.add(modeLabels[i],cellConstraints.xyw(1,11,3));
            builder.add(modeFields[i],cellConstraints.xyw(1,13,3));
        }
        modeBox.addActionListener(modeListener);
        // Set after the listener is added, and JComboBox fires an action event on setSelectedItem,
        // so the mode listener also runs once for the initial Users selection.
        modeBox.setSelectedItem("Users");
        builder.addLabel("executable path",cellConstraints.xy(1,15));
        builder.add(executableField,cellConstraints.xy(3,15));
        builder.addSeparator("Command",cellConstraints.xyw(1,17,3));
        sqlArea=new JTextArea(4,40);
        sqlArea.setLineWrap(true);
        sqlArea.setEditable(false);
        builder.add(new JScrollPane(sqlArea),cellConstraints.xyw(1,19,3));

        JPanel buttonPanel=new JPanel();
        String[] buttons={"Refresh command","Launch","Cancel"};
        ActionListener[] listeners={refreshListener,launchListener,cancelListener};
        for(int i=0;i<buttons.length;i++){
            JButton button=new JButton(buttons[i]);
            button.addActionListener(listeners[i]);
            buttonPanel.add(button);
        }
        GridBagLayout mainLayout=new GridBagLayout();
        JPanel mainPanel=new JPanel(mainLayout);
        buildconstraints constraintsBuilder=new buildconstraints();
        JPanel formPanel=builder.getPanel();
        mainLayout.setConstraints(formPanel,constraintsBuilder.setconstraints(0,0,1,1,1.0,1.0,"B","LS",0,0,0,0));
        mainPanel.add(formPanel);
        mainLayout.setConstraints(buttonPanel,constraintsBuilder.setconstraints(0,1,1,1,1.0,1.0,"N","LS",0,0,0,0));
        mainPanel.add(buttonPanel);
        this.getContentPane().add(mainPanel);

        // displaysql reads element 0 of commands, so preparesql has to run first to put it there.
        preparesql();
        displaysql();
        pack();
        setLocationRelativeTo(null);
        setVisible(true);
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
    }

    /** Builds the command line into the command buffer, at 0: the program and its arguments, one an element.  <br>
     *  The connect string holds no password: the program asks for it and reads it from standard input.
     */
    public void preparesql()
    {
        // The login argument is quoted as one token: the user and tnsName as they are, plus "as"
        // and the chosen login mode unless the box is absent or set to normal; user app, service
        // db1 and mode SYSDBA give 'app@db1 as SYSDBA'.
        String login="'"+userField.getText()+"@"+tnsName;
        if(loginModeBox==null || "normal".equals(loginModeBox.getSelectedItem())){
            login=login+"'";
        }
        else{
            login=login+" as "+loginModeBox.getSelectedItem()+"'";
        }
        // The selected mode index picks both the parameter name and the field whose trimmed text
        // becomes its value.
        int mode=modeBox.getSelectedIndex();
        commands.add(new String[]{executableField.getText(),login,
                "directory="+directoryField.getText().trim(),
                "dumpfile="+dumpFileField.getText().trim(),
                "logfile="+logFileField.getText().trim(),
                parameters[mode]+"="+modeFields[mode].getText().trim()});
    }

    public void displaysql()
    {
        // Joins the arguments with single spaces for display only, so an argument that contains
        // spaces is shown without quoting.
        sqlArea.setText(String.join(" ",(String[])commands.get(0)));
    }

    public void finishup()
    {
        this.dispose();
    }

    /** Lays out and shows the log window of a running client program, with Stop and Close. */
    static void showlog(JFrame logScreen,JTextArea logArea,String what,ActionListener stopListener,ActionListener closeListener)
    {
        // what names the operation; for example, Export gives the title Data Pump Export log and a
        // Stop Export button whose tooltip reads Stops the export process.
        logScreen.setTitle("Data Pump "+what+" log");
        JScrollPane logScroll=new JScrollPane(logArea);
        logScroll.setPreferredSize(new Dimension(500,500));
        JButton stopButton=new JButton("Stop "+what);
        stopButton.setToolTipText("Stops the "+what.toLowerCase()+" process");
        stopButton.addActionListener(stopListener);
        JButton closeButton=new JButton("Close");
        closeButton.setToolTipText("Close this window. Does not stop the "+what.toLowerCase());
        closeButton.addActionListener(closeListener);
        JPanel buttons=new JPanel();
        buttons.add(stopButton);
        buttons.add(closeButton);
        logScreen.getContentPane().add(logScroll,BorderLayout.CENTER);
        logScreen.getContentPane().add(buttons,BorderLayout.SOUTH);
        logScreen.pack();
        logScreen.setLocationRelativeTo(null);
        logScreen.setVisible(true);
    }
}
