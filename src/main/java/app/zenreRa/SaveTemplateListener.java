/*
 * Saves the template open in the owner's templateEditor into the XML document and then to the
 * file. If a template's name already equals the editor's name field, its content is replaced;
 * otherwise a new template element is appended to the root. The document is then written
 * pretty-printed to templatesFile, and the list is reloaded.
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

final class SaveTemplateListener implements ActionListener {
	private inserttemplate owner;
	SaveTemplateListener(inserttemplate owner) {
		this.owner=owner;
	}
	@Override
	public final void actionPerformed(ActionEvent evt) {
		//Save changes made
		try {
			owner.templateIterator = owner.document.getDescendants(new ElementFilter("template"));
			boolean templateupdated = false;
			while (owner.templateIterator.hasNext()) {
				owner.templateElement = (Element) owner.templateIterator.next();
				owner.nameElement = owner.templateElement.getChild("name");
				String thisname = owner.nameElement.getValue();
				//If existing template amend it
				if (thisname.equals(owner.templateEditor.nameField.getText())) {
					templateupdated = true;
					// The name is written back with the same text it was matched on, so on a match
					// only the content actually changes.
					owner.templateElement.getChild("name").setText(owner.templateEditor.nameField.getText());
					owner.templateElement.getChild("content").setText(owner.templateEditor.contentArea.getText());
				}
			}

			//If new template is not same as existing create new
			if (!templateupdated) {
				// The new element has the template, name and content structure that the searches
				// in the edit, delete and save listeners read.
				Element newChild = new Element("template");
				Element newname = new Element("name");
				Element newcontent = new Element("content");
				newChild.addContent(newname);
				newname.addContent(owner.templateEditor.nameField.getText());
				newChild.addContent(newcontent);
				newcontent.addContent(owner.templateEditor.contentArea.getText());
				owner.document.getRootElement().addContent(newChild);
			}


		} catch (Exception e) {
			// A failure is only printed, and the document is still written below even if it was
			// partly changed.
			e.printStackTrace();
		}

		//Write file
		XMLOutputter outputter = new XMLOutputter();
		outputter.setFormat(Format.getPrettyFormat());
		try (FileWriter writer = new FileWriter(owner.templatesFile)) {
			outputter.output(owner.document, writer);
			JOptionPane.showMessageDialog(new JFrame(), "Template saved");
		} catch (IOException e) {
			JOptionPane.showMessageDialog(new JFrame(), "Error writing template doc in inserttemplate: " + e.getMessage());
		}

		//Re-initiate object
		owner.gettemplates();
		owner.pack();
	}
}
