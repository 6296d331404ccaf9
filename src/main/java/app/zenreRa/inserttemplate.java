/*
 * Opens a "Manage Templates" window that reads a templates XML file from the all-users profile
 * folder, lists each template's name in a one-column table, and offers Insert, Edit, New, Delete
 * and Cancel buttons. Each button's listener is constructed with this frame, and fields such as
 * table, document, templatesFile and templateEditor are package-visible. The constructor parses
 * the file, fills the table model through gettemplates, lays out the panels and shows the window.
 * finishup drops the references and disposes the frame, and gettemplates can be called again to
 * reload the list from the current document.
 */
package app.zenreRa;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Image;
import java.io.File;
import java.io.IOException;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

import org.jdom.DefaultJDOMFactory;
import org.jdom.Document;
import org.jdom.Element;
import org.jdom.JDOMException;
import org.jdom.JDOMFactory;
import org.jdom.filter.ElementFilter;
import org.jdom.input.SAXBuilder;

/**
 * The Class inserttemplate.
 *
 */
public class inserttemplate extends JFrame {
	
	/** The triggerButton. */
	JButton triggerButton;
	
	/** The insertButton. */
	private JButton insertButton;
	
	/** The editButton. */
	private JButton editButton;
	
	/** The newButton. */
	private JButton newButton;
	
	/** The deleteButton. */
	private JButton deleteButton;
	
	/** The saveButton. */
	JButton saveButton;
	
	/** The cancelButton. */
	private JButton cancelButton;
	 
	/** The mainLayout. */
	private GridBagLayout mainLayout;
	
	/** The buttonLayout. */
	private GridBagLayout buttonLayout;
	
	/** The listLayout. */
	private GridBagLayout listLayout;
	
	/** The mainPanel. */
	private JPanel mainPanel;
	
	/** The buttonPanel. */
	private JPanel buttonPanel;
	
	/** The tablePanel. */
	private JPanel tablePanel;
	
	/** The table. */
	JTable table;
	
	/** The buffer. */
	@SuppressWarnings("unused")
	private Vector buffer;
	
	/** The history. */
	@SuppressWarnings("unused")
	private Vector history;
	
	/** The values. */
	private Vector values;
	
	/** The names. */
	private Vector names;
	
	/** The tableScroll. */
	private JScrollPane tableScroll;
	
	/** The constraints. */
	private GridBagConstraints constraints;
	
	/** The constraintBuilder. */
	private buildconstraints constraintBuilder;
	
	/** The columnCount. */
	private int columnCount;
	
	/** The rowIndex. */
	private int rowIndex;
	
	/** The selectedRow. */
	private int selectedRow;
	
	/** The selectedColumn. */
	private int selectedColumn;
	
	/** The text. */
	String text;
	
	/** The tableModel. */
	private DefaultTableModel tableModel;
	
	/** The rows. */
	private Vector rows;
	
	/** The columns. */
	private Vector columns;
	
	/** The builder. */
	private SAXBuilder builder;
	
	/** The factory. */
	private JDOMFactory factory;
	
	/** The document. */
	Document document;
	
	/** The root element. */
	private Element rootElement;
	
	/** The template element. */
	Element templateElement;
		
	/** The name element. */
	Element nameElement;
			
	/** The width. */
	private int width;
	
	/** The height. */
	private int height;
	
	/** The gap. */
	private int gap;
	
	/** The templates file. */
	File templatesFile;
	
	/** The directory. */
	private File directory;
	
	/** The template iterator. */
	Iterator templateIterator;
	
	/** The label. */
	protected String label;

	/** The template editor. */
	TemplateEditorFrame templateEditor;
	
	/** The separator. */
	private String separator;
	
