/*
 * Lets the user pick a file, starting in the editor's preferred directory, and loads its text into
 * the editor pane. The loaded text is also recorded as the editor's saved text.
 */
package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;

import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JOptionPane;

final class OpenFileAction implements ActionListener{
    
    private editor editor;
    
    OpenFileAction(editor editor){
        this.editor =editor;
    }
    
    @Override
    public final void actionPerformed(ActionEvent e){
        
        // A new chooser is made on every click and stored on the editor, replacing any earlier
        // one.
        editor.fileChooser=new JFileChooser(editor.editorPrefs.startDirectory);
        
        int option=editor.fileChooser.showOpenDialog(null);
        
        // Cancelling or closing the dialog leaves the editor unchanged.
        if(option==JFileChooser.APPROVE_OPTION){
            File file=editor.fileChooser.getSelectedFile();
            // try-with-resources closes both readers even if a read fails.
            try(FileReader fr=new FileReader(file);BufferedReader bf=new BufferedReader(fr)){
                StringBuffer content=new StringBuffer();
                String str;
            
                // readLine drops each line ending and "\n" is appended, so "a\r\nb" loads as
                // "a\nb\n", always ending with a newline.
                while((str=bf.readLine())!=null){
                    content.append(str).append("\n");
                }
            
                editor.editorPane.setText(content.toString());            
                
                // savedText is read back from the pane, so it matches exactly what the pane holds.
                editor.savedText=editor.editorPane.getText();
            }
            catch(IOException ioe){
                // The pane is set only after every line is read, so a read error leaves its
                // previous text in place.
                JOptionPane.showMessageDialog(new JFrame(),ioe.getMessage(),"Error reading file",JOptionPane.ERROR_MESSAGE);
            }
        }
    }
}
