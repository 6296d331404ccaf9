/*
 * Stores an italic check box's state in the matching preferences option. The box's index in
 * italicCheckBoxes picks the element in allOptions, and its child "i" receives "true" or "false".
 * The two lists must stay aligned by position.
 */
package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JCheckBox;

import org.jdom.Element;

final class PreferencesItalicListener implements ActionListener {
  private showadmpreferences owner;
  
  PreferencesItalicListener(final showadmpreferences ownerinc) {
    owner = ownerinc;
  }
  
  public final void actionPerformed(final ActionEvent e) {
    int index = owner.italicCheckBoxes.indexOf(e.getSource());
    
    ((Element)owner.allOptions.get(index)).getChild("i").setText(String.valueOf(((JCheckBox)e.getSource()).isSelected()));
  } /* actionperformed() */
  
} /* ActionListener */
