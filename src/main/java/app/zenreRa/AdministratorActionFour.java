package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class AdministratorActionFour implements ActionListener {
	private administrator administrator;

	AdministratorActionFour(administrator administrator) {
		this.administrator = administrator;
	}

	@Override
	public final void actionPerformed(ActionEvent evt) {
		administrator.act1(evt);
	}
}
