/*
 * Shows only the label and input field that match the export mode chosen in the expdp frame's mode
 * box. Each time it fires, it hides all four label and field pairs and then reveals at most one
 * pair. A mode matching none of the four names leaves every pair hidden.
 */
package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class DataPumpObjectTypeListener implements ActionListener{
	
	private expdp dataPumpFrame;
	
	DataPumpObjectTypeListener(expdp dataPumpFrame){
		this.dataPumpFrame=dataPumpFrame;
	}
	
	@Override
	public final void actionPerformed(ActionEvent ae){
		
		// Hiding every pair first means a switch between modes never leaves the previous mode's
		// field on screen.
		dataPumpFrame.ownersLabel.setVisible(false);
		dataPumpFrame.schemaListField.setVisible(false);
		dataPumpFrame.tablesLabel.setVisible(false);
		dataPumpFrame.tableListField.setVisible(false);
		dataPumpFrame.tablespacesLabel.setVisible(false);
		dataPumpFrame.tablespaceListField.setVisible(false);
		dataPumpFrame.transportLabel.setVisible(false);
        dataPumpFrame.transportListField.setVisible(false);
		
		// The selected item must be a non-null String, and the match is exact and case-sensitive,
		// so "users" would fall through every branch.
		if(((String)dataPumpFrame.exportModeBox.getSelectedItem()).equals("Users")){
				
			dataPumpFrame.ownersLabel.setVisible(true);
			dataPumpFrame.schemaListField.setVisible(true);
		}
		else if(((String)dataPumpFrame.exportModeBox.getSelectedItem()).equals("Tables")){
				
			dataPumpFrame.tablesLabel.setVisible(true);
			dataPumpFrame.tableListField.setVisible(true);
		}
		else if(((String)dataPumpFrame.exportModeBox.getSelectedItem()).equals("Tablespaces")){
				
			dataPumpFrame.tablespacesLabel.setVisible(true);
			dataPumpFrame.tablespaceListField.setVisible(true);
		}
		else if(((String)dataPumpFrame.exportModeBox.getSelectedItem()).equals("Transport Tablespaces")){
				
			dataPumpFrame.transportLabel.setVisible(true);
			dataPumpFrame.transportListField.setVisible(true);
		}
	}
}
