package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class AdministratorActionOne implements ActionListener {
	private administrator administrator;

	AdministratorActionOne(administrator administrator) {
		this.administrator = administrator;
	}

	@Override
	public final void actionPerformed(ActionEvent evt) {
		administrator.act1(evt);
	}
}
