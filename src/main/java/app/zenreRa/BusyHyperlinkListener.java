package app.zenreRa;

import java.awt.Component;

import javax.swing.event.HyperlinkEvent;
import javax.swing.event.HyperlinkListener;

/**
 * Wraps a HyperlinkListener so the cursor turns busy once a hyperlinkUpdate call outlasts
 * changecursor.delay.
 */
final class BusyHyperlinkListener implements HyperlinkListener
{
   private HyperlinkListener listener;
   final Component component;

   /**
      Constructs a BusyHyperlinkListener.
      @param c the component whose cursor is to be changed
      @param nt the listener to whose hyperlinkUpdate method this
      listener delegates
   */
   BusyHyperlinkListener(Component c, HyperlinkListener nt)
   {  
      listener = nt;
      component = c;
   }

    /**
     * Entered, exited and activated events all pass through here, each with its own Timer.
     */
    public final void hyperlinkUpdate (HyperlinkEvent event)
   {  
      BusyHyperlinkTask task = new BusyHyperlinkTask(this);  // a task that sets cursor to busy
      java.util.Timer timer = new java.util.Timer();
      try
      {  
         timer.schedule(task, changecursor.delay); // set up cursor task
         listener.hyperlinkUpdate(event); // hyperlinkUpdate may take a while to run
      } 
     finally
      {  
         // Runs even if the delegate throws, so the cursor never stays busy.
         timer.cancel(); // cancel the cursor task
         component.setCursor(changecursor.defaultCursor); // in case cursor task was too fast
      }
   }
}
