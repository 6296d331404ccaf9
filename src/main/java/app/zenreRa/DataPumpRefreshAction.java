/*
 * Regenerates and redisplays the expdp frame's prepared command. sqlStatements is cleared first so
 * preparesql starts from an empty list instead of adding to old entries.
 */
package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class DataPumpRefreshAction implements ActionListener{
	
	private expdp dataPumpFrame;
	
	DataPumpRefreshAction(expdp dataPumpFrame){
		this.dataPumpFrame=dataPumpFrame;
	}
	
	@Override
	public final void actionPerformed(ActionEvent ae){
		this.dataPumpFrame.sqlStatements.clear();
		this.dataPumpFrame.preparesql();
		this.dataPumpFrame.displaysql();
	}
}
