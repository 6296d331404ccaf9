package app.zenreRa;

import java.util.TimerTask;

/**
   Sets a cursor to the busy cursor.
*/
final  class BusyItemTask extends TimerTask
{
   private BusyItemListener owner;

   BusyItemTask(BusyItemListener l)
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
