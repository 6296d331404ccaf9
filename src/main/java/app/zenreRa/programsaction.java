/*
 * Builds a popup whose Open and Compile items each get a listener given this menu, and works
 * against the chooser it was made for. handleAction passes events on to the chooser, and
 * actcompile reads the chooser's selected table row and runs the compile on the chooser's
 * connection.
 */
package app.zenreRa;

import java.awt.event.ActionEvent;
import java.sql.SQLException;
import java.sql.Statement;

import javax.swing.JFrame;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPopupMenu;

/*
 * Popup menu of the program chooser (openprogram): open or compile the chosen program.
 */
public class programsaction extends JPopupMenu {

    private openprogram chooser;

    programsaction(openprogram chooser) {
        this.chooser = chooser;
        JMenuItem openItem = new JMenuItem("Open");
        openItem.addActionListener(new ProgramsOpenListener(this));
        add(openItem);
        JMenuItem compileItem = new JMenuItem("Compile");
        compileItem.addActionListener(new ProgramsCompileListener(this));
        add(compileItem);
    }

    public void handleAction(ActionEvent e) {
        chooser.handleAction(e);
    }

    // ALTER ... COMPILE of the chosen program; a body is compiled as its package's or type's BODY
    public void actcompile(ActionEvent e) {
        // getSelectedRow gives -1 when no row is selected, so nothing runs then.
        int row = chooser.table.getSelectedRow();
        if (row == -1) {
            JOptionPane.showMessageDialog(new JFrame(), "Select a program to compile");
            return;
        }
        String type = (String) chooser.table.getValueAt(row, 2);
        // Columns 0 and 1 are double-quoted so the name keeps its case: OWN and Pkg give
        // "OWN"."Pkg".
        String program = "\"" + chooser.table.getValueAt(row, 0) + "\".\"" + chooser.table.getValueAt(row, 1) + "\"";
        // Dropping the five characters " BODY" turns type PACKAGE BODY into ALTER PACKAGE ...
        // COMPILE BODY, while PROCEDURE gives ALTER PROCEDURE ... COMPILE.
        String sql = type.endsWith(" BODY") ? "ALTER " + type.substring(0, type.length() - 5) + " " + program + " COMPILE BODY"
                : "ALTER " + type + " " + program + " COMPILE";
        try (Statement statement = chooser.connection.createStatement()) {
            statement.execute(sql);
            // A warning left on the statement after execute is reported as compiled with errors.
            JOptionPane.showMessageDialog(new JFrame(), statement.getWarnings() == null ? program + " compiled"
                    : program + " compiled with errors");
        } catch (SQLException err) {
            JOptionPane.showMessageDialog(new JFrame(), err.getMessage(), "Error compiling " + program,
                    JOptionPane.ERROR_MESSAGE);
        }
    }
}
