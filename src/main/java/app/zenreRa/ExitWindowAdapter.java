/*
 * When the user tries to close the window, calls the administrator's exitmethod; other window
 * events keep WindowAdapter's empty handlers.
 */
package app.zenreRa;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

final class ExitWindowAdapter extends WindowAdapter
{
    ExitWindowAdapter(administrator  a)
    {
        admin = a;
    }
    
    public final void windowClosing (WindowEvent winevent)
    {
        admin.exitmethod();
    }
    
    
    
    private administrator admin;
    
    
};
