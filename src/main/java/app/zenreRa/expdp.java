/*
 * Export window: passes expdp as the program to datapump, then points its own named fields at the
 * base class's mode labels, mode fields, combo box and command list, so both names reach the same
 * objects.
 */
package app.zenreRa;

import java.io.InputStream;
import java.sql.Connection;
import java.util.ArrayList;

import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPasswordField;
import javax.swing.JTextArea;
import javax.swing.JTextField;

/** Data Pump export: runs expdp with the command line of the form. */
public class expdp extends datapump
{
    JLabel ownersLabel,tablesLabel,tablespacesLabel,transportLabel;
    JTextField schemaListField,tableListField,tablespaceListField,transportListField;
    JComboBox exportModeBox;
    ArrayList sqlStatements;
    Process launchProcess;

    public expdp(String preferencesPath,Connection connection,String allUsersProfile,
            String dumpDirectory,String logDirectory,String binDirectory,String tnsName,
            JTextField userField,JPasswordField passwordField,JComboBox loginModeBox)
    {
        super("Data Pump Export","expdp",binDirectory,tnsName,userField,passwordField,loginModeBox);
        // The aliases are set before layoutform runs, because layoutform already fires the mode
        // listener and the listeners built below are given this frame; index 0 is Users, 1 Tables,
        // 2 Tablespaces and 3 Transport Tablespaces.
        ownersLabel=modeLabels[0];
        tablesLabel=modeLabels[1];
        tablespacesLabel=modeLabels[2];
        transportLabel=modeLabels[3];
        schemaListField=modeFields[0];
        tableListField=modeFields[1];
        tablespaceListField=modeFields[2];
        transportListField=modeFields[3];
        exportModeBox=modeBox;
        sqlStatements=commands;
        layoutform(new DataPumpObjectTypeListener(this),new DataPumpRefreshAction(this),
                new DataPumpRunAction(this),new FinishExportListener(this));
    }

    /** The output of the running expdp. */
    public static class logscreen extends JFrame
    {
        JTextArea logArea=new JTextArea();
        final expdp owner;

        public logscreen(expdp dataPumpFrame)
        {
            owner=dataPumpFrame;
            // showlog builds and shows this window during construction, with stop and close
            // listeners that are given both the log window and the export frame.
            showlog(this,logArea,"Export",new DataPumpExportStopProcessListener(this,dataPumpFrame),
                    new DataPumpExportCloseLogListener(this,dataPumpFrame));
        }
    }

    public static class StreamGobbler extends exp.StreamGobbler
    {
        public StreamGobbler(expdp dataPumpFrame,String type,InputStream stream,logscreen logScreen)
        {
            // Hands the superclass the process stream and the text area of this log window.
            super(stream,logScreen.logArea);
        }
    }
}
