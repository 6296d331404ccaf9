package app.zenreRa;

import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.undo.CannotUndoException;

final class UndoActionListener2 implements ActionListener {
  
  private objectaction owner;
  
  UndoActionListener2(final objectaction ownerinc) {
    owner = ownerinc;
  }
  
  public final void actionPerformed(final ActionEvent e) {
    try {
      owner.undoManager.undo();
    }
    catch(CannotUndoException cannotundoexceptione) { Toolkit.getDefaultToolkit().beep(); }
    /* catch */
  } /* actionPerformed() */
  
}
