package app.zenreRa;

import java.util.TimerTask;

/**
   Sets a cursor to the busy cursor.
*/
final  class BusyHyperlinkTask extends TimerTask
{
   private BusyHyperlinkListener owner;

   BusyHyperlinkTask(BusyHyperlinkListener l)
   {  
      owner = l;
   }

   /**
    * Runs on the Timer's thread, only when the delegate outlasts the delay.
    */
   public final void run()
   {  
      owner.component.setCursor(changecursor.busyCursor);
   }      
}
