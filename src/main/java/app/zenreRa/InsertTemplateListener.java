/*
 * Inserts the template picked in the inserttemplate dialog's table. It walks every "template"
 * element of the dialog's JDOM document. It copies into the dialog's text the "content" of the
 * template whose "name" equals the first column of the selected row. It then clicks triggerButton
 * and calls finishup.
 */
package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JFrame;
import javax.swing.JOptionPane;

import org.jdom.Element;
import org.jdom.filter.ElementFilter;

final class InsertTemplateListener implements ActionListener {
    private inserttemplate templateDialog;

    InsertTemplateListener(inserttemplate dialog) {
        this.templateDialog = dialog;
    }

    @Override
    public final void actionPerformed(ActionEvent event) {
        // With no row selected, only a prompt is shown and the dialog stays open.
        if (this.templateDialog.table.getSelectedRow() == -1) {
            JFrame frame = new JFrame();
            JOptionPane.showMessageDialog(frame, "Select a template to insert");
        } else {
            try {
                this.templateDialog.templateIterator = this.templateDialog.document.getDescendants(new ElementFilter("template"));

                // The scan does not stop at the first match, so if two templates share a name the
                // later one's content wins. If none match, text keeps its earlier value.
                while (this.templateDialog.templateIterator.hasNext()) {
                    this.templateDialog.templateElement = (Element) this.templateDialog.templateIterator.next();
                    this.templateDialog.nameElement = this.templateDialog.templateElement.getChild("name");
                    String name = this.templateDialog.nameElement.getValue();
                    // String.equals against the cell value matches only if the cell holds a String
                    // with exactly the same characters.
                    if (name.equals(this.templateDialog.table.getValueAt(this.templateDialog.table.getSelectedRow(), 0))) {
                        this.templateDialog.text = this.templateDialog.templateElement.getChild("content").getValue();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            this.templateDialog.triggerButton.doClick();
            this.templateDialog.finishup();
        }
    }
}
