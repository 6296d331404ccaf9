/*
 * Shows only the font-style controls for the syntax type chosen in syntaxTypeCombo. Each of six
 * control lists on showadmpreferences holds one entry per type. Those lists are size fields,
 * family boxes, italic, bold and underline checkboxes, and color buttons. Entries 0 to 3 belong to
 * NORMAL TEXT, KEYWORD, COMMENT and QUOTE. The handler hides every control, then makes one type's
 * set visible.
 */
package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JTextField;

final class PreviewTypeListener implements ActionListener {
    private showadmpreferences prefs;

    PreviewTypeListener(showadmpreferences preferences) {
        this.prefs = preferences;
    }

    /**
     * Hiding everything first matters: without it, controls of the previously chosen type would
     * stay on screen beside the new ones.
     */
    @Override
    public final void actionPerformed(ActionEvent event) {
        int i;
        // The loop length comes from italicCheckBoxes, so the other five lists need at least as
        // many entries, or get throws IndexOutOfBoundsException.
        for (i = 0; i < this.prefs.italicCheckBoxes.size(); ++i) {
            ((JTextField) this.prefs.fontSizeFieldList.get(i)).setVisible(false);
            ((JComboBox) this.prefs.fontFamilyBoxList.get(i)).setVisible(false);
            ((JCheckBox) this.prefs.italicCheckBoxes.get(i)).setVisible(false);
            ((JCheckBox) this.prefs.boldCheckBoxes.get(i)).setVisible(false);
            ((JCheckBox) this.prefs.underlineCheckBoxes.get(i)).setVisible(false);
            ((JButton) this.prefs.colorButtons.get(i)).setVisible(false);
        }

        // The selected label is matched exactly; "COMMENT", for example, reveals entry 2 of each
        // list. Any other label leaves all controls hidden.
        if (this.prefs.syntaxTypeCombo.getSelectedItem().equals("NORMAL TEXT")) {
            ((JTextField) this.prefs.fontSizeFieldList.get(0)).setVisible(true);
            ((JComboBox) this.prefs.fontFamilyBoxList.get(0)).setVisible(true);
            ((JCheckBox) this.prefs.italicCheckBoxes.get(0)).setVisible(true);
            ((JCheckBox) this.prefs.boldCheckBoxes.get(0)).setVisible(true);
            ((JCheckBox) this.prefs.underlineCheckBoxes.get(0)).setVisible(true);
            ((JButton) this.prefs.colorButtons.get(0)).setVisible(true);
        } else if (this.prefs.syntaxTypeCombo.getSelectedItem().equals("KEYWORD")) {
            ((JTextField) this.prefs.fontSizeFieldList.get(1)).setVisible(true);
            ((JComboBox) this.prefs.fontFamilyBoxList.get(1)).setVisible(true);
            ((JCheckBox) this.prefs.italicCheckBoxes.get(1)).setVisible(true);
            ((JCheckBox) this.prefs.boldCheckBoxes.get(1)).setVisible(true);
            ((JCheckBox) this.prefs.underlineCheckBoxes.get(1)).setVisible(true);
            ((JButton) this.prefs.colorButtons.get(1)).setVisible(true);
        } else if (this.prefs.syntaxTypeCombo.getSelectedItem().equals("COMMENT")) {
            ((JTextField) this.prefs.fontSizeFieldList.get(2)).setVisible(true);
            ((JComboBox) this.prefs.fontFamilyBoxList.get(2)).setVisible(true);
            ((JCheckBox) this.prefs.italicCheckBoxes.get(2)).setVisible(true);
            ((JCheckBox) this.prefs.boldCheckBoxes.get(2)).setVisible(true);
            ((JCheckBox) this.prefs.underlineCheckBoxes.get(2)).setVisible(true);
            ((JButton) this.prefs.colorButtons.get(2)).setVisible(true);
        } else if (this.prefs.syntaxTypeCombo.getSelectedItem().equals("QUOTE")) {
            ((JTextField) this.prefs.fontSizeFieldList.get(3)).setVisible(true);
            ((JComboBox) this.prefs.fontFamilyBoxList.get(3)).setVisible(true);
            ((JCheckBox) this.prefs.italicCheckBoxes.get(3)).setVisible(true);
            ((JCheckBox) this.prefs.boldCheckBoxes.get(3)).setVisible(true);
            ((JCheckBox) this.prefs.underlineCheckBoxes.get(3)).setVisible(true);
            ((JButton) this.prefs.colorButtons.get(3)).setVisible(true);
        }

    }
}
