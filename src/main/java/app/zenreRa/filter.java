package app.zenreRa;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.awt.event.WindowEvent;
import java.awt.event.WindowFocusListener;
import java.sql.Connection;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.ActionMap;
import javax.swing.ImageIcon;
import javax.swing.InputMap;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.KeyStroke;

import v_10_2_0_3_0.database.runSQLselect;

/**
 * Filter window with one checkable value list per non-STRING field. OK turns the ticks into
 * whereClause and fires the trigger button.
 */
public class filter extends JFrame implements WindowFocusListener 
{
	private JButton okButton, cancelButton, triggerButton;
	private JPanel mainPanel, buttonPanel, tablePanel;
	private String selectClause, fromClause;
	protected String whereClause;
	private String actionKey = "The Action";
	Connection connection;
	buildconstraints constraintsBuilder;
	runSQLselect sqlRunner = new runSQLselect();
	private GridBagLayout mainLayout;
	GridBagLayout formLayout;
	private ArrayList fieldList = new ArrayList();
	ArrayList currentRow = new ArrayList();

	public filter(Connection connection , ArrayList fieldList, String selectMode, String formName, JButton triggerButton  )
	{	
		super.setTitle("FILTER " + formName);

		this.connection = connection;
		this.fieldList = fieldList;
		this.triggerButton = triggerButton;
		 
		this.mainLayout = new GridBagLayout( );
		this.mainPanel = new JPanel(this.mainLayout);

		this.formLayout = new GridBagLayout();
		GridBagConstraints gbc;

		this.tablePanel = new JPanel(this.formLayout);
		this.buttonPanel = new JPanel();
		
		this.okButton = new JButton("OK");
        this.cancelButton = new JButton ("cancel"); 

		for (Iterator it = this.fieldList.iterator(); it.hasNext();) 
		{ 	
			// SelectionPanel reads owner.currentRow, so the loop sets the field, not a local,
			// before each panel is built. Each row needs at least eight items, because item 7
			// takes the panel.
			this.currentRow = (ArrayList)it.next();
			
			if ( !this.currentRow.get(0).equals("STRING")  )
			{ 
				this.currentRow.set(7,new SelectionPanel(this));
				this.tablePanel.add(((SelectionPanel)this.currentRow.get(7)).panel) ;
			}
		}

		this.okButton.addActionListener(new FilterActionListener(this));
		this.cancelButton.addActionListener(new FilterCommandListener(this));
	
		// Enter acts on release, and only while that button has focus. Both buttons use the same
		// key name, but each has its own action map.
		KeyStroke ks = KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0, true);
		InputMap inputMap = okButton.getInputMap();
        inputMap.put(ks, actionKey);
       
		ActionMap okButtonActions = okButton.getActionMap();
        okButtonActions.put(actionKey, new FilterApplyAction(this));
        
