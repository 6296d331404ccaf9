/*
 * Stores an underline check box's state in the matching preferences option. The box's index in
 * underlineCheckBoxes selects the element in allOptions, and its child "u" is set to "true" or
 * "false". Both lists must keep the same order.
 */
package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JCheckBox;

import org.jdom.Element;

final class PreferencesUnderlineListener implements ActionListener {
  private showadmpreferences owner;
  
  PreferencesUnderlineListener(final showadmpreferences ownerinc) {
    owner = ownerinc;
  } /* PreferencesUnderlineListener */
  
  public final void actionPerformed(final ActionEvent e) {
    int index = owner.underlineCheckBoxes.indexOf(e.getSource());
    
    ((Element)owner.allOptions.get(index)).getChild("u").setText(String.valueOf(((JCheckBox)e.getSource()).isSelected()));
  } /* actionperformed() */
  
} /* ActionListener */
