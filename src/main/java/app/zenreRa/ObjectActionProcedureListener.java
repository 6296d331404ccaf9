/*
 * Forwards each action event, unchanged, to the owner's actprocedurecall; this class adds no logic
 * of its own.
 */
package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ObjectActionProcedureListener implements ActionListener {
  
  private objectaction owner;
    
  ObjectActionProcedureListener(final objectaction ownerinc) {
    owner = ownerinc;
  }
  
  public final void actionPerformed(final ActionEvent e) {
    owner.actprocedurecall(e);
  } /* actionPerformed() */
  
}
