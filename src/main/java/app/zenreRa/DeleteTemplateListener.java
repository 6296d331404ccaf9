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
        JFrame jf;
        if (owner.templateTable.getSelectedRow() == -1) {
            JOptionPane.showMessageDialog(jf = new JFrame(), "Select a template to delete");
            return;
        }

        //Search for the selected template
        try {
            owner.descendants = owner.document.getDescendants(new ElementFilter("template"));
            while (owner.descendants.hasNext()) {
                owner.currentTemplate = (Element) owner.descendants.next();
                owner.nameElement = owner.currentTemplate.getChild("name");
                String thisname = owner.nameElement.getValue();
                if (thisname.equals((String) owner.templateTable.getValueAt(owner.templateTable.getSelectedRow(), 0))) {
                    //Remove the template
                    owner.document.getRootElement().removeContent(owner.currentTemplate);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        //Write file
        XMLOutputter outputter = new XMLOutputter();
        outputter.setFormat(Format.getPrettyFormat());
        try {
            FileWriter writer = new FileWriter(owner.templateFile);
            outputter.output(owner.document, writer);
        } catch (IOException e) {
            JOptionPane.showMessageDialog(jf = new JFrame(), "Error writing template file: " + e.getMessage());
        }
        JOptionPane.showMessageDialog(jf = new JFrame(), "Template deleted");

        //Re-initiate object
        owner.gettemplates();
        owner.pack();

    }
}
