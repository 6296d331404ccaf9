package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

//Action listener replacing every match of the find text, from the caret in the search direction
final class ReplaceAllListener implements ActionListener
{
    private editor owner;
    private FindReplaceFrame frame;

    ReplaceAllListener(FindReplaceFrame findFrame,editor parentEditor)
    {
       frame=findFrame;
       owner=parentEditor;
    }

    public final void actionPerformed(ActionEvent e)
    {
        // The loop ends once findMatch finds nothing. A match must also be left selected, or
        // nothing is replaced.
        while(frame.findMatch() && owner.editorPane.getSelectedText()!=null)
        {
            int start=owner.editorPane.getSelectionStart();
            owner.editorPane.replaceSelection(frame.replaceField.getText());
            //searching backward, go on with the matches that end before the replaced text
            //(findMatch takes a match ending before the caret)
            if(frame.directionBox.getSelectedItem().equals("Search backward"))
            {
                // For example, a replacement starting at 10 leaves the caret at 11, capped at the
                // document length.
                owner.editorPane.setCaretPosition(Math.min(start+1,owner.editorPane.getDocument().getLength()));
            }
        }
    }
}
