/*
 * Sends the template window's title-bar close to the frame's close method, the same cleanup Cancel
 * uses, because the frame's default close does nothing.
 */
package app.zenreRa;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

final class TemplateWindowCloseListener extends WindowAdapter{
    
    private TemplateEditorFrame dialog;
		
    TemplateWindowCloseListener(TemplateEditorFrame dialog){
        this.dialog =dialog;
    }
		
    @Override
    public final void windowClosing(WindowEvent e){
        this.dialog.close();
    }
}