        ks = KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0, true);
        inputMap = cancelButton.getInputMap();
        inputMap.put(ks, actionKey);
		
		ActionMap cancelButtonActions = cancelButton.getActionMap();
        cancelButtonActions.put(actionKey, new FilterClearAction(this));
		
		this.buttonPanel.add(this.okButton);
		
		this.buttonPanel.add(this.cancelButton);

		//add the table panel at the top of the main panel
		gbc = this.constraintsBuilder.setconstraints(0,0,1,1,80,90,"B","S",0,0,0,0);
		this.mainLayout.setConstraints(this.tablePanel,gbc);
		this.mainPanel.add(tablePanel);
		
		//bottom is the buttonPanel
		gbc = this.constraintsBuilder.setconstraints(0,1,1,1,20,5,"N","S",0,0,0,0);
		this.mainLayout.setConstraints(this.buttonPanel,gbc);
		this.mainPanel.add(this.buttonPanel);
		
		getContentPane().add(this.mainPanel);
		
		ImageIcon ssIcon = new ImageIcon(getClass().getResource("ssicon.png")) ;
		setIconImage(ssIcon.getImage());
		pack();
        setLocationRelativeTo(null);
		setVisible(true);
		addWindowFocusListener(this);
		setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
	}

	/**
	 * Override methods of WindowFocusListener
	 */    
	public void windowLostFocus(WindowEvent e) 
	{
		// Whenever the window loses focus, it asks for focus back until it is disposed.
		requestFocus();
	}
	
	public void windowGainedFocus(WindowEvent e) {}
	
	private static String quoteLiteral(Object value)
	{
		// Doubles single quotes so a value stays one SQL literal: O'Brien becomes 'O''Brien'.
		// Nulls never get here, because they become an is null test.
		return String.valueOf(value).replace("'", "''");
	}
	
	/**
	 * Only the OK button builds whereClause. Both buttons release the form's objects and dispose
	 * it.
	 */
	public void handleAction(ActionEvent e)
	{
		String clause;
		boolean firstFilter = true;
		boolean ALLINPREVIOUSFILTERS = true;
		
		//if the OK button was clicked
		if ( e.getSource().equals(this.okButton))
		{
			// reset the whereClause member variable
			this.whereClause = "";
			
			for (Iterator it = this.fieldList.iterator(); it.hasNext();) 
			{ 	
				this.currentRow = (ArrayList)it.next();
				
				// don't filter a field defined as STRING type
				if ( !this.currentRow.get(0).equals("STRING")  )
				{ 
					// assume all fields in this column are selected (to begin with)
					boolean ALLSELECTED = true;
					
					// assume no fields in this column are selected (to begin with)
					boolean NOFIELDSSELECTED = true;

					// assume the empty value is not selected (to begin with)
					boolean NULLSELECTED = false;

					clause = "";
				
					for (Iterator rowIterator = ((SelectionPanel)this.currentRow.get(7)).rows.iterator(); rowIterator.hasNext();) 
					{ 	
						Vector row = (Vector)rowIterator.next();
					
						// if this row is "checked", append the details to the select clause
						if (row.elementAt(1).equals(true))
						{
							// Column 1 holds the Boolean tick. A ticked null is kept apart,
							// because an in list never matches null.
							if ( row.elementAt(0) == null )
							{
								NULLSELECTED = true;
							}
							else if ( NOFIELDSSELECTED )
							{
								clause = this.currentRow.get(0) + " in ('"+ quoteLiteral(row.elementAt(0)) + "'";
								NOFIELDSSELECTED = false;
							}
							else
							{
								clause = clause + ",'"+ quoteLiteral(row.elementAt(0)) + "'";
							}
						}
						else
						{
							ALLSELECTED = false ;
						}
					}
				
					//add a closing bracket to the entire expression in the field in the whereClause
					clause = clause + ")";
					
					// if all fields are checked, the clause is blank, to avoid adding "in" stuff to the whereClause
					if ( ALLSELECTED )
					{
						clause = "";
					}
					
					if ( NOFIELDSSELECTED )
					{
						// Nothing ticked gives a condition that no row meets.
						clause = "1 = 2";
					}

					// an empty value has no place in the "in" list: it keeps the rows where the field is null
					if ( NULLSELECTED && !ALLSELECTED )
					{
						// Example: with A, B and null ticked and C not, this gives (COL in
						// ('A','B') or COL is null). Null ticked alone gives COL is null.
						clause = NOFIELDSSELECTED ? this.currentRow.get(0) + " is null" : "(" + clause + " or " + this.currentRow.get(0) + " is null)";
					}
										
					// Clauses of fields not fully ticked are joined with AND, and fully ticked
					// fields add nothing. Example: field A fully ticked, B limited to 'x' and C to
					// null gives B in ('x') AND C is null.
					if ( firstFilter )
					{
						this.whereClause = clause;
						firstFilter = false;
					}
					else if ( !ALLINPREVIOUSFILTERS && !ALLSELECTED )
					{
						this.whereClause = this.whereClause + " AND " + clause;
					}
					else if ( this.whereClause.isEmpty() && !ALLSELECTED )
					{
						this.whereClause = clause;
					}
					
					if ( ALLSELECTED == false )
					{
						ALLINPREVIOUSFILTERS = false;
					}		
				}
			}

			//fire the trigger button
			this.triggerButton.doClick();
			
			// close down the objects on this form
			this.okButton = null;
			// doClick has already run the trigger's listeners by the time it returns, so
			// whereClause may be cleared now.
			this.cancelButton = null;
			this.tablePanel = null;
			this.buttonPanel = null;
			this.mainPanel = null;
			this.whereClause = "";
			this.actionKey = null;
			this.connection = null;
			this.constraintsBuilder = null;
			this.sqlRunner = null;
			this.mainLayout = null;
			this.formLayout = null;		
			this.fieldList = null;		
			this.currentRow = null;		
					
			this.dispose();
			
		}
		else if ( e.getSource().equals(this.cancelButton))
		{
			// close down the objects on this form
 			this.okButton = null;
			this.cancelButton = null;
			this.tablePanel = null;
			this.buttonPanel = null;
			this.mainPanel = null;
			this.whereClause = "";
			this.actionKey = null;
			this.connection = null;
			this.constraintsBuilder = null;
			this.sqlRunner = null;
			this.mainLayout = null;
			this.formLayout = null;		
			this.fieldList = null;		
			this.currentRow = null;		
			
			this.dispose();
		}
	}
}
