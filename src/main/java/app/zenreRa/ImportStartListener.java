/*
 * Builds and starts the external import run described by the imp dialog when the user asks for it.
 * Each click resets the dialog's option strings and fills them from its text fields, checkboxes
 * and combos. It then assembles one argument array: the program path, the quoted connect string,
 * then each non-empty switch. The process is started with that array, the password is sent to it
 * through exp.sendpassword, and two StreamGobbler threads carry its output and error streams into
 * a new log screen. A failure to start is shown in a message box.
 */
package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JFrame;
import javax.swing.JOptionPane;

final class ImportStartListener implements ActionListener 
{
	private imp importDialog;

	ImportStartListener ( imp importDialog )
	{
		this.importDialog = importDialog;
	}
	
	public final void actionPerformed(ActionEvent importdatabase)
	{	
		// All option strings are reset first because they live on the dialog, so a switch set on
		// an earlier click, such as a log file since cleared, would otherwise be sent again.
		try
		{
			//initialize the text values used to capture runtime switches
			this.importDialog.loginModeOption = ""; //Login As details
			this.importDialog.bufferOption = ""; //buffer size 
			this.importDialog.fileOption = ""; //input file
			this.importDialog.logOption = ""; //Log file
			this.importDialog.parfileOption = ""; //Parameter file
			this.importDialog.recordLengthOption = ""; //Record Length
			this.importDialog.incrementalTypeOption = ""; //Incremental type
			this.importDialog.showOption = ""; //List Only
			this.importDialog.grantsOption = ""; //Grants
			this.importDialog.indexesOption = ""; //Indexes
			this.importDialog.rowsOption = ""; //Rows
			this.importDialog.constraintsOption = ""; //Constraints
			this.importDialog.ignoreOption = ""; //Ignore Create Errors
			this.importDialog.commitOption = ""; //Commit Array
			this.importDialog.destroyOption = ""; //overwrite tablespace
			this.importDialog.textValue17 = "";
			this.importDialog.modeOption = ""; //Entire Database dropdown entries
			this.importDialog.indexfileOption = ""; //Dump Info
			this.importDialog.feedbackOption = ""; //Feedback Rows
			this.importDialog.filesizeOption = ""; //Maximum dump size
			this.importDialog.skipUnusableIndexesOption = ""; //skip unusable indexes
			this.importDialog.resumableOption = ""; //Resumable
			this.importDialog.compileOption = ""; //compile
			
			//the connect string without the password, which imp asks for and reads from standard input
			String connectString = "'" + this.importDialog.userField.getText() + "@" + this.importDialog.tnsField.getText();
			
			//construct the value of "Login As"
			if (((String)this.importDialog.loginAsCombo.getSelectedItem()).equals("normal"))
			{
				// The connect string opens with a quote and this closes it; with user u and tns db
				// the argument becomes 'u@db'.
				this.importDialog.loginModeOption = "'";
			}
			else 
			{
				// Any other entry is appended inside the quotes, so an entry R gives 'u@db as R'
				// as one argument.
				this.importDialog.loginModeOption = " as " + this.importDialog.loginAsCombo.getSelectedItem() + "'";
			}
			
			//construct the buffer size value	
			if (this.importDialog.bufferSizeField.getText() != null && !this.importDialog.bufferSizeField.getText().isEmpty())
			{
				// Here and for the file, log, parameter file and record length fields, emptiness
				// is tested without trimming, so a field of only spaces still yields the switch,
				// for example buffer= with no value after the later trim.
				this.importDialog.bufferOption = " buffer="+ this.importDialog.bufferSizeField.getText() + " " ;
			}

			//construct the Input File value
			if (this.importDialog.inputFileField.getText() != null && !this.importDialog.inputFileField.getText().isEmpty())
			{
				this.importDialog.fileOption = " file='"+ this.importDialog.inputFileField.getText() + "' ";
			}
			
			//construct the Send Log To value
			if (this.importDialog.logFileField.getText() != null && !this.importDialog.logFileField.getText().isEmpty())
			{
				this.importDialog.logOption = " log='"+ this.importDialog.logFileField.getText() + "' ";
			}
			
			//construct the Parameter File value
			if (this.importDialog.parameterFileField.getText() != null && !this.importDialog.parameterFileField.getText().isEmpty())				
			{
				this.importDialog.parfileOption = " parfile='"+ this.importDialog.parameterFileField.getText() + "' ";
			}
			
			//construct the Record Length value
			if (this.importDialog.recordLengthField.getText() != null && !this.importDialog.recordLengthField.getText().isEmpty())				
			{
				this.importDialog.recordLengthOption = " recordlength="+ this.importDialog.recordLengthField.getText() + " ";
			}
			
			//construct the incremental type value
			if (this.importDialog.incrementalCombo.getSelectedItem() != null && !((String)this.importDialog.incrementalCombo.getSelectedItem()).trim().isEmpty())				
			{
				// The combo item is cast to String, and a blank or absent selection leaves inctype
				// out.
				this.importDialog.incrementalTypeOption = " inctype="+ this.importDialog.incrementalCombo.getSelectedItem() + " ";
			}
			
			//construct the List Only value
			if (new Boolean(this.importDialog.listOnlyCheck.isSelected()).toString().equals("true"))				
			{
				// Each of the eleven checkbox switches is always sent, Y when ticked and N
				// otherwise; the Boolean-to-string comparison is true exactly when isSelected is.
				this.importDialog.showOption = " show=Y " ;
			}
			else
			{
				this.importDialog.showOption = " show=N " ;
			}

			//construct the Grants value
			if (new Boolean(this.importDialog.grantsCheck.isSelected()).toString().equals("true"))				
			{
				this.importDialog.grantsOption = " grants=Y " ;
			}
			else
			{
				this.importDialog.grantsOption = " grants=N " ;
			}
			
			//construct the Indexes value
			if (new Boolean(this.importDialog.indexesCheck.isSelected()).toString().equals("true"))				
			{
				this.importDialog.indexesOption = " indexes=Y " ;
			}
			else
			{
				this.importDialog.indexesOption = " indexes=N " ;
			}
			
			//construct the Rows value
			if (new Boolean(this.importDialog.dataRowsCheck.isSelected()).toString().equals("true"))				
			{
				this.importDialog.rowsOption = " rows=Y " ;
			}
			else
			{
				this.importDialog.rowsOption = " rows=N " ;
			}
			
			//construct the Constraints value
			if (new Boolean(this.importDialog.constraintsCheck.isSelected()).toString().equals("true"))				
			{
				this.importDialog.constraintsOption = " constraints=Y " ;
			}
			else
			{
				this.importDialog.constraintsOption = " constraints=N " ;
			}
			
			//construct the Ignore Create Errors value
			if (new Boolean(this.importDialog.ignoreCreateErrorCheck.isSelected()).toString().equals("true"))				
			{
				this.importDialog.ignoreOption = " ignore=Y " ;
			}
			else
			{
				this.importDialog.ignoreOption = " ignore=N " ;
			}
			
			//construct the Commit Array value
			if (new Boolean(this.importDialog.commitArrayCheck.isSelected()).toString().equals("true"))				
			{
				this.importDialog.commitOption = " commit=Y " ;
			}
			else
			{
				this.importDialog.commitOption = " commit=N " ;
			}

			//construct the Overwrite Tablespace value
			if (new Boolean(this.importDialog.overwriteTablespaceCheck.isSelected()).toString().equals("true"))				
			{
				this.importDialog.destroyOption = " destroy=Y " ;
			}
			else
			{
				this.importDialog.destroyOption = " destroy=N " ;
			}
			
			//construct the Dump info value
			if (this.importDialog.dumpInfoField.getText() != null && !this.importDialog.dumpInfoField.getText().trim().isEmpty())
			{
				// From here on, the text fields are trimmed before the emptiness test, so spaces
				// alone leave indexfile, feedback and filesize out, though the value itself is
				// inserted untrimmed.
				this.importDialog.indexfileOption = " indexfile="+ this.importDialog.dumpInfoField.getText() + " ";
			}

			//construct the Feedback Rows value
			if (this.importDialog.feedbackRowsField.getText() != null && !this.importDialog.feedbackRowsField.getText().trim().isEmpty())
			{
				this.importDialog.feedbackOption = " feedback="+ this.importDialog.feedbackRowsField.getText() + " ";
			}

			//construct the Maximum dump size value
			if (this.importDialog.maxDumpSizeField.getText() != null && !this.importDialog.maxDumpSizeField.getText().trim().isEmpty())
			{
				this.importDialog.filesizeOption = " filesize="+ this.importDialog.maxDumpSizeField.getText() + " " ;
			}
			
			//construct the Skip unusable indexes value
			if (new Boolean(this.importDialog.skipUnusableCheck.isSelected()).toString().equals("true"))				
			{
				this.importDialog.skipUnusableIndexesOption = " skip_unusable_indexes=Y " ;
			}
			else
			{
				this.importDialog.skipUnusableIndexesOption = " skip_unusable_indexes=N " ;
			}
						
			//construct the Resumable value
			if (new Boolean(this.importDialog.resumableCheck.isSelected()).toString().equals("true"))				
			{
				this.importDialog.resumableOption = " resumable=Y " ;
			}
			else
			{
				this.importDialog.resumableOption = " resumable=N " ;
			}
			
			//construct the Compile value
			if (new Boolean(this.importDialog.compileCheck.isSelected()).toString().equals("true"))				
			{
				this.importDialog.compileOption = " compile=Y " ;
			}
			else
			{
				this.importDialog.compileOption = " compile=N " ;
			}

			//construct the entire database values
			if (this.importDialog.entireDatabaseCombo.getSelectedItem() != null && !((String)this.importDialog.entireDatabaseCombo.getSelectedItem()).trim().isEmpty())				
			{
				// Only the exact text Import entire database, after trimming, gives full=Y; any
				// other entry except Users leaves the mode empty.
				if (((String)this.importDialog.entireDatabaseCombo.getSelectedItem()).trim().equals("Import entire database"))
				{
					this.importDialog.modeOption = " full=Y " ; 
				}
				else
				{
					if (((String)this.importDialog.entireDatabaseCombo.getSelectedItem()).trim().equals("Users"))
					{
						if (this.importDialog.fromUsersField.getText() != null && !this.importDialog.fromUsersField.getText().trim().isEmpty())
						{
							// Users mode appends up to three switches, each trimmed; from users a
							// and to users b give ' fromuser=a  touser=b ', which is split into
							// two arguments below.
							this.importDialog.modeOption = this.importDialog.modeOption + " fromuser=" +this.importDialog.fromUsersField.getText().trim() + " ";
						}
						
						if (this.importDialog.toUsersField.getText() != null && !this.importDialog.toUsersField.getText().trim().isEmpty())
						{
							this.importDialog.modeOption = this.importDialog.modeOption +" touser=" +this.importDialog.toUsersField.getText().trim() + " ";
						}
						
						if (this.importDialog.tablesField.getText() != null && !this.importDialog.tablesField.getText().trim().isEmpty())
						{
							this.importDialog.modeOption = this.importDialog.modeOption + " tables=" +this.importDialog.tablesField.getText().trim() + " ";
						}
					}
				}
			}
					
			//the program, the connect string, then each switch as one argument, so a path with a space stays whole
			List<String> command = new ArrayList<String>();
			// Element 0 is the program to run, taken from the executable path field as typed.
			command.add(this.importDialog.executablePathField.getText());
			// The connect string and the login mode join into one argument, since the quote is
			// opened in one and closed in the other.
			command.add(connectString + this.importDialog.loginModeOption);
			// A value equal to modeOption is split on runs of spaces into its separate switches,
			// while any other value is only trimmed, so file='a b.dmp' stays one argument. When
			// modeOption is empty, every empty option also takes the split path, which gives a
			// single empty piece.
			for (String textValue : new String[]{ this.importDialog.bufferOption, this.importDialog.fileOption, this.importDialog.logOption,
			this.importDialog.parfileOption, this.importDialog.recordLengthOption, this.importDialog.incrementalTypeOption, this.importDialog.showOption, 
			this.importDialog.grantsOption, this.importDialog.indexesOption, this.importDialog.constraintsOption, 
			this.importDialog.rowsOption, this.importDialog.ignoreOption,	this.importDialog.commitOption, this.importDialog.destroyOption, 
			this.importDialog.modeOption, this.importDialog.indexfileOption, this.importDialog.feedbackOption, this.importDialog.filesizeOption, 
			this.importDialog.skipUnusableIndexesOption, this.importDialog.resumableOption, this.importDialog.compileOption })
			{
				//the entire database values may be several switches, of names alone
				for (String option : textValue.equals(this.importDialog.modeOption) ? textValue.trim().split(" +") : new String[]{ textValue.trim() })
				{
					// Empty pieces from unset options are dropped, so no blank argument reaches
					// the process.
					if (!option.isEmpty())
					{
						command.add(option);
					}
				}
			}

			// The log screen exists before the process starts, so both gobblers below can be given
			// it.
			imp.logscreen logScreen = new imp.logscreen(this.importDialog); 

			// Passing an array makes each element one argument with no further splitting on
			// spaces; the Process is kept on the dialog as importProcess, where the stop listener
			// reaches it to destroy it.
			this.importDialog.importProcess = java.lang.Runtime.getRuntime().exec(command.toArray(new String[0]));
			// The password is not on the command line; the password field's characters go to the
			// started process through exp.sendpassword.
			exp.sendpassword(this.importDialog.importProcess, this.importDialog.passwordField.getPassword());

			// Output and error are each read on their own thread, so neither pipe fills up and
			// blocks the import, and both feed the same log screen.
			imp.StreamGobbler infoGobbler = new imp.StreamGobbler(this.importDialog,"import",this.importDialog.importProcess.getInputStream(),logScreen );
			imp.StreamGobbler errorGobbler = new imp.StreamGobbler(this.importDialog,"import",this.importDialog.importProcess.getErrorStream(),logScreen );

			infoGobbler.start();
			errorGobbler.start();
			
			
		}
		catch (IOException ex2)
		{   
			// A failure to start, such as a wrong executable path, reaches the user as a message
			// box.
			JOptionPane.showMessageDialog(new JFrame(), ex2.getMessage());
		}
		catch (Throwable ex1)
		{
			// Anything else, including a cast failure on a combo item, is only printed to standard
			// output.
			ex1.printStackTrace(System.out);
		}
	}
}
