/*
 * Sends the exp frame's window-closing event to finishup, the same cleanup the finish button runs.
 */
package app.zenreRa;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

final class ExportWindowCloseListener extends WindowAdapter{
	
	private exp exportFrame;
		
	ExportWindowCloseListener(exp exportFrame){
		this.exportFrame=exportFrame;
	}
		
	@Override
	public final void windowClosing(WindowEvent e){
		this.exportFrame.finishup();
	}
}
