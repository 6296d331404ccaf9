/*
 * Shows a modal Yes/Cancel dialog, then on Yes replaces the editor text with a saved history entry
 * chosen in the history panel.
 */
package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JOptionPane;

final class ConfirmLoadHistoryListener implements ActionListener {
  private editor owner;

  ConfirmLoadHistoryListener(editor parent) {
    owner = parent;
  }

  public final void actionPerformed(ActionEvent event) {
    JOptionPane pane = new JOptionPane("Editor contents will be replaced. Continue?");
    String[] options = new String[2];
    options[0] = "Yes";
    options[1] = "Cancel";
    pane.setOptions(options);
    JDialog dialog = pane.createDialog(new JFrame(), "Confirm");
    dialog.show();
    Object value = pane.getValue();
    // Closing the dialog without pressing a button leaves a value that is not "Yes", so the text
    // stays unchanged.
    if (options[0].equals(value)) {
      // The panel's selection is a string index into sqlTexts, and parseInt throws if it is not a
      // number.
      owner.editorPane.setText((String) owner.sqlTexts.get(Integer.parseInt(owner.historyPanel.selectedoption)));
    }
  }
}
