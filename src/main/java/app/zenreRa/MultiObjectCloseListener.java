/*
 * Close handler for a multiple-object query. It runs the query's finishup, then disposes the
 * query, then clicks its parent button, in that order.
 */
package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class MultiObjectCloseListener implements ActionListener {
  
  private multipleobjectactionquery query;
  
  MultiObjectCloseListener(final multipleobjectactionquery queryinc) {
    query = queryinc;
  }
  
  public final void actionPerformed(final ActionEvent e) {
    query.finishup();
    query.dispose();
    query.parentButton.doClick();
  } /* actionPerformed */
}
