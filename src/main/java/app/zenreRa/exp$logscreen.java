package app.zenreRa;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

public class exp$logscreen extends JFrame
{
    //define components
    JTextArea logArea;
    private JPanel logPanel;
    private JScrollPane logScroll;
    private buildconstraints constraintsBuilder=new buildconstraints();
    private GridBagConstraints constraints=new GridBagConstraints();
    private GridBagLayout layout;
    final exp owner;
    
    
    public exp$logscreen(final exp exportFrame)
    {
        super();//call constructor of JFrame 
        owner=exportFrame;
        
        //define and create components
        logArea=new JTextArea();
        
        logScroll=new JScrollPane(logArea);
        logScroll.setPreferredSize(new Dimension(500, 500));
        
        layout=new GridBagLayout();
        logPanel=new JPanel(layout);
      
        JButton stopButton=new JButton("Stop Export");
        stopButton.setToolTipText("Stops the export process");
        stopButton.addActionListener(new LogStopAction(this,exportFrame));
        
        JButton closeButton= new JButton("Close");
          closeButton.setToolTipText("Close this window. Does not stop the export");
        closeButton.addActionListener(new LogCloseAction(this,exportFrame));
        
        //populate components
        constraints=constraintsBuilder.setconstraints(0, 0, 2, 1, 
                1.0, 1.0, "B", "LS", 0, 0, 0,0);
        layout.setConstraints(logScroll,constraints);
        logPanel.add(logScroll);
        
        constraints=constraintsBuilder.setconstraints(0, 1, 1, 1, 1.0, 1.0, "N", 
        "LS", 0, 0, 0, 0);
        layout.setConstraints(stopButton,constraints);
        logPanel.add(stopButton);
        
        constraints=constraintsBuilder.setconstraints(1, 1, 1, 1, 1.0, 1.0, "N", 
        "LS", 0, 0, 0, 0);
        layout.setConstraints(closeButton,constraints);
        logPanel.add(closeButton);
        
        //add components to the frame
        this.getContentPane().add(logPanel);
        
        pack();
        setLocationRelativeTo(null);//center the window
        setVisible(true);
        
    }
    

}
