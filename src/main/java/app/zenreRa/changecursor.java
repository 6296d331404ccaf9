/*
 * Provides the wait and default cursors and the delay shared by the busy-listener proxies, plus
 * factories that wrap a listener for a component so that a slow handler shows a wait cursor.
 */
package app.zenreRa;

import java.awt.Component;
import java.awt.Cursor;
import java.awt.event.ActionListener;
import java.awt.event.ItemListener;

import javax.swing.event.ChangeListener;
import javax.swing.event.HyperlinkListener;
import javax.swing.event.ListSelectionListener;

public class changecursor 
{
     public static  final Cursor busyCursor = new Cursor(Cursor.WAIT_CURSOR);
    
     public static  final Cursor defaultCursor = new Cursor(Cursor.DEFAULT_CURSOR);

    /**
     * Example: a handler taking 600 ms gets the busy cursor at 250 ms; one taking 100 ms ends
     * first, and its timer is cancelled before the cursor changes.
     */
    public static final int delay=250; // ms before the busy cursor is shown
    
    /**
     * Each factory returns the proxy as the plain interface, so callers register it where they
     * would have added the wrapped listener.
     */
    public static ActionListener createListener
            (Component c, ActionListener doNiceThings)
   {  
      
      BusyActionListener n;
      n= new BusyActionListener(c,doNiceThings);
      return n; 
   }

public static ListSelectionListener createlsl(Component c, ListSelectionListener doNiceThins)
{
    BusyListSelectionListener nlsl;
      nlsl= new BusyListSelectionListener(c,doNiceThins);
      return nlsl;
}

public static ChangeListener createch(Component c, ChangeListener doNiceThings)
{
    BusyChangeListener nch;
      nch= new BusyChangeListener(c,doNiceThings);
      return nch;
}

public static ItemListener createit(Component c, ItemListener doNiceThings)
{
    BusyItemListener nit;
      nit= new BusyItemListener(c,doNiceThings);
      return nit;
}

public static HyperlinkListener createhl(Component c, HyperlinkListener doNiceThings)
{
     BusyHyperlinkListener nhl;
      nhl= new BusyHyperlinkListener(c,doNiceThings);
      return nhl;
}
    
}
