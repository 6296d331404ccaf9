package app.zenreRa;

import javax.swing.event.HyperlinkEvent;
import javax.swing.event.HyperlinkListener;

final class HyperlinkSelectListener implements HyperlinkListener { 
  private historylist owner;
    
  HyperlinkSelectListener(final historylist ownerinc) {
    owner = ownerinc;
  }
   
  public final void hyperlinkUpdate(final HyperlinkEvent e) {
  
       if(e.getEventType() == HyperlinkEvent.EventType.ACTIVATED){owner.selectedoption = e.getDescription();}
      
  } /* hyperlinkUpdate */
}
