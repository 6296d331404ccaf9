/*
 * Clears earlier statements and then prepares and processes the owner's SQL. Afterwards finishup
 * runs if sqlResult is 0, or in every case when the action is ALTER; otherwise the window stays as
 * it is.
 */
package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ObjectActionExecuteListener implements ActionListener {
  
  private objectaction owner;
  
  ObjectActionExecuteListener(final objectaction ownerinc) {
    owner = ownerinc;
  }
  
  public final void actionPerformed(final ActionEvent e) {
    owner.sqlStatements.clear();
    owner.preparesql();
    owner.processsql();
    
    if(owner.sqlResult == 0 || owner.action.equals("ALTER")) {
      owner.finishup();
    } /* if */
  } /* actionPerformed() */
  
}
