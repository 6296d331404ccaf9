/*
 * Clears the owner's collected SQL statements, prepares them again and displays the result.
 * Clearing first means statements from an earlier preparation are not carried over into the
 * display.
 */
package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ObjectActionClearDisplayListener implements ActionListener {  
  private objectaction owner;
  
  ObjectActionClearDisplayListener(final objectaction ownerinc) {
    owner = ownerinc;
  }
  
  public final void actionPerformed(final ActionEvent e) {
    owner.sqlStatements.clear();
    owner.preparesql();
    
    owner.displaysql();
  } /* actionPerformed() */
}
