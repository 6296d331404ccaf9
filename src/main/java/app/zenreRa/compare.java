/*
 * Builds a window that picks a database connection and schema on each of two sides and reports
 * table and column differences between the two schemas. The combos and buttons hand this frame to
 * listener classes, which share its package-private fields; runapp reads connection1, connection2
 * and the four combos, so both sides must be connected and a schema chosen before Execute. runapp
 * gathers findings into resultText through the same set-difference steps at table and column
 * level, then passes the text to a logscreen window, which can save it or close.
 */
package app.zenreRa;

import com.jgoodies.forms.builder.PanelBuilder;
import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.FormLayout;

import frames.connectionFrame;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;

import v_10_2_0_3_0.database.runSQLselect;

public class compare extends JFrame {

    private GridBagLayout mainLayout;
    private GridBagLayout tabLayout;
    private GridBagLayout buttonLayout;
    private JPanel mainPanel;
    private JPanel tabPanel;
    private JPanel buttonPanel;
    private JScrollPane tabScroll;
    private GridBagConstraints constraints;
    private JButton executeButton;
    private JButton cancelButton;
    private JButton connectButton1;
    private JButton connectButton2;
    JButton reloadButton1;
    JButton reloadButton2;
    String ownerName;
    private String database1Name;
    private String database2Name;
    private JTabbedPane tabbedPane;
    private JTextField schemaField1;
    private JTextField schemaField2;
    private JPasswordField passwordField;
    private buildconstraints constraintsBuilder;
    private utilities utilities;
    changecursor cursorChanger = new changecursor();
    /**
     * Runs every dictionary query in runapp; the Vector at element 1 of each result is what gets
     * compared.
     */
    runSQLselect queryRunner = new runSQLselect();
    connectionFrame connectionFrame1;
    connectionFrame connectionFrame2;

    private FormLayout altFormLayout;
    private FormLayout formLayout;
    private PanelBuilder panelBuilder;
    private PanelBuilder altPanelBuilder;
    private CellConstraints cellConstraints;
    private CellConstraints altCellConstraints;
    private JTextField field1,field2;
    private JCheckBox tableCheck,resetCheck3,resetCheck4,resetCheck5,resetCheck6,checkbox7,checkbox8,checkbox9,checkbox10;
    private JComboBox comboBox1,comboBox2,comboBox3,comboBox4;
    JComboBox databaseCombo1,schemaCombo1,databaseCombo2,schemaCombo2;
    private String checkSelFlag;
    private String checkSelFlag1;
    private String checkSelFlag2;
    private String tableCheckFlag;
    private String resetCheck3Flag;
    private String resetCheck4Flag;
    private String resetCheck5Flag;
    private String resetCheck6Flag;
    private String checkFlag;
    String schemaSQL;
    String tableSQL;
    private String resultText;
    private JLabel reloadImage;
    private JLabel saveImage;
    private JTextField extraField1,extraField2;
    Vector databaseList1,databaseList2;
    ArrayList connectionList1,connectionList2;
    /**
     * Read by runapp for side 1 and side 2; this class never assigns them, so code holding this
     * frame must set them before Execute.
     */
    Connection connection1,connection2;
    Vector usersResult1,usersResult2;
    String displayString1,displayString2;
    /**
     * Scratch sets for runapp, recreated at the start of each run so an earlier comparison leaves
     * nothing behind.
     */
    private Vector tables1,tables2,onlyIn1,onlyIn2,columns1,columns2,colOnly1,colOnly2,detail1,detail2;

