/*
 * Displays the chosen metric when an action fires, but first checks that a row of the owner's
 * metricTable is selected.
 */
package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JFrame;
import javax.swing.JOptionPane;

final class MetricSelectionListener implements ActionListener {
    private monitoring owner;

    MetricSelectionListener(monitoring owner) {
        this.owner = owner;
    }

    @Override
    public final void actionPerformed(ActionEvent evt) {
        // getSelectedRow is -1 when no row is selected; the user is asked to pick a metric and
        // displaymetric is not called.
        if (owner.metricTable.getSelectedRow() == -1) {
            JOptionPane.showMessageDialog(new JFrame(), "Please select a metric from above list");
            return;
        }

        owner.displaymetric();
    }
}
