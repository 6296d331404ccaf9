package app.zenreRa;

import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.undo.CannotUndoException;

final class ObjectActionUndoListener implements ActionListener {
  
  private objectaction owner;
  
  ObjectActionUndoListener(final objectaction ownerinc) {
    owner = ownerinc;
  }
  
  public final void actionPerformed(final ActionEvent e) {
    try {
      // With nothing to undo, UndoManager throws CannotUndoException, and a beep replaces the
      // failure.
      owner.undoManager.undo();
    }
    catch(CannotUndoException cannotundoexceptione) { Toolkit.getDefaultToolkit().beep(); }
    /* catch */
  } /* actionPerformed() */
  
}
