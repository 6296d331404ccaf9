/*
 * Builds a read-only, single-selection table from an all_source query, with owner, name and type
 * in columns 0 to 2. The buttons and the Enter and Escape bindings go through listeners or actions
 * given this window. handleAction tells Cancel from Open by the action command, which both the
 * button labels and ACTION_COMMAND_KEY supply. After an Open, objectOwner, objectName and
 * objectType stay on this object for the editor's button listener to read.
 */
package app.zenreRa;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.Vector;

import javax.swing.Action;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.KeyStroke;
import javax.swing.ListSelectionModel;

import v_10_2_0_3_0.database.runSQLselect;

/*
 * Lists the PL/SQL programs of the connection. Open (the button or Enter) keeps the chosen program's
 * owner, name and type and clicks the editor's button, whose FetchSourceListener fetches its source;
 * Cancel (the button or Escape) closes the list. The list's popup menu (programsaction) opens or
 * compiles the chosen program.
 */
public class openprogram extends JFrame {

    String objectType, objectName, objectOwner;
    Connection connection;
    JTable table;
    private JButton triggerButton, openButton, cancelButton;
    private JPanel mainpane, buttonPanel;
    private GridBagLayout mainLayout;
    private GridBagConstraints constraints;
    private buildconstraints constraintBuilder = new buildconstraints();

    public openprogram(Connection conn, JButton triggercopy) {
        super.setTitle("Open PL/SQL program");
        connection = conn;
        triggerButton = triggercopy;
        Vector result;
        try {
            // DISTINCT collapses the one row per source line that all_source holds into one row
            // per program, sorted by owner, then type, then name.
            result = new runSQLselect().getVector(conn,
                "SELECT DISTINCT owner, name, type FROM all_source ORDER BY owner, type, name", "N", "N");
        } catch (SQLException err) {
            JOptionPane.showMessageDialog(new JFrame(), err.getMessage(), "Error listing PL/SQL programs",
                JOptionPane.ERROR_MESSAGE);
            // When the query fails, the constructor returns before anything is laid out, so the
            // window is never shown.
            return;
        }
        // JTable takes element 1 as the row data and element 0 as the column names.
        table = new JTable((Vector) result.get(1), (Vector) result.get(0));
        // With no default editor for Object columns, the table finds no editor for these cells, so
        // double-clicks do not start editing.
        table.setDefaultEditor(Object.class, null);
        table.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        table.setComponentPopupMenu(new programsaction(this));

        // Enter opens the chosen program, Escape closes the list
        ProgramChooserKeyAction openAction = new ProgramChooserKeyAction(this);
        openAction.putValue(Action.ACTION_COMMAND_KEY, "Open");
        ProgramChooserKeyAction cancelAction = new ProgramChooserKeyAction(this);
        cancelAction.putValue(Action.ACTION_COMMAND_KEY, "Cancel");
        // These replace the table's own Enter binding, which would otherwise move the selection to
        // the next row, and they act whenever the table or one of its children has focus.
        table.getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0), "Open");
        table.getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0), "Cancel");
        table.getActionMap().put("Open", openAction);
        table.getActionMap().put("Cancel", cancelAction);

        openButton = new JButton("Open");
        openButton.addActionListener(changecursor.createListener(this, new ProgramChooserButtonListener(this)));
        cancelButton = new JButton("Cancel");
        cancelButton.addActionListener(changecursor.createListener(this, new ProgramChooserButtonListener(this)));
        buttonPanel = new JPanel();
        buttonPanel.add(openButton);
        buttonPanel.add(cancelButton);

        mainLayout = new GridBagLayout();
        mainpane = new JPanel(mainLayout);
        JScrollPane tableScroll = new JScrollPane(table);
        constraints = constraintBuilder.setconstraints(0, 0, 1, 1, 1.0, 1.0, "B", "LS", 0, 0, 0, 0);
        mainLayout.setConstraints(tableScroll, constraints);
        mainpane.add(tableScroll);
        constraints = constraintBuilder.setconstraints(0, 1, 1, 1, 1.0, 0.0, "N", "LS", 0, 0, 0, 0);
        mainLayout.setConstraints(buttonPanel, constraints);
        mainpane.add(buttonPanel);

        getContentPane().add(mainpane);
        setIconImage(new ImageIcon(getClass().getResource("ssicon.png")).getImage());
        pack();
        setLocationRelativeTo(null);
        setVisible(true);
    }

    public void handleAction(ActionEvent e) {
        if ("Cancel".equals(e.getActionCommand())) {
            dispose();
            return;
        }
        int row = table.getSelectedRow();
        if (row == -1) {
            JOptionPane.showMessageDialog(new JFrame(), "Select a program to open");
            return;
        }
        // The columns follow the query's select list; the fields must be set before doClick, which
        // runs the button's listeners at once on this thread, so that the listeners read the
        // chosen program.
        objectOwner = (String) table.getValueAt(row, 0);
        objectName = (String) table.getValueAt(row, 1);
        objectType = (String) table.getValueAt(row, 2);
        triggerButton.doClick();
        dispose();
    }
}
