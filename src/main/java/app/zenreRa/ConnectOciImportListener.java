/*
 * On each action, builds a new connectionFrameoci from the administrator's extraButtonB and
 * preferencesPath and stores it in ociConnectionDialog, so each click overwrites the previous
 * reference.
 */
package app.zenreRa;

import frames.connectionFrameoci;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ConnectOciImportListener implements ActionListener
{
    
    ConnectOciImportListener(administrator b)
    {
        admin = b;
    }
    
    
    public final void actionPerformed (ActionEvent actionEvent){
        
        admin.ociConnectionDialog =
                new connectionFrameoci(admin.extraButtonB, admin.preferencesPath); 
        
    }
    
    private administrator admin;
}
