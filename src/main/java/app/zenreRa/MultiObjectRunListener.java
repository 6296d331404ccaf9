/*
 * Run handler for a multiple-object query. It stops any open cell edit, prepares the SQL,
 * processes it and calls finishup, strictly in that order.
 */
package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class MultiObjectRunListener implements ActionListener {
  
  private multipleobjectactionquery query;
  
  MultiObjectRunListener(final multipleobjectactionquery queryinc) {
    query = queryinc;
  }
  
  public final void actionPerformed(final ActionEvent e) {
    query.stopediting();
    query.preparesql();
    query.processsql();
    query.finishup();
  } /* actionPerformed */
}
