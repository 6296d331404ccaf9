/*
 * Button handler that passes closing of the export window to the exp frame's finishup, the same
 * step the window-close listener takes.
 */
package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ExportFinishAction implements ActionListener{
    
    private exp exportFrame;
		
    ExportFinishAction(exp exportFrame){
        this.exportFrame =exportFrame;
    }
		
    @Override
    public final void actionPerformed(ActionEvent ev){
        this.exportFrame.finishup();
    }
}
