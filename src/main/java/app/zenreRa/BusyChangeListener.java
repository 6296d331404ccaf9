package app.zenreRa;

import java.awt.Component;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * 
 * 
 * A listener proxy that changes the cursor 
    to busy if a listener receives a changeevent 
    and the listener takes too long to handle it.
 * 
 * 
 */
final class BusyChangeListener implements ChangeListener
{
   private ChangeListener listener;
   final Component component;

   /**
      Constructs a BusyChangeListener.
      @param c the component whose cursor is to be changed
      @param nt the listener to whose stateChanged method this
      listener delegates
   */
   BusyChangeListener(Component c, ChangeListener nt)
   {  
      listener = nt;
      component = c;
   }

    public final void stateChanged(ChangeEvent event)
   {  
      BusyChangeTask task = new BusyChangeTask(this);  // a task that sets cursor to busy
      // A new Timer per event, so cancelling it below touches only this event's cursor task and
      // ends its thread.
      java.util.Timer timer = new java.util.Timer();
      try
      {  
         timer.schedule(task, changecursor.delay); // set up cursor task
         listener.stateChanged(event); // stateChanged may take a while to run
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
