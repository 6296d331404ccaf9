/*
 * Window for entering a template name and content, with Save and Cancel buttons. The caller
 * supplies a submit button that is never placed in the window. Save checks the fields and then
 * clicks that button, so the button's own listeners do the saving. Those listeners can read
 * nameField and contentArea because the fields are not private. The constructor builds, packs and
 * shows the window. Cancel and the title-bar close both end in close, which drops the frame's
 * references and disposes of it.
 */
package app.zenreRa;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;

final class TemplateEditorFrame extends JFrame{

	private GridBagLayout nameLayout;
	private GridBagLayout contentLayout;
	private GridBagLayout buttonLayout;
	private JPanel topPanel;
	private JPanel fieldPanel;
	private JPanel buttonPanel;
	private JButton saveButton;
	private JButton cancelButton;
	/**
	 * Package-visible so TemplateSaveAction can click it.
	 */
	JButton submitButton;
	private Vector pendingItems;
	private Vector pendingRows;
	private Vector pendingValues;
	private Iterator iterator;
	private GridBagConstraints constraints;
	private buildconstraints constraintBuilder;
	/**
	 * Readable by TemplateSaveAction for validation; both fields are set to null by close.
	 */
	protected JTextField nameField;
	protected JTextArea contentArea;
	private JScrollPane contentScroll;
	private String label;
	
	/**
	 * name and content prefill the two fields.
	 */
	public TemplateEditorFrame(String label,JButton submitButton,String name,String content){
		
		this.submitButton=submitButton;
		
		this.nameLayout=new GridBagLayout();
		this.topPanel=new JPanel(nameLayout);
		
		this.contentLayout=new GridBagLayout();
		this.fieldPanel=new JPanel(contentLayout);
		
		this.buttonLayout=new GridBagLayout();
		this.buttonPanel=new JPanel(buttonLayout);
		
		this.pendingItems=new Vector();
		this.pendingRows=new Vector();
		this.pendingValues=new Vector();
		
		this.constraintBuilder=new buildconstraints();
		this.constraints=new GridBagConstraints();
		
		this.saveButton=new JButton("Save");
		this.saveButton.addActionListener(new TemplateSaveAction(this));
		
		this.cancelButton=new JButton("Cancel");
		this.cancelButton.addActionListener(new TemplateCancelAction(this));
		
		this.buttonPanel.add(saveButton);
		this.buttonPanel.add(cancelButton);
		
		this.nameField=new JTextField(name);
		this.contentArea=new JTextArea(content);
		
		contentScroll = new JScrollPane(contentArea);
		// A fixed 650 by 650 preferred size gives pack a definite editing area to size the window
		// around.
		contentScroll.setPreferredSize(new Dimension(650,650));
		
		// fieldPanel, laid out by contentLayout, holds the name field in row 0 and the scrolled
		// content in row 1. A new constraints object is built for each component.
		constraints=constraintBuilder.setconstraints(0,0,1,1,1.0,1.0,"H","LS",0,0,0,0);
		contentLayout.setConstraints(nameField,constraints);
		fieldPanel.add(nameField);
		
		constraints=constraintBuilder.setconstraints(0,1,1,1,1.0,1.0,"B","LS",0,0,0,0);
		contentLayout.setConstraints(contentScroll,constraints);
		fieldPanel.add(contentScroll);
		
		// topPanel, whose layout is the one named nameLayout, stacks fieldPanel above buttonPanel.
		constraints=constraintBuilder.setconstraints(0,0,1,1,1.0,1.0,"B","LS",0,0,0,0);
		nameLayout.setConstraints(fieldPanel,constraints);
		topPanel.add(fieldPanel);
		
		constraints=constraintBuilder.setconstraints(0,1,1,1,1.0,1.0,"N","LS",0,0,0,0);
		nameLayout.setConstraints(buttonPanel,constraints);
		topPanel.add(buttonPanel);
		
		getContentPane().add(topPanel);
		
		// ssicon.png is looked up next to this class on the class path.
		setIconImage(new ImageIcon(getClass().getResource("ssicon.png")).getImage());
		pack();
		setLocationRelativeTo(null);
		setVisible(true);
		// DO_NOTHING_ON_CLOSE leaves the title-bar close to TemplateWindowCloseListener, which
		// calls close instead of the default hide.
		setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
		addWindowListener(new TemplateWindowCloseListener(this));
		
	}
	
	/**
	 * Clears the references to the frame's components and helpers, then disposes of the window.
	 * Afterwards nameField, contentArea and submitButton are null, so nothing may use them on this
	 * frame again.
	 */
	public final void close(){
			nameLayout =null;
			contentLayout =null;
			buttonLayout =null;
			topPanel =null;
			fieldPanel =null;
			buttonPanel =null;
			saveButton =null;
			cancelButton =null;
			submitButton =null;
			constraints =null;
			constraintBuilder =null;
			nameField =null;
			contentArea =null;
			contentScroll =null;
			
			dispose();
	}
}
