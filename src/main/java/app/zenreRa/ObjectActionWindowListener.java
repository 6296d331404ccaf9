package app.zenreRa;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

final class ObjectActionWindowListener extends WindowAdapter {
  
  private objectaction owner;
  
  ObjectActionWindowListener(final objectaction ownerinc) {
    super();
    
    owner = ownerinc;
  } /* ObjectActionWindowListener () */
  
  /**
   * Closing the window runs the same finishup as the finish and close buttons.
   */
  public final void windowClosing(final WindowEvent e) {
    owner.finishup();
  } /* windowClosing() */  
} /* WindowAdapter */
