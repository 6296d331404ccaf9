/*
 * On each action, builds a new exp from the administrator's fields as they are at click time,
 * including the export dump directory, and passes it to Launchexport.
 */
package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class OpenExportListener implements ActionListener
{
    OpenExportListener(administrator c)
    {
        admin = c;
        
    }
    
        public final void actionPerformed (ActionEvent actionEvent){
        
        admin.Launchexport(new exp( admin.preferencesPath,
                admin.allUsersProfile,  admin.exportDumpDirectory, admin.logDirectory,
                admin.binDirectory));
    }
    private administrator admin;
}
