/*
 * Checks the template editor before submitting: the name and the content must each be non-blank
 * after trimming. Otherwise a dialog says which one is missing and nothing is submitted. When both
 * pass, it clicks the caller's submit button, which runs that button's listeners as a real click
 * would.
 */
package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JFrame;
import javax.swing.JOptionPane;

final class TemplateSaveAction implements ActionListener{
    
    private TemplateEditorFrame dialog;
		
    TemplateSaveAction(TemplateEditorFrame dialog){
        this.dialog =dialog;
    }
		
    @Override
    public final void actionPerformed(ActionEvent ev){
			
        if(this.dialog.nameField.getText().trim().isEmpty()){
            JOptionPane.showMessageDialog(new JFrame(),"Template name cannot be empty");
            return;
        }
				
        // The name is checked first, so when both are blank only the name message appears.
        if(this.dialog.contentArea.getText().trim().isEmpty()){
            JOptionPane.showMessageDialog(new JFrame(),"Template content cannot be empty");
            return;
        }
			
        this.dialog.submitButton.doClick();
    }
}
