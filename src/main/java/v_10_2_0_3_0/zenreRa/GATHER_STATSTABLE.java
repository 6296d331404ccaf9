/*
 * Builds one anonymous block that calls DBMS_STATS.GATHER_TABLE_STATS. preparesql seeds arguments
 * with ownname and tabname, each transposed row passed in appends a named argument, and
 * performcreateactionsforallfortranspose wraps them. The reseed in preparesql keeps arguments from
 * a previous run from carrying over.
 */
package v_10_2_0_3_0.zenreRa;

import java.sql.Connection;

import javax.swing.JButton;

import app.zenreRa.objectaction;
import app.zenreRa.readdatabaseFramepreferences;

/** GATHER STATS on TABLE: the options filled in (ESTIMATE_PERCENT, METHOD_OPT, <br>
 *  DEGREE, CASCADE) are the arguments of DBMS_STATS.GATHER_TABLE_STATS.
 */
public class GATHER_STATSTABLE extends objectaction {
	
	private String arguments;
	
	public GATHER_STATSTABLE(
		Connection connection,
		String objectType,
		String action,
		String ownerName,
		String objectName,
		JButton okButton,
		String prefsKey
	) {
		
		this.okButton=okButton;
		preferences=new readdatabaseFramepreferences(prefsKey);
		
		getlayout(connection, objectType, action, ownerName, objectName);
		
	}
	
	public void displayobjectcomponents() {
		
		showownerobjectforalter();
		
	}
	
	public void preparesql() {
		
		arguments="ownname => '" + ownerName + "', tabname => '" + objectName + "'";
		getcreatetemplatefortranspose(0, 0);
		
	}
	
	public void performcreateactionsforrowfortranspose(int currentIndex, int tabIndex, int row, String name, String value) {
		
		// METHOD_OPT is text, the others numbers or booleans
		arguments=arguments + ", " + name.toLowerCase() + " => " 
			+ (name.equals("METHOD_OPT") ? "'" + value + "'" : value.toUpperCase());
		
	}
	
	public void performcreateactionsforallfortranspose(int currentIndex, int tabIndex) {
		
		sqlStatements.add("BEGIN DBMS_STATS.GATHER_TABLE_STATS(" + arguments + "); END;");
		
	}
	
}
