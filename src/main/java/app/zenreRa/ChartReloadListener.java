/*
 * Rebuilds the owner's chart panel on an action: every child of jpchart is removed, loadcharts
 * refills it, and the panel is then laid out and redrawn.
 */
package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ChartReloadListener implements ActionListener {
    private monitoring owner;

    ChartReloadListener(monitoring owner) {
        this.owner = owner;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        //remove all charts
        owner.jpchart.removeAll();

        //reload the charts
        owner.loadcharts();

        //revalidate and repaint
        owner.jpchart.revalidate();
        // Repaint follows revalidate so drawing uses the layout of the newly added charts.
        owner.jpchart.repaint();
    }
}
