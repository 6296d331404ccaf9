package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class OpenCaretDialogListener implements ActionListener {
  private editor owner;

  OpenCaretDialogListener(editor parent) {
    owner = parent;
  }

  public final void actionPerformed(ActionEvent event) {
    new FindReplaceFrame(owner, owner.editorPane.getCaretPosition());
  }
}
