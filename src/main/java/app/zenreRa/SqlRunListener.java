/*
 * Runs the multipleobjectaction owner's steps stopediting, preparesql, processsql and finishup in
 * that order on each action, each one starting after the previous returns.
 */
package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class SqlRunListener implements ActionListener {

	private multipleobjectaction owner;
	SqlRunListener(multipleobjectaction owner) {
		super();
		this.owner=owner;
	}
	@Override
	public final void actionPerformed(ActionEvent evt) {
		owner.stopediting();
		owner.preparesql();
		owner.processsql();
		owner.finishup();
	}
}
