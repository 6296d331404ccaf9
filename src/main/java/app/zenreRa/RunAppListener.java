/*
 * Forwards every action event to the owner's runapp method; the event itself is not used.
 */
package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class RunAppListener implements ActionListener {
  private compare owner;

  RunAppListener(compare parent) {
    owner = parent;
  }

  public final void actionPerformed(ActionEvent event) {
    owner.runapp();
  }
}
