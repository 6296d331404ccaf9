/*
 * Maps the look-and-feel name chosen in a combo box to a Swing LookAndFeel class name. Both are
 * stored on the showadmpreferences object, the name is shown in lookOption, and callerButton is
 * clicked.
 */
package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JComboBox;

final class LookAndFeelListener implements ActionListener {
    private showadmpreferences prefs;

    LookAndFeelListener(showadmpreferences preferences) {
        this.prefs = preferences;
    }

    @Override
    public final void actionPerformed(ActionEvent event) {
        this.prefs.lookAndFeelName = (String) ((JComboBox) event.getSource()).getSelectedItem();
        // The class is reset first, so a name outside the six matched below gives "" rather than
        // keeping the previously chosen class.
        this.prefs.lookAndFeelClass = "";
        // Names are matched exactly and case-sensitively; "windows" in lower case would fall
        // through to the empty class.
        if (this.prefs.lookAndFeelName.equals("Windows")) {
            this.prefs.lookAndFeelClass = "com.sun.java.swing.plaf.windows.WindowsLookAndFeel";
        } else if (this.prefs.lookAndFeelName.equals("GTK")) {
            this.prefs.lookAndFeelClass = "com.sun.java.swing.plaf.gtk.GTKLookAndFeel";
        } else if (this.prefs.lookAndFeelName.equals("Motif")) {
            this.prefs.lookAndFeelClass = "com.sun.java.swing.plaf.motif.MotifLookAndFeel";
        } else if (this.prefs.lookAndFeelName.equals("Basic")) {
            this.prefs.lookAndFeelClass = "javax.swing.plaf.basic.BasicLookAndFeel";
        } else if (this.prefs.lookAndFeelName.equals("Metal")) {
            this.prefs.lookAndFeelClass = "javax.swing.plaf.metal.MetalLookAndFeel";
        } else if (this.prefs.lookAndFeelName.equals("Synth")) {
            this.prefs.lookAndFeelClass = "javax.swing.plaf.synth.SynthLookAndFeel";
        }

        // The option field records the short name, not the class name.
        this.prefs.lookOption.setText(this.prefs.lookAndFeelName);
        this.prefs.callerButton.doClick();
    }
}
