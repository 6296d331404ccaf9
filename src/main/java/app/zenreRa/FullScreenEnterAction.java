/*
 * Switches the editor to full screen by moving its top panel into a new AWT Frame that becomes the
 * screen device's full-screen window. It then hides most toolbar controls and shows the minimize
 * button. FullScreenExitAction reverses each step using the frame stored in editor.parentFrame.
 */
package app.zenreRa;

import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JFrame;
import javax.swing.JOptionPane;

final class FullScreenEnterAction implements ActionListener{
    
    private editor editor;
    
    FullScreenEnterAction(editor editor){
        this.editor =editor;
    }
    
    @Override
    public final void actionPerformed(ActionEvent ae){
        if(editor.screenDevice.isFullScreenSupported()){
            // The frame is built on the device's default configuration and kept in parentFrame so
            // the exit action can dispose of it.
            editor.parentFrame=new Frame(editor.screenDevice.getDefaultConfiguration());
            
            // Adding topPanel here takes it out of its current container, since an AWT component
            // has only one parent. The exit action puts it back into the split pane.
            editor.parentFrame.add(editor.topPanel);
            
            editor.screenDevice.setFullScreenWindow(editor.parentFrame);
            // Focus moves to the editor pane so typing goes straight into it in full screen.
            editor.editorPane.requestFocusInWindow();
            
            editor.maximizeButton.setVisible(false);
            
            editor.insertTemplateButton.setVisible(false);
            editor.historyButton.setVisible(false);
            editor.debugModeButton.setVisible(false);
            editor.executeAllButton.setVisible(false);
            editor.executeSelectedButton.setVisible(false);
            editor.explainPlanButton.setVisible(false);
            editor.commitButton.setVisible(false);
            editor.rollbackButton.setVisible(false);
            editor.openButton.setVisible(false);
            
            editor.openProgramButton.setVisible(false);
            
            editor.stopOnErrorBox.setVisible(false);
            
            editor.printButton.setVisible(false);
            editor.gotoLineButton.setVisible(false);
            editor.findButton.setVisible(false);
            // Minimize is shown in place of maximize, the reverse of what FullScreenExitAction
            // sets.
            editor.minimizeButton.setVisible(true);
        }
        else{
            // On a device without full-screen support nothing is moved; only this dialog appears.
            JOptionPane.showMessageDialog(new JFrame(),"Full screen option not supported on your OS");
        }
    }
}
