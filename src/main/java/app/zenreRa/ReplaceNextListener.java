package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

//Action listener replacing the next match of the find text with the replace text
final class ReplaceNextListener implements ActionListener
{
    private editor owner;
    private FindReplaceFrame frame;

    ReplaceNextListener(FindReplaceFrame findFrame,editor parentEditor)
    {
       frame=findFrame;
       owner=parentEditor;
    }

    public final void actionPerformed(ActionEvent e)
    {
        // Replaces only when findMatch found a match and left it selected. Otherwise the text
        // stays as it is.
        if(frame.findMatch() && owner.editorPane.getSelectedText()!=null)
        {
            owner.editorPane.replaceSelection(frame.replaceField.getText());
        }
    }
}
