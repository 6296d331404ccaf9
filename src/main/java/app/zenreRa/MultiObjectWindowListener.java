/*
 * When the user closes the multi-object query window, this listener runs the query's finishup, the
 * same call the close button makes.
 */
package app.zenreRa;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

final class MultiObjectWindowListener extends WindowAdapter {
  
  private multipleobjectactionquery query;
  
  MultiObjectWindowListener(final multipleobjectactionquery queryinc) {
    super();
    
    query = queryinc;
  } /* MultiObjectWindowListener () */
  
  public final void windowClosing(final WindowEvent e) {
    query.finishup();
  } /* windowClosing() */
  
} /* WindowAdapter */
