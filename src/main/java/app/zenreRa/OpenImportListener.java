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
                admin.allUsersProfile, admin.logDirectory,
                admin.sessionDirectory,admin.helpDirectory));
    }
    
    private administrator admin;
}
