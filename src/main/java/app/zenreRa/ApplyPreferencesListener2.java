package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ApplyPreferencesListener2 implements ActionListener {
    private monitorevent owner;

    ApplyPreferencesListener2(monitorevent owner) {
        this.owner = owner;
    }

    @Override
    public final void actionPerformed(ActionEvent evt) {
        owner.applyreadmonpreferences();
    }


}
