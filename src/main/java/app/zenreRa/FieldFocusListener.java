/*
 * When focus really leaves a font-size text field, copies its text into the "s" child of the
 * matching preferences element. Fields and elements are paired by position in fontSizeFieldList
 * and allOptions.
 */
package app.zenreRa;

import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

import javax.swing.JTextField;

import org.jdom.Element;

final class FieldFocusListener implements FocusListener {
    private showadmpreferences prefs;

    FieldFocusListener(showadmpreferences preferences) {
        this.prefs = preferences;
    }

    @Override
    public final void focusGained(FocusEvent event) {
    }

    @Override
    public final void focusLost(FocusEvent event) {
        // Temporary focus loss, such as switching to another window, is skipped; the value is
        // written once focus truly moves away.
        if (!event.isTemporary()) {
            // The field's position picks the element, so field 2 writes element 2; both lists must
            // keep the same order.
            int index = this.prefs.fontSizeFieldList.indexOf(event.getSource());
            ((Element) this.prefs.allOptions.get(index)).getChild("s").setText(((JTextField) event.getSource()).getText());
        }

    }
}
