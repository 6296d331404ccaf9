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
            exportFrame.databaseName="";
            exportFrame.userName="";
            exportFrame.password="";
            exportFrame.loginMode="";
            exportFrame.bufferSize="";
            exportFrame.outputFile="";
            exportFrame.logFile="";
            exportFrame.recordLength="";
            exportFrame.owners="";
            exportFrame.tables="";
            exportFrame.exportMode="";
            exportFrame.incrementalType="";
            exportFrame.analyzeMode="";
            exportFrame.compressOption="";
            exportFrame.grantsOption="";
            exportFrame.indexesOption="";
            exportFrame.triggersOption="";
            exportFrame.constraintsOption="";
				
            // the connect string without the password, which exp asks for and reads from standard input
            String sql="'"+exportFrame.userField.getText()+"@"+exportFrame.databaseField.getText();

            // the login mode closes the quoted connect string
            if(((String) exportFrame.loginModeBox.getSelectedItem()).equals("normal")){
                exportFrame.databaseName="'";
            }
            else{
                exportFrame.databaseName=" as "+ (String) exportFrame.loginModeBox.getSelectedItem()+"'";
            }

            if(exportFrame.bufferField.getText()==null || exportFrame.bufferField.getText().isEmpty()){
                //do nothing
            }
            else{
                exportFrame.userName=" buffer="+exportFrame.bufferField.getText()+" ";
            }
				
            if(exportFrame.outputField.getText()==null || exportFrame.outputField.getText().isEmpty()){
                //do nothing	
            }
            else{
                exportFrame.password=" file='"+exportFrame.outputField.getText()+"' ";
            }

            if(exportFrame.logField.getText()==null || exportFrame.logField.getText().isEmpty()){
                //do nothing	
            }
            else{
                exportFrame.loginMode=" log='"+exportFrame.logField.getText()+"' ";
            }
				
            if(exportFrame.parameterField.getText()==null || exportFrame.parameterField.getText().isEmpty()){
                //do nothing
            }
            else{
                exportFrame.bufferSize=" parfile='"+exportFrame.parameterField.getText()+"' ";
            }

            if(exportFrame.recordLengthField.getText()==null || exportFrame.recordLengthField.getText().isEmpty()){
                //do nothing
            }
            else{
                exportFrame.outputFile=" recordlength="+exportFrame.recordLengthField.getText()+" ";
            }

            if((String) exportFrame.incrementalTypeBox.getSelectedItem()==null || ((String) exportFrame.incrementalTypeBox.getSelectedItem()).trim().isEmpty()){
                //do nothing
            }
            else{
                exportFrame.logFile=" inctype="+(String) exportFrame.incrementalTypeBox.getSelectedItem()+" ";
            }

            if(new Boolean(exportFrame.compressBox.isSelected()).toString().equals("true")){
                exportFrame.recordLength=" compress=Y ";
            }
            else{
                exportFrame.recordLength=" compress=N ";
            }
            
            if(new Boolean(exportFrame.grantsBox.isSelected()).toString().equals("true")){
                exportFrame.owners=" grants=Y ";
            }
            else{
                exportFrame.owners=" grants=N ";
            }
            
            if(new Boolean(exportFrame.indexesBox.isSelected()).toString().equals("true")){
                exportFrame.tables=" indexes=Y ";
            }
            else{
                exportFrame.tables=" indexes=N ";
            }
            
            if(new Boolean(exportFrame.triggersBox.isSelected()).toString().equals("true")){
                exportFrame.exportMode=" triggers=Y ";
            }
            else{
                exportFrame.exportMode=" triggers=N ";
            }
            
            if(new Boolean(exportFrame.constraintsBox.isSelected()).toString().equals("true")){
                exportFrame.incrementalType=" constraints=Y ";
            }
            else{
                exportFrame.incrementalType=" constraints=N ";
            }
            
            if(new Boolean(exportFrame.directPathBox.isSelected()).toString().equals("true")){
                exportFrame.analyzeMode=" direct=Y ";
            }
            else{
                exportFrame.analyzeMode=" direct=N ";
            }
            
            if(new Boolean(exportFrame.dataRowsBox.isSelected()).toString().equals("true")){
                exportFrame.compressOption=" rows=Y ";
            }
            else{
                exportFrame.compressOption=" rows=N ";
            }
            
            if(new Boolean(exportFrame.consistencyBox.isSelected()).toString().equals("true")){
                exportFrame.grantsOption=" consistent=Y ";
            }
            else{
                exportFrame.grantsOption=" consistent=N ";
            }
            
            if(new Boolean(exportFrame.trackIncrementalBox.isSelected()).toString().equals("true")){
                exportFrame.indexesOption=" record=Y ";
            }
            else{
                exportFrame.indexesOption=" record=N ";
            }
            
            if((String) exportFrame.analyzeModeBox.getSelectedItem()==null || ((String) exportFrame.analyzeModeBox.getSelectedItem()).trim().isEmpty()){
                //do nothing
            }
            else{
                exportFrame.triggersOption=" statistics="+(String) exportFrame.analyzeModeBox.getSelectedItem()+" ";
            }

            if((String) exportFrame.exportModeBox.getSelectedItem()==null || ((String) exportFrame.exportModeBox.getSelectedItem()).trim().isEmpty()){
                //do nothing
            }
            else{
                if(((String) exportFrame.exportModeBox.getSelectedItem()).trim().equals("Export entire database")){
                    exportFrame.constraintsOption=" full=Y ";
                }
                else if(((String) exportFrame.exportModeBox.getSelectedItem()).trim().equals("Users")){
                    exportFrame.constraintsOption=" owner="+exportFrame.ownersField.getText().trim()+" ";
                }
                else if(((String) exportFrame.exportModeBox.getSelectedItem()).trim().equals("Tables")){
                    exportFrame.constraintsOption=" tables="+exportFrame.tablesField.getText().trim()+" ";
                }
            }

            // one argument each, so a path with a space stays whole
            final List<String> command=new ArrayList<String>();
            command.add(exportFrame.executableField.getText());
            command.add(sql + exportFrame.databaseName);
            for(String option : new String[]{
            exportFrame.userName,
            exportFrame.password,
            exportFrame.loginMode,
            exportFrame.bufferSize,
            exportFrame.outputFile,
            exportFrame.logFile,
            exportFrame.recordLength,
            exportFrame.owners,
            exportFrame.tables,
            exportFrame.exportMode,
            exportFrame.incrementalType,
            exportFrame.analyzeMode,
            exportFrame.compressOption,
            exportFrame.grantsOption,
            exportFrame.indexesOption,
            exportFrame.triggersOption,
            exportFrame.constraintsOption}){
                if(!option.trim().isEmpty()){
                    command.add(option.trim());
                }
            }

            final exp.logscreen logScreen=new exp.logscreen(exportFrame);

            exportFrame.exportProcess=Runtime.getRuntime().exec(command.toArray(new String[0]));
            exp.sendpassword(exportFrame.exportProcess,exportFrame.passwordField.getPassword());

            final exp.StreamGobbler outputGobbler=new exp.StreamGobbler(exportFrame,"export",
            exportFrame.exportProcess.getInputStream(),logScreen);

            final exp.StreamGobbler errorGobbler=new exp.StreamGobbler(exportFrame,"export",
            exportFrame.exportProcess.getErrorStream(),logScreen);

            outputGobbler.start();errorGobbler.start();
        }
        catch(IOException exc){
            JOptionPane.showMessageDialog(new JFrame(),exc.getMessage());
            return;
        }
        catch(Exception exc){

            JOptionPane.showMessageDialog(new JFrame(),exc.getMessage());

            return;
        }
    }

}
