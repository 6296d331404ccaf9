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
        this.prefs.spareString7 = (String) ((JComboBox) event.getSource()).getSelectedItem();
        this.prefs.basePreferenceKey = "";
        if (this.prefs.spareString7.equals("Windows")) {
            this.prefs.basePreferenceKey = "com.sun.java.swing.plaf.windows.WindowsLookAndFeel";
        } else if (this.prefs.spareString7.equals("GTK")) {
            this.prefs.basePreferenceKey = "com.sun.java.swing.plaf.gtk.GTKLookAndFeel";
        } else if (this.prefs.spareString7.equals("Motif")) {
            this.prefs.basePreferenceKey = "com.sun.java.swing.plaf.motif.MotifLookAndFeel";
        } else if (this.prefs.spareString7.equals("Basic")) {
            this.prefs.basePreferenceKey = "javax.swing.plaf.basic.BasicLookAndFeel";
        } else if (this.prefs.spareString7.equals("Metal")) {
            this.prefs.basePreferenceKey = "javax.swing.plaf.metal.MetalLookAndFeel";
        } else if (this.prefs.spareString7.equals("Synth")) {
            this.prefs.basePreferenceKey = "javax.swing.plaf.synth.SynthLookAndFeel";
        }

        this.prefs.lookOption.setText(this.prefs.spareString7);
        this.prefs.callerButton.doClick();
    }
}
