/*
 * Reads the current value of a named variable in the program paused under the debugger. An
 * anonymous PL/SQL block calls dbms_debug.get_value on the debugger connection and maps its result
 * to a status from 0 to 6. The status and the value come back through out parameters. Status 0
 * fills the current value field, and each other status shows its own message.
 */
package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.SQLException;
import java.sql.Types;

import javax.swing.JFrame;
import javax.swing.JOptionPane;

final class GetValueListener implements ActionListener {
  private debugmode debugMode;


	GetValueListener(debugmode debugMode){
		this.debugMode = debugMode;
	}



	@Override
	public final void actionPerformed(ActionEvent evt) {
		// Requires compiled, which also gets cleared whenever a get or set value call fails.
		if (!debugMode.compiled) {
			JOptionPane.showMessageDialog(new JFrame(),
							"PL/SQL block is not compiled\n" +
							"            or \n" +
							"Program execution completed\n" +
							"Please click on compile with debug button to compile \n" +
							"before clicking this button");
			return;
		}
		// Frame 0 is the innermost frame on the stack; varname holds up to 32 characters and
		// varvalue up to 500.
		String plsqlCode = "declare  frame      number;  varvalue   VARCHAR2(500);    return_int     binary_integer;  varname    varchar2(32);  check_int integer;   BEGIN ";
		plsqlCode = plsqlCode + "    varname := ?;   frame   := 0 ; ";
		plsqlCode = plsqlCode + "   return_int  := dbms_debug.get_value(varname, frame, varvalue, NULL);  if return_int = dbms_debug.success then ";
		plsqlCode = plsqlCode + " check_int := 0;  elsif return_int = dbms_debug.error_bogus_frame then ";
		plsqlCode = plsqlCode + " check_int := 1;  elsif return_int = dbms_debug.error_no_debug_info then ";
		plsqlCode = plsqlCode + " check_int := 2;  elsif return_int = dbms_debug.error_no_such_object then ";
		plsqlCode = plsqlCode + " check_int := 3;  elsif return_int = dbms_debug.error_unknown_type then ";
		plsqlCode = plsqlCode + " check_int := 4;  elsif return_int = dbms_debug.error_nullvalue then ";
		plsqlCode = plsqlCode + " check_int := 5;  elsif return_int = dbms_debug.error_indexed_table then ";
		plsqlCode = plsqlCode + " check_int := 6;  end if; ";
		// Bind order: parameter 1 is the variable name, 2 the status and 3 the value text.
		plsqlCode = plsqlCode + " ? := check_int;    ? := varvalue; ";
		plsqlCode = plsqlCode + "  END; ";

		try {
			// The statement object is shared through debugMode with the other value actions, so
			// the previous one is closed before being replaced.
			if (debugMode.statement != null) debugMode.statement.close();
			debugMode.statement = debugMode.debugConnection.prepareCall(plsqlCode);
			debugMode.statement.setString(1, debugMode.variableNameField.getText());
			debugMode.statement.registerOutParameter(2, Types.INTEGER);
			debugMode.statement.registerOutParameter(3, Types.VARCHAR);
			debugMode.statement.execute();
			// Each status picks one branch; for example, 3, from error_no_such_object, shows
			// "Variable name does not exist in frame".
			if (debugMode.statement.getInt(2) == 0){
			debugMode.currentValueField.setText(debugMode.statement.getString(3));
			}
			else if (debugMode.statement.getInt(2) == 1){
				JOptionPane.showMessageDialog(new JFrame(), "Frame does not exist");
			}
			else if (debugMode.statement.getInt(2) == 2){
				JOptionPane.showMessageDialog(new JFrame(), "Entry point has no debug information");
			}
			else if (debugMode.statement.getInt(2) == 3){
				JOptionPane.showMessageDialog(new JFrame(), "Variable name does not exist in frame");
			}
			else if (debugMode.statement.getInt(2) == 4){
				JOptionPane.showMessageDialog(new JFrame(), "Type information in debug information is illegible");
			}
			else if (debugMode.statement.getInt(2) == 5){
				JOptionPane.showMessageDialog(new JFrame(), "Value is null");
			}
			else if (debugMode.statement.getInt(2) == 6){
				JOptionPane.showMessageDialog(new JFrame(), "Object is table,but no index provided");
			}

		}
		catch (SQLException exception) {
			// Any SQL error marks the block as not compiled, so the user must compile again before
			// the next debug action.
			debugMode.compiled=false;
			JOptionPane.showMessageDialog(new JFrame(), exception.getMessage());
		}

	}
}
