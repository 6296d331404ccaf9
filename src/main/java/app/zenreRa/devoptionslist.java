/*
 * Opens an "Administrator Options" window that shows a read-only HTML help page in a scroll pane,
 * with a Cancel button under it. All the work happens in the constructor: it lays out the panels,
 * loads the page from a file URL built from the ALLUSERSPROFILE environment variable and the given
 * help path, wires hyperlink and close handling through changecursor wrappers, then packs, centers
 * and shows the frame. Many fields are declared for option lists, tables and buttons, but the
 * constructor assigns only some of them.
 */
package app.zenreRa;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.IOException;
import java.sql.Connection;
import java.util.ArrayList;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JEditorPane;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextArea;
import javax.swing.JTextPane;
import javax.swing.RowSorter;
import javax.swing.text.DefaultStyledDocument;

import v_10_2_0_3_0.database.runSQLexecuteupdate;
import v_10_2_0_3_0.database.runSQLselect;

/**
 * Being a JFrame, each constructed instance is its own top-level window.
 */
public class devoptionslist extends JFrame {
    // Panels
    private JPanel scrollPanel;
    private JPanel leftPanel;
    private JPanel rightPanel;
    public JPanel mainpane;
    // OTHER VARIABLES
    private  int firstRow,secondRow,thirdRow;
    // Layout managers
    private GridBagLayout mainLayout;
    private GridBagLayout scrollLayout;
    private GridBagLayout buttonLayout;
    private GridBagLayout tabLayout;
    private GridBagLayout checkLayout;
    private GridBagConstraints layoutConstraints;
    private buildconstraints  constraintBuilder;
    // common fields
    private JTextPane optionsPane;
    private JTextArea optionsArea;
    private JScrollPane helpScroll;
    private JScrollPane editorScroll;
    private JEditorPane helpPane;

    private JCheckBox enableCheck;
    private JTabbedPane mainTabs;
    private JTabbedPane subTabs;
    private ArrayList listOne;
    private ArrayList listTwo;
    private ArrayList listThree;
    private ArrayList listFour;
    private ArrayList listFive;
    private ArrayList listSix;
    private Vector vectorOne;
    private Vector vectorTwo;
    private Vector vectorThree;
    private JButton firstButton;
    private JButton secondButton;
    private JButton thirdButton;
    private JButton fourthButton;
    private JButton fifthButton;
    private JButton sixthButton;
    private JButton seventhButton;

    JButton parentButton;
    public JButton jbdisconnect;
    // Connections
    private Connection optionsConnection;
    // Array lists
    private ArrayList optionList;
    // Various objects
    private runSQLselect selectRunner;
    private runSQLexecuteupdate updateRunner;
    private readadmpreferences adminPreferences;
    private saveJTable tableSaver;
    private String stringOne;
    private String stringTwo;
    private String stringThree;
    private String helpPath;
    private JFileChooser fileChooser;
    private DefaultStyledDocument optionsDocument;
    private ActionListener actionListener;
    private changecursor cursorHelper;
    private RowSorter rowSorter;
    private JSplitPane splitPane;
    private ImageIcon firstIcon;
    private ImageIcon secondIcon;
    private ImageIcon thirdIcon;
    private ImageIcon fourthIcon;
    private ImageIcon fifthIcon;
    private boolean optionsEnabled;
    public String selectedoption;

    /**
     * parentobject is kept in the package-private parentButton and helppath in helpPath.
     * Construction ends with the frame already visible, so callers need no separate show call.
     */
    public devoptionslist(JButton parentobject,String helppath) {
        optionList=new ArrayList();
        listOne=new ArrayList();
        listTwo=new ArrayList();
        listThree=new ArrayList();
        listFour=new ArrayList();
        listFive=new ArrayList();
        selectRunner=new runSQLselect();
        updateRunner=new runSQLexecuteupdate();
        actionListener=new OptionsActionListener(this);
        cursorHelper=new changecursor();
        super.setTitle("Administrator Options");
        mainLayout = new GridBagLayout();
        mainpane = new JPanel(mainLayout);
        scrollLayout=new GridBagLayout();
        scrollPanel=new JPanel(scrollLayout);
        parentButton=parentobject;
        helpPath=helppath;
        String path;
        // Only an exact os.name of "Windows Vista" uses ALLUSERSPROFILE unchanged. Every other
        // value, including other Windows names, appends "/Application Data".
        if(System.getProperty("os.name").equals("Windows Vista")){
            path=System.getenv("ALLUSERSPROFILE");
        } else {
            path=System.getenv("ALLUSERSPROFILE")+"/Application Data";
        }

            helpPane = new JEditorPane();
            helpPane.setEditable(false);
            helpPane.setPreferredSize(new Dimension(300,600));
            helpScroll=new JScrollPane(helpPane);
            helpPane.addHyperlinkListener(changecursor.createhl(this,new OptionsHyperlinkListener(this)));
            try{
                // The URL is the base path, then helpPath, then the fixed file name, with nothing
                // in between. helpPath must therefore start and end with its own separators. For
                // example, "/help/" gives path + "/help/devoptionslist.html".
                helpPane.setPage("file:///"+path+helpPath+"devoptionslist.html");

        } catch (IOException e){
                // A page that cannot be loaded only produces a dialog, and the window is still
                // built, with an empty help pane.
                JFrame errorframe=new JFrame();JOptionPane.showMessageDialog(errorframe, "error in "+e.getMessage());
        }
        jbdisconnect=new JButton("Cancel");
        // Cancel's handler is wrapped by changecursor.createListener together with this frame.
        jbdisconnect.addActionListener(changecursor.createListener(this,new CloseOptionsListener(this)));
        layoutConstraints=new GridBagConstraints();
        constraintBuilder=new buildconstraints();
        // Full weights in both directions let the help scroll pane take any extra space inside
        // scrollPanel.
        layoutConstraints=constraintBuilder.setconstraints(0, 1, 10, 1, 1.0, 1.0, 
       "B", "FLS",0,0,0,0);
      scrollLayout.setConstraints(helpScroll,layoutConstraints);
      scrollPanel.add(helpScroll);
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
        // pack sizes the frame from the preferred sizes, including the help pane's 300 by 600.
        // Passing null to setLocationRelativeTo centers the window on the screen.
        pack();
        this.setLocationRelativeTo(null);
        setVisible(true);

    }
    public void handleAction(ActionEvent evt) {

    }
    public void applyreadadmpreferences() {
    }
}
