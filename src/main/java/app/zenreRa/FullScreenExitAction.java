/*
 * Ends the editor's full-screen mode by releasing the device's full-screen window and disposing of
 * the frame held in editor.parentFrame. It then returns topPanel to the top of the split pane and
 * shows again the toolbar controls hidden on entry.
 */
package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JFrame;
import javax.swing.JOptionPane;

final class FullScreenExitAction implements ActionListener{
    
    private editor editor;
    
    FullScreenExitAction(editor editor){
        this.editor =editor;
    }
    
    @Override
    public final void actionPerformed(ActionEvent ae){
        if(editor.screenDevice.isFullScreenSupported()){
            // Passing null ends full-screen mode on the device.
            editor.screenDevice.setFullScreenWindow(null);
            // Relies on FullScreenEnterAction having set parentFrame. The field is then set to
            // null, so each exit needs a fresh enter.
            editor.parentFrame.dispose();
            editor.parentFrame=null;
            editor.splitPane.setTopComponent(editor.topPanel);
            // The divider goes to a fixed 350 pixels, not to the position used before entering
            // full screen.
            editor.splitPane.setDividerLocation(350);
            
            editor.maximizeButton.setVisible(true);
            editor.historyButton.setVisible(true);
            editor.insertTemplateButton.setVisible(true);
            editor.debugModeButton.setVisible(true);
            editor.executeAllButton.setVisible(true);
            editor.executeSelectedButton.setVisible(true);
            editor.explainPlanButton.setVisible(true);
            editor.commitButton.setVisible(true);
            editor.rollbackButton.setVisible(true);
            editor.openButton.setVisible(true);
            
            editor.openProgramButton.setVisible(true);
            editor.stopOnErrorBox.setVisible(true);
            
            editor.printButton.setVisible(true);
            editor.gotoLineButton.setVisible(true);
            editor.findButton.setVisible(true);
            // Only minimize is hidden again, matching the enter action, which showed only it.
            editor.minimizeButton.setVisible(false);
        }
        else{
            JOptionPane.showMessageDialog(new JFrame(),"Full screen option not supported on your OS");
        }
    }
}
