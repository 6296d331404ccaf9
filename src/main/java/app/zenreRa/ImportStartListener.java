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
		try
		{
			//initialize the text values used to capture runtime switches
			this.importDialog.textValue5 = ""; //Login As details
			this.importDialog.textValue3 = ""; //buffer size 
			this.importDialog.textValue4 = ""; //input file
			this.importDialog.textValue6 = ""; //Log file
			this.importDialog.textValue7 = ""; //Parameter file
			this.importDialog.textValue8 = ""; //Record Length
			this.importDialog.textValue9 = ""; //Incremental type
			this.importDialog.textValue10 = ""; //List Only
			this.importDialog.textValue11 = ""; //Grants
			this.importDialog.textValue12 = ""; //Indexes
			this.importDialog.textValue15 = ""; //Rows
			this.importDialog.textValue13 = ""; //Constraints
			this.importDialog.textValue14 = ""; //Ignore Create Errors
			this.importDialog.textValue18 = ""; //Commit Array
			this.importDialog.textValue16 = ""; //overwrite tablespace
			this.importDialog.textValue17 = "";
			this.importDialog.textValue19 = ""; //Entire Database dropdown entries
			this.importDialog.textValue20 = ""; //Dump Info
			this.importDialog.textValue21 = ""; //Feedback Rows
			this.importDialog.textValue22 = ""; //Maximum dump size
			this.importDialog.textValue23 = ""; //skip unusable indexes
			this.importDialog.textValue24 = ""; //Resumable
			this.importDialog.textValue25 = ""; //compile
			
			//the connect string without the password, which imp asks for and reads from standard input
			String sql6 = "'" + this.importDialog.userField.getText() + "@" + this.importDialog.tnsField.getText();
			
			//construct the value of "Login As"
			if (((String)this.importDialog.loginAsCombo.getSelectedItem()).equals("normal"))
			{
				this.importDialog.textValue5 = "'";
			}
			else 
			{
				this.importDialog.textValue5 = " as " + (String)this.importDialog.loginAsCombo.getSelectedItem() + "'";
			}
			
			//construct the buffer size value	
			if (this.importDialog.bufferSizeField.getText() != null && !this.importDialog.bufferSizeField.getText().isEmpty())
			{
				this.importDialog.textValue3 = " buffer="+ this.importDialog.bufferSizeField.getText() + " " ;
			}

			//construct the Input File value
			if (this.importDialog.inputFileField.getText() != null && !this.importDialog.inputFileField.getText().isEmpty())
			{
				this.importDialog.textValue4 = " file='"+ this.importDialog.inputFileField.getText() + "' ";
			}
			
			//construct the Send Log To value
			if (this.importDialog.logFileField.getText() != null && !this.importDialog.logFileField.getText().isEmpty())
			{
				this.importDialog.textValue6 = " log='"+ this.importDialog.logFileField.getText() + "' ";
			}
			
			//construct the Parameter File value
			if (this.importDialog.parameterFileField.getText() != null && !this.importDialog.parameterFileField.getText().isEmpty())				
			{
				this.importDialog.textValue7 = " parfile='"+ this.importDialog.parameterFileField.getText() + "' ";
			}
			
			//construct the Record Length value
			if (this.importDialog.recordLengthField.getText() != null && !this.importDialog.recordLengthField.getText().isEmpty())				
			{
				this.importDialog.textValue8 = " recordlength="+ this.importDialog.recordLengthField.getText() + " ";
			}
			
			//construct the incremental type value
			if ((String)this.importDialog.incrementalCombo.getSelectedItem() != null && !((String)this.importDialog.incrementalCombo.getSelectedItem()).trim().isEmpty())				
			{
				this.importDialog.textValue9 = " inctype="+ (String)this.importDialog.incrementalCombo.getSelectedItem() + " ";
			}
			
			//construct the List Only value
			if (new Boolean(this.importDialog.listOnlyCheck.isSelected()).toString().equals("true"))				
			{
				this.importDialog.textValue10 = " show=Y " ;
			}
			else
			{
				this.importDialog.textValue10 = " show=N " ;
			}

			//construct the Grants value
			if (new Boolean(this.importDialog.grantsCheck.isSelected()).toString().equals("true"))				
			{
				this.importDialog.textValue11 = " grants=Y " ;
			}
			else
			{
				this.importDialog.textValue11 = " grants=N " ;
			}
			
			//construct the Indexes value
			if (new Boolean(this.importDialog.indexesCheck.isSelected()).toString().equals("true"))				
			{
				this.importDialog.textValue12 = " indexes=Y " ;
			}
			else
			{
				this.importDialog.textValue12 = " indexes=N " ;
			}
			
			//construct the Rows value
			if (new Boolean(this.importDialog.dataRowsCheck.isSelected()).toString().equals("true"))				
			{
				this.importDialog.textValue15 = " rows=Y " ;
			}
			else
			{
				this.importDialog.textValue15 = " rows=N " ;
			}
			
			//construct the Constraints value
			if (new Boolean(this.importDialog.constraintsCheck.isSelected()).toString().equals("true"))				
			{
				this.importDialog.textValue13 = " constraints=Y " ;
			}
			else
			{
				this.importDialog.textValue13 = " constraints=N " ;
			}
			
			//construct the Ignore Create Errors value
			if (new Boolean(this.importDialog.ignoreCreateErrorCheck.isSelected()).toString().equals("true"))				
			{
				this.importDialog.textValue14 = " ignore=Y " ;
			}
			else
			{
				this.importDialog.textValue14 = " ignore=N " ;
			}
			
			//construct the Commit Array value
			if (new Boolean(this.importDialog.commitArrayCheck.isSelected()).toString().equals("true"))				
			{
				this.importDialog.textValue18 = " commit=Y " ;
			}
			else
			{
				this.importDialog.textValue18 = " commit=N " ;
			}

			//construct the Overwrite Tablespace value
			if (new Boolean(this.importDialog.overwriteTablespaceCheck.isSelected()).toString().equals("true"))				
			{
				this.importDialog.textValue16 = " destroy=Y " ;
			}
			else
			{
				this.importDialog.textValue16 = " destroy=N " ;
			}
			
			//construct the Dump info value
			if (this.importDialog.dumpInfoField.getText() != null && !this.importDialog.dumpInfoField.getText().trim().isEmpty())
			{
				this.importDialog.textValue20 = " indexfile="+ this.importDialog.dumpInfoField.getText() + " ";
			}

			//construct the Feedback Rows value
			if (this.importDialog.feedbackRowsField.getText() != null && !this.importDialog.feedbackRowsField.getText().trim().isEmpty())
			{
				this.importDialog.textValue21 = " feedback="+ this.importDialog.feedbackRowsField.getText() + " ";
			}

			//construct the Maximum dump size value
			if (this.importDialog.maxDumpSizeField.getText() != null && !this.importDialog.maxDumpSizeField.getText().trim().isEmpty())
			{
				this.importDialog.textValue22 = " filesize="+ this.importDialog.maxDumpSizeField.getText() + " " ;
			}
			
			//construct the Skip unusable indexes value
			if (new Boolean(this.importDialog.skipUnusableCheck.isSelected()).toString().equals("true"))				
			{
				this.importDialog.textValue23 = " skip_unusable_indexes=Y " ;
			}
			else
			{
				this.importDialog.textValue23 = " skip_unusable_indexes=N " ;
			}
						
			//construct the Resumable value
			if (new Boolean(this.importDialog.resumableCheck.isSelected()).toString().equals("true"))				
			{
				this.importDialog.textValue24 = " resumable=Y " ;
			}
			else
			{
				this.importDialog.textValue24 = " resumable=N " ;
			}
			
			//construct the Compile value
			if (new Boolean(this.importDialog.compileCheck.isSelected()).toString().equals("true"))				
			{
				this.importDialog.textValue25 = " compile=Y " ;
			}
			else
			{
				this.importDialog.textValue25 = " compile=N " ;
			}

			//construct the entire database values
			if ((String)this.importDialog.entireDatabaseCombo.getSelectedItem() != null && !((String)this.importDialog.entireDatabaseCombo.getSelectedItem()).trim().isEmpty())				
			{
				if (((String)this.importDialog.entireDatabaseCombo.getSelectedItem()).trim().equals("Import entire database"))
				{
					this.importDialog.textValue19 = " full=Y " ; 
				}
				else
				{
					if (((String)this.importDialog.entireDatabaseCombo.getSelectedItem()).trim().equals("Users"))
					{
						if (this.importDialog.fromUsersField.getText() != null && !this.importDialog.fromUsersField.getText().trim().isEmpty())
						{
							this.importDialog.textValue19 = this.importDialog.textValue19 + " fromuser=" +this.importDialog.fromUsersField.getText().trim() + " ";
						}
						
						if (this.importDialog.toUsersField.getText() != null && !this.importDialog.toUsersField.getText().trim().isEmpty())
						{
							this.importDialog.textValue19 = this.importDialog.textValue19 +" touser=" +this.importDialog.toUsersField.getText().trim() + " ";
						}
						
						if (this.importDialog.tablesField.getText() != null && !this.importDialog.tablesField.getText().trim().isEmpty())
						{
							this.importDialog.textValue19 = this.importDialog.textValue19 + " tables=" +this.importDialog.tablesField.getText().trim() + " ";
						}
					}
				}
			}
					
			//the program, the connect string, then each switch as one argument, so a path with a space stays whole
			List<String> sql7 = new ArrayList<String>();
			sql7.add(this.importDialog.executablePathField.getText());
			sql7.add(sql6 + this.importDialog.textValue5);
			for (String textValue : new String[]{ this.importDialog.textValue3, this.importDialog.textValue4, this.importDialog.textValue6,
			this.importDialog.textValue7, this.importDialog.textValue8, this.importDialog.textValue9, this.importDialog.textValue10, 
			this.importDialog.textValue11, this.importDialog.textValue12, this.importDialog.textValue13, 
			this.importDialog.textValue15, this.importDialog.textValue14,	this.importDialog.textValue18, this.importDialog.textValue16, 
			this.importDialog.textValue19, this.importDialog.textValue20, this.importDialog.textValue21, this.importDialog.textValue22, 
			this.importDialog.textValue23, this.importDialog.textValue24, this.importDialog.textValue25 })
			{
				//the entire database values may be several switches, of names alone
				for (String option : textValue.equals(this.importDialog.textValue19) ? textValue.trim().split(" +") : new String[]{ textValue.trim() })
				{
					if (!option.isEmpty())
					{
						sql7.add(option);
					}
				}
			}

			imp.logscreen logscreen1 = new imp.logscreen(this.importDialog); 

			this.importDialog.importProcess = java.lang.Runtime.getRuntime().exec(sql7.toArray(new String[0]));
			exp.sendpassword(this.importDialog.importProcess, this.importDialog.passwordField.getPassword());

			imp.StreamGobbler infoGobbler = new imp.StreamGobbler(this.importDialog,"import",this.importDialog.importProcess.getInputStream(),logscreen1 );
			imp.StreamGobbler errorGobbler = new imp.StreamGobbler(this.importDialog,"import",this.importDialog.importProcess.getErrorStream(),logscreen1 );

			infoGobbler.start();
			errorGobbler.start();
			
			
		}
		catch (IOException ex2)
		{   
			JFrame testFrame2 = new JFrame();
			JOptionPane.showMessageDialog(testFrame2, ex2.getMessage());
		}
		catch (Throwable ex1)
		{
			ex1.printStackTrace(System.out);
		}
	}
}
