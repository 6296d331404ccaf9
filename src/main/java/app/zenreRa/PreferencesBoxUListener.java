package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JCheckBox;

import org.jdom.Element;

final class PreferencesBoxUListener implements ActionListener {
  private showadmpreferences owner;
  
  PreferencesBoxUListener(final showadmpreferences ownerinc) {
    owner = ownerinc;
  } /* PreferencesBoxUListener */
  
  public final void actionPerformed(final ActionEvent e) {
    int index = owner.underlineCheckBoxes.indexOf(e.getSource());
    
    ((Element)owner.allOptions.get(index)).getChild("u").setText(String.valueOf(((JCheckBox)e.getSource()).isSelected()));
  } /* actionperformed() */
  
} /* ActionListener */
