/*
 * Saves the preferences dialog. It copies each field and checkbox into the "v" child of its JDOM
 * option element, then writes the admin and common documents as pretty-printed XML to their files.
 * It then clicks callerButton and reports success. Each file is written in its own try, so one
 * write can fail while the other still succeeds.
 */
package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.FileWriter;
import java.io.IOException;

import javax.swing.JFrame;
import javax.swing.JOptionPane;

import org.jdom.output.Format;
import org.jdom.output.XMLOutputter;

final class SavePreferencesListener implements ActionListener {
    private showadmpreferences prefs;

    SavePreferencesListener(showadmpreferences preferences) {
        this.prefs = preferences;
    }

    @Override
    public final void actionPerformed(ActionEvent event) {
        // Checkbox states are stored as "true" or "false" through String.valueOf. Text fields are
        // copied exactly as typed, with no check that numbers such as row or column counts parse.
        this.prefs.autoCommitOption.getChild("v").setText(String.valueOf(this.prefs.autoCommitCheckBox.isSelected()));
        this.prefs.readOnlyOption.getChild("v").setText(String.valueOf(this.prefs.readOnlyCheckBox.isSelected()));
        this.prefs.isolationLevelOption.getChild("v").setText(this.prefs.isolationLevelField.getText());
        this.prefs.editorOption1.getChild("v").setText(this.prefs.editorPathField1.getText());
        this.prefs.editorOption2.getChild("v").setText(this.prefs.editorPathField2.getText());
        this.prefs.fileOption1.getChild("v").setText(this.prefs.userFileField.getText());
        this.prefs.fileOption2.getChild("v").setText(this.prefs.pathField2.getText());
        this.prefs.fileOption3.getChild("v").setText(this.prefs.pathField3.getText());
        this.prefs.fileOption4.getChild("v").setText(this.prefs.pathField4.getText());
        this.prefs.displayOption2.getChild("v").setText(this.prefs.displayRowsField.getText());
        this.prefs.displayOption3.getChild("v").setText(this.prefs.displayColsField.getText());
        this.prefs.displayOption5.getChild("v").setText(this.prefs.displayWidthField.getText());
        this.prefs.displayOption6.getChild("v").setText(this.prefs.displayHeightField.getText());
        this.prefs.displayOption7.getChild("v").setText(this.prefs.displayMarginField.getText());
        this.prefs.rowsOption.getChild("v").setText(String.valueOf(this.prefs.rowsCheckBox.isSelected()));
        this.prefs.columnsOption.getChild("v").setText(String.valueOf(this.prefs.columnsCheckBox.isSelected()));
        this.prefs.maxRowsOption.getChild("v").setText(this.prefs.maxRowsField.getText());
        // One outputter with JDOM's pretty format, indented with line breaks, serves both files.
        XMLOutputter outputter = new XMLOutputter();
        outputter.setFormat(Format.getPrettyFormat());
        // Starts true and is set false by either write error, so "Preferences saved" appears only
        // when both files were written.
        boolean saved = true;

        // FileWriter replaces the file's contents and uses the platform default encoding.
        // try-with-resources closes it even if output throws.
        try (FileWriter writer = new FileWriter(this.prefs.adminPrefsFile)) {
            outputter.output(this.prefs.adminPrefsDoc, writer);
        } catch (IOException e) {
            saved = false;
            JFrame frame = new JFrame();
            JOptionPane.showMessageDialog(frame, new StringBuilder("IO Error writing adm pref doc in showadmpreferences:\n ").append(e.getMessage()).toString());
        }

        // Runs even if the admin file failed, so a single error does not stop the common document
        // from being saved.
        try (FileWriter writer = new FileWriter(this.prefs.commonPrefsFile)) {
            outputter.output(this.prefs.commonPrefsDoc, writer);
        } catch (IOException e) {
            saved = false;
            JFrame frame = new JFrame();
            JOptionPane.showMessageDialog(frame, new StringBuilder("IO Error writing adm pref doc in showadmpreferences:\n ").append(e.getMessage()).toString());
        }

        // callerButton is clicked whether or not the writes succeeded, and before any success
        // message.
        this.prefs.callerButton.doClick();
        if (saved) {
            JFrame frame = new JFrame();
            JOptionPane.showMessageDialog(frame, "Preferences saved");
        }
    }
}
