/*
 * Opens a monitorevent window for the owner's current connection. The class is loaded by name, and
 * its constructor taking a Connection, String, JButton and String is called by reflection with the
 * connection, the event's action command, the owner's sessionButton and preferencesPath. With no
 * connection the user is asked to pick one from the drop-down list.
 */
package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.lang.reflect.Constructor;
import java.sql.Connection;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JOptionPane;

final class OpenMonitorEventListener implements ActionListener {
    private monitoring owner;

    OpenMonitorEventListener(monitoring owner) {
        this.owner = owner;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        if (owner.conn != null) {
            try {
                // The loaded class is also kept in the owner's chartClass field.
                owner.chartClass = Class.forName("app.zenreRa.monitorevent");
                Class[] argsClass = new Class[]{Connection.class, String.class, JButton.class, String.class};
                Object[] argsObj = new Object[]{owner.conn, e.getActionCommand(), owner.sessionButton, owner.preferencesPath};
                Constructor consMonitorEvent = owner.chartClass.getConstructor(argsClass);
                // The constructed window is not stored here, so anything further it does happens
                // inside its own constructor.
                consMonitorEvent.newInstance(argsObj);

            } catch (Throwable e1) {
                // Any Throwable, including a missing class, a missing constructor or an exception
                // thrown inside it, is printed to standard output only.
                e1.printStackTrace(System.out);
            }
        } else if (owner.conn == null) {
            JOptionPane.showMessageDialog(new JFrame(),"Please select a connection from the drop down list named connected to");
        }
    }
}
