/*
 * Button handler that closes a log window by disposing of the logscreen given at construction. It
 * does not touch the export process.
 */
package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class LogCloseAction implements ActionListener{
    
    private exp exportFrame;
    private exp.logscreen logScreen;
		
    LogCloseAction(exp.logscreen logScreen,exp exportFrame){
        this.logScreen =logScreen;
    }
		
    @Override
    public final void actionPerformed(ActionEvent e){
			
        logScreen.dispose();
    }
}
