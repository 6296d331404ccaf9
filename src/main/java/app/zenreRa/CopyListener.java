/*
 * Copies the editor pane's selection to the clipboard, then puts keyboard focus back in that pane
 * so typing resumes there.
 */
package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class CopyListener implements ActionListener
{
    private editor owner;
    CopyListener(editor parentEditor)
    {
        owner=parentEditor;
    }
    public final void actionPerformed(ActionEvent e)
    {
        owner.editorPane.copy();
        owner.editorPane.requestFocusInWindow();
    }
}
