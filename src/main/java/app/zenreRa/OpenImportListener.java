/*
 * On each action, builds a new imp from the administrator's fields as they are at click time,
 * including the import dump directory, and passes it to Launchimport.
 */
package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class OpenImportListener implements ActionListener
{
    OpenImportListener(administrator d)
    {
        admin = d;
    }
    
        public final void actionPerformed (ActionEvent actionEvent){
        
        admin.Launchimport(new imp(admin.preferencesPath,
                admin.allUsersProfile, admin.importDumpDirectory,
                admin.logDirectory,admin.binDirectory));
    }
    
    private administrator admin;
}
