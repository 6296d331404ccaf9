package app.zenreRa;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

public class compare$logscreen extends JFrame {
    JTextArea outputArea;
    private JPanel mainPanel;
    private JPanel buttonPanel;
    private JScrollPane scrollPane;
    private buildconstraints constraintsBuilder = new buildconstraints();
    private GridBagConstraints constraints = new GridBagConstraints();
    private GridBagLayout layout;
    private compare owner; 
    public compare$logscreen(final compare thisInstance,String resultText){
        super.setTitle("Comparison output");
        outputArea = new JTextArea();
        outputArea.append(resultText);

        scrollPane = new JScrollPane(outputArea);
        scrollPane.setPreferredSize(new Dimension(600,600));
        layout = new GridBagLayout();
        mainPanel = new JPanel(layout);
        JButton saveoutputButton = new JButton("Save");
        saveoutputButton.setToolTipText("Saves the output to a text file");
        saveoutputButton.addActionListener(thisInstance.cursorChanger.createListener(this,new SaveLogListener(this,thisInstance)));
        JButton cancelbutton = new JButton("Close");
        cancelbutton.setToolTipText("Close this window");
        cancelbutton.addActionListener(new CloseLogListener(this,thisInstance));
        buttonPanel = new JPanel();
        buttonPanel.add(saveoutputButton);
        buttonPanel.add(cancelbutton);
        constraints = constraintsBuilder.setconstraints(0, 0, 2, 1, 80.0, .95, "B", "S", 0, 0, 0, 0);
        layout.setConstraints(scrollPane, constraints);
        mainPanel.add(scrollPane);    
        constraints = constraintsBuilder.setconstraints(0, 1, 1, 1, 20.0, .05, "N", "S", 0, 0, 0, 0);
        layout.setConstraints(buttonPanel, constraints);
        mainPanel.add(buttonPanel);
        getContentPane().add(mainPanel);
        setIconImage(new ImageIcon(getClass().getResource("ssicon.png")).getImage());
        pack();
        setLocationRelativeTo(null);
        this.setVisible(true);
    }
}
