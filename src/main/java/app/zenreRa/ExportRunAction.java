/*
 * Builds the export executable's command line from the exp frame's fields, runs it and sends its
 * output to a log window. Each run first resets every option string held on the frame, then
 * refills only the options the user set. Text fields add an option only when non-empty, each
 * checkbox always adds an explicit Y or N, and combo boxes add one when a non-blank item is
 * chosen. The connect string and the options become separate arguments for Runtime.exec, and the
 * password is sent to the process after it starts. Failures are shown in a dialog.
 */
package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JFrame;
import javax.swing.JOptionPane;

final class ExportRunAction implements ActionListener{
    
    private exp exportFrame;
		
    ExportRunAction(exp exportFrame){
        this.exportFrame =exportFrame;
    }
		
    @Override
    public final void actionPerformed(ActionEvent ev){
			
        try{
            // The option strings live on the frame and outlast a run, so every one is cleared
            // here. Without this, a field emptied since the last run would still add its old
            // option.
            exportFrame.loginModeOption="";
            exportFrame.bufferOption="";
            exportFrame.fileOption="";
            exportFrame.logOption="";
            exportFrame.parfileOption="";
            exportFrame.recordLengthOption="";
            exportFrame.incrementalTypeOption="";
            exportFrame.compressOption="";
            exportFrame.grantsOption="";
            exportFrame.indexesOption="";
            exportFrame.triggersOption="";
            exportFrame.constraintsOption="";
            exportFrame.directOption="";
            exportFrame.rowsOption="";
            exportFrame.consistentOption="";
            exportFrame.recordOption="";
            exportFrame.statisticsOption="";
            exportFrame.modeOption="";
				
            // the connect string without the password, which exp asks for and reads from standard input
            String connectString="'"+exportFrame.userField.getText()+"@"+exportFrame.databaseField.getText();

            // the login mode closes the quoted connect string
            if(((String) exportFrame.loginModeBox.getSelectedItem()).equals("normal")){
                // "normal" adds only the closing quote, giving 'user@db'. Any other item X gives
                // 'user@db as X'.
                exportFrame.loginModeOption="'";
            }
            else{
                exportFrame.loginModeOption=" as "+ exportFrame.loginModeBox.getSelectedItem()+"'";
            }

            // A null or empty buffer field adds no option. A non-empty value is inserted exactly
            // as typed, with no numeric check.
            if(exportFrame.bufferField.getText()==null || exportFrame.bufferField.getText().isEmpty()){
                //do nothing
            }
            else{
                exportFrame.bufferOption=" buffer="+exportFrame.bufferField.getText()+" ";
            }
				
            if(exportFrame.outputField.getText()==null || exportFrame.outputField.getText().isEmpty()){
                //do nothing	
            }
            else{
                // The file, log and parfile values are wrapped in single quotes. For example,
                // out.dmp becomes " file='out.dmp' " and is later trimmed to the argument
                // file='out.dmp'.
                exportFrame.fileOption=" file='"+exportFrame.outputField.getText()+"' ";
            }

            if(exportFrame.logField.getText()==null || exportFrame.logField.getText().isEmpty()){
                //do nothing	
            }
            else{
                exportFrame.logOption=" log='"+exportFrame.logField.getText()+"' ";
            }
				
            if(exportFrame.parameterField.getText()==null || exportFrame.parameterField.getText().isEmpty()){
                //do nothing
            }
            else{
                exportFrame.parfileOption=" parfile='"+exportFrame.parameterField.getText()+"' ";
            }

            if(exportFrame.recordLengthField.getText()==null || exportFrame.recordLengthField.getText().isEmpty()){
                //do nothing
            }
            else{
                // The record length value, like the buffer value, is passed through unchanged.
                exportFrame.recordLengthOption=" recordlength="+exportFrame.recordLengthField.getText()+" ";
            }

            // The combo item is trimmed only for the blank test. The item itself is inserted
            // untrimmed.
            if(exportFrame.incrementalTypeBox.getSelectedItem()==null || ((String) exportFrame.incrementalTypeBox.getSelectedItem()).trim().isEmpty()){
                //do nothing
            }
            else{
                exportFrame.incrementalTypeOption=" inctype="+exportFrame.incrementalTypeBox.getSelectedItem()+" ";
            }

            // Each of the nine checkboxes below writes Y or N unconditionally, so all nine flags
            // appear in every command.
            if(new Boolean(exportFrame.compressBox.isSelected()).toString().equals("true")){
                exportFrame.compressOption=" compress=Y ";
            }
            else{
                exportFrame.compressOption=" compress=N ";
            }
            
            if(new Boolean(exportFrame.grantsBox.isSelected()).toString().equals("true")){
                exportFrame.grantsOption=" grants=Y ";
            }
            else{
                exportFrame.grantsOption=" grants=N ";
            }
            
            if(new Boolean(exportFrame.indexesBox.isSelected()).toString().equals("true")){
                exportFrame.indexesOption=" indexes=Y ";
            }
            else{
                exportFrame.indexesOption=" indexes=N ";
            }
            
            if(new Boolean(exportFrame.triggersBox.isSelected()).toString().equals("true")){
                exportFrame.triggersOption=" triggers=Y ";
            }
            else{
                exportFrame.triggersOption=" triggers=N ";
            }
            
            if(new Boolean(exportFrame.constraintsBox.isSelected()).toString().equals("true")){
                exportFrame.constraintsOption=" constraints=Y ";
            }
            else{
                exportFrame.constraintsOption=" constraints=N ";
            }
            
            if(new Boolean(exportFrame.directPathBox.isSelected()).toString().equals("true")){
                exportFrame.directOption=" direct=Y ";
            }
            else{
                exportFrame.directOption=" direct=N ";
            }
            
            if(new Boolean(exportFrame.dataRowsBox.isSelected()).toString().equals("true")){
                exportFrame.rowsOption=" rows=Y ";
            }
            else{
                exportFrame.rowsOption=" rows=N ";
            }
            
            if(new Boolean(exportFrame.consistencyBox.isSelected()).toString().equals("true")){
                exportFrame.consistentOption=" consistent=Y ";
            }
            else{
                exportFrame.consistentOption=" consistent=N ";
            }
            
            if(new Boolean(exportFrame.trackIncrementalBox.isSelected()).toString().equals("true")){
                exportFrame.recordOption=" record=Y ";
            }
            else{
                exportFrame.recordOption=" record=N ";
            }
            
            // An empty or blank statistics choice adds no option. Any other item is used as the
            // value as-is.
            if(exportFrame.analyzeModeBox.getSelectedItem()==null || ((String) exportFrame.analyzeModeBox.getSelectedItem()).trim().isEmpty()){
                //do nothing
            }
            else{
                exportFrame.statisticsOption=" statistics="+exportFrame.analyzeModeBox.getSelectedItem()+" ";
            }

            // Only three mode names produce a mode option; any other non-blank item leaves
            // modeOption empty.
            if(exportFrame.exportModeBox.getSelectedItem()==null || ((String) exportFrame.exportModeBox.getSelectedItem()).trim().isEmpty()){
                //do nothing
            }
            else{
                if(((String) exportFrame.exportModeBox.getSelectedItem()).trim().equals("Export entire database")){
                    exportFrame.modeOption=" full=Y ";
                }
                else if(((String) exportFrame.exportModeBox.getSelectedItem()).trim().equals("Users")){
                    // Only the outer spaces of the owners text are trimmed. The whole option stays
                    // one argument, so "a, b" is passed as the single argument owner=a, b.
                    exportFrame.modeOption=" owner="+exportFrame.ownersField.getText().trim()+" ";
                }
                else if(((String) exportFrame.exportModeBox.getSelectedItem()).trim().equals("Tables")){
                    exportFrame.modeOption=" tables="+exportFrame.tablesField.getText().trim()+" ";
                }
            }

            // one argument each, so a path with a space stays whole
            final List<String> command=new ArrayList<String>();
            // The executable path is used exactly as typed. It and the connect string are always
            // the first two arguments.
            command.add(exportFrame.executableField.getText());
            command.add(connectString + exportFrame.loginModeOption);
            for(String option : new String[]{
            exportFrame.bufferOption,
            exportFrame.fileOption,
            exportFrame.logOption,
            exportFrame.parfileOption,
            exportFrame.recordLengthOption,
            exportFrame.incrementalTypeOption,
            exportFrame.compressOption,
            exportFrame.grantsOption,
            exportFrame.indexesOption,
            exportFrame.triggersOption,
            exportFrame.constraintsOption,
            exportFrame.directOption,
            exportFrame.rowsOption,
            exportFrame.consistentOption,
            exportFrame.recordOption,
            exportFrame.statisticsOption,
            exportFrame.modeOption}){
                // Each option is trimmed of the padding it was built with and skipped when empty,
                // so unset options never become blank arguments. For example, " buffer=4096 "
                // becomes the single argument buffer=4096.
                if(!option.trim().isEmpty()){
                    command.add(option.trim());
                }
            }

            // The log screen exists before the process starts, so it is ready when the reader
            // threads begin writing.
            final exp.logscreen logScreen=new exp.logscreen(exportFrame);

            // The process is stored in the frame's exportProcess field, which LogStopAction later
            // destroys.
            exportFrame.exportProcess=Runtime.getRuntime().exec(command.toArray(new String[0]));
            // The password is read from the password field as a char array and handed, with the
            // process, to exp.sendpassword. It is never part of the argument list.
            exp.sendpassword(exportFrame.exportProcess,exportFrame.passwordField.getPassword());

            final exp.StreamGobbler outputGobbler=new exp.StreamGobbler(exportFrame,"export",
            exportFrame.exportProcess.getInputStream(),logScreen);

            final exp.StreamGobbler errorGobbler=new exp.StreamGobbler(exportFrame,"export",
            exportFrame.exportProcess.getErrorStream(),logScreen);

            // Both streams are drained on separate threads with the "export" tag, writing to the
            // same log screen.
            outputGobbler.start();errorGobbler.start();
        }
        catch(IOException exc){
            // Raised, for example, when exec cannot start the executable. The message is shown and
            // the action ends.
            JOptionPane.showMessageDialog(new JFrame(),exc.getMessage());
            return;
        }
        catch(Exception exc){

            // Any other exception, such as a ClassCastException from a non-String combo item, is
            // reported the same way.
            JOptionPane.showMessageDialog(new JFrame(),exc.getMessage());

            return;
        }
    }

}
