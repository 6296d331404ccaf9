/*
 * Import window built the same way as the export one: impdp goes to datapump as the program, and
 * the named fields below are further references to the base class's per-mode labels and fields,
 * its mode box and its command list.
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

/** Data Pump import: runs impdp with the command line of the form. */
public class impdp extends datapump
{
    JLabel usersLabel,tablesLabel,tablespacesLabel,transportTablespacesLabel;
    JTextField usersField,tablesField,tablespacesField,transportTablespacesField;
    JComboBox modeCombo;
    ArrayList commandBuffer;
    Process importProcess;

    public impdp(String preferencesPath,Connection connection,String allUsersProfile,
            String dumpDirectory,String logDirectory,String binDirectory,String tnsName,
            JTextField userField,JPasswordField passwordField,JComboBox loginModeBox)
    {
        super("Data Pump Import","impdp",binDirectory,tnsName,userField,passwordField,loginModeBox);
        // These must be in place before layoutform, whose setSelectedItem call runs the mode
        // listener right away; the array order follows datapump.modes, so usersField is
        // modeFields[0].
        usersLabel=modeLabels[0];
        tablesLabel=modeLabels[1];
        tablespacesLabel=modeLabels[2];
        transportTablespacesLabel=modeLabels[3];
        usersField=modeFields[0];
        tablesField=modeFields[1];
        tablespacesField=modeFields[2];
        transportTablespacesField=modeFields[3];
        modeCombo=modeBox;
        commandBuffer=commands;
        layoutform(new ObjectTypeToggleListener(this),new RefreshSqlListener(this),
                new DataPumpImportStartListener(this),new ExitListener(this));
    }

    /** The output of the running impdp. */
    public static class logscreen extends JFrame
    {
        JTextArea logArea=new JTextArea();
        final impdp owner;

        public logscreen(impdp dataPumpFrame)
        {
            owner=dataPumpFrame;
            // showlog lays out the window and makes it visible from inside this constructor, wired
            // to listeners that are given the log window and the import frame.
            showlog(this,logArea,"Import",new DataPumpImportStopProcessListener(this,dataPumpFrame),
                    new DataPumpImportCloseLogListener(this,dataPumpFrame));
        }
    }

    public static class StreamGobbler extends exp.StreamGobbler
    {
        public StreamGobbler(impdp dataPumpFrame,String type,InputStream stream,logscreen logScreen)
        {
            // Only the stream and the log area reach exp.StreamGobbler; the other arguments are
            // not passed on.
            super(stream,logScreen.logArea);
        }
    }
}