	/**
	 * Instantiates a new insert template.
	 *
	 * @param triggerButton the trigger button
	 * @param separator the separator
	 */
	public inserttemplate(final JButton triggerButton,String separator)
	{
		super.setTitle("Manage Templates");
		
		this.triggerButton = triggerButton;
		
		mainLayout=new GridBagLayout();
		mainPanel=new JPanel(mainLayout);
		
		listLayout=new GridBagLayout();
		tablePanel=new JPanel(listLayout);
		
		buttonLayout=new GridBagLayout();
		buttonPanel=new JPanel(buttonLayout);
		
		values=new Vector();
		constraintBuilder = new buildconstraints();
		constraints=new GridBagConstraints();
				
		this.separator = separator;
		
		builder=new SAXBuilder();
	    factory=new DefaultJDOMFactory();
	    builder.setFactory(factory);
	    // do not resolve external entities while reading the templates file
	    builder.setFeature("http://xml.org/sax/features/external-general-entities", false);
	    builder.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
	    
	    // The folder comes from the ALLUSERSPROFILE environment variable. When os.name is exactly
	    // "Windows Vista" the value is used as is; on any other OS "/Application Data" is
	    // appended. The separator passed to the constructor then joins the folder to
	    // templates.xml, so a profile of C:\ProgramData on Vista with separator "\" gives
	    // C:\ProgramData\templates.xml.
	    String temp,tempos=System.getProperty("os.name");
		if(tempos.equals("Windows Vista"))
			temp=System.getenv("ALLUSERSPROFILE");
		else
			temp=System.getenv("ALLUSERSPROFILE")+"/"+"Application Data";
	    templatesFile=new File(temp+this.separator+"templates.xml");
	    
	    try {			
			// If parsing fails, a dialog shows the error and document stays null. Construction
			// continues, and gettemplates then fails on the null document inside its catch-all, so
			// the table shows only the Templates column with no rows.
			document=builder.build(templatesFile);
		} catch (JDOMException jdome) {
			JFrame errorFrame=new JFrame();
			JOptionPane.showMessageDialog(errorFrame,"JDOM Error building template doc in inserttemplate:\n"+jdome.getMessage());
		} catch (IOException ioe) {
			JFrame errorFrame=new JFrame();
			JOptionPane.showMessageDialog(errorFrame,"IO Error building template doc in inserttemplate:\n"+ioe.getMessage());
		}
	    
		insertButton=new JButton("Insert");
		insertButton.addActionListener(new InsertTemplateListener(this));
		
		editButton=new JButton("Edit");
		editButton.addActionListener(new EditTemplateListener(this));
		
		newButton=new JButton("New");
		newButton.addActionListener(new NewTemplateListener(this));
		
		deleteButton=new JButton("Delete");
		deleteButton.addActionListener(new DeleteTemplateListener(this));
		
		saveButton=new JButton();
		saveButton.addActionListener(new SaveTemplateListener(this));
		
		cancelButton=new JButton("Cancel");
		cancelButton.addActionListener(new FinishTemplateListener(this));
		
		buttonPanel.add(insertButton);
		buttonPanel.add(editButton);
		buttonPanel.add(newButton);
		buttonPanel.add(deleteButton);
		buttonPanel.add(cancelButton);
				
		tableModel = new DefaultTableModel();
		// tableModel must exist before this call, because gettemplates ends by replacing the
		// model's data; the JTable built next then shows the loaded rows.
		gettemplates();
		
		table = new JTable(tableModel);
		tableScroll=new JScrollPane(table);
		tablePanel.add(tableScroll);	
		
		constraints = constraintBuilder.setconstraints(0,0,1,1,1,1,"B","LS",0,0,0,0);
		mainLayout.setConstraints(tablePanel, constraints);
		mainPanel.add(tablePanel);
		
		constraints = constraintBuilder.setconstraints(0,1,1,1,1,1,"N","LS",0,0,0,0);
		mainLayout.setConstraints(buttonPanel, constraints);
		mainPanel.add(buttonPanel);
			
		getContentPane().add(mainPanel);
		
		ImageIcon icon=new ImageIcon(this.getClass().getResource("ssicon.png"));
		Image ima=icon.getImage();
		this.setIconImage(ima);
		
		pack();
		this.setLocationRelativeTo(null);
		this.setVisible(true);
		// On its own the frame ignores the window's close button; the adapter added next decides
		// what closing does.
		this.setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
		this.addWindowListener(new TemplateWindowCloseAdapter(this));
		
	}
	
	/**
	 * Finishup.
	 */
	public void finishup()
	{
		// References are cleared before dispose so the frame's components and the parsed document
		// can be collected. After this call the frame must not be reused: gettemplates would find
		// tableModel null.
		table=null;
		mainLayout=null;
		listLayout=null;
		buttonLayout=null;
		mainPanel=null;
		tablePanel=null;
		buttonPanel=null;
		tableScroll=null;
		constraints=null;
		cancelButton=null;
		triggerButton=null;
		insertButton=null;
		editButton=null;
		saveButton=null;
		newButton=null;
		deleteButton=null;
		rows=null;
		columns=null;
		tableModel=null;
		document=null;
		templateElement=null;
		nameElement=null;			
		constraintBuilder=null;
		label=null;
		builder=null;
		factory=null;
		templatesFile=null;
		templateIterator=null;
		templateEditor=null;
		separator=null;
		
		this.dispose();
	}
	
	/**
	 * Gettemplates.
	 */
	public void gettemplates()
	{
		try
		{
			// Fresh vectors are made on each call, so reloading replaces the list instead of
			// appending to it.
			rows = new Vector();
			columns = new Vector();
			columns.add("Templates");
		
			// getDescendants walks the whole document, so template elements at any depth are
			// listed in document order. For two templates named a and b, the rows become [[a],
			// [b]] under the single column Templates.
			templateIterator = document.getDescendants(new ElementFilter("template"));
			while(templateIterator.hasNext()){
				templateElement = (Element)templateIterator.next();
				nameElement = templateElement.getChild("name");
				templateElement.getChild("content");
				// A template without a name child leaves nameElement null and throws here. The
				// catch below swallows the exception, and the rows read so far are still shown.
				String stuff = nameElement.getValue();
				Vector temp = new Vector();
				temp.add(stuff);
				rows.add(temp);
			}	
		}
		catch(Exception e){e.printStackTrace();}
		// This runs even after an exception, so the table always gets a model with the Templates
		// column header.
		tableModel.setDataVector(rows,columns);
	}
}
