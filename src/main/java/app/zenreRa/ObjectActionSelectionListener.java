/*
 * Forwards every list selection event to the owner's handleSelection. No filtering is done here,
 * so events where getValueIsAdjusting is true are passed on as well.
 */
package app.zenreRa;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

final class ObjectActionSelectionListener implements ListSelectionListener {
  
  private objectaction owner;
    
  ObjectActionSelectionListener(final objectaction ownerinc) {
    owner = ownerinc;
  }
  
  public final void valueChanged(final ListSelectionEvent e) {
    owner.handleSelection(e);
  } /* valueChanged() */

}
