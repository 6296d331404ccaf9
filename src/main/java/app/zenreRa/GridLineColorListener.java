/*
 * Lets the user pick the grid line color in a color chooser. It stores the choice as getRGB text
 * in the "v" child of displayOption1 and in cgridlinecolor, then clicks callerButton.
 */
package app.zenreRa;

import java.awt.Color;
import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JColorChooser;

final class GridLineColorListener implements ActionListener {
    private showadmpreferences prefs;

    GridLineColorListener(showadmpreferences preferences) {
        this.prefs = preferences;
    }

    @Override
    public final void actionPerformed(ActionEvent event) {
        Color color = JColorChooser.showDialog(((Component) event.getSource()).getParent(), "Select color", Color.white);
        // A cancelled chooser returns null; the old color is kept and callerButton is still
        // clicked.
        if (color != null) {
            // The color is saved as the decimal form of its packed ARGB int; white gives "-1".
            this.prefs.displayOption1.getChild("v").setText(Integer.toString(color.getRGB()));
            this.prefs.cgridlinecolor = color;
        }

        this.prefs.callerButton.doClick();
    }
}
