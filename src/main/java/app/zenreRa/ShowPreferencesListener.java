/*
 * On each action, creates a new showadmpreferences from the administrator's sessionButton and
 * preferencesPath; the reference is not kept, so each click makes another instance.
 */
package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ShowPreferencesListener implements ActionListener
{
    
    ShowPreferencesListener(administrator b)
    {
        admin = b;
        
        
    }
    
    
    public final void actionPerformed (ActionEvent actionEvent){
        
         new showadmpreferences(admin.sessionButton,admin.preferencesPath);
    }
    
   
    
    private administrator admin;
}
