/*
 * Pastes the clipboard contents into the editor pane at the caret, replacing any selection, then
 * gives the pane keyboard focus back.
 */
package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class PasteListener implements ActionListener
{
    private editor owner;
    PasteListener(editor parentEditor)
    {
        owner=parentEditor;
    }
    public final void actionPerformed(ActionEvent e)
    {
        owner.editorPane.paste();
        owner.editorPane.requestFocusInWindow();
    }
}
