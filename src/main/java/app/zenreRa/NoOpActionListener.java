/*
 * Listener whose handler does nothing, so a control using it fires events with no effect.
 */
package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class NoOpActionListener implements ActionListener{
    private editor editor;
    
    NoOpActionListener(editor editor){}
    
    @Override
    public final void actionPerformed(ActionEvent ae){}
}
