/*
 * Toggles the editor between normal and debug mode, using the clicked button's label as both the
 * current state and the next action. Entering debug mode takes a second connection from ods and
 * builds a debugmode object. Its toolbar and view panel are then added to the editor's layouts.
 * Leaving closes both connections, reopens conn from ods and removes those panels. SQL errors are
 * shown in a message dialog.
 */
package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.SQLException;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JOptionPane;

final class DebugModeToggleListener implements ActionListener {
  private editor owner;

  DebugModeToggleListener(editor parent) {
    owner = parent;
  }

  public final void actionPerformed(ActionEvent event) {
    // The label is the only record of the mode here, so the labels set below must match these
    // comparisons exactly.
    if (((JButton) event.getSource()).getLabel().equals("switch to debug mode")) {
      try {
        // Debug mode needs an open editor connection; without one the user is told where to pick
        // one, and nothing changes.
        if (owner.conn == null) {
          JFrame frame = new JFrame();
          JOptionPane.showMessageDialog(frame,
              "Editor not connected to a database\nSelect a connection from the \"Connected to\" drop down list");

          return;
        }
        owner.currentConnection = owner.ods.getConnection();
        owner.setDebugMode(true);
        ((JButton) event.getSource()).setLabel("switch to normal mode");
        owner.debugDialog = new debugmode(owner.conn, owner.editorPane, owner.currentConnection);
        owner.debugDialog.ods = owner.ods;
        owner.schemaPanel = owner.debugDialog.getdebugtoolbar();
        owner.gridConstraints = owner.constraintBuilder.setconstraints(0, 1, 1, 1, 0.0D, 0.0D, "H", "LS", 0, 0, 0, 0);

        owner.toolbarLayout.setConstraints(owner.schemaPanel, owner.gridConstraints);
        owner.toolbarPanel.add(owner.schemaPanel);
        owner.messagePanel = owner.debugDialog.getdebugviewpanel();

        owner.gridConstraints = owner.constraintBuilder.gcons(1, 0, 1, 1, 0.25D, 1.0D, "B", "LS");

        owner.editorLayout.setConstraints(owner.messagePanel, owner.gridConstraints);
        owner.editorPanel.add(owner.messagePanel);
      } catch (SQLException e) {
        JFrame frame = new JFrame();
        JOptionPane.showMessageDialog(frame, e.getMessage(),
            "Error switching to debug mode", JOptionPane.ERROR_MESSAGE);
      }
    } else {
      if (((JButton) event.getSource()).getLabel().equals("switch to normal mode")) {
        try {
          // A failed close jumps to the handler with the panels still in place and the label
          // unchanged, so the user stays in debug mode.
          owner.currentConnection.close();
          owner.conn.close();
          owner.conn = owner.ods.getConnection();
          owner.setDebugMode(false);
          owner.debugDialog = null;
          owner.schemaPanel.setVisible(false);
          owner.toolbarPanel.remove(owner.schemaPanel);
          owner.messagePanel.setVisible(false);
          owner.editorPanel.remove(owner.messagePanel);
          owner.schemaPanel = null;
          owner.messagePanel = null;
          ((JButton) event.getSource()).setLabel("switch to debug mode");
        } catch (SQLException e) {
          JFrame frame = new JFrame();
          JOptionPane.showMessageDialog(frame, e.getMessage(),
              "Error switching to regular mode", JOptionPane.ERROR_MESSAGE);
        }
      }
    }
  }
}
