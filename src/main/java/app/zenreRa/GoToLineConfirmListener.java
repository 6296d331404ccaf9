/*
 * Moves the editor's caret to the start of the line typed in the Go to line window, or reports
 * that no such line exists. In both cases it then closes that window and returns focus to the
 * editor pane.
 */
package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.text.DefaultStyledDocument;
import javax.swing.text.Element;

final class GoToLineConfirmListener implements ActionListener
{
    @SuppressWarnings("FieldMayBeFinal")
    private GoToLineAction owner;
    
    GoToLineConfirmListener(GoToLineAction action)
    {
       owner=action;
    }
    public final void actionPerformed(ActionEvent e)
    {
        int lineNo;
        try{
            // The field takes a 1-based line number while document lines are 0-based, so entering
            // 3 looks up element 2. Text that is not an integer, including a number with
            // surrounding spaces, yields -1.
            lineNo=Integer.parseInt(this.owner.owner.inputField.getText())-1;
        }
        catch(NumberFormatException err){
            lineNo=-1;
        }
        //a line number that is not a number, or below 1, names no line
        Element line=lineNo<0 ? null : ((DefaultStyledDocument) this.owner.owner.editorPane.
                getDocument()).getRootElements()[0].
                getElement(lineNo);
                            
        // The root element's children are the document's lines, and getElement gives null past the
        // last one, so entering 10 in a five-line document takes the message branch. The cast
        // requires the pane to hold a DefaultStyledDocument.
        if(line != null)//line exists
        this.owner.owner.editorPane.setCaretPosition(line.getStartOffset());
                             
      else{
                     JOptionPane.showMessageDialog(new JFrame(),"line number "+
                 this.owner.owner.inputField.getText()+" doesnt exist");
        }
         //destroy the frame and all its components
     this.owner.owner.goToLineFrame.dispose();
     this.owner.owner.statusLabel=null;
      this.owner.owner.inputField=null;
     this.owner.owner.goToLineGoButton=null;
    this.owner.owner.goToLineCancelButton=null;
     this.owner.owner.goToLinePanel=null;
     this.owner.owner.goToLineFrame=null;
      //get focus
       this.owner.owner.editorPane.requestFocusInWindow();
    }
}
