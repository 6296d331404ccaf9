/*
 * Closes an editor tab only when the editor agrees: after jbclosetabaction, the closeeditor flag
 * decides between removing and finishing the tab or clearing owner.exiting.
 */
package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class EditorTabCloseAction implements ActionListener {
	private editor editor;
	private administrator.connecteditorpane connectPane;
	private administrator owner;

	EditorTabCloseAction(administrator owner, editor editor,
			administrator.connecteditorpane connectPane) {
		this.owner = owner;
		this.editor = editor;
		this.connectPane = connectPane;
	}

	@Override
	public final void actionPerformed(ActionEvent evt) {
		editor.jbclosetabaction();
		// Read only after jbclosetabaction has run, so the editor's answer from that call decides.
		if (editor.closeeditor) {
			owner.openTabs.remove(connectPane.buttonTabComponent);
			owner.tabbedPane.remove(owner.tabbedPane
					.indexOfTabComponent(connectPane));
			connectPane.finishup();
		} else {
			owner.exiting = false;
		}
	}
}
