/*
 * Shows a find-and-replace window for an editor and searches that editor's pane for the text in
 * the Find field. The constructor lays out the form, wires each button to a listener that gets
 * this frame and the editor, and makes the window visible at once. findNext and findMatch run the
 * same search from the caret, in the direction chosen in directionBox, ignoring case unless Match
 * case is ticked. On a hit, both select the match in the editor pane, which leaves the caret at
 * the end of the match and so sets where the next search starts.
 */
package app.zenreRa;

import com.jgoodies.forms.builder.PanelBuilder;
import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.FormLayout;

import java.awt.Image;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;

final class FindReplaceFrame extends JFrame
{
    private JPanel panel;
    private FormLayout layout;
    private PanelBuilder builder;
    private CellConstraints constraints;
    private JTextField findField;
    JTextField replaceField;
    private JButton findNextButton;
    private JButton replaceButton;
    private JButton replaceAllButton;
    private JButton cancelButton;
    private JCheckBox matchCaseBox;
    /**
     * Its two item strings are compared with equals throughout findNext and findMatch, so renaming
     * an item means changing every one of those comparisons.
     */
    @SuppressWarnings("FieldMayBeFinal")
    JComboBox directionBox;

    private boolean found;
    private int searchOffset;
    /**
     * Editor whose editorPane both search methods read, select in and focus.
     */
    final editor owner;
    
