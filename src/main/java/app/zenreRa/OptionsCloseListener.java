/*
 * Button handler that disposes the optionslist window it was built with on every action.
 */
package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class OptionsCloseListener implements ActionListener {
    private optionslist optionsList;

    OptionsCloseListener(optionslist list) {
        this.optionsList = list;
    }

    @Override
    public final void actionPerformed(ActionEvent event) {
        this.optionsList.dispose();
    }
}
