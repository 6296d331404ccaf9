/*
 * Closes the given frame by disposing it. It calls nothing on the object action, so no finishup
 * runs.
 */
package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JFrame;

final class ObjectActionCloseListener implements ActionListener {
  
  private objectaction owner;
  private JFrame frame;
  
  ObjectActionCloseListener(final objectaction ownerinc, final JFrame frameinc) {
    frame = frameinc;
  }
  
  public final void actionPerformed(final ActionEvent e) {
    frame.dispose();
  } /* actionPerformed() */
  
}
