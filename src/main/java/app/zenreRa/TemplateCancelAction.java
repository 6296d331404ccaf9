/*
 * Cancel button handler that shuts the template editor through its close method without submitting
 * anything.
 */
package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class TemplateCancelAction implements ActionListener{
    
    private TemplateEditorFrame dialog;
		
    TemplateCancelAction(TemplateEditorFrame dialog){
        this.dialog =dialog;
    }
		
    @Override
    public final void actionPerformed(ActionEvent ev){
        this.dialog.close();
    }
}
