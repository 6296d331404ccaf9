package app.zenreRa;

import java.awt.BorderLayout;
import java.util.Vector;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

//--------------------------------------//
//---------- Connector Panel -----------//
//------------------------------------//
public class administrator$connectmonitorpane extends JPanel
{
	
	private JButton extraButton;
	private javax.swing.JButton removebtn;
	administrator$buttonTabComponent buttonTabComponent;	
	DefaultComboBoxModel comboModel;
	Vector items;
	JComboBox combo;
	final administrator owner;
	
	public administrator$connectmonitorpane(administrator owner,JButton frameBtn,JButton removeBtn,monitoring vmonitoring)
	{
		super();
		this.owner = owner;
		this.owner.connectionFrameButton = frameBtn;
		this.removebtn = removeBtn;
		
		//Add items from the connection pool to the combobox
		items = new Vector();
		items.add("Not connected");
		for (int i = 0; i<this.owner.connectionNames.size();i++) 
		{	
			items.add(this.owner.connectionNames.get(i));						
		}
		
		//Add the vector to combomodel, then add combomodel to combo
		comboModel = new DefaultComboBoxModel(items);
		combo = new JComboBox();
		combo.setToolTipText("Select connection to use.Hint: this list is populated " + 
				 "automatically when a connection is added to connection pool");
		combo.setModel(comboModel);
		
		
		// Add actionlistener to combo
		combo.addActionListener(this.owner.changeCursor.createListener(this, new MonitorConnectionSelectListener(this,this.owner,vmonitoring) ));
				
		
		//Add combo to panel and refresh the panel
		JLabel plabel = new JLabel("Connected to:");
		buttonTabComponent = new administrator$buttonTabComponent(this.owner);
		this.setLayout(new BorderLayout());
		this.add(plabel,BorderLayout.WEST);
		this.add(combo,BorderLayout.CENTER);
		this.add(buttonTabComponent,BorderLayout.EAST);
		this.revalidate();
		this.repaint();
		
		//Listen to add connection button
		this.owner.connectionFrameButton.addActionListener(this.owner.changeCursor.createListener(this,new MonitorAddConnectionListener(this,this.owner)));
		
		//Listen to extra button
		this.owner.extraButtonC.addActionListener(this.owner.changeCursor.createListener(this,new MonitorReselectConnectionListener(this,this.owner)));
		
		//Listen to remove button
		removebtn.addActionListener(this.owner.changeCursor.createListener(this,new MonitorRemoveConnectionListener(this,this.owner)));
	}
	
	public void finishup()
	{
		//close and free objects and references
		this.removebtn = null;
		this.comboModel = null;
		this.items = null;
		this.combo = null;
	}
}
