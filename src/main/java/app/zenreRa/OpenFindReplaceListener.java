/*
 * Opens a new FindReplaceFrame for the editor on each event, passing the editor's current caret
 * position.
 */
package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class OpenFindReplaceListener implements ActionListener {
  private editor owner;

  OpenFindReplaceListener(editor parent) {
    owner = parent;
  }

  public final void actionPerformed(ActionEvent event) {
    new FindReplaceFrame(owner, owner.editorPane.getCaretPosition());
  }
}
