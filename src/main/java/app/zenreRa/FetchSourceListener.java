/*
 * Reads the source lines of the object named by the open dialog's type, name and owner from
 * all_source, ordered by line. It inserts them into the editor at the caret, replacing any
 * selection.
 */
package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.SQLException;
import java.util.Vector;

import javax.swing.JFrame;
import javax.swing.JOptionPane;

final class FetchSourceListener implements ActionListener {
  private editor owner;

  FetchSourceListener(editor parent) {
    owner = parent;
  }

  // Doubles single quotes so a value cannot end the SQL string literal it is placed in.
  private static String quote(Object value) {
    return String.valueOf(value).replace("'", "''");
  }

  public final void actionPerformed(ActionEvent event) {
    String query = "select text from all_source where type = '" + quote(owner.openDialog.objectType)
        + "'  and name = '" + quote(owner.openDialog.objectName) + "' and owner = '" + quote(owner.openDialog.objectOwner)
        + "'  order by line ";
    try {
      // The result's element 1 holds the rows; each row is a vector whose first entry is one line
      // of text.
      owner.sqldata = owner.selectRunner.getVector(owner.conn, query, "N", "N");
      owner.resultVector = ((Vector) owner.sqldata.elementAt(1));
    } catch (SQLException e) {
      int errorCode = e.getErrorCode();
      // Error code 942 is not reported: the result is cleared so nothing is inserted. Any other
      // error is shown and ends the call.
      if (errorCode != 942) {
        JFrame frame = new JFrame();
        JOptionPane.showMessageDialog(frame, e.getMessage(),
            "Error retrieving PLSQL from database", JOptionPane.ERROR_MESSAGE);

        return;
      }
      owner.resultVector = null;
    }
    int i = 0;
    // Each replaceSelection leaves the caret after the inserted text, so the lines land one after
    // another in order.
    while (owner.resultVector != null && i < owner.resultVector.size()) {
      owner.editorPane.replaceSelection((String) ((Vector) owner.resultVector.elementAt(i)).elementAt(0));

      i++;
    }
  }
}