    /**
     * ownerName is only stored in the field of the same name; the rest builds the form, wires
     * listeners and shows the frame.
     */
    public compare(String ownerName) {
        super.setTitle("Compare schemas");
        // It has a GridBagLayout with two rows and one column
        mainLayout = new GridBagLayout();
        mainPanel = new JPanel(mainLayout);
        // It has a GridBagLayout
        tabLayout = new GridBagLayout();
        tabPanel = new JPanel(tabLayout);
        buttonLayout = new GridBagLayout();
        buttonPanel = new JPanel(buttonLayout);
        //a utility to assist in building constraints
        constraintsBuilder = new buildconstraints();
        constraints = new GridBagConstraints();
        this.ownerName = ownerName;
        tabbedPane = new JTabbedPane();
        // Added with no component; the finished form replaces it at index 0 further down.
        tabbedPane.addTab("Compare schemas",null);
        //start of button controls
        executeButton = new JButton("Execute");
        // Each listener gets this frame so it can reach the shared fields; cursorChanger wraps the
        // listener together with the component passed as its first argument.
        executeButton.addActionListener(cursorChanger.createListener(this,new RunAppListener(this)));
        cancelButton = new JButton("Cancel");
        cancelButton.addActionListener(cursorChanger.createListener(this,new FinishUpListener(this)));
        buttonPanel.add(executeButton);
        buttonPanel.add(cancelButton);
        databaseList1 = new Vector();
        connectionList1 = new ArrayList();
        databaseList2 = new Vector();
        connectionList2 = new ArrayList();
            // Built with listeners but not placed on any panel in this class; the fields are
            // package-private.
            reloadButton1 = new JButton();
            reloadButton1.addActionListener(cursorChanger.createListener(this,new AddConnectionListener(this)));
              
            reloadButton2 = new JButton();
            reloadButton2.addActionListener(cursorChanger.createListener(this,new AddSecondConnectionListener(this)));

        // Eleven columns: label, gap, 120dlu field, gap and 20dlu button for side 1, a 20dlu
        // spacer, then the same five for side 2, so side 2 uses columns 7, 9 and 11 where side 1
        // uses 1, 3 and 5. Rows alternate content and 3dlu gaps with an extra gap at row 11, so
        // content rows are odd before it and even after it, which is why rows 12, 22 and 38 are
        // used below.
        formLayout = new FormLayout(
            "left:40dlu,3dlu,120dlu,3dlu,20dlu,20dlu,left:40dlu,3dlu,120dlu,3dlu,20dlu",
            "p,3dlu,p,3dlu,p,3dlu,p,3dlu,p,3dlu,3dlu,p,3dlu,p,3dlu,p,3dlu,p,3dlu,p,3dlu,p,3dlu,p,3dlu,p,3dlu,p,3dlu,p,3dlu,p,3dlu,p,3dlu,p,3dlu,p,3dlu,p,3dlu,p,3dlu,p,3dlu,p");
        panelBuilder = new PanelBuilder(formLayout);
        panelBuilder.setDefaultDialogBorder();
        cellConstraints = new CellConstraints();
        
        panelBuilder.addSeparator("Database 1",cellConstraints.xyw(1,1,3));
        
        panelBuilder.addLabel("Database",cellConstraints.xy(1,3));
        databaseCombo1 = new JComboBox();
        panelBuilder.add(databaseCombo1,cellConstraints.xyw(3,3,1));
        // Choosing a database on side 1 runs LoadUsersListener; the Connect buttons are added
        // without the cursorChanger wrapper.
        databaseCombo1.addActionListener(cursorChanger.createListener(mainPanel,new LoadUsersListener(this)));
        connectButton1 = new JButton("Connect");
        panelBuilder.add(connectButton1,cellConstraints.xy(5,3));
        connectButton1.addActionListener(new OpenConnectionListener(this));
        
        panelBuilder.addLabel("Schema",cellConstraints.xy(1,5));
        schemaCombo1 = new JComboBox();
        panelBuilder.add(schemaCombo1,cellConstraints.xyw(3,5,1));
        
        panelBuilder.addSeparator("Database 2",cellConstraints.xyw(7,1,3));
        
        panelBuilder.addLabel("Database",cellConstraints.xy(7,3));
        databaseCombo2 = new JComboBox();
        panelBuilder.add(databaseCombo2,cellConstraints.xyw(9,3,1));
        databaseCombo2.addActionListener(cursorChanger.createListener(mainPanel,new CompareLoadSecondUsersListener(this)));
        connectButton2 = new JButton("Connect");
        panelBuilder.add(connectButton2,cellConstraints.xy(11,3));
        connectButton2.addActionListener(new CompareOpenSecondConnectionListener(this));
        
        panelBuilder.addLabel("Schema",cellConstraints.xy(7,5));
        schemaCombo2 = new JComboBox();
        panelBuilder.add(schemaCombo2,cellConstraints.xyw(9,5,1));
                
        // Spans columns 1 to 7, past the middle spacer into side 2's label column.
        panelBuilder.addSeparator("Objects to compare",cellConstraints.xyw(1,12,7));
        
        tableCheck = new JCheckBox("Table",true);
        panelBuilder.add(tableCheck,cellConstraints.xyw(1,22,3));
        
        // Spans ten of the eleven columns, leaving out column 11.
        panelBuilder.addLabel("Presently only table columns are compared. We will try to add more in a future release",cellConstraints.xyw(1,38,10));             
        
        tabbedPane.setComponentAt(0,panelBuilder.getPanel());

        tabPanel.add(tabbedPane);
        // The tab panel sits at grid row 0 and the button panel at row 1 of mainLayout, so Execute
        // and Cancel appear below the form.
        constraints = constraintsBuilder.setconstraints(0, 0, 1, 1, 80.0, .95, "B", "S", 0, 0, 0, 0);
        mainLayout.setConstraints(tabPanel, constraints);
        mainPanel.add(tabPanel);
        
        constraints = constraintsBuilder.setconstraints(0, 1, 1, 1, 20.0, .05, "N", "S", 0, 0, 0, 0);
        mainLayout.setConstraints(buttonPanel, constraints);
        mainPanel.add(buttonPanel);

        getContentPane().add(mainPanel);

        applyreadcmnpreferences();
        // make the frame visible
        setIconImage(new ImageIcon(getClass().getResource("ssicon.png")).getImage());
        pack();
        setLocationRelativeTo(null);
        this.setVisible(true);
        // With the default close action off, the window's close box only reaches
        // CompareWindowCloser.
        setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);

