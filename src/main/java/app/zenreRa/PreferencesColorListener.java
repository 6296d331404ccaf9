/*
 * Lets the user pick a color for one preferences option. The clicked button's position in
 * colorButtons selects the option in allOptions, and a chosen color is stored in its child "c" as
 * the packed RGB integer; for example, opaque white becomes -1.
 */
package app.zenreRa;

import java.awt.Color;
import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JColorChooser;

import org.jdom.Element;

final class PreferencesColorListener implements ActionListener {
  private showadmpreferences owner;
  
  PreferencesColorListener(final showadmpreferences ownerinc) {
    owner = ownerinc;
  }
  
  public final void actionPerformed(final ActionEvent e) {
    int index = owner.colorButtons.indexOf(e.getSource());
    Color color = JColorChooser.showDialog(((Component)e.getSource()).getParent(), "Select color", Color.white);
    
    // showDialog returns null when the dialog is cancelled, so a cancel leaves the stored color
    // unchanged.
    if(color != null) {
      ((Element)owner.allOptions.get(index)).getChild("c").setText(Integer.toString(color.getRGB()));
    } /* if */
    
    // callerButton is clicked whether or not a color was chosen.
    owner.callerButton.doClick();
  } /* actionPerformed() */
  
} /* ActionListener */
