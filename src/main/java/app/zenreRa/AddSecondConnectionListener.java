/*
 * Does the same as the first-connection listener but for the second set. It copies the second
 * frame's connection and display string, appends them to connectionList2 and databaseList2, and
 * rebuilds databaseCombo2 with the new string selected.
 */
package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.DefaultComboBoxModel;

final class AddSecondConnectionListener implements ActionListener {
  private compare owner;

  AddSecondConnectionListener(compare parent) {
    owner = parent;
  }

  public final void actionPerformed(ActionEvent event) {
    owner.connection2 = owner.connectionFrame2.conn;
    owner.connectionList2.add(owner.connection2);
    owner.displayString2 = owner.connectionFrame2.displaystring;
    owner.databaseList2.add(owner.displayString2);
    DefaultComboBoxModel model = new DefaultComboBoxModel(owner.databaseList2);
    owner.databaseCombo2.setModel(model);
    owner.databaseCombo2.setSelectedItem(owner.displayString2);
  }
}
