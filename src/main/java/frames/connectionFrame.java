/*
 * Collects host, port, SID, user and password in a JGoodies Forms panel, opens a thin-driver
 * Oracle connection on Connect, and exposes the result through public fields. The conn, ods and
 * displaystring fields are filled just before the frame is disposed and the given button is
 * clicked. A listener on that button can therefore read them; a failed or cancelled attempt never
 * clicks it.
 */
package frames;

import com.jgoodies.forms.builder.PanelBuilder;
import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.FormLayout;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.Connection;
import java.sql.SQLException;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;

import oracle.jdbc.pool.OracleDataSource;

/** The connection dialog: connects through the thin driver to host, port and SID, <br>
 *  and on success hands the connection on by clicking the button it was given.
 */
public class connectionFrame extends JFrame implements ActionListener {
	/**
	 * Stays null until a Connect succeeds.
	 */
	public Connection conn;
	public OracleDataSource ods;
	/**
	 * Joins server, database name and user with colons; host "localhost", SID "ORCL" and user
	 * "app" give "localhost:ORCL:app".
	 */
	public String displaystring;
	private JButton connectedButton;
	JTextField hostField, portField, sidField, userField;
	JPasswordField passwordField;
	JButton connectButton, cancelButton;

	public connectionFrame(JButton connectedButton, String preferencesPath) {
		super("Connect");
		this.connectedButton = connectedButton;
		// Columns are the label, a 3dlu gap and the field. Rows are five preferred-height lines
		// separated by 3dlu gaps, so entry i sits on form row 2i+1; for example, Password (i = 4)
		// is on row 9.
		PanelBuilder builder = new PanelBuilder(new FormLayout("left:60dlu,3dlu,120dlu",
				"p,3dlu,p,3dlu,p,3dlu,p,3dlu,p"));
		builder.setDefaultDialogBorder();
		CellConstraints cc = new CellConstraints();
		hostField = new JTextField("localhost", 20);
		portField = new JTextField("1521", 20);
		sidField = new JTextField(20);
		userField = new JTextField(20);
		passwordField = new JPasswordField(20);
		String[] labels = { "Host", "Port", "SID", "User", "Password" };
		JTextField[] fields = { hostField, portField, sidField, userField, passwordField };
		for (int i = 0; i < fields.length; i++) {
			builder.addLabel(labels[i], cc.xy(1, 2 * i + 1));
			builder.add(fields[i], cc.xy(3, 2 * i + 1));
		}
		connectButton = new JButton("Connect");
		connectButton.addActionListener(this);
		cancelButton = new JButton("Cancel");
		cancelButton.addActionListener(this);
		JPanel buttonPanel = new JPanel();
		buttonPanel.add(connectButton);
		buttonPanel.add(cancelButton);
		getContentPane().add(builder.getPanel(), BorderLayout.CENTER);
		getContentPane().add(buttonPanel, BorderLayout.SOUTH);
		// Pressing Enter in any field triggers Connect.
		getRootPane().setDefaultButton(connectButton);
		pack();
		setLocationRelativeTo(null);
		setVisible(true);
	}

	public void actionPerformed(ActionEvent e) {
		// Only Connect, Cancel and the default button (which is Connect) reach this method, so any
		// source other than Cancel attempts a connection.
		if (e.getSource() == cancelButton) {
			dispose();
			return;
		}
		try {
			OracleDataSource dataSource = new OracleDataSource();
			dataSource.setDriverType("thin");
			dataSource.setServerName(hostField.getText().trim());
			// A non-numeric port throws NumberFormatException, which is caught alongside SQL
			// errors, so the frame stays open for another attempt.
			dataSource.setPortNumber(Integer.parseInt(portField.getText().trim()));
			dataSource.setDatabaseName(sidField.getText().trim());
			dataSource.setUser(userField.getText().trim());
			dataSource.setPassword(String.valueOf(passwordField.getPassword()));
			// ods and displaystring are assigned only after getConnection returns, so a failed
			// attempt leaves them as they were.
			conn = dataSource.getConnection();
			ods = dataSource;
			displaystring = dataSource.getServerName() + ":" + dataSource.getDatabaseName() + ":" + dataSource.getUser();
		} catch (SQLException | NumberFormatException ex) {
			JOptionPane.showMessageDialog(this, ex.getMessage());
			return;
		}
		// The frame is disposed first; doClick then runs the button's listeners synchronously, on
		// this same thread.
		dispose();
		connectedButton.doClick();
	}
}
