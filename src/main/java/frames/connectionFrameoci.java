/*
 * Shows a JGoodies form for a TNS name, user, password and login mode as soon as it is built.
 * Connect builds an OCI data source from the fields. On success the connection is stored in conn,
 * the frame is disposed, and the given button is clicked, so that button's listeners run after
 * conn is set. On failure the message is shown and the frame stays open for another try; Cancel
 * disposes without clicking.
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
import java.util.Objects;
import java.util.Properties;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;

import oracle.jdbc.pool.OracleDataSource;

/** The OCI connection dialog of Data Pump: connects through a TNS name, <br>
 *  and on success hands the connection on by clicking the button it was given.
 */
public class connectionFrameoci extends JFrame implements ActionListener {
	/**
	 * Null until a Connect succeeds.
	 */
	public Connection conn;
	public JComboBox tnsNameCombo;
	public JTextField userField;
	public JPasswordField passwordField;
	public JComboBox loginModeBox;
	private JButton connectedButton;
	JButton connectButton, cancelButton;

	public connectionFrameoci(JButton connectedButton, String preferencesPath) {
		super("Connect (OCI)");
		this.connectedButton = connectedButton;
		// Labels sit in column 1 and fields in column 3 of rows 1, 3, 5 and 7; the even rows are
		// 3dlu gaps.
		PanelBuilder builder = new PanelBuilder(new FormLayout("left:60dlu,3dlu,120dlu", "p,3dlu,p,3dlu,p,3dlu,p"));
		builder.setDefaultDialogBorder();
		CellConstraints cc = new CellConstraints();
		tnsNameCombo = new JComboBox();
		// Editable, so a name not in the list can be typed; no items are added here.
		tnsNameCombo.setEditable(true);
		userField = new JTextField(20);
		passwordField = new JPasswordField(20);
		// Index 0 is the ordinary login; any higher index is privileged.
		loginModeBox = new JComboBox(new String[] { "normal", "sysoper", "sysdba" });
		builder.addLabel("Database(tnsnames)", cc.xy(1, 1));
		builder.add(tnsNameCombo, cc.xy(3, 1));
		builder.addLabel("User", cc.xy(1, 3));
		builder.add(userField, cc.xy(3, 3));
		builder.addLabel("Password", cc.xy(1, 5));
		builder.add(passwordField, cc.xy(3, 5));
		builder.addLabel("Login as", cc.xy(1, 7));
		builder.add(loginModeBox, cc.xy(3, 7));
		connectButton = new JButton("Connect");
		connectButton.addActionListener(this);
		cancelButton = new JButton("Cancel");
		cancelButton.addActionListener(this);
		JPanel buttonPanel = new JPanel();
		buttonPanel.add(connectButton);
		buttonPanel.add(cancelButton);
		getContentPane().add(builder.getPanel(), BorderLayout.CENTER);
		getContentPane().add(buttonPanel, BorderLayout.SOUTH);
		// Pressing Enter in the frame triggers Connect.
		getRootPane().setDefaultButton(connectButton);
		pack();
		setLocationRelativeTo(null);
		setVisible(true);
	}

	public void actionPerformed(ActionEvent e) {
		if (e.getSource() == cancelButton) {
			dispose();
			return;
		}
		try {
			OracleDataSource dataSource = new OracleDataSource();
			dataSource.setDriverType("oci");
			// An empty combo gives an empty name rather than null.
			dataSource.setTNSEntryName(Objects.toString(tnsNameCombo.getSelectedItem(), "").trim());
			dataSource.setUser(userField.getText().trim());
			dataSource.setPassword(String.valueOf(passwordField.getPassword()));
			// a privileged login (sysoper, sysdba) goes to the driver as its internal_logon property
			if (loginModeBox.getSelectedIndex() > 0) {
				Properties loginProperties = new Properties();
				loginProperties.setProperty("internal_logon", (String) loginModeBox.getSelectedItem());
				dataSource.setConnectionProperties(loginProperties);
			}
			conn = dataSource.getConnection();
		} catch (SQLException ex) {
			JOptionPane.showMessageDialog(this, ex.getMessage());
			return;
		}
		// conn is already set here, so the clicked button's handler sees the new connection.
		dispose();
		connectedButton.doClick();
	}
}
