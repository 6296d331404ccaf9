package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class AdministratorActionThree implements ActionListener {
	private administrator administrator;

	AdministratorActionThree(administrator administrator) {
		this.administrator = administrator;
	}

	@Override
	public final void actionPerformed(ActionEvent evt) {
		administrator.act1(evt);
	}
}
