/*
 * Runs the inserttemplate owner's finishup when the user asks to close the window, before the
 * window's own close handling.
 */
package app.zenreRa;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

final class TemplateWindowCloseAdapter extends WindowAdapter {
	private inserttemplate owner;
	TemplateWindowCloseAdapter(inserttemplate owner) {
		this.owner=owner;
	}
	@Override
	public final void windowClosing(WindowEvent e) {
		owner.finishup();
	}

}
