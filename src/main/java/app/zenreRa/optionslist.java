/*
 * Opens a window that shows an HTML page of administrator options in a read-only editor pane, with
 * a Cancel button below. Link clicks go to an OptionsLinkListener wrapped by
 * changecursor.createhl, and the button goes to an OptionsCloseListener wrapped by
 * changecursor.createListener.
 */
package app.zenreRa;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.IOException;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

// Window listing the main options and sub options of the administrator as links (href MAIN|SUB)
public class optionslist extends JFrame {
    // Panels
    private JPanel scrollPanel;
    public JPanel mainpane;
    // Layout managers
    private GridBagLayout mainLayout;
    private GridBagLayout scrollLayout;
    private GridBagConstraints layoutConstraints;
    private buildconstraints  constraintBuilder;
    // common fields
    private JScrollPane optionsScroll;
    private JEditorPane optionsPane;
    private ActionListener actionListener;

    JButton linkButton;
    public JButton jbdisconnect;
    public String selectedoption;

    public optionslist(JButton linkobject,String optionspath) {
        actionListener=new OptionsListListener(this);
        super.setTitle("Administrator Options");
        mainLayout = new GridBagLayout();
        mainpane = new JPanel(mainLayout);
        scrollLayout=new GridBagLayout();
        scrollPanel=new JPanel(scrollLayout);
        linkButton=linkobject;
        String path;
        // The folder under ALLUSERSPROFILE depends on the OS name: only an exact Windows Vista
        // match uses the variable as it is, and every other system gets /Application Data
        // appended.
        if(System.getProperty("os.name").equals("Windows Vista")){
            path=System.getenv("ALLUSERSPROFILE");
        } else {
            path=System.getenv("ALLUSERSPROFILE")+"/Application Data";
        }
        optionsPane = new JEditorPane();
        optionsPane.setEditable(false);
        optionsPane.setPreferredSize(new Dimension(300,600));
        optionsScroll=new JScrollPane(optionsPane);
        optionsPane.addHyperlinkListener(changecursor.createhl(this,new OptionsLinkListener(this)));
        try{
            // path, optionspath and the file name are joined without separators, so optionspath
            // must start and end with one for the URL to name optionslist.html inside it.
            optionsPane.setPage("file:///"+path+optionspath+"optionslist.html");
        } catch (IOException e){
            // A page that cannot be loaded is reported in a dialog, and the window still opens
            // with an empty pane.
            JFrame errorframe=new JFrame();JOptionPane.showMessageDialog(errorframe, "error in "+e.getMessage());
        }
        jbdisconnect=new JButton("Cancel");
        jbdisconnect.addActionListener(changecursor.createListener(this,new OptionsCloseListener(this)));
        constraintBuilder=new buildconstraints();
        // Inside the scroll panel, the pane spans ten columns and fills both ways.
        layoutConstraints=constraintBuilder.setconstraints(0, 1, 10, 1, 1.0, 1.0,
       "B", "FLS",0,0,0,0);
        scrollLayout.setConstraints(optionsScroll,layoutConstraints);
        scrollPanel.add(optionsScroll);
        // The scroll panel spans rows 0 to 9 of the main layout with weighty 1.0, and the Cancel
        // button sits at row 11 with weighty 0.0, so any extra height goes to the list.
        layoutConstraints=constraintBuilder.setconstraints(0, 0, 1, 10, 1.0, 1.0,
        "B", "LS",0,0,0,0);
        mainLayout.setConstraints(scrollPanel, layoutConstraints);
        mainpane.add(scrollPanel);
        layoutConstraints=constraintBuilder.setconstraints(0, 11, 1, 1, 1.0, 0.0,
       "N", "LS",0,0,0,0);
        mainLayout.setConstraints(jbdisconnect,layoutConstraints);
        mainpane.add(jbdisconnect);
        // Add combination panel to frame container and display frame
        this.getContentPane().add(mainpane);
        this.setIconImage(new ImageIcon(getClass().getResource("ssicon.png")).getImage());
        pack();
        this.setLocationRelativeTo(null);
        setVisible(true);
    }

    public void handleAction(ActionEvent evt) {

    }
}
