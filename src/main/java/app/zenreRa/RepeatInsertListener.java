package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

//Action listener replacing every match of the find text, from the caret in the search direction
final class RepeatInsertListener implements ActionListener
{
    private editor owner;
    private FindReplaceFrame frame;

    RepeatInsertListener(FindReplaceFrame findFrame,editor parentEditor)
    {
       frame=findFrame;
       owner=parentEditor;
    }

    public final void actionPerformed(ActionEvent e)
    {
        while(frame.findMatch() && owner.editorPane.getSelectedText()!=null)
        {
            int start=owner.editorPane.getSelectionStart();
            int end=owner.editorPane.getSelectionEnd();
            owner.editorPane.replaceSelection(frame.replaceField.getText());
            //searching backward, go on before the replaced text as if the match were still selected
            if(frame.directionBox.getSelectedItem().equals("Search backward"))
            {
                owner.editorPane.setCaretPosition(Math.min(end,owner.editorPane.getDocument().getLength()));
            }
        }
    }
}
