/*
 * Creating the object is enough to show it: the constructor builds, sizes, centres and displays
 * the dialog in one step. The dialog is its own listener for the OK button.
 */
package app.zenreRa;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**

The About box of the administrator: the
program's name and version. It shows
itself; OK closes it.

*/

public class aboutadministrator extends JDialog implements ActionListener {

    public aboutadministrator(JFrame parent) {
        super(parent, "About Silver Sash Administrator");
        // The icon is loaded as a classpath resource named ssicon.png, looked up relative to this
        // class's package.
        JLabel aboutLabel = new JLabel("Silver Sash Administrator 1.0.15",
                new ImageIcon(getClass().getResource("ssicon.png")), JLabel.CENTER);
        JButton okButton = new JButton("OK");
        okButton.addActionListener(this);
        JPanel buttonPanel = new JPanel();
        buttonPanel.add(okButton);
        JPanel aboutPanel = new JPanel(new BorderLayout());
        aboutPanel.setBorder(BorderFactory.createEmptyBorder(15, 15, 5, 15));
        aboutPanel.add(aboutLabel, BorderLayout.CENTER);
        aboutPanel.add(buttonPanel, BorderLayout.SOUTH);
        getContentPane().add(aboutPanel);
        // The dialog is packed before it is positioned, so its final size is known when it is
        // centred.
        pack();
        // A null reference centres the dialog on the screen rather than over the parent frame.
        setLocationRelativeTo(null);
        setVisible(true);
    }

    /**
     * Only the OK button is registered, so any action received closes and releases the dialog.
     */
    public void actionPerformed(ActionEvent e) {
        dispose();
    }
}
