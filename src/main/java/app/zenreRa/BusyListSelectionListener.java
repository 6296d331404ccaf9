package app.zenreRa;

import java.awt.Component;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 *
 * 
 * A listener proxy that changes the cursor 
    to busy if a listener receives a listselectionevent 
    and the listener takes too long to handle it.
 * 
 * 
 */
final class BusyListSelectionListener implements ListSelectionListener
{
   private ListSelectionListener listener;
   final Component component;

   /**
      Constructs a BusyListSelectionListener.
      @param c the component whose cursor is to be changed
      @param nt the listener to whose valueChanged method this
      listener delegates
   */
   BusyListSelectionListener(Component c, ListSelectionListener nt)
   {  
      listener = nt;
      component = c;
   }

    /**
     * Selection changes can arrive many times in a row while the user drags; each call gets its
     * own Timer.
     */
    public final void valueChanged(ListSelectionEvent event)
   {  
      BusyListSelectionTask task = new BusyListSelectionTask(this);  // a task that sets cursor to busy
      java.util.Timer timer = new java.util.Timer();
      try
      {  
         timer.schedule(task, changecursor.delay); // set up cursor task
         listener.valueChanged(event); // valueChanged may take a while to run
      } 
     finally
      {  
         // Runs even if the delegate throws, so the cursor never stays busy; it resets to default.
         timer.cancel(); // cancel the cursor task
         component.setCursor(changecursor.defaultCursor); // in case cursor task was too fast
      }
   }
}
