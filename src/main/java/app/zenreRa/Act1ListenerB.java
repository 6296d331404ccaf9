package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class Act1ListenerB implements ActionListener
{
  
   
    Act1ListenerB(administrator cp){
        admin = cp;
    }
    
     @Override
    public final void actionPerformed (ActionEvent event){
        
        admin.act1(event);
    }
    
    private administrator admin;
    
    
    
}
