/*
 * Hands each action event unchanged to the held administrator's handleAction, so one method serves
 * every source this listener is added to.
 */
package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class AdministratorActionForwarder implements ActionListener
{
   
    AdministratorActionForwarder(administrator cp){
        admin = cp;
    }
    
    @Override
   public  final void actionPerformed (ActionEvent event){
        
        admin.handleAction(event);
    }
    
    private administrator admin;
    
    
    
}
