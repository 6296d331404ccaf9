/*
 * Calls the monitoring owner's displaymetric for every action event, without checking first
 * whether a metric row is selected.
 */
package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class DisplayMetricListener implements ActionListener {
    private monitoring owner;

    DisplayMetricListener(monitoring owner) {
        this.owner = owner;
    }

    @Override
    public final void actionPerformed(ActionEvent evt) {
        owner.displaymetric();
    }
}
