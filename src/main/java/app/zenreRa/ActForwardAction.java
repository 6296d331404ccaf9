package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ActForwardAction implements ActionListener 
{
    private administrator owner;
    ActForwardAction(final administrator admin) {
      this.owner = admin;
    }
    public final void actionPerformed(final ActionEvent event) 
     {
     	this.owner.act1(event);     	
     }
}
