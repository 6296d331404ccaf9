package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class Act1ListenerD implements ActionListener
{
   
    Act1ListenerD(administrator cp){
        admin = cp;
    }
    
     @Override
   public  final void actionPerformed (ActionEvent event){
        
        admin.act1(event);
    }
    
    private administrator admin;
    
}
