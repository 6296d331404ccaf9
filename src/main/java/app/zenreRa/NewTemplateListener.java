/*
 * Opens a blank TemplateEditorFrame in new mode with an empty name and content, and stores it in
 * the owner's templateEditor, where SaveTemplateListener later reads its fields.
 */
package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class NewTemplateListener implements ActionListener {
    private inserttemplate owner;

    NewTemplateListener(inserttemplate owner) {
        this.owner = owner;
    }

    @Override
    public final void actionPerformed(ActionEvent evt) {
        owner.templateEditor = new TemplateEditorFrame("new", owner.saveButton, "", "");
    }
}
