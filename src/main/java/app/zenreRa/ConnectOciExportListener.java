/*
 * On each action, builds a new connectionFrameoci from the administrator's extraButtonA and
 * preferencesPath and stores it in ociConnectionDialog, replacing any dialog reference stored
 * there before.
 */
package app.zenreRa;

import frames.connectionFrameoci;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ConnectOciExportListener implements ActionListener
{
    
    ConnectOciExportListener(administrator b)
    {
        admin = b;
    }
    
    
    public final void actionPerformed (ActionEvent actionEvent){
        
        admin.ociConnectionDialog =
                new connectionFrameoci(admin.extraButtonA, admin.preferencesPath); 
        
    }
    
    private administrator admin;
}
