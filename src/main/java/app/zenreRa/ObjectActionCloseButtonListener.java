/*
 * Close button handler that passes straight to the owner's finishup, the same call the
 * object-action window listener makes on close.
 */
package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ObjectActionCloseButtonListener implements ActionListener {
  private objectaction owner;
  
  ObjectActionCloseButtonListener(final objectaction ownerinc) {
    owner = ownerinc;
  }
  
  public final void actionPerformed(final ActionEvent e) {
    owner.finishup();
  } /* actionPerformed() */
  
}
