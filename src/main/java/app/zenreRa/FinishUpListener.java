/*
 * Forwards every action event to the owner's finishup method; the event itself is not used.
 */
package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class FinishUpListener implements ActionListener {
  private compare owner;

  FinishUpListener(compare parent) {
    owner = parent;
  }

  public final void actionPerformed(ActionEvent event) {
    owner.finishup();
  }
}
