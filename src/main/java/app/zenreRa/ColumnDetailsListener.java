/*
 * Forwards every action event unchanged to the owner's actinnerpartition method, which does all
 * the handling.
 */
package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ColumnDetailsListener implements ActionListener {
  private columndetails owner;

  ColumnDetailsListener(columndetails parent) {
    owner = parent;
  }

  public final void actionPerformed(ActionEvent event) {
    owner.actinnerpartition(event);
  }
}
