/*
 * Copies the first connection frame's connection and display string into the owner and appends
 * each to its list. It then gives the first combo box a new model over the whole display list,
 * with the new string selected.
 */
package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.DefaultComboBoxModel;

final class AddConnectionListener implements ActionListener {
  private compare owner;

  AddConnectionListener(compare parent) {
    owner = parent;
  }

  public final void actionPerformed(ActionEvent event) {
    owner.connection1 = owner.connectionFrame1.conn;
    owner.connectionList1.add(owner.connection1);
    owner.displayString1 = owner.connectionFrame1.displaystring;
    owner.databaseList1.add(owner.displayString1);
    DefaultComboBoxModel model = new DefaultComboBoxModel(owner.databaseList1);
    owner.databaseCombo1.setModel(model);
    owner.databaseCombo1.setSelectedItem(owner.displayString1);
  }
}
