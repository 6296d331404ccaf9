package app.zenreRa;

import frames.connectionFrameoci;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ConnectOciAltListener implements ActionListener
{
    
    ConnectOciAltListener(administrator b)
    {
        admin = b;
    }
    
    
    public final void actionPerformed (ActionEvent actionEvent){
        
        admin.ociConnectionDialog =
                new connectionFrameoci(admin.extraButtonB, admin.preferencesPath); 
        
    }
    
    private administrator admin;
}
