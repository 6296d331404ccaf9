/*
 * Passes every action event, unchanged, to the optionslist's handleAction, which decides what the
 * event means.
 */
package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class OptionsListListener implements ActionListener {
    private optionslist optionsList;

    OptionsListListener(optionslist list) {
        this.optionsList = list;
    }

    @Override
    public final void actionPerformed(ActionEvent event) {
        this.optionsList.handleAction(event);
    }
}
