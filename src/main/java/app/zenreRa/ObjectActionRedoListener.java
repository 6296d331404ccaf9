/*
 * Redoes the most recently undone edit through the owner's undo manager. When there is nothing to
 * redo, the CannotRedoException is caught and the system beeps instead.
 */
package app.zenreRa;

import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.undo.CannotRedoException;

final class ObjectActionRedoListener implements ActionListener {
  
  private objectaction owner;
  
  ObjectActionRedoListener(final objectaction ownerinc) {
    owner = ownerinc;
  }
  
  public final void actionPerformed(final ActionEvent e) {
    try {
      owner.undoManager.redo();
    }
    catch(CannotRedoException cannotundoexceptione) { Toolkit.getDefaultToolkit().beep(); }
    /* catch */
  } /* actionPerformed() */
  
}
