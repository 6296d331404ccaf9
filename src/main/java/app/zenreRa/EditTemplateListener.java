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
        JFrame jf;
        if (owner.templateTable.getSelectedRow() == -1) {
            JOptionPane.showMessageDialog(jf = new JFrame(), "Select a template to edit");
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
                    //Edit the template
                    owner.editorFrame = new TemplateEditorFrame("edit", owner.parent, owner.currentTemplate.getChild("name").getValue(), owner.currentTemplate.getChild("content").getValue());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
