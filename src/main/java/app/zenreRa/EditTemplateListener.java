/*
 * Opens an editor window for the template selected in the owner's table. It walks the template
 * elements of the owner's XML document, finds the one whose name child equals the first column of
 * the selected row, and passes that name and its content child to a new TemplateEditorFrame in
 * edit mode, together with the owner's saveButton.
 */
package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JFrame;
import javax.swing.JOptionPane;

import org.jdom.Element;
import org.jdom.filter.ElementFilter;

final class EditTemplateListener implements ActionListener {
    private inserttemplate owner;

    EditTemplateListener(inserttemplate owner) {
        this.owner = owner;
    }

    @Override
    public final void actionPerformed(ActionEvent evt) {
        // With no selection (-1) the user is prompted and the method returns before any search.
        if (owner.table.getSelectedRow() == -1) {
            JOptionPane.showMessageDialog(new JFrame(), "Select a template to edit");
            return;
        }

        //Search for the selected template
        try {
            owner.templateIterator = owner.document.getDescendants(new ElementFilter("template"));
            while (owner.templateIterator.hasNext()) {
                owner.templateElement = (Element) owner.templateIterator.next();
                owner.nameElement = owner.templateElement.getChild("name");
                String thisname = owner.nameElement.getValue();
                if (thisname.equals(owner.table.getValueAt(owner.table.getSelectedRow(), 0))) {
                    //Edit the template
                    owner.templateEditor = new TemplateEditorFrame("edit", owner.saveButton, owner.templateElement.getChild("name").getValue(), owner.templateElement.getChild("content").getValue());
                }
            }
        } catch (Exception e) {
            // Failures such as a missing content child are only printed, and no editor is opened
            // for that template.
            e.printStackTrace();
        }
    }
}
