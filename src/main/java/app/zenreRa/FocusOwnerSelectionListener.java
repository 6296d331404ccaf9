/*
 * Keeps the row selection of the shared main table in step with keyboard focus. When a component
 * becomes the permanent focus owner and its name parses as an integer, that row is selected in the
 * table reached through the holder's owner. Components whose names are non-numeric or missing
 * leave the selection alone.
 */
package app.zenreRa;

import java.awt.Component;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

final class FocusOwnerSelectionListener implements PropertyChangeListener {
  private objectaction owner;
  private objectaction.setJTable tableHolder;
    
  FocusOwnerSelectionListener(final objectaction.setJTable tableHolderinc, final objectaction ownerinc) {
    tableHolder = tableHolderinc;
  }
  
  public final void propertyChange(final PropertyChangeEvent e) {
    // Only the permanent focus owner counts, so temporary focus moves, such as to a popup, do not
    // change the selection.
    if ("permanentFocusOwner".equals(e.getPropertyName())) {
      Component c = (Component)e.getNewValue();
      
      if((tableHolder.owner.mainTable != null) && (c != null)) {
        try {
          // The parsed name is used as both ends of the interval, so exactly one row is selected;
          // for example, a field named "3" selects row 3 and clears any other selection.
          tableHolder.owner.mainTable.getSelectionModel().setSelectionInterval(Integer.parseInt(c.getName()), Integer.parseInt(c.getName()));
        }
        catch(NumberFormatException e2) {
          // field without an index has focus
        } /* catch */
        catch(NullPointerException e3) {
        } /* catch */
      } /* if */
    } // if
  }
} /* PropertyChangeListener */
