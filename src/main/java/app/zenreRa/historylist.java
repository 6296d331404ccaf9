/*
 * Shows a window that lists earlier editor entries as HTML links. The constructor builds one link
 * per entry, using the entry's list index as the link target and its text, escaped and cut to 40
 * characters, as the label. It also routes link clicks and the Cancel button through the cursor
 * changer to their listeners, lays out the panes and shows the frame centred on screen. Whenever
 * the window loses focus, it requests focus again.
 */
package app.zenreRa;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowFocusListener;
import java.sql.Connection;
import java.util.ArrayList;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JEditorPane;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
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

public class historylist extends javax.swing.JFrame implements WindowFocusListener {
  
  private JPanel buttonPanel, tablePanel, optionsPanel;
  public JPanel mainpane;
  private int frameWidth, frameHeight, maxRows;
  
  private GridBagLayout mainLayout, tableLayout, optionsLayout, buttonLayout, contentLayout;
  private GridBagConstraints constraints;
  private buildconstraints constraintBuilder;
  private JTextPane textPane;
  private JTextArea textArea;
  private JScrollPane tableScrollPane, outputScrollPane;
  private JEditorPane historyEditor;
  private JCheckBox checkBox;
  private JTabbedPane mainTabs, secondaryTabs;
  private ArrayList historyEntries = new ArrayList();
  private ArrayList statementList = new ArrayList();
  private ArrayList editorList = new ArrayList();
  private ArrayList selectionList = new ArrayList();
  private ArrayList columnNames = new ArrayList();
  private ArrayList rowSelections = new ArrayList();
  private Vector rowVector, columnVector, dataVector;
  private JButton runButton, finishButton, closeButton, refreshButton, displayButton, okButton, saveButton;
  JButton triggerButton;
  public JButton jbdisconnect;
  private Connection connection;
  private ArrayList nameList;
  private runSQLselect selectRunner = new runSQLselect();
  private runSQLexecuteupdate updateRunner = new runSQLexecuteupdate();
  private saveJTable tableSaver;
  private String sqlPrefix, sqlSuffix, tableName, selectedTable;
  private JFileChooser fileChooser;
  private DefaultStyledDocument document;
  private ActionListener listener = new HistoryActionListener(this);
  private changecursor cursorChanger = new changecursor();
  private RowSorter rowSorter;
  private JSplitPane splitPane;
  private ImageIcon iconOpen, iconSave, iconRun, iconClose, iconHelp;
  private boolean editing;
  public String selectedoption;
  
   /**
    * Every element of historycopy must be a String, because any other type fails the casts in the
    * loop below.
    */
   public historylist(ArrayList historycopy, JButton triggercopy) {
    super.setTitle("Editor History");
    mainLayout = new GridBagLayout();
    mainpane = new JPanel(mainLayout);
    tableLayout = new GridBagLayout();
    tablePanel = new JPanel(tableLayout);
    triggerButton = triggercopy;
 
    String s;
    s = "<html><body>";
    
    // Each entry becomes one link whose target is its position; for example, entry 2 yields <a
    // href=2>…</a><br>, so a link carries its index rather than its text.
    for(int i=0;i<historycopy.size();i++){
           s = s.concat("<a href=" + i + ">");
           // Entries of up to 40 characters are shown whole, while longer ones keep only their
           // first 40; a 55-character entry, for example, loses its last 15. Cutting happens
           // before escaping, so the escaped label can be longer than 40 characters.
           if(((String) historycopy.get(i)).length() <=40 ) {
               s = s.concat(escapeHtml((String) historycopy.get(i)));
            }
            else{
              s = s.concat(escapeHtml(((String) historycopy.get(i)).substring(0,40)));
            }
           s = s.concat("</a><br>");
      }  
     s = s.concat("</body></html>"); 
     
    // The text is parsed as HTML, which is why entries are escaped; an entry such as a < b would
    // otherwise be read as markup.
    historyEditor = new JEditorPane("text/html", s);
    // A JEditorPane fires hyperlink events only when it is not editable, so this setting is what
    // makes the links clickable.
    historyEditor.setEditable(false);
    historyEditor.setPreferredSize(new Dimension(300, 300));
    tableScrollPane = new JScrollPane(historyEditor);
    historyEditor.addHyperlinkListener(cursorChanger.createhl(this, new HyperlinkSelectListener(this)));
    
    jbdisconnect = new JButton("Cancel");
    jbdisconnect.addActionListener(cursorChanger.createListener(this, new CloseHistoryListener(this)));
    
    constraints = new GridBagConstraints();
    constraintBuilder = new buildconstraints();
    constraints = constraintBuilder.setconstraints(0,1,10,1,1.0,1.0,"B","FLS",0,0,0,0);
    tableLayout.setConstraints(tableScrollPane, constraints);
    tablePanel.add(tableScrollPane);
   
    constraints = constraintBuilder.setconstraints(0,0,1,10,1.0,1.0,"B","LS",0,0,0,0);
    mainLayout.setConstraints(tablePanel, constraints);
    mainpane.add(tablePanel); 
      
    constraints = constraintBuilder.setconstraints(0,11,1,1,1.0,0.0,"N","LS",0,0,0,0);
    mainLayout.setConstraints(jbdisconnect, constraints);
    mainpane.add(jbdisconnect); 
 
    getContentPane().add(mainpane);
    setIconImage(new ImageIcon(getClass().getResource("ssicon.png")).getImage());
    // pack sets the final size before setLocationRelativeTo, and the null argument centres the
    // frame on the screen.
    pack();
    
    setLocationRelativeTo(null);
    setVisible(true);

    // From here on, every loss of window focus calls windowLostFocus below.
    addWindowFocusListener(this);
  } /* constructor */

  // history entries are shown as link text, so markup characters must be escaped
  private static String escapeHtml(String text) {
    // & must be replaced first, because replacing it later would turn the &lt; and &gt; just
    // produced into &amp;lt; and &amp;gt;.
    return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
  }
   
  
 public void handleAction(ActionEvent e) {
     
  }
   
  public void windowLostFocus(WindowEvent e) {
        // The frame asks for focus back each time it loses window focus; whether the request is
        // granted depends on the window system.
        requestFocus();
  } 
 public void windowGainedFocus(WindowEvent e) {
        
  } 
  
} /* endclass */
