/*
 * Deletes the template selected in the owner's table from the in-memory XML document, then writes
 * the whole document to templatesFile. A template matches when the text of its name child equals
 * the first column of the selected row. Afterwards the template list is reloaded and the window is
 * resized.
 */
package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.FileWriter;
import java.io.IOException;

import javax.swing.JFrame;
import javax.swing.JOptionPane;

import org.jdom.Element;
import org.jdom.filter.ElementFilter;
import org.jdom.output.Format;
import org.jdom.output.XMLOutputter;

final class DeleteTemplateListener implements ActionListener {
    private inserttemplate owner;

    DeleteTemplateListener(inserttemplate owner) {
        this.owner = owner;
    }

    @Override
    public final void actionPerformed(ActionEvent evt) {
        // getSelectedRow returns -1 when nothing is selected, so the user is prompted and neither
        // the document nor the file is touched.
        if (owner.table.getSelectedRow() == -1) {
            JOptionPane.showMessageDialog(new JFrame(), "Select a template to delete");
            return;
        }

        //Search for the selected template
        try {
            // The iterator and the current element are kept in the owner's shared fields, which
            // the edit and save listeners reuse.
            owner.templateIterator = owner.document.getDescendants(new ElementFilter("template"));
            while (owner.templateIterator.hasNext()) {
                owner.templateElement = (Element) owner.templateIterator.next();
                owner.nameElement = owner.templateElement.getChild("name");
                String thisname = owner.nameElement.getValue();
                // A matching element is detached from the root element; the name is compared with
                // the selected cell's current value on each pass.
                if (thisname.equals(owner.table.getValueAt(owner.table.getSelectedRow(), 0))) {
                    //Remove the template
                    owner.document.getRootElement().removeContent(owner.templateElement);
                }
            }
        } catch (Exception e) {
            // A failure here is only printed, and the file is still written below with whatever
            // state the document has reached.
            e.printStackTrace();
        }

        //Write file
        XMLOutputter outputter = new XMLOutputter();
        outputter.setFormat(Format.getPrettyFormat());
        try (FileWriter writer = new FileWriter(owner.templatesFile)) {
            outputter.output(owner.document, writer);
            // The success message is shown only after the output call returns without an
            // IOException.
            JOptionPane.showMessageDialog(new JFrame(), "Template deleted");
        } catch (IOException e) {
            JOptionPane.showMessageDialog(new JFrame(), "Error writing template file: " + e.getMessage());
        }

        //Re-initiate object
        owner.gettemplates();
        owner.pack();

    }
}
