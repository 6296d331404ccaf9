package app.zenreRa;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Timer;

/**
    A listener proxy that changes the cursor 
    to busy if a listener receives an action event 
    and the listener takes too long to handle it.
*/
final class BusyActionListener implements ActionListener
{
   private ActionListener listener;
   final Component component;

   /**
      Constructs a BusyActionListener.
      @param c the component whose cursor is to be changed
      @param nt the listener to whose actionPerformed method this
      listener delegates
   */
   BusyActionListener(Component c, ActionListener nt)
   {  
      listener = nt;
      component = c;
   }

   public final void actionPerformed(ActionEvent event)
   {  
      BusyActionTask task = new BusyActionTask(this);  // a task that sets cursor to busy
      // A new Timer per event, so cancelling it below touches only this event's cursor task and
      // ends its thread.
      Timer timer = new Timer();
      try
      {  
         timer.schedule(task, changecursor.delay); // set up cursor task
         listener.actionPerformed(event); // actionPerformed may take a while to run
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
