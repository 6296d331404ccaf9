/*
 * Starts a data pump import through the administrator. It passes a new impdp the OCI dialog's
 * connection, TNS choice and login inputs, together with the administrator's preferences path,
 * profile and directory settings.
 */
package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ImpdpLaunchAction implements ActionListener 
{
    private administrator owner;
    ImpdpLaunchAction(final administrator admin) 
    {
       this.owner = admin;
    }
    public final void actionPerformed(final ActionEvent event) 
    {
    	// The dialog's connection also becomes the administrator's current one.
    	this.owner.currentConnection = this.owner.ociConnectionDialog.conn;
    	// The user, password and login-mode components are passed as components, not as their
    	// contents, and the TNS combo item is cast to String.
    	this.owner.launchDataPumpImport(new impdp(this.owner.preferencesPath,this.owner.currentConnection,this.owner.allUsersProfile,this.owner.exportDumpDirectory, this.owner.logDirectory, this.owner.binDirectory,(String)this.owner.ociConnectionDialog.tnsNameCombo.getSelectedItem(),this.owner.ociConnectionDialog.userField, this.owner.ociConnectionDialog.passwordField, this.owner.ociConnectionDialog.loginModeBox));
    }    
}
