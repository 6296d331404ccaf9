/*
 * Assigns a new value to a variable in the paused program through dbms_debug.set_value on the
 * debugger connection. The variable name and new value fields are joined into a PL/SQL assignment.
 * The block maps set_value's result to a status from 0 to 5, and only status 0 updates the
 * displayed current value.
 */
package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.SQLException;
import java.sql.Types;

import javax.swing.JFrame;
import javax.swing.JOptionPane;

final class SetValueListener implements ActionListener {
  private debugmode debugMode;

	SetValueListener(debugmode debugMode){
		this.debugMode = debugMode;
	}
	

	@Override
	public final void actionPerformed(ActionEvent evt) {
		if (!debugMode.compiled) {
			JOptionPane.showMessageDialog(new JFrame(),
					                           "PL/SQL block is not compiled\n" +
					                           "            or \n" +
					                           "Program execution completed\n" +
					                           "Please click on compile with debug button to compile \n" +
					                           "before clicking this button");
			return;
		}
		// Frame 0 targets the innermost frame; set_value takes the frame and an assignment
		// statement as its two arguments.
		String plsqlCode = "declare  frame      number;  return_int     binary_integer;  check_int integer;   " ;
		plsqlCode = plsqlCode + "BEGIN     frame   := 0 ;    return_int" + "  := dbms_debug.set_value(frame,";
		plsqlCode = plsqlCode + "?);  if return_int = dbms_debug.success then ";
		plsqlCode = plsqlCode + " check_int := 0;  elsif return_int = dbms_debug.error_illegal_value then ";
		plsqlCode = plsqlCode + " check_int := 1;  elsif return_int = dbms_debug.error_illegal_null then ";
		plsqlCode = plsqlCode + " check_int := 2;  elsif return_int = dbms_debug.error_value_malformed then ";
		plsqlCode = plsqlCode + " check_int := 3;  elsif return_int = dbms_debug.error_name_incomplete then ";
		plsqlCode = plsqlCode + " check_int := 4;  elsif return_int = dbms_debug.error_no_such_object then ";
		plsqlCode = plsqlCode + " check_int := 5;  end if; ";
		plsqlCode = plsqlCode + " ? := check_int;   END; ";

		try {
			
			
			// The statement object is shared through debugMode, so the previous one is closed
			// before a new one takes its place.
			if (debugMode.statement != null) debugMode.statement.close();
			// Parameter 1 receives the name, ":=", the value and ";", so name V_COUNT with value
			// 10 sends "V_COUNT:=10;"; parameter 2 returns the status.
			debugMode.statement = debugMode.debugConnection.prepareCall(plsqlCode);
			// the assignment statement that set_value evaluates
			debugMode.statement.setString(1, debugMode.variableNameField.getText() + ":=" + debugMode.newValueField.getText() + ";");
			debugMode.statement.registerOutParameter(2, Types.INTEGER);
			debugMode.statement.execute();
			if (debugMode.statement.getInt(2) == 0){
				
				// On success, the field shows the text the user typed rather than a value read
				// back from the session.
				debugMode.currentValueField.setText(debugMode.newValueField.getText());
							
			}
			else if (debugMode.statement.getInt(2) == 1){
				// Statuses 1 to 5 each map to one set_value error and show its message; no field
				// changes.
				JOptionPane.showMessageDialog(new JFrame(), "Not possible to set that value");
			}
			else if (debugMode.statement.getInt(2) == 2){
				JOptionPane.showMessageDialog(new JFrame(), "Cannot set to null as the object is declared as not null");
			}
			else if (debugMode.statement.getInt(2) == 3){
				JOptionPane.showMessageDialog(new JFrame(), "Value is not a scalar");
			}
			else if (debugMode.statement.getInt(2) == 4){
				JOptionPane.showMessageDialog(new JFrame(), "Assignment statement does not resolve to a scalar");
			}
			else if (debugMode.statement.getInt(2) == 5){
				JOptionPane.showMessageDialog(new JFrame(), "No such object");
			}
		}
		catch (SQLException exception) {
			// Any SQL error marks the block as not compiled, so a fresh compile is needed before
			// further value or step actions.
			debugMode.compiled=false;
			JOptionPane.showMessageDialog(new JFrame(), exception.getMessage());
		}		

	}
}
