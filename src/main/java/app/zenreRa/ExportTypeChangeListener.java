/*
 * Shows the owners or tables input on the exp frame to match the chosen export mode. Both pairs
 * are hidden first, so at most one is visible. Any mode other than "Users" and "Tables" leaves
 * both hidden, which fits ExportRunAction reading ownersField or tablesField only for those two
 * modes.
 */
package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ExportTypeChangeListener implements ActionListener{
    
    private exp exportFrame;
		
    ExportTypeChangeListener(exp exportFrame){
        this.exportFrame =exportFrame;
    }
		
    @Override
    public final void actionPerformed(ActionEvent ae){

        this.exportFrame.ownersLabel.setVisible(false);
        this.exportFrame.ownersField.setVisible(false);
        this.exportFrame.tablesLabel.setVisible(false);
        this.exportFrame.tablesField.setVisible(false);

        if(((String) this.exportFrame.exportModeBox.getSelectedItem()).equals("Users")){

            this.exportFrame.ownersLabel.setVisible(true);
            this.exportFrame.ownersField.setVisible(true);
        }
        else if(((String) this.exportFrame.exportModeBox.getSelectedItem()).equals("Tables")){

            this.exportFrame.tablesLabel.setVisible(true);
            this.exportFrame.tablesField.setVisible(true);
        }
    }
}
