/*
 * Shows a button's border while the mouse pointer is over it and hides the border again when the
 * pointer leaves.
 */
package app.zenreRa;

import java.awt.Component;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.AbstractButton;

final class ButtonHoverBorderListener extends MouseAdapter{
	private administrator owner;
    private administrator.buttonTabComponent component;

    ButtonHoverBorderListener(final administrator.buttonTabComponent component,final administrator admin) {
    }

    public final void mouseEntered(final MouseEvent event) {
     
    	final Component component = event.getComponent();
          // Events from components that are not buttons are ignored.
          if (component instanceof AbstractButton) {
              final AbstractButton button = (AbstractButton) component;
              button.setBorderPainted(true);
          }
       }

    
    /**
     * Undoes mouseEntered, so the border shows only while the pointer hovers over the button.
     */
    public final void mouseExited(final MouseEvent event) {
    	 final Component component = event.getComponent();
         if (component instanceof AbstractButton) {
             final AbstractButton button = (AbstractButton) component;
             button.setBorderPainted(false);
         }
    }
}
