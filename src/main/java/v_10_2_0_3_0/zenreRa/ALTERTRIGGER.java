/*
 * Builds one ALTER TRIGGER owner.name statement from the STATUS row of a transposed template.
 * ENABLED gives ENABLE and any other value gives DISABLE, so a status of DISABLED yields ALTER
 * TRIGGER owner.trg DISABLE. Rows with other names add nothing. The subobject name is only passed
 * on to getlayout.
 */
package v_10_2_0_3_0.zenreRa;

import java.sql.Connection;

import javax.swing.JButton;

import app.zenreRa.objectaction;
import app.zenreRa.readdatabaseFramepreferences;

/** ALTER on TRIGGER (zenreRa also hands the trigger's table): a changed STATUS <br>
 *  gives ALTER TRIGGER owner.name ENABLE or DISABLE.
 */
public class ALTERTRIGGER extends objectaction {
	
	public ALTERTRIGGER(
		Connection connection,
		String objectType,
		String action,
		String ownerName,
		String objectName,
		String subObjectName,
		JButton okButton,
		String prefsKey
	) {
		
		this.okButton=okButton;
		preferences=new readdatabaseFramepreferences(prefsKey);
		
		getlayout(connection, objectType, action, ownerName, objectName, subObjectName);
		
	}
	
	public void preparesql() {
		
		getaltertemplatefortranspose(0, 0);
		
	}
	
	public void performalteractionsforrowfortranspose(int currentIndex, int tabIndex, int row, String name, String value) {
		
		if (name.equals("STATUS")) {
			
			sqlStatements.add("ALTER TRIGGER " + ownerName + "." + objectName 
				+ (value.equals("ENABLED") ? " ENABLE" : " DISABLE"));
			
		}
		
	}
	
}
