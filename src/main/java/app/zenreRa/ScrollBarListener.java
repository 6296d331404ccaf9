package app.zenreRa;

import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;

//Adjustment listener on the vertical scroll bar of the list of objects
final class ScrollBarListener implements AdjustmentListener {

	ScrollBarListener() {
	}

	public final void adjustmentValueChanged(AdjustmentEvent ae) {

	}
}
