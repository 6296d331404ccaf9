package app.zenreRa;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.plaf.basic.BasicButtonUI;

public class administrator$buttonTabComponent extends JButton implements ActionListener {

    private administrator parentAdministrator;

    /** constructor               <br>
     *  The close button on the    <br>
     *  tabs.
     */
    public administrator$buttonTabComponent(administrator currentAdministrator) {
        super();
        this.setPreferredSize(new Dimension(17, 17));
        this.setToolTipText("close this tab");
        //Make the button look the same for all Laf's
        this.setUI(new BasicButtonUI());
        //Make it transparent
        this.setContentAreaFilled(false);
        //No need to be focusable
        this.setFocusable(false);
        this.setBorder(BorderFactory.createEtchedBorder());
        this.setBorderPainted(false);
        //Making nice rollover effect
        this.addMouseListener(new ButtonHoverBorderListener(this, currentAdministrator));
        this.setRolloverEnabled(true);
    }

    public void actionPerformed(ActionEvent e) {
    }

    public void updateUI() {
    }

    //Paint the cross
    protected void paintComponent(Graphics g) {
        super.paintComponent(g);
        Graphics2D g2 = (Graphics2D) g.create();
        //shift the image for pressed buttons
        if (getModel().isPressed()) {
            g2.translate(1, 1);
        }
        g2.setStroke(new BasicStroke(2));
        g2.setColor(Color.BLACK);
        if (getModel().isRollover()) {
            g2.setColor(Color.MAGENTA);
        }
        int delta = 6;
        g2.drawLine(delta, delta, getWidth() - delta - 1, getHeight() - delta - 1);
        g2.drawLine(getWidth() - delta - 1, delta, delta, getHeight() - delta - 1);
        g2.dispose();
    }
}
