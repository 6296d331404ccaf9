/*
 * Cuts the editor pane's selection to the clipboard, removing it from the text, then puts keyboard
 * focus back in that pane.
 */
package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class CutListener implements ActionListener
{
    private editor owner;
    CutListener(editor parentEditor)
    {
        owner=parentEditor;
    }
    public final void actionPerformed(ActionEvent e)
    {
        owner.editorPane.cut();
        owner.editorPane.requestFocusInWindow();
    }
}
