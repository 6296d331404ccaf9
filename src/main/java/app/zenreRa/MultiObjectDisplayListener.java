/*
 * Display handler for a multiple-object query. It stops any cell edit still in progress, prepares
 * the SQL and shows it without processing it.
 */
package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class MultiObjectDisplayListener implements ActionListener {  
  private multipleobjectactionquery query;
  
  MultiObjectDisplayListener(final multipleobjectactionquery queryinc) {
    query = queryinc;
  }
  
  public final void actionPerformed(final ActionEvent e) {
    query.stopediting();
    query.preparesql();
    
    query.displaysql();
  } /* actionPerformed() */
}
