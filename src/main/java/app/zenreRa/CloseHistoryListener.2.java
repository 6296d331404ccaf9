package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class CloseHistoryListener implements ActionListener {
 
  private historylist owner;
  
  CloseHistoryListener(final historylist ownerinc) {
    owner = ownerinc;
  }
  
  public final void actionPerformed(final ActionEvent e) {
      owner.setVisible(false);
      owner.triggerButton.doClick();
  }
}
