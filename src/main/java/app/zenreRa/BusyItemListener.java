package app.zenreRa;

import java.awt.Component;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

/**
 * 
 * A listener proxy that changes the cursor 
    to busy if a listener receives an itemevent from astate change 
    and the listener takes too long to handle it.
 * 
 * 
 */
final class BusyItemListener implements ItemListener
{
   private ItemListener listener;
   final Component component;

   /**
      Constructs a BusyItemListener.
      @param c the component whose cursor is to be changed
      @param nt the listener to whose itemStateChanged method this
      listener delegates
   */
   BusyItemListener(Component c, ItemListener nt)
   {  
      listener = nt;
      component = c;
   }

    public final void itemStateChanged (ItemEvent event)
   {  
      BusyItemTask task = new BusyItemTask(this);  // a task that sets cursor to busy
      // A new Timer per event, so cancelling it below touches only this event's cursor task and
      // ends its thread.
      java.util.Timer timer = new java.util.Timer();
      try
      {  
         timer.schedule(task, changecursor.delay); // set up cursor task
         listener.itemStateChanged(event); // itemStateChanged may take a while to run
      } 
     finally
      {  
         // Runs even if the delegate throws, so the cursor never stays busy; it resets to default,
         // not any earlier cursor.
         timer.cancel(); // cancel the cursor task
         component.setCursor(changecursor.defaultCursor); // in case cursor task was too fast
      }
   }
}
