/*
 * Toggles a breakpoint on the source line holding the caret, and only once the block has been
 * compiled. It works out the 1-based line number and that line's start and end offsets, then scans
 * breakpointList for an entry on that line. It then calls addbreakpoint or deletebreakpoint(true),
 * leaving the line, list index and breakpoint number in debugMode for those calls.
 */
package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Iterator;

import javax.swing.JFrame;
import javax.swing.JOptionPane;

final class BreakpointToggleListener implements ActionListener {
  private debugmode debugMode;
 

	BreakpointToggleListener(debugmode debugMode){
		this.debugMode = debugMode;
	}
	

	@Override
	public final void actionPerformed(ActionEvent evt) {
		
		if (!debugMode.compiled) {
			JOptionPane.showMessageDialog(new JFrame(), "PL/SQL block is not compiled\nPlease click on compile with debug button to compile");
			return;
		}
		
		int position = debugMode.sourcePane.getCaretPosition();
		// getElementIndex is 0-based, so a caret in the third line gives index 2 and lineNumber 3.
		debugMode.lineNumber = debugMode.sourceDocument.getRootElements()[0].getElementIndex(position) + 1;

		debugMode.lineStartOffset = debugMode.sourceDocument.getRootElements()[0].getElement(debugMode.lineNumber - 1).getStartOffset();
		debugMode.lineEndOffset = debugMode.sourceDocument.getRootElements()[0].getElement(debugMode.lineNumber - 1).getEndOffset();

		
		// Each entry holds the line at index 0 and the breakpoint number at index 1.
		// breakpointPosition counts the entries so that a match can record its list index; if
		// several entries match, the last one wins.
		Iterator iterator=debugMode.breakpointList.iterator();
		ArrayList breakpoint;
		debugMode.breakpointPosition=0;
		debugMode.breakpointIndex=0;	
		while(iterator.hasNext())	
		{	
		breakpoint=(ArrayList)iterator.next();
		debugMode.breakpointLine=(Integer)breakpoint.get(0);
		// a breakpoint already exists on the caret line
		if(debugMode.breakpointLine==debugMode.lineNumber)
		{		
  		debugMode.breakpointSet=true;
		debugMode.breakpointIndex=debugMode.breakpointPosition;
		debugMode.breakpointNumber=(Integer)breakpoint.get(1);
		}
		debugMode.breakpointPosition=debugMode.breakpointPosition+1;
		}
	
		if(!debugMode.breakpointSet)
		{
			debugMode.addbreakpoint();
		}
		
		else if(debugMode.breakpointSet)
		{
			debugMode.deletebreakpoint(true);
		}
	
	}
}
