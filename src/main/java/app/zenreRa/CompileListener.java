/*
 * Compiles the PL/SQL unit typed in the debug source pane with debug information and attaches a
 * debugger session to it. Each click first trims and uppercases the text and requires it to start
 * with CREATE. If any breakpoints are listed, the click only removes them and empties the list.
 * Otherwise it parses the unit type and name, reopens both connections, runs the text and an ALTER
 * ... COMPILE DEBUG, and links the two sessions through dbms_debug before setting compiled. Every
 * exit path restores the default cursor.
 */
package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.CallableStatement;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.JFrame;
import javax.swing.JOptionPane;

final class CompileListener implements ActionListener {
  private debugmode debugMode;


	CompileListener(debugmode debugMode){
		this.debugMode = debugMode;
	}

	

	@Override
	public final void actionPerformed(ActionEvent evt) {
		Iterator iterator;
		ArrayList breakpoint;
		String sqlCode;
		int asIndex;
		int isIndex;
		int parenIndex;
		String programHeader;

			// The wait cursor stays up during the database work; every return path below resets it
			// to defaultCursor.
			debugMode.sourcePane.setCursor(debugMode.waitCursor);

			debugMode.sqlResult = debugMode.sourcePane.getText();
			debugMode.sqlResult = debugMode.sqlResult.trim();
			// Uppercasing lets the keyword checks and the IS/AS search ignore case, and this
			// uppercased text is also what gets executed as the DDL.
			debugMode.sqlResult = debugMode.sqlResult.toUpperCase();

			if (!(debugMode.sqlResult.startsWith("CREATE"))) {
				JOptionPane.showMessageDialog(new JFrame(), "Could not find valid PL/SQL block");
				debugMode.sourcePane.setCursor(debugMode.defaultCursor);
				return;
			}
			
			// When breakpoints exist, this branch only deletes them, so a second click is needed
			// to actually compile.
			if( !debugMode.breakpointList.isEmpty() )
			{
				iterator=debugMode.breakpointList.iterator();
				debugMode.breakpointPosition=0;
				debugMode.breakpointIndex=0;
  				// For each entry, the line number (index 0), that line's start and end offsets,
  				// its list position and the breakpoint number (index 1) are placed in debugMode
  				// before deletebreakpoint(false) is called.
  				while(iterator.hasNext())
  				{
				breakpoint=(ArrayList)iterator.next();
				debugMode.breakpointLine=(Integer)breakpoint.get(0);
				debugMode.lineNumber=debugMode.breakpointLine;
				debugMode.lineStartOffset = debugMode.sourceDocument.getRootElements()[0].getElement(debugMode.lineNumber - 1).getStartOffset();
  				debugMode.lineEndOffset = debugMode.sourceDocument.getRootElements()[0].getElement(debugMode.lineNumber - 1).getEndOffset();
   				debugMode.breakpointIndex=debugMode.breakpointPosition;
   				debugMode.breakpointNumber=(Integer)breakpoint.get(1);
   				debugMode.deletebreakpoint(false);
   				debugMode.breakpointPosition=debugMode.breakpointPosition+1;	
  				}  
  			
  				// The list is emptied only after the loop has finished with its iterator.
  				debugMode.breakpointList.clear();
  			}
			else
			{
			
			// Once compiled, recompiling is refused until the user ends the run or toggles the
			// mode, as the message describes.
			if (debugMode.compiled) {
				JOptionPane.showMessageDialog(new JFrame(),
						                           "Program is already compiled.\n" +
						                           "To recompile do either of the following -\n" +
						                           "A) Click continue execution button till the \n" +
						                           "   last line of program has executed.\n" +
						                           "    Then click Compile button\n" +
						                           "\t\tor\t\n" +
						                           "B) Click switch to normal mode button \n" +
						                           "   Click the same button when it displays \n" +
						                           "   switch to debug mode\n" +
						                           "   Then click Compile button");
				debugMode.sourcePane.setCursor(debugMode.defaultCursor);
				return;
			}

			// Drops the six letters of CREATE, so "CREATE OR REPLACE PROCEDURE P1(A NUMBER) IS"
			// becomes "OR REPLACE PROCEDURE P1(A NUMBER) IS".
			sqlCode = debugMode.sqlResult.substring(6);
			sqlCode = sqlCode.trim();
			debugMode.programType = "";
			programHeader = "";
			debugMode.programName = "";

			// OR and REPLACE may be separated by any whitespace; substring(7) then drops REPLACE,
			// leaving "PROCEDURE P1(A NUMBER) IS" after trimming.
			if (sqlCode.startsWith("OR") && sqlCode.substring(2).trim().startsWith("REPLACE")) {
				sqlCode = sqlCode.substring(2).trim();
				sqlCode = sqlCode.substring(7);
				sqlCode = sqlCode.trim();
				// The keyword checks are not exclusive: text starting with PACKAGE BODY also
				// matches PACKAGE, so the PACKAGE BODY test must run later to overwrite the type
				// and header.
				if (sqlCode.startsWith("PROCEDURE") || sqlCode.startsWith("FUNCTION") || sqlCode.startsWith("PACKAGE") ||
				    sqlCode.startsWith("PACKAGE BODY") || sqlCode.startsWith("TRIGGER")) {
					if (sqlCode.startsWith("PROCEDURE")) {
						debugMode.programType = "PROCEDURE";
						// substring(9) removes PROCEDURE, so "PROCEDURE P1(A NUMBER) IS" yields
						// the header "P1(A NUMBER) IS".
						programHeader = sqlCode.substring(9);
						programHeader = programHeader.trim();
					}
					if (sqlCode.startsWith("FUNCTION")) {
						debugMode.programType = "FUNCTION";
						programHeader = sqlCode.substring(8);
						programHeader = programHeader.trim();
					}
					if (sqlCode.startsWith("PACKAGE")) {
						debugMode.programType = "PACKAGE";
						programHeader = sqlCode.substring(7);
						programHeader = programHeader.trim();
					}
					// Runs after the PACKAGE test so that PACKAGE BODY wins; substring(12) strips
					// both words.
					if (sqlCode.startsWith("PACKAGE BODY")) {
						debugMode.programType = "PACKAGE BODY";
						programHeader = sqlCode.substring(12);
						programHeader = programHeader.trim();
					}
					if (sqlCode.startsWith("TRIGGER")) {
						debugMode.programType = "TRIGGER";
						programHeader = sqlCode.substring(7);
						programHeader = programHeader.trim();
					}
					// Both searches need a space before IS or AS and find the first occurrence
					// anywhere in the remaining text; if neither is found, the block is rejected.
					asIndex = programHeader.indexOf(" AS");
					isIndex = programHeader.indexOf(" IS");
					if (isIndex == -1 && asIndex == -1) {
						JOptionPane.showMessageDialog(new JFrame(), "Could not find valid PL/SQL block");
						debugMode.sourcePane.setCursor(debugMode.defaultCursor);
						return;
					}
					// the name ends at whichever of IS / AS comes first
					if (isIndex != -1 && (asIndex == -1 || isIndex < asIndex)){
						programHeader = programHeader.substring(0, isIndex);
					}
					else if (asIndex != -1){
						programHeader = programHeader.substring(0, asIndex);
					}
					// Parameters are cut off at the first parenthesis, so "P1(A NUMBER)" gives the
					// name "P1"; a header without a parenthesis is used whole.
					parenIndex = programHeader.indexOf("(");
					if (parenIndex == -1){
						debugMode.programName = programHeader;
					}
					else{
						debugMode.programName = programHeader.substring(0, programHeader.indexOf("("));
					}
				}
			}
			else if (sqlCode.startsWith("PROCEDURE") || sqlCode.startsWith("FUNCTION") || sqlCode.startsWith("PACKAGE") ||
			         sqlCode.startsWith("PACKAGE BODY") || sqlCode.startsWith("TRIGGER")) {
				if (sqlCode.startsWith("PROCEDURE")) {
					debugMode.programType = "PROCEDURE";
					programHeader = sqlCode.substring(9);
					programHeader = programHeader.trim();
				}
				if (sqlCode.startsWith("FUNCTION")) {
					debugMode.programType = "FUNCTION";
					programHeader = sqlCode.substring(8);
					programHeader = programHeader.trim();
				}
				if (sqlCode.startsWith("PACKAGE")) {
					debugMode.programType = "PACKAGE";
					programHeader = sqlCode.substring(7);
					programHeader = programHeader.trim();
				}
				if (sqlCode.startsWith("PACKAGE BODY")) {
					debugMode.programType = "PACKAGE BODY";
					programHeader = sqlCode.substring(12);
					programHeader = programHeader.trim();
				}
				if (sqlCode.startsWith("TRIGGER")) {
					debugMode.programType = "TRIGGER";
					programHeader = sqlCode.substring(7);
					programHeader = programHeader.trim();
				}
				asIndex = programHeader.indexOf(" AS");
				isIndex = programHeader.indexOf(" IS");
				if (isIndex == -1 && asIndex == -1) {
					JOptionPane.showMessageDialog(new JFrame(), "Could not find valid PL/SQL block");
					debugMode.sourcePane.setCursor(debugMode.defaultCursor);
					return;
				}
				// the name ends at whichever of IS / AS comes first
				if (isIndex != -1 && (asIndex == -1 || isIndex < asIndex)){
					programHeader = programHeader.substring(0, isIndex);
				}
				else if (asIndex != -1){
					programHeader = programHeader.substring(0, asIndex);
				}
				parenIndex = programHeader.indexOf("(");
				if (parenIndex == -1){
					debugMode.programName = programHeader;
				}
				else{
					debugMode.programName = programHeader.substring(0, programHeader.indexOf("("));
				}
			}
			else {
				JOptionPane.showMessageDialog(new JFrame(), "Could not find valid PL/SQL block");
				debugMode.sourcePane.setCursor(debugMode.defaultCursor);
				return;
			}

			// Both sessions are replaced with new connections from ods before each compile, so the
			// attach below works on fresh handles.
			try {
				debugMode.debugConnection.close();
				debugMode.debugConnection = debugMode.ods.getConnection();
				debugMode.connection.close();
				debugMode.connection = debugMode.ods.getConnection();
				// The whole uppercased CREATE text runs as a single statement on the target
				// connection.
				CallableStatement compileStatement = debugMode.connection.prepareCall(debugMode.sqlResult);
				compileStatement.execute();
				compileStatement.close();
				// Recompiles the unit with debug information, using the programType and
				// programName parsed above.
				compileStatement = debugMode.connection.prepareCall("ALTER  " + debugMode.programType + " " + debugMode.programName + " COMPILE DEBUG ");
				compileStatement.execute();
				compileStatement.close();
				// dbms_debug.initialize returns the debug session id for the target session; it is
				// read from position 1, then 0, then 0 of the nested vectors that getVector
				// returns.
				Vector debugInitializationResults = debugMode.selectRunner.getVector(debugMode.connection, "select dbms_debug.initialize from dual", "N", "N");
				// debug_on puts the target session into debug mode and is issued after initialize
				// has produced the id.
				compileStatement = debugMode.connection.prepareCall("{call dbms_debug.debug_on}");
				compileStatement.execute();
				compileStatement.close();
				// The debugger connection attaches to the target session with that id, so the
				// later value and step calls on debugConnection act on it.
				compileStatement = debugMode.debugConnection.prepareCall("{call dbms_debug.attach_session('" +
				                                               (String)((Vector)((Vector)debugInitializationResults.get(1)).get(0)).get(0) +
				                                               "')}");
				compileStatement.execute();
				compileStatement.close();
				// compiled becomes true only if execandsynchronize returns without an
				// SQLException.
				debugMode.execandsynchronize();	
				debugMode.compiled = true;
				JOptionPane.showMessageDialog(new JFrame(), debugMode.programName + " compiled with debug option");
			}
			catch (SQLException exception) {
				// Any database failure in the sequence leaves the block uncompiled, so the other
				// debug actions keep asking for a compile.
				debugMode.compiled = false;
				JOptionPane.showMessageDialog(new JFrame(), exception.getMessage());
				debugMode.sourcePane.setCursor(debugMode.defaultCursor);
				return;
			}
			}
			debugMode.sourcePane.setCursor(debugMode.defaultCursor);
		
	}
}
