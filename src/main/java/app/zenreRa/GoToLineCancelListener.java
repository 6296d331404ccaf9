/*
 * Closes the Go to line window without moving the caret. It disposes the frame and clears each
 * editor field that held one of its components, the same teardown the confirm listener performs.
 */
package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class GoToLineCancelListener implements ActionListener
{
    private GoToLineAction owner;
    GoToLineCancelListener(GoToLineAction action)
    {
        owner=action;
    }
    public final void actionPerformed(ActionEvent e)
    {
        //destroy the frame and all its components
     this.owner.owner.goToLineFrame.dispose();
     this.owner.owner.statusLabel=null;
      this.owner.owner.inputField=null;
     this.owner.owner.goToLineGoButton=null;
    this.owner.owner.goToLineCancelButton=null;
     this.owner.owner.goToLinePanel=null;
     this.owner.owner.goToLineFrame=null;
    }
}
