package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class HistoryActionListener implements ActionListener {
 
  private historylist owner;
  
  HistoryActionListener(final historylist ownerinc) {
    owner = ownerinc;
  }
  
  public final void actionPerformed(final ActionEvent e) {
     owner.act1(e);
  }
}