    public FindReplaceFrame(editor parentEditor,int offset)
    {
        super("Find and Replace");
        owner=parentEditor;
        new JPanel();
        // Five columns: label, 3dlu gap, field, 5dlu gap, button. Odd rows hold components and
        // even rows are 3dlu gaps, so the three form rows sit at rows 3, 5 and 7 and Cancel is at
        // row 11 under the field column.
        layout=new FormLayout("left:80dlu,3dlu,left:80dlu,5dlu,right:80dlu",
              "p,3dlu,p,3dlu,p,3dlu,p,3dlu,p,3dlu,p,3dlu,p,3dlu,p,3dlu,"+
                "p,3dlu,p,3dlu,p,3dlu,p,3dlu,p");
        
        builder=new PanelBuilder(layout);
        builder.setDefaultDialogBorder();
        constraints=new CellConstraints();
        // xyw(1,1,5) spans the heading across all five columns.
        builder.addSeparator("Find and Replace",constraints.xyw(1,1,5));
        //add Find label
        builder.addLabel("Find",constraints.xy(1,3));
        findField=new JTextField(40);
        builder.add(findField,constraints.xyw(3,3,1));
        findNextButton=new JButton("Find next");
        builder.add(findNextButton,constraints.xyw(5,3,1));
        // Each listener is passed through the editor's cursorHelper with its mainpane before it is
        // attached, as GoToLineAction does for its buttons.
        findNextButton.addActionListener(parentEditor.cursorHelper.createListener(parentEditor.mainpane, new FindNextListener(this, parentEditor)));
        
        //add Replace label
        builder.addLabel("Replace with",constraints.xy(1,5));
        replaceField=new JTextField(40);
        builder.add(replaceField,constraints.xyw(3,5,1));
        replaceButton=new JButton("Replace");
        builder.add(replaceButton,constraints.xyw(5,5,1));
        replaceButton.addActionListener(parentEditor.cursorHelper.createListener(parentEditor.mainpane, new ReplaceNextListener(this, parentEditor)));
        
        matchCaseBox=new JCheckBox("Match case");
        builder.add(matchCaseBox,constraints.xy(1,7));
        directionBox=new JComboBox(new String[]{"Search forward",
            "Search backward"});
                builder.add(directionBox,constraints.xy(3,7));
        replaceAllButton=new JButton("Replaceall");
        builder.add(replaceAllButton,constraints.xyw(5,7,1));
        replaceAllButton.addActionListener(parentEditor.cursorHelper.createListener(parentEditor.mainpane, new ReplaceAllListener(this, parentEditor)));
        
        
        
        cancelButton=new JButton("Cancel");
        builder.add(cancelButton,constraints.xyw(3,11,1));
        cancelButton.addActionListener(parentEditor.cursorHelper.createListener(parentEditor.mainpane, new CloseDialogListener(this, parentEditor)));
        
        this.getContentPane().add(builder.getPanel());
        // getResource resolves ssicon.png relative to this class's package on the classpath.
        Image img=new ImageIcon(this.getClass()
                .getResource("ssicon.png")).getImage();

        this.setIconImage(img);
        this.pack();
        this.setLocationRelativeTo(null);//center the window
        this.setVisible(true);
    }
    /**
     * Searches from the caret and selects the next match in the chosen direction, or shows a
     * dialog when none remains. Focus then returns to this window so Find next can be pressed
     * again.
     */
    public final void findNext()
    {
          //put focus on the editor pane
            owner.editorPane.requestFocus();
            int offset=0;
            if(directionBox.getSelectedItem().equals("Search forward"))
            {
                // After a match is selected the caret sits at its end, so a forward search resumes
                // past it: in "abcabc" with "abc", the first press selects 0 to 3 and leaves the
                // caret at 3, and the second press finds index 3.
                offset=owner.editorPane.getCaretPosition();
            }
            else if(directionBox.getSelectedItem().equals("Search backward"))
            {
                int caret=owner.editorPane.getCaretPosition();
                // Starts one character before caret minus word length, so a match ending exactly
                // at the caret, such as the one just selected, is skipped. With "abcabc" and "abc"
                // selected at 3 to 6, the offset is 6-3-1=2 and lastIndexOf finds index 0; a
                // negative offset makes lastIndexOf return -1.
                offset=caret-findField.getText().length()-1;
            }
            String text=owner.editorPane.getText();
            String word=findField.getText();
            if(matchCaseBox.isSelected()==false){
                // Without Match case, the text and the word are both upper-cased, so "Find" and
                // "fIND" compare equal.
                text=text.toUpperCase();
                word=word.toUpperCase();
            }
            //find the occurrence of word in text
            int index=-1;
            if(directionBox.getSelectedItem().
                     equals("Search forward"))
            {
                // An empty Find field matches at the offset itself, so a forward search selects
                // nothing and leaves the caret where it was.
                index=text.indexOf(word,offset);
            }
            else if(directionBox.getSelectedItem().
                    equals("Search backward"))
            {
                index=text.lastIndexOf(word,offset);
            }
            
            //check if word has been found
            if(index==-1 && directionBox.getSelectedItem().
                     equals("Search forward"))
            {
              JOptionPane.showMessageDialog(new JFrame(),
                  "Reached end and cannot find specified word");
            }
                 
            else if(index==-1 && directionBox.getSelectedItem().
                     equals("Search backward"))
            {
              JOptionPane.showMessageDialog(new JFrame(),
                  "Reached beginning and cannot find specified word");
            }
            
            else if(directionBox.getSelectedItem().
                     equals("Search forward"))
            {
               // setCaretPosition fixes the match start as the selection anchor, and
               // moveCaretPosition extends the selection to the match end.
               owner.editorPane.setCaretPosition(index);
               owner.editorPane.moveCaretPosition(index+
                       findField.getText().length());
            }
            else
            if(directionBox.getSelectedItem().
                    equals("Search backward") && index>=0){
                 owner.editorPane.setCaretPosition(index);
                  owner.editorPane.moveCaretPosition(index+
                          findField.getText().length());
            }
            
           this.requestFocus();
    }
    /**
     * Runs the same search and selection as findNext, but reports a miss by returning false
     * instead of showing a dialog. It returns true once a match is selected, for callers that act
     * on the outcome.
     */
    public final boolean findMatch()
    {
          //put focus on the editor pane
            owner.editorPane.requestFocus();
            int offset=0;
            if(directionBox.getSelectedItem().equals("Search forward"))
            {
                offset=owner.editorPane.getCaretPosition();
            }
            else if(directionBox.getSelectedItem().equals("Search backward"))
            {
                int caret=owner.editorPane.getCaretPosition();
                offset=caret-findField.getText().length()-1;
            }
            String text=owner.editorPane.getText();
            String word=findField.getText();
            if(matchCaseBox.isSelected()==false){
                text=text.toUpperCase();
                word=word.toUpperCase();
            }
            //find the occurrence of word in text
            int index=-1;
            if(directionBox.getSelectedItem().
                     equals("Search forward"))
            {
                index=text.indexOf(word,offset);
            }
            else if(directionBox.getSelectedItem().
                    equals("Search backward"))
            {
                index=text.lastIndexOf(word,offset);
            }
            
            //check if word has been found
            if(index==-1 && directionBox.getSelectedItem().
                     equals("Search forward"))
            {
              return false;
            }
                 
            else if(index==-1 && directionBox.getSelectedItem().
                     equals("Search backward"))
            {
              return false;
            }
            
            else if(directionBox.getSelectedItem().
                     equals("Search forward"))
            {
               owner.editorPane.setCaretPosition(index);
               owner.editorPane.moveCaretPosition(index+
                       findField.getText().length());
            }
            else
            if(directionBox.getSelectedItem().
                    equals("Search backward") && index>=0){
                 owner.editorPane.setCaretPosition(index);
                  owner.editorPane.moveCaretPosition(index+
                          findField.getText().length());
            }
            
           this.requestFocus();
          return true;
    }
}
