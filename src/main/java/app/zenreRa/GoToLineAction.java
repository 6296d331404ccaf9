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
       owner. ownerFrame=new JFrame();
     owner.spacerPanel=new JPanel();
     owner.statusLabel=new JLabel("Go to line number");
     owner.inputField=new JTextField(10);
     owner.spareButton1=new JButton("Go");
    owner.spareButton1.addActionListener(owner.cursorHelper.createListener(owner.mainpane, new GoToLineConfirmListener(this)));
     owner.spareButton2=new JButton("Cancel");
    owner.spareButton2.addActionListener(owner.cursorHelper.createListener(owner.mainpane, new GoToLineCancelListener(this)));
     owner.spacerPanel.add(owner.statusLabel);
     owner.spacerPanel.add(owner.inputField);
     owner.spacerPanel.add(owner.spareButton1);
     owner.spacerPanel.add(owner.spareButton2);
     owner.ownerFrame.getContentPane().add(owner.spacerPanel);
     //set the icon image
    Image img=new ImageIcon(this.getClass().getResource("ssicon.png")).getImage();
    owner.ownerFrame.setIconImage(img);
     //display the frame
     owner.ownerFrame.pack();
     //center the window
      owner.ownerFrame.setLocationRelativeTo(null);
      owner.ownerFrame.setVisible(true);
    }
}
