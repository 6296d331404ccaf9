/*
 * Cancel handler for a multiple-object query window. It disposes the given frame first and then
 * clicks the query's parent button, so the parent button's listeners run after the frame is gone.
 */
package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JFrame;

final class MultiObjectCancelListener implements ActionListener {
  
  private multipleobjectactionquery owner;
  private JFrame frame;
  
  MultiObjectCancelListener(final multipleobjectactionquery ownerinc, final JFrame frameinc) {
    owner = ownerinc;
    frame = frameinc;
  }
  
  public final void actionPerformed(final ActionEvent e) {
    frame.dispose();
    owner.parentButton.doClick();
  } /* actionPerformed() */
}