        this.addWindowListener(new CompareWindowCloser(this));
    }

    /**
     * Compares the two chosen schemas when Table is ticked and, on success, always opens a
     * logscreen with resultText, which stays empty when no difference is found or Table is
     * unticked; any SQLException instead shows its message and no report opens.
     */
    public void runapp(){
        tableCheckFlag = "";

        // Turns the checkbox into the Y/N flag that gates the whole comparison.
        if(new Boolean(tableCheck.isSelected()).toString().equals("true")){
            tableCheckFlag = "Y";
        }else{
            tableCheckFlag = "N";
        }

        resultText = "";
        
        tables1 = new Vector();
        tables2 = new Vector();
        onlyIn1 = new Vector();
        onlyIn2 = new Vector();
        columns1 = new Vector();
        columns2 = new Vector();
        colOnly1 = new Vector();
        colOnly2 = new Vector();
        detail1 = new Vector();
        detail2 = new Vector();
        
        try{
            if(tableCheckFlag.equals("Y")){
                tables1.clear();
                tables2.clear();
                // Element 1 of each result holds the rows; the table and column queries pass
                // "N","Y" and their results are later cast to Vector<String>, while the detail
                // queries pass "N","N" and are only compared as whole entries.
                tables1 = (Vector)queryRunner.getTypedVector(connection1,"select table_name from all_tables where owner = '"+sqlLiteral(schemaCombo1.getSelectedItem())+"'","N","Y").elementAt(1);
                tables2 = (Vector)queryRunner.getTypedVector(connection2,"select table_name from all_tables where owner = '"+sqlLiteral(schemaCombo2.getSelectedItem())+"'","N","Y").elementAt(1);
                onlyIn1.clear();
                onlyIn2.clear();
                onlyIn1.addAll(tables1);
                onlyIn2.addAll(tables2);
                // Set difference on copies: with tables1 [A,B,C] and tables2 [B,C,D], onlyIn1
                // becomes [A] here, the next block gives onlyIn2 [D], and the retainAll step gives
                // [B,C].
                onlyIn1.removeAll(onlyIn2);
                if(!onlyIn1.isEmpty()){
                    resultText = resultText+"Following Tables in "+databaseCombo1.getSelectedItem()+":"+schemaCombo1.getSelectedItem()+" are not present in "+databaseCombo2.getSelectedItem()+":"+schemaCombo2.getSelectedItem()+"\n"+"---------------------------------------------------------------------------------------------------------"+"\n"+onlyIn1+"\n\n";
                }
                // The copies are refilled before each step because removeAll and retainAll change
                // them in place.
                onlyIn1.clear();
                onlyIn2.clear();
                onlyIn1.addAll(tables1);
                onlyIn2.addAll(tables2);
                onlyIn2.removeAll(onlyIn1);
                if(!onlyIn2.isEmpty()){
                    resultText = resultText+"Following Tables in "+databaseCombo2.getSelectedItem()+":"+schemaCombo2.getSelectedItem()+" are not present in "+databaseCombo1.getSelectedItem()+":"+schemaCombo1.getSelectedItem()+"\n"+"---------------------------------------------------------------------------------------------------------"+"\n"+onlyIn2+"\n\n";
                }
                onlyIn1.clear();
                onlyIn2.clear();
                onlyIn1.addAll(tables1);
                onlyIn2.addAll(tables2);
                // Common tables keep side 2's order and are matched only by identical name, which
                // is then queried in both schemas.
                onlyIn2.retainAll(onlyIn1);
                if(!onlyIn2.isEmpty()){
                    for(String tableName:(Vector<String>)onlyIn2){
                        columns1.clear();
                        columns2.clear();
                        // Column names of the same table on each side; the same three steps then
                        // run on colOnly1 and colOnly2.
                        columns1 = (Vector)queryRunner.getTypedVector(connection1,"select column_name from all_tab_columns where owner = '"+sqlLiteral(schemaCombo1.getSelectedItem())+"' and table_name = '"+sqlLiteral(tableName)+"'","N","Y").elementAt(1);
                        columns2 = (Vector)queryRunner.getTypedVector(connection2,"select column_name from all_tab_columns where owner = '"+sqlLiteral(schemaCombo2.getSelectedItem())+"' and table_name = '"+sqlLiteral(tableName)+"'","N","Y").elementAt(1);
                        colOnly1.clear();
                        colOnly2.clear();
                        colOnly1.addAll(columns1);
                        colOnly2.addAll(columns2);
                        colOnly1.removeAll(colOnly2);
                        if(!colOnly1.isEmpty()){
                            resultText = resultText+"Following columns in Table "+tableName+" in "+databaseCombo1.getSelectedItem()+":"+schemaCombo1.getSelectedItem()+" are not present in Table "+tableName+" in "+databaseCombo2.getSelectedItem()+":"+schemaCombo2.getSelectedItem()+"\n"+"---------------------------------------------------------------------------------------------------------"+"\n"+colOnly1+"\n\n";
                        }
                        colOnly1.clear();
                        colOnly2.clear();
                        colOnly1.addAll(columns1);
                        colOnly2.addAll(columns2);
                        colOnly2.removeAll(colOnly1);
                        if(!colOnly2.isEmpty()){
                            resultText = resultText+"Following columns in Table "+tableName+" in "+databaseCombo2.getSelectedItem()+":"+schemaCombo2.getSelectedItem()+" are not present in Table "+tableName+" in "+databaseCombo1.getSelectedItem()+":"+schemaCombo1.getSelectedItem()+"\n"+"---------------------------------------------------------------------------------------------------------"+"\n"+colOnly2+"\n\n";
                        }
                        colOnly1.clear();
                        colOnly2.clear();
                        colOnly1.addAll(columns1);
                        colOnly2.addAll(columns2);
                        // Only columns present on both sides get the detailed check below.
                        colOnly2.retainAll(colOnly1);
                        if(!colOnly2.isEmpty()){
                            
                            String differentCols = "";
                            for(String columnName:(Vector<String>)colOnly2){
                                detail1.clear();
                                detail2.clear();
                                // Fetches the seven attributes of one column on each side; the
                                // selected order matches the header printed with the results.
                                detail1 = (Vector)queryRunner.getTypedVector(connection1,"select column_name,column_id,nullable,data_type,data_length,data_precision,data_scale from all_tab_columns where owner = '"+sqlLiteral(schemaCombo1.getSelectedItem())+"' and table_name = '"+sqlLiteral(tableName)+"' and column_name = '"+sqlLiteral(columnName)+"'","N","N").elementAt(1);
                                detail2 = (Vector)queryRunner.getTypedVector(connection2,"select column_name,column_id,nullable,data_type,data_length,data_precision,data_scale from all_tab_columns where owner = '"+sqlLiteral(schemaCombo2.getSelectedItem())+"' and table_name = '"+sqlLiteral(tableName)+"' and column_name = '"+sqlLiteral(columnName)+"'","N","N").elementAt(1);
                                // removeAll drops from detail1 every entry that also appears in
                                // detail2, so anything left means the sides disagree; column_id is
                                // among the values, so a column at another position also counts.
                                detail1.removeAll(detail2);
                                if(!detail1.isEmpty()){
                                    // Each line shows side 1's remaining entries, a spacing gap,
                                    // then side 2's full result.
                                    differentCols = differentCols + detail1 + "            " + detail2 + "\n";
                                }
                            }
                            // Empty when every shared column matched on all seven attributes.
                            if(!differentCols.isEmpty()){
                                resultText = resultText+"Following columns in Table "+tableName+" in "+databaseCombo1.getSelectedItem()+":"+schemaCombo1.getSelectedItem()+" are different from those in Table "+tableName+" in "+databaseCombo2.getSelectedItem()+":"+schemaCombo2.getSelectedItem()+"\n"+"[[Column,order,nullable,datatype,length,precision,scale]]        "+"[[Column,order,nullable,datatype,length,precision,scale]]\n"+"---------------------------------------------------------------------------------------------------------"+"\n"+differentCols+"\n\n";
                            }
                        }
                    }
                }
            }
            // Opened even when resultText is empty, which then means no difference was found.
            new logscreen(this,resultText);
        } catch(SQLException e){
            // One failed query ends the whole run, so findings gathered so far are not shown.
            JOptionPane.showMessageDialog(new JFrame(),e.getMessage());
        }
        return;
    }

    // doubles single quotes so the value can sit inside a SQL string literal
    private static String sqlLiteral(Object value){
        return String.valueOf(value).replace("'", "''");
    }
    
    /**
     * Returns at once; the constructor calls it before pack, so it has no effect on the window.
     */
    public void applyreadcmnpreferences(){
        return;
    }

    /**
     * Disposes only this frame; logscreen windows are separate frames and stay open.
     */
    public void finishup(){
        dispose();
    }

    /**
     * Shows one comparison's text in a scrolling area with Save and Close buttons; both listeners
     * receive this window and the compare frame that opened it.
     */
    static class logscreen extends JFrame {
        JTextArea outputArea;
        private JPanel mainPanel;
        private JPanel buttonPanel;
        private JScrollPane scrollPane;
        private buildconstraints constraintsBuilder = new buildconstraints();
        private GridBagConstraints constraints = new GridBagConstraints();
        private GridBagLayout layout;
        private compare owner; 
        public logscreen(final compare thisInstance,String resultText){
            super.setTitle("Comparison output");
            outputArea = new JTextArea();
            outputArea.append(resultText);

            scrollPane = new JScrollPane(outputArea);
            // Fixes the scroll pane's preferred size at 600 by 600, which pack uses, so long
            // reports scroll instead of growing the window.
            scrollPane.setPreferredSize(new Dimension(600,600));
            layout = new GridBagLayout();
            mainPanel = new JPanel(layout);
            JButton saveoutputButton = new JButton("Save");
            saveoutputButton.setToolTipText("Saves the output to a text file");
            saveoutputButton.addActionListener(thisInstance.cursorChanger.createListener(this,new SaveLogListener(this,thisInstance)));
            JButton cancelbutton = new JButton("Close");
            cancelbutton.setToolTipText("Close this window");
            cancelbutton.addActionListener(new CompareCloseLogListener(this,thisInstance));
            buttonPanel = new JPanel();
            buttonPanel.add(saveoutputButton);
            buttonPanel.add(cancelbutton);
            // The scroll pane spans two grid columns in row 0; the buttons take row 1 below it.
            constraints = constraintsBuilder.setconstraints(0, 0, 2, 1, 80.0, .95, "B", "S", 0, 0, 0, 0);
            layout.setConstraints(scrollPane, constraints);
            mainPanel.add(scrollPane);    
            constraints = constraintsBuilder.setconstraints(0, 1, 1, 1, 20.0, .05, "N", "S", 0, 0, 0, 0);
            layout.setConstraints(buttonPanel, constraints);
            mainPanel.add(buttonPanel);
            getContentPane().add(mainPanel);
            // Needs the same ssicon.png resource as the compare frame.
            setIconImage(new ImageIcon(getClass().getResource("ssicon.png")).getImage());
            pack();
            setLocationRelativeTo(null);
            this.setVisible(true);
        }
    }
}
