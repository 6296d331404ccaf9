/*
 * Shows the metric under the pointer on a double press: displaymetric runs only when the click
 * count is exactly 2, so single and triple presses do nothing.
 */
package app.zenreRa;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class MetricDoubleClickAdapter extends MouseAdapter {
    private monitoring owner;

    MetricDoubleClickAdapter(monitoring owner) {
        this.owner = owner;
    }

    @Override
    public final void mousePressed(MouseEvent me) {
        if (me.getClickCount() == 2)
            owner.displaymetric();
    }
}
