/*
 * Opens a new template dialog on each click, passing the template button and connection name, and
 * keeps it in editor.templateDialog.
 */
package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class OpenTemplateListener implements ActionListener{
  private editor editor;
	
	
	OpenTemplateListener(editor editor){
		this.editor = editor;
	}
	
	
	
	@Override
	public final void actionPerformed(ActionEvent evt) {
		//Create a new template dialog.
		editor.templateDialog = new inserttemplate(editor.templateChosenButton,editor.connectionName);
	}
}
