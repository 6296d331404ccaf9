/*
 * Base frame for database monitor windows. It runs the SQL text held in sql against connection,
 * keeps the returned rows in data, and builds a small panel for manual or timed refresh.
 * Subclasses set sql, override processdata to turn data into chart values and refreshpane to
 * redraw, then call setrefresh at the end of their constructor. actrefreshtype handles both the
 * refresh-now button and timer ticks by calling processdata and then refreshpane.
 */
package app.zenreRa;

import com.jgoodies.forms.builder.PanelBuilder;
import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.FormLayout;

import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.Vector;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.Timer;

import v_10_2_0_3_0.database.runSQLselect;

/**
 * The Class monitorcommon.
 */
public class monitorcommon extends JFrame {
 
    /*
	Variables used to get data
	*/
    protected Connection connection;
    private Vector result;
    /**
     * Rows of the last query; set to null when the query throws.
     */
    protected Vector data;
    protected String sql;
    private Vector cache;
    private runSQLselect queryRunner=new runSQLselect();
	
    /*
	Swing components used for refresh panel
	*/
	private JPanel panel;
	private FormLayout formLayout;
	private changecursor cursorChanger;
	private JRadioButton manualRadio,autoRadio;
	private JButton refreshNowButton,setButton;
	private JComboBox unitCombo;
	private JLabel everyLabel;
	private JTextField intervalField;
	private ButtonGroup radioGroup;
	private ActionListener listener;
	private Timer timer;

	/*
	Panel builder to construct the 'refresh' panel
	*/
	protected PanelBuilder panelBuilder;
	private CellConstraints cellConstraints;
	
	/*
	Variables used for controlling refresh
	*/
	private int refreshCount,pageNumber,delay,interval;
	private boolean running;
	
	/**
	 * Instantiates a new monitorcommon.
	 */
	public monitorcommon(){
		
		cursorChanger=new changecursor();
		result=new Vector();
		cache=new Vector();
		sql=new String();
		data=new Vector();
		// The listener is made here so that setrefresh can attach it to the radios, the buttons
		// and the timer. It wraps a CommonRefreshListener built for this frame.
		listener=cursorChanger.createListener(this, new CommonRefreshListener(this));
	}
	
	/**
	 * Sets the refresh.
	 */
	public void setrefresh(){

		manualRadio=new JRadioButton("Manual refresh");
		manualRadio.addActionListener(listener);
		
		refreshNowButton=new JButton("Refresh now");
		refreshNowButton.setPreferredSize(new Dimension(95,18));
		refreshNowButton.setEnabled(false);
		refreshNowButton.addActionListener(listener);
		
		autoRadio=new JRadioButton("Auto refresh");
		autoRadio.addActionListener(listener);
		
		everyLabel=new JLabel("every");
		everyLabel.setEnabled(false);
		
		intervalField=new JTextField(10);
		intervalField.setEnabled(false);
		
		String list[]=new String[]{"second","minute","hour","day"};
		
		unitCombo=new JComboBox(list);
		unitCombo.setEnabled(false);
		
		setButton=new JButton("set");
		setButton.setEnabled(false);
		setButton.addActionListener(listener);
		
		radioGroup=new ButtonGroup();
		radioGroup.add(manualRadio);
		radioGroup.add(autoRadio);
		
		// The timer gets the same listener but is only started by the set button. Until then delay
		// holds its last value, which is zero on first use.
		timer=new Timer(delay,listener);
		
		formLayout=new FormLayout(
			"left:pref, 3dlu, right:pref,3dlu,pref,3dlu,pref,3dlu,pref",
			"10dlu,1dlu,10dlu");
			
		panelBuilder=new PanelBuilder(formLayout);
		cellConstraints =new CellConstraints();
		panelBuilder.add(manualRadio, cellConstraints.xy(1,1));
		panelBuilder.add(refreshNowButton, cellConstraints.xy(3,1));
		panelBuilder.add(autoRadio, cellConstraints.xy(1,3));
		panelBuilder.add(everyLabel, cellConstraints.xy(3,3));
		panelBuilder.add(intervalField,cellConstraints.xy(5,3));
		panelBuilder.add(unitCombo, cellConstraints.xy(7,3));
		panelBuilder.add(setButton,cellConstraints.xy(9,3));
		
		// doClick selects manual mode and fires the listener just as a user click would, so the
		// panel starts with timed refresh off.
		manualRadio.doClick();
		
	}
	
	/**
	 * Actrefreshtype.
	 *
	 * @param ae the ae
	 */
	public void actrefreshtype(ActionEvent ae){
		
		if(ae.getSource()==manualRadio){
			refreshNowButton.setEnabled(true);
			everyLabel.setEnabled(false);
			intervalField.setEnabled(false);
			unitCombo.setEnabled(false);
			setButton.setEnabled(false);
			// Switching to manual stops any timed refresh; switching to auto only enables the
			// interval controls.
			timer.stop();
		}
		else if(ae.getSource()==autoRadio){
			refreshNowButton.setEnabled(false);
			everyLabel.setEnabled(true);
			intervalField.setEnabled(true);
			unitCombo.setEnabled(true);
			setButton.setEnabled(true);
		}
		else if(ae.getSource()==refreshNowButton){
			processdata();
			refreshpane();
		}
		else if(ae.getSource()==setButton){
			
			// Empty text leaves the timer unchanged, and text that is not an integer makes
			// parseInt throw NumberFormatException before the timer is touched. The number is
			// scaled to milliseconds by the chosen unit: for example, 5 with minute gives
			// 5*1000*60 = 300000.
			if(intervalField.getText()!=null && !intervalField.getText().isEmpty()){
				
				delay=Integer.parseInt(intervalField.getText().trim());
				if(unitCombo.getSelectedItem().equals("second"))
					delay=delay*1000;
				else if(unitCombo.getSelectedItem().equals("minute"))
					delay=delay*1000*60;
				else if(unitCombo.getSelectedItem().equals("hour"))
					delay=delay*1000*60*60;
				else if(unitCombo.getSelectedItem().equals("day"))
					delay=delay*1000*60*60*24;
				
				timer.setDelay(delay);
				timer.start();
			}
		}else if(ae.getSource()==timer){
			processdata();
			refreshpane();
		}
	}
	
	/**
	 * Getdata.
	 */
	public void getdata(){
		try{
			// getVector returns a vector whose element 1 holds the row vectors, and those rows
			// become data.
			result=queryRunner.getVector(connection,sql,"N","N");
			result.elementAt(0);
			data=(Vector)result.elementAt(1);
		}catch(SQLException sqle){
					// Error code 942 only leaves data null; any other code also shows the message
					// in a dialog. The subclasses' processdata treats null data the same as no
					// rows.
					if(sqle.getErrorCode()==942){
						data=null;
					}else{
					data=null;
					JFrame frame=new JFrame();
					JOptionPane.showMessageDialog(frame,sqle.getMessage());
					}
				}		
	}
	
	/**
	 * Processdata.
	 */
	public void processdata(){
		
	}
	
	/**
	 * Refreshpane.
	 */
	public void refreshpane(){
		
	}
	
	
}
