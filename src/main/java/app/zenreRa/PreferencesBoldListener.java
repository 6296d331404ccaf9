/*
 * Stores a bold check box's state in the matching preferences option. The box's position in
 * boldCheckBoxes is used as the index into allOptions, and the option's child "b" is set to "true"
 * or "false". The two lists must stay aligned by index.
 */
package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JCheckBox;

import org.jdom.Element;

final class PreferencesBoldListener implements ActionListener {
  private showadmpreferences owner;
  
  PreferencesBoldListener(final showadmpreferences ownerinc) {
    owner = ownerinc;
  } /* PreferencesBoldListener */
  
  public final void actionPerformed(final ActionEvent e) {
    int index = owner.boldCheckBoxes.indexOf(e.getSource());
    
    ((Element)owner.allOptions.get(index)).getChild("b").setText(String.valueOf(((JCheckBox)e.getSource()).isSelected()));
  } /* actionperformed() */
  
} /* ActionListener */
