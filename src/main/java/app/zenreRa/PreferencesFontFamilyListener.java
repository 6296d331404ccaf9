/*
 * When a font-family combo box changes, writes its selected family name into the "f" child of a
 * preferences element. The element is the one at the same position in allOptions as the box has in
 * fontFamilyBoxList.
 */
package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JComboBox;

import org.jdom.Element;

final class PreferencesFontFamilyListener implements ActionListener {
    private showadmpreferences prefs;

    PreferencesFontFamilyListener(showadmpreferences preferences) {
        this.prefs = preferences;
    }

    @Override
    public final void actionPerformed(ActionEvent event) {
        // Position pairing means box 2 writes to element 2, so the two lists must stay in the same
        // order.
        int index = this.prefs.fontFamilyBoxList.indexOf(event.getSource());
        ((Element) this.prefs.allOptions.get(index)).getChild("f").setText((String) ((JComboBox) event.getSource()).getSelectedItem());
    }
}
