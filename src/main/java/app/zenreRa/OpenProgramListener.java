/*
 * Opens an openprogram dialog on the editor's connection, passes it programChosenButton and keeps
 * it in openDialog. Without a connection it only shows a message.
 */
package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JFrame;
import javax.swing.JOptionPane;

final class OpenProgramListener implements ActionListener {
  private editor owner;

  OpenProgramListener(editor parent) {
    owner = parent;
  }

  public final void actionPerformed(ActionEvent event) {
    if (owner.conn != null) {
      owner.openDialog = new openprogram(owner.conn, owner.programChosenButton);
    } else {
      JFrame frame = new JFrame();
      JOptionPane.showMessageDialog(frame, "Editor not connected to a database");
    }
  }
}
