/*
 * Opens a small Go to line window each time it fires, holding a label, an input field, and Go and
 * Cancel buttons. The components are stored in the editor's fields rather than in locals, because
 * GoToLineConfirmListener and GoToLineCancelListener receive only this action and reach the input
 * field and the frame through its owner.
 */
package app.zenreRa;

import java.awt.Image;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

final class GoToLineAction implements ActionListener
{
    final editor owner;

    
    GoToLineAction(editor parentEditor)
    {
        owner=parentEditor;
    }
    public final void actionPerformed(ActionEvent e)
    {
        //create and set up the frame
       owner. goToLineFrame=new JFrame();
     owner.goToLinePanel=new JPanel();
     owner.statusLabel=new JLabel("Go to line number");
     owner.inputField=new JTextField(10);
     owner.goToLineGoButton=new JButton("Go");
    owner.goToLineGoButton.addActionListener(owner.cursorHelper.createListener(owner.mainpane, new GoToLineConfirmListener(this)));
     owner.goToLineCancelButton=new JButton("Cancel");
    owner.goToLineCancelButton.addActionListener(owner.cursorHelper.createListener(owner.mainpane, new GoToLineCancelListener(this)));
     owner.goToLinePanel.add(owner.statusLabel);
     owner.goToLinePanel.add(owner.inputField);
     owner.goToLinePanel.add(owner.goToLineGoButton);
     owner.goToLinePanel.add(owner.goToLineCancelButton);
     owner.goToLineFrame.getContentPane().add(owner.goToLinePanel);
     //set the icon image
    Image img=new ImageIcon(this.getClass().getResource("ssicon.png")).getImage();
    owner.goToLineFrame.setIconImage(img);
     //display the frame
     owner.goToLineFrame.pack();
     //center the window
      owner.goToLineFrame.setLocationRelativeTo(null);
      owner.goToLineFrame.setVisible(true);
    }
}
