package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

//applies the where clause of the filter dialog and refreshes the list
final class FilterAppliedListener implements ActionListener {
	private zenreRa frame;

	FilterAppliedListener(zenreRa frame) {
		this.frame = frame;
	}

	public final void actionPerformed(ActionEvent ae) {
		// The clause is copied first, so codeafterexit sees the new filter.
		frame.whereClause = frame.filterDialog.whereClause;
		frame.codeafterexit();
	}
}
