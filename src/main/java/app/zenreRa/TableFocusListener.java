/*
 * Records whichever table last gained focus as the owner's mainTable, the table whose rows the
 * focus-owner listener selects. Losing focus changes nothing, so mainTable keeps pointing at the
 * last table focused.
 */
package app.zenreRa;

import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

import javax.swing.JTable;

final class TableFocusListener implements FocusListener {
  private objectaction owner;
  private objectaction.setJTable tableHolder;
  
  TableFocusListener(final objectaction.setJTable tableHolderinc, final objectaction ownerinc) {
    tableHolder = tableHolderinc;
  }
  
  public final void focusGained(final FocusEvent e) {
    tableHolder.owner.mainTable = (JTable) e.getComponent();
  }
  
  public final void focusLost(final FocusEvent e) {
    // unused
  }
} /* FocusListener */
