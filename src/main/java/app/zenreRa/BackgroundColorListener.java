/*
 * Lets the user pick a background color in a Swing color chooser that starts on white. It stores
 * the choice on the showadmpreferences object as getRGB text in backgroundOption and as a Color in
 * backgroundcolor, then clicks callerButton.
 */
package app.zenreRa;

import java.awt.Color;
import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JColorChooser;

final class BackgroundColorListener implements ActionListener {
    private showadmpreferences prefs;

    BackgroundColorListener(showadmpreferences preferences) {
        this.prefs = preferences;
    }

    @Override
    public final void actionPerformed(ActionEvent event) {
        Color color = JColorChooser.showDialog(((Component) event.getSource()).getParent(), "Select color", Color.white);
        // Cancelling the chooser returns null, so nothing is stored, but callerButton is still
        // clicked.
        if (color != null) {
            this.prefs.backgroundOption.setText(Integer.toString(color.getRGB()));
            this.prefs.backgroundcolor = color;
        }

        this.prefs.callerButton.doClick();
    }
}
