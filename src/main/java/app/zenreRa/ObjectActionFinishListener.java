/*
 * Ends the object action by calling the owner's finishup, without preparing or running any SQL
 * first.
 */
package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ObjectActionFinishListener implements ActionListener {
  
  private objectaction owner;
  
  ObjectActionFinishListener(final objectaction ownerinc) {
    owner = ownerinc;
  }
  
  public final void actionPerformed(final ActionEvent e) {
    owner.finishup();
  } /* actionPerformed() */
  
}
