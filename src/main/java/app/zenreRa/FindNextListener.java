/*
 * Passes each press of the Find next button to the find-and-replace frame given at construction,
 * whose findNext does the search, the selection and the not-found message.
 */
package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class FindNextListener implements ActionListener
{
    @SuppressWarnings("FieldMayBeFinal")
    private editor owner;
    @SuppressWarnings("FieldMayBeFinal")
    private FindReplaceFrame frame;
    FindNextListener(FindReplaceFrame findFrame,editor parentEditor)
    {
       frame=findFrame;
    }
    public final void actionPerformed(ActionEvent e)
    {
        frame.findNext();
     
    }
}
