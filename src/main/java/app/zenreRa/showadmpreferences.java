/*
 * Builds and shows a four-tab preferences window from two XML files: an admin file found under the
 * ALLUSERSPROFILE folder plus the caller-supplied path, and a common file under a fixed folder.
 * The constructor parses both files with one SAXBuilder and walks each document's preference
 * elements. For each recognised type text it creates Swing controls filled from the child option
 * elements and places them with JGoodies PanelBuilders, whose panels become the tab contents. The
 * option Elements and controls are kept in package-visible fields, and this frame is handed to
 * every listener object it attaches. Closing goes through a window listener, and finishup disposes
 * the frame.
 */
package app.zenreRa;

import com.jgoodies.forms.builder.PanelBuilder;
import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.FormLayout;

import java.awt.Color;
import java.awt.GraphicsEnvironment;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Image;
import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.sql.Connection;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableColumn;

import org.jdom.DefaultJDOMFactory;
import org.jdom.Document;
import org.jdom.Element;
import org.jdom.JDOMException;
import org.jdom.JDOMFactory;
import org.jdom.filter.ElementFilter;
import org.jdom.input.SAXBuilder;

/**
 * The frame itself is the shared state: every listener built in the constructor receives this
 * instance, and the package-visible fields below are what code in the same package can reach
 * through it.
 */
public class showadmpreferences extends JFrame
{
	private boolean dirty;
	private int spareInt1;
	private int spareInt2;
	private int spareInt3;
	private int spareInt4;
	private int spareInt5;
	private int spareInt6;
	/**
	 * Position of the next font option while a font preference is read; after that loop it equals
	 * the number of options found in that preference.
	 */
	private int fontIndex;

	private JTable preferenceTable; // table
	private GridBagLayout topLayout, bottomLayout, contentLayout; // layout
	private JPanel topPanel, tabsPanel, buttonPanel; // panels
	private JScrollPane scrollPane;
	private GridBagConstraints constraints; // constraints
	private JButton saveButton, cancelButton, spareButton1;
	/**
	 * The button that opened this window, kept for use outside the constructor; the constructor
	 * does not touch it again after storing it.
	 */
	JButton callerButton;
	private JButton spareButton3,
		displaySetButton, rowSetButton, extraSetButton, foregroundSetButton;
	private Vector fontSizeFields, fontFamilyBoxes, fontCheckBoxes;
	private String spareString1, spareString2,
		spareString3, spareString4, spareString5,
		spareString6, appDataPath;
	String lookAndFeelName;

	private DefaultTableModel tableModel; // table model
	private Connection dbConnection;
	private JCheckBox spareCheckBox1, spareCheckBox2;
	JCheckBox rowsCheckBox, columnsCheckBox;
	private JTabbedPane tabbedPane;
	private TableColumn spareColumn;

	protected JTextField isolationLevelField, userFileField, pathField2, pathField3,
		pathField4, editorPathField1, editorPathField2, displayRowsField,
		displayColsField, displayWidthField, displayHeightField,
		displayMarginField, maxRowsField;
	protected JCheckBox readOnlyCheckBox, autoCommitCheckBox;
	JComboBox syntaxTypeCombo;
	private JComboBox lookAndFeelCombo;
	/**
	 * Parsed admin and common preference documents; either stays null when its file failed to
	 * build, since the catch blocks only show a dialog and let construction continue.
	 */
	Document adminPrefsDoc, commonPrefsDoc;
	private Element currentPreference, currentType,
				currentOption;
	/**
	 * Option Elements taken from the parsed documents in document order; they remain attached to
	 * their documents, so a change made through them changes the in-memory tree that was parsed.
	 */
	Element lookOption, backgroundOption,
					autoCommitOption, readOnlyOption, isolationLevelOption,
					editorOption1, editorOption2, displayOption1, displayOption5,
					displayOption6, displayOption2, displayOption3, displayOption7,
					displayOption8, displayOption9, rowsOption, columnsOption;
	protected Element fileOption1,fileOption2,fileOption3,fileOption4, maxRowsOption;
	private JLabel spareLabel;
	/**
	 * Font option Elements, index-aligned with fontSizeFieldList, fontFamilyBoxList, the three
	 * style check box lists and colorButtons, so index i in each belongs to the same option.
	 * Unlike those lists, it is created once with the frame rather than once per font preference.
	 */
	ArrayList allOptions = new ArrayList();
	private ArrayList spareList1, spareList2;
	ArrayList italicCheckBoxes,boldCheckBoxes,underlineCheckBoxes,
					colorButtons,fontFamilyBoxList,fontSizeFieldList;
	private EachCellEditor cellEditor;
	private buildconstraints gridBuilder;
	public Color backgroundcolor;
	public Color cgridlinecolor;
	public Color cbackgroundcolor;
	public Color cforegroundcolor;
	private FormLayout layoutTop, layoutConnection,
		layoutGeneral, layoutFileLocation;
	private PanelBuilder fontPanelBuilder,topPanelBuilder,connectionPanelBuilder,
		fileLocationPanelBuilder;
	private CellConstraints fontCellConstraints,topCellConstraints,
		connectionCellConstraints,fileCellConstraints;
	// variables for document building and parsing, iterating through tree
	protected String lookAndFeelClass;
	private SAXBuilder saxBuilder;
	private JDOMFactory jdomFactory;
	File adminPrefsFile, commonPrefsFile;
	private Iterator preferenceIterator;
	private GraphicsEnvironment  graphicsEnvironment;

	/**
	 * apppath is appended directly after the application-data folder with no separator added, so
	 * it has to carry its own leading and trailing separators for admpreferences.xml to resolve
	 * into the intended folder.
	 */
	public showadmpreferences(JButton caller, String apppath)
	{
		super();
		new ArrayList();
		String [] fontFamilies;
		super.setTitle("PREFERENCES");
		callerButton = caller;
		// initialize objects
		topLayout = new GridBagLayout(); // create table layout
		topPanel = new JPanel(topLayout); // create panel
		bottomLayout = new GridBagLayout(); // create table layout
		tabsPanel = new JPanel(bottomLayout); // create tabs panel
		buttonPanel = new JPanel(); // create button panel
		String circleType[] = {"blue","green","black","red","gray","white"};
		graphicsEnvironment = GraphicsEnvironment.getLocalGraphicsEnvironment();
		fontFamilies = graphicsEnvironment.getAvailableFontFamilyNames();
		gridBuilder = new buildconstraints();
		constraints = new GridBagConstraints(); // create constraints
		appDataPath = apppath;
		tabbedPane = new JTabbedPane();
     	// Each tab starts with a null component and is filled by setComponentAt once the panels
     	// are built; indexes 0 to 3 follow this order, so the font panel ends up under Editor.
     	tabbedPane.addTab("General", null);
     	tabbedPane.addTab("Connection", null);
     	tabbedPane.addTab("Editor", null);
     	tabbedPane.addTab("File location", null);

		saveButton = new JButton("Save");
		saveButton.addActionListener(new SavePreferencesListener(this));
		cancelButton = new JButton("Cancel");
		cancelButton.addActionListener(new PreferencesCancelListener(this));
		buttonPanel.add(saveButton);
		buttonPanel.add(cancelButton);


		// parser shared by the admin and common preference documents
		saxBuilder = new SAXBuilder();
		// The builder is configured once and reused for both files, so the factory and the entity
		// settings below apply to each build.
		jdomFactory = new DefaultJDOMFactory();
		saxBuilder.setFactory(jdomFactory);
		// external entities are not resolved in the preference files
		saxBuilder.setFeature("http://xml.org/sax/features/external-general-entities", false);
		saxBuilder.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		String appdata;
		// Exact comparison against one os.name value; every other system, including other Windows
		// releases, gets the Application Data subfolder appended. If ALLUSERSPROFILE is unset,
		// getenv returns null and string concatenation turns it into the text null.
		if(System.getProperty("os.name").equals("Windows Vista"))
		{
			appdata = System.getenv("ALLUSERSPROFILE");
		}
		else
		{
			appdata = System.getenv("ALLUSERSPROFILE")+"/Application Data";
		}
		adminPrefsFile = new File(appdata+appDataPath+
			"admpreferences.xml");
		try
		{
			// On failure adminPrefsDoc stays null and only a dialog is shown; the null check
			// before the admin loop then skips the look-and-feel and connection controls.
			adminPrefsDoc = saxBuilder.build(adminPrefsFile);
		}
		catch(JDOMException jde1)
		{
			JOptionPane.showMessageDialog(
					new JFrame(),
					"JDOM Error building adm pref doc in showadmpreferences:\n"+
					jde1.getMessage());
		}
		catch(IOException ioe1)
		{
			JOptionPane.showMessageDialog(new JFrame(),
					"IO Error building adm pref doc in showadmpreferences:\n"+
					ioe1.getMessage());
		}
		// Unlike the admin path, this one ignores apppath and uses a fixed folder under the same
		// application-data base.
		commonPrefsFile = new File(appdata+"/Silver Sash/"+
			"common/cmnpreferences.xml");
		try
		{
			// If this build fails, commonPrefsDoc stays null and the getDescendants call on it
			// below throws. The catch at the end of the parsing block only prints the trace, so
			// all content from this file is skipped while the window still opens.
			commonPrefsDoc = saxBuilder.build(commonPrefsFile);
		}
		catch(JDOMException jde2)
		{
			JOptionPane.showMessageDialog(
					new JFrame(),
					"JDOM Error building cmn pref doc in showadmpreferences:\n"+
					jde2.getMessage());
		}
		catch(IOException ioe2)
		{
			JOptionPane.showMessageDialog(new JFrame(),
					"IO Error building cmn pref doc in showadmpreferences:\n"+
					ioe2.getMessage());
		}

		// Five columns: label, gap, control, wider gap, then column 5 for the rows and columns
		// check boxes. Rows alternate content and 3dlu gaps, except that rows 12 and 13 are both
		// gaps, so content rows run 1 to 11 odd and then 14 to 26 even.
		layoutTop = new FormLayout(
		    "right:pref, 3dlu, pref,10dlu,left:pref",
		    "p,3dlu,p,3dlu,p,3dlu,p,3dlu,p,3dlu,p,3dlu,3dlu,p,3dlu,p,3dlu,p,3dlu,p,3dlu,p,3dlu,p,3dlu,p");
		topPanelBuilder= new PanelBuilder(layoutTop);
		topPanelBuilder.setDefaultDialogBorder();

		topCellConstraints=new CellConstraints();
		layoutGeneral = new FormLayout(
		    "left:100dlu,3dlu,left:80dlu",
		    "p,3dlu,p,3dlu,p,3dlu,p,3dlu,p,3dlu,p,3dlu,p,3dlu,p,3dlu,p,3dlu,p,3dlu,p,3dlu,p,3dlu,p");
		// connectionPanelBuilder is laid out by layoutGeneral: labels and check boxes in column 1,
		// text fields in column 3.
		connectionPanelBuilder= new PanelBuilder(layoutGeneral);
		connectionPanelBuilder.setDefaultDialogBorder();
		connectionCellConstraints=new CellConstraints();
		// Eleven columns give the font panel control columns 1, 3, 5, 7, 9 and 11 with gaps
		// between. As in the top layout, rows 12 and 13 form a double gap, which is why the editor
		// rows sit at 14, 16 and 18.
		layoutConnection = new FormLayout(
		    "right:85dlu, 3dlu, left:50dlu,3dlu,right:45dlu,3dlu,"+
		    "left:80dlu,3dlu,right:50dlu,3dlu,left:50dlu",
		    "p,3dlu,p,3dlu,p,3dlu,p,3dlu,p,"+
		    "3dlu,p,3dlu,3dlu,p,3dlu,p,3dlu,p");
		fontPanelBuilder= new PanelBuilder(layoutConnection);
		fontPanelBuilder.setDefaultDialogBorder();
		fontCellConstraints=new CellConstraints();
		layoutFileLocation= new FormLayout(
		    "left:100dlu,3dlu,left:200dlu",
		    "p,3dlu,p,3dlu,p,3dlu,p,3dlu,p,3dlu,p,3dlu,p,3dlu,p,3dlu,p,3dlu,p,3dlu,p,3dlu,p,3dlu,p");
		fileLocationPanelBuilder=new PanelBuilder(layoutFileLocation);
		fileLocationPanelBuilder.setDefaultDialogBorder();
		fileCellConstraints=new CellConstraints();
		try
		{
			// The iterator navigates among the descendants of the
			// Document object that are Element objects with the
			// specified name.
			// an admin file that could not be read (reported above) leaves the common preferences to read
			preferenceIterator = adminPrefsDoc == null ? Collections.emptyIterator() : adminPrefsDoc.getDescendants(
				new ElementFilter("preference"));
			while(preferenceIterator.hasNext())
			{
				// cast next child to type Element
				currentPreference = (Element) preferenceIterator.next();
				// A preference with no type child makes getValue throw on null, which ends all
				// further parsing through the outer catch. Type text is compared exactly and
				// case-sensitively; any other type is skipped.
				currentType=currentPreference.getChild("type");
				String valueOfType;
				if((valueOfType=currentType.getValue()).equals("look"))
				{
					lookOption = currentPreference.getChild("option");
					String circleType2[] = {"Windows","GTK","Motif","Basic",
						"Metal","Synth"};
					lookAndFeelCombo= new JComboBox(circleType2);
					// A value not among the six names leaves the combo on its first entry, since a
					// non-editable JComboBox ignores unknown items. The listener is added after
					// this call, so the initial selection does not reach it.
					lookAndFeelCombo.setSelectedItem(lookOption.getValue());
					lookAndFeelCombo.addActionListener(new LookAndFeelListener(this));
					topPanelBuilder.addLabel("Look and feel",
						topCellConstraints.xy(1,1));
					topPanelBuilder.add(lookAndFeelCombo,
						topCellConstraints.xy(3,1));
				}
				else if (valueOfType.equals("connection"))
				{
					connectionPanelBuilder.addSeparator("Connection settings",
					connectionCellConstraints.xyw(1,1,3));
					Iterator optionIterator = currentPreference.
							getDescendants(new ElementFilter("option"));
					// Options are matched by position only: the first is read-only, the second
					// auto-commit, the third isolation level. Fewer than three option descendants
					// make next throw NoSuchElementException, which the outer catch reports,
					// ending all parsing.
					readOnlyOption = (Element) optionIterator.next();
					// The n child supplies the check box text and v its state; parseBoolean yields
					// true only for the text true in any letter case, so any other value,
					// including empty, leaves it unticked.
					readOnlyCheckBox = new JCheckBox(readOnlyOption.
							getChild("n").getValue(),
							Boolean.parseBoolean(readOnlyOption.
							getChild("v").getValue()));
					connectionPanelBuilder.add(readOnlyCheckBox,
						connectionCellConstraints.xy(1,3));
					autoCommitOption = (Element) optionIterator.next();
					autoCommitCheckBox = new JCheckBox(autoCommitOption.
							getChild("n").getValue(),
							Boolean.parseBoolean(autoCommitOption.
							getChild("v").getValue()));
					connectionPanelBuilder.add(autoCommitCheckBox,
						connectionCellConstraints.xy(1,5));
					isolationLevelOption = (Element) optionIterator.next();
					connectionPanelBuilder.addLabel(isolationLevelOption.
							getChild("n").getValue(),
						topCellConstraints.xy(1,15));
					isolationLevelField = new JTextField(20);
					isolationLevelField.setText(isolationLevelOption.getChild("v").
							getValue());
					connectionPanelBuilder.add(isolationLevelField,
						connectionCellConstraints.xyw(3,15,1));

				}
			}
			preferenceIterator = commonPrefsDoc.getDescendants(
				new ElementFilter("preference"));
			while(preferenceIterator.hasNext())
			{
				// cast next child to type Element
				currentPreference = (Element) preferenceIterator.next();
				currentType=currentPreference.getChild("type");
				String valueOfType;
				if((valueOfType=currentType.getValue()).equals("font"))
				{
					// One combo lists every font option by name; the per-option controls created
					// below are stacked in the same cells and hidden, so code reacting to the
					// combo decides which set shows.
					syntaxTypeCombo = new JComboBox();

					fontFamilyBoxList = new ArrayList();
					fontSizeFieldList = new ArrayList();
					italicCheckBoxes = new ArrayList();
					boldCheckBoxes = new ArrayList();
					underlineCheckBoxes = new ArrayList();
					colorButtons = new ArrayList();
					fontPanelBuilder.addSeparator("Font settings for "+
						"different syntax types", fontCellConstraints.xyw
						(1,1,7));
					fontPanelBuilder.add(syntaxTypeCombo,
						fontCellConstraints.xyw(1,3,5));
					fontPanelBuilder.addLabel("font size:",fontCellConstraints.xy(1,5));
					fontPanelBuilder.addLabel("font family:",fontCellConstraints.xy(5,5));
					fontPanelBuilder.addLabel("font color:",fontCellConstraints.xy(9,5));
					// fontIndex restarts at zero for each font preference while allOptions keeps
					// its earlier entries, so adding at that index inserts in front of them rather
					// than appending.
					fontIndex=0;
					Iterator iterator = currentPreference.getDescendants(
						new ElementFilter("option"));
					while(iterator.hasNext())
					{
						currentOption = ( Element ) iterator.next();
						// Each pass appends one control to every list at the same index: with
						// three options, index 2 of fontSizeFieldList, fontFamilyBoxList, the
						// three check box lists and colorButtons all refer to the third option.
						allOptions.add(fontIndex,currentOption);
						syntaxTypeCombo.addItem(((Element)allOptions.get(fontIndex)).
							getChild("n").getValue());
						fontSizeFieldList.add(fontIndex,new JTextField(4));
						((JTextField)fontSizeFieldList.get(fontIndex)).
								setText(((Element)allOptions.get(fontIndex)).
								getChild("s").getValue());
						((JTextField)fontSizeFieldList.get(fontIndex)).
								addFocusListener(new FieldFocusListener(this));
						// Each family box holds all installed family names; a stored family that
						// is not installed leaves the box on the first name.
						fontFamilyBoxList.add(fontIndex,new JComboBox(fontFamilies));
						((JComboBox)fontFamilyBoxList.get(fontIndex)).
								setSelectedItem(currentOption.getChild("f").getValue());
						((JComboBox)fontFamilyBoxList.get(fontIndex)).
								addActionListener(new PreferencesFontFamilyListener(this));
						italicCheckBoxes.add(fontIndex,new JCheckBox("Italic"));
						((JCheckBox)italicCheckBoxes.get(fontIndex)).
								setSelected(Boolean.parseBoolean(((Element)allOptions.get(fontIndex)).
								getChild("i").getValue()));
						((JCheckBox)italicCheckBoxes.get(fontIndex)).
								addActionListener(new PreferencesItalicListener(this));
						boldCheckBoxes.add(fontIndex,new JCheckBox("Bold"));
						((JCheckBox)boldCheckBoxes.get(fontIndex)).
								setSelected(Boolean.parseBoolean(currentOption.
								getChild("b").getValue()));
						((JCheckBox)boldCheckBoxes.get(fontIndex)).
								addActionListener(new PreferencesBoldListener(this));
						underlineCheckBoxes.add(fontIndex,new JCheckBox("Underline"));
						((JCheckBox)underlineCheckBoxes.get(fontIndex)).
								setSelected(Boolean.parseBoolean(currentOption.
								getChild("u").getValue()));
						((JCheckBox)underlineCheckBoxes.get(fontIndex)).
								addActionListener(new PreferencesUnderlineListener(this));
						// The color button takes no initial value from the option; it carries only
						// its listener.
						colorButtons.add(fontIndex,new JButton("set"));
						((JButton)colorButtons.get(fontIndex)).
								addActionListener(new PreferencesColorListener(this));

						// All options share cells (3,5), (7,5), (11,5), (1,7), (3,7) and (5,7),
						// and each control is hidden right after being added, so none shows until
						// something makes one visible.
						fontPanelBuilder.add((JTextField)fontSizeFieldList.
							get(fontIndex), fontCellConstraints.xy(3,5));
						((JTextField)fontSizeFieldList.get(fontIndex)).setVisible(false);

						fontPanelBuilder.add((JComboBox)fontFamilyBoxList.
							get(fontIndex), fontCellConstraints.xy(7,5));
						((JComboBox)fontFamilyBoxList.get(fontIndex)).setVisible(false);

						fontPanelBuilder.add((JButton)colorButtons.get(fontIndex),
							fontCellConstraints.xy(11,5));
						((JButton)colorButtons.get(fontIndex)).setVisible(false);

						fontPanelBuilder.add((JCheckBox)boldCheckBoxes.get(fontIndex),
							fontCellConstraints.xy(1,7));
						((JCheckBox)boldCheckBoxes.get(fontIndex)).setVisible(false);

						fontPanelBuilder.add((JCheckBox)italicCheckBoxes.get(fontIndex),
							fontCellConstraints.xy(3,7));
						((JCheckBox)italicCheckBoxes.get(fontIndex)).setVisible(false);

						fontPanelBuilder.add((JCheckBox)underlineCheckBoxes.get(fontIndex),
							fontCellConstraints.xy(5,7));
						((JCheckBox)underlineCheckBoxes.get(fontIndex)).setVisible(false);

						fontIndex++;
					}
					// The listener is registered first because setSelectedItem fires an action
					// event even on an unchanged selection, so it sees this initial choice; if no
					// option is named KEYWORD, the first option stays selected.
					syntaxTypeCombo.addActionListener(new PreviewTypeListener(this));
					syntaxTypeCombo.setSelectedItem("KEYWORD");

				}
				else if(valueOfType.equals("devbackground"))
				{
					// Only the first option child is kept; the Set button's listener receives this
					// frame, not the element.
					backgroundOption = currentPreference.getChild("option");
					displaySetButton = new JButton("Set");
					displaySetButton.addActionListener(new BackgroundColorListener(this));
					fontPanelBuilder.addSeparator("Background settings",
						fontCellConstraints.xyw(1,9,7));
					fontPanelBuilder.addLabel("Background color:",
						fontCellConstraints.xy(1,11));
					fontPanelBuilder.add(displaySetButton,
						fontCellConstraints.xy(3,11));

				}
				else if(valueOfType.equals("editor file location"))
				{
					fontPanelBuilder.addSeparator("Editor file locations",
						fontCellConstraints.xyw(1,14,7));
					Iterator optionIterator = currentPreference.
							getDescendants(new ElementFilter("option"));
					// Needs at least two option descendants: the first fills editorPathField1, the
					// second editorPathField2. A missing one throws and ends parsing through the
					// outer catch.
					editorOption1 = (Element) optionIterator.next();
					fontPanelBuilder.addLabel(editorOption1.getChild("n").getValue(),
						fontCellConstraints.xy(1,16));
					editorPathField1 = new JTextField(20);
					editorPathField1.setText(editorOption1.getChild("v").getValue());
					fontPanelBuilder.add(editorPathField1,
						fontCellConstraints.xyw(3,16,3));
					editorOption2 = (Element) optionIterator.next();
					fontPanelBuilder.addLabel(editorOption2.getChild("n").getValue(),
						fontCellConstraints.xy(1,18));
					editorPathField2 = new JTextField(20);
					editorPathField2.setText(editorOption2.getChild("v").getValue());
					fontPanelBuilder.add(editorPathField2,
						fontCellConstraints.xyw(3,18,3));

				}
				else if(valueOfType.equals("file location"))
				{
					fileLocationPanelBuilder.addSeparator("Location of files",
						connectionCellConstraints.xyw(1,1,3));
					Iterator optionIterator = currentPreference.
							getDescendants(new ElementFilter("option"));
					// Four options are read in order into userFileField, then pathField2 to
					// pathField4; if one is missing, next throws, the outer catch ends parsing,
					// and this tab is left partly filled.
					fileOption1 = (Element) optionIterator.next();
					fileLocationPanelBuilder.addLabel(fileOption1.getChild("n").getValue(),
						fileCellConstraints.xy(1,3));
					userFileField = new JTextField(40);
					userFileField.setText(fileOption1.getChild("v").getValue());
					fileLocationPanelBuilder.add(userFileField,
						fileCellConstraints.xyw(3,3,1));
					fileOption2 = (Element) optionIterator.next();
					fileLocationPanelBuilder.addLabel(fileOption2.getChild("n").getValue(),
						fileCellConstraints.xy(1,5));
					pathField2 = new JTextField(40);
					pathField2.setText(fileOption2.getChild("v").getValue());
					fileLocationPanelBuilder.add(pathField2,
						fileCellConstraints.xyw(3,5,1));
					fileOption3 = (Element) optionIterator.next();
					fileLocationPanelBuilder.addLabel(fileOption3.getChild("n").getValue(),
						fileCellConstraints.xy(1,7));
					pathField3 = new JTextField(40);
					pathField3.setText(fileOption3.getChild("v").getValue());
					fileLocationPanelBuilder.add(pathField3,
						fileCellConstraints.xyw(3,7,1));
					fileOption4 = (Element) optionIterator.next();
					fileLocationPanelBuilder.addLabel(fileOption4.getChild("n").getValue(),
						fileCellConstraints.xy(1,9));
					pathField4 = new JTextField(40);
					pathField4.setText(fileOption4.getChild("v").getValue());
					fileLocationPanelBuilder.add(pathField4,
						fileCellConstraints.xyw(3,9,1));

				}
				else if(valueOfType.equals("display table settings"))
				{
					topPanelBuilder.addSeparator("Display table settings",
						fontCellConstraints.xyw(1,3,3));
					Iterator optionIterator = currentPreference.
							getDescendants(new ElementFilter("option"));
					// Ten options are consumed in a fixed order and matched to controls by
					// position only: a Set button with GridLineColorListener, the rows, columns,
					// width, height and margin fields, two more Set buttons, then the rows and
					// columns check boxes.
					displayOption1 = (Element) optionIterator.next();
					topPanelBuilder.addLabel(displayOption1.getChild("n").getValue(),
						topCellConstraints.xy(1,5));
					rowSetButton = new JButton("Set");
					rowSetButton.addActionListener(
						new GridLineColorListener(this));
					topPanelBuilder.add(rowSetButton,
							topCellConstraints.xy(3,5));
					displayOption2 = (Element) optionIterator.next();
					topPanelBuilder.addLabel(displayOption2.getChild("n").getValue(),
						topCellConstraints.xy(1,7));
					displayRowsField = new JTextField(20);
					displayRowsField.setText(displayOption2.getChild("v").getValue());
					topPanelBuilder.add(displayRowsField,
						fontCellConstraints.xy(3,7));
					displayOption3 = (Element) optionIterator.next();
					topPanelBuilder.addLabel(displayOption3.getChild("n").getValue(),
						topCellConstraints.xy(1,9));
					displayColsField = new JTextField(20);
					displayColsField.setText(displayOption3.getChild("v").getValue());
					topPanelBuilder.add(displayColsField,
						fontCellConstraints.xy(3,9));

					displayOption5 = (Element) optionIterator.next();
					topPanelBuilder.addLabel(displayOption5.getChild("n").getValue(),
						topCellConstraints.xy(1,11));
					displayWidthField = new JTextField(20);
					displayWidthField.setText(displayOption5.getChild("v").getValue());
					topPanelBuilder.add(displayWidthField,
						fontCellConstraints.xy(3,11));
					displayOption6 = (Element) optionIterator.next();



					// Row 14 follows the double gap at rows 12 and 13 of the top layout, so the
					// height label sits below a wider space than the rows above it.
					topPanelBuilder.addLabel(displayOption6.getChild("n").getValue(),
						topCellConstraints.xy(1,14));
					displayHeightField = new JTextField(20);
					displayHeightField.setText(displayOption6.getChild("v").getValue());
					topPanelBuilder.add(displayHeightField,
						fontCellConstraints.xy(3,14));

					displayOption7 = (Element) optionIterator.next();
					topPanelBuilder.addLabel(displayOption7.getChild("n").getValue(),
						topCellConstraints.xy(1,16));
					displayMarginField = new JTextField(20);
					displayMarginField.setText(displayOption7.getChild("v").getValue());
					topPanelBuilder.add(displayMarginField,
						fontCellConstraints.xy(3,16));

					displayOption8 = (Element) optionIterator.next();
					topPanelBuilder.addLabel(displayOption8.getChild("n").getValue(),
						topCellConstraints.xy(1,18));
					extraSetButton = new JButton("Set");
					extraSetButton.addActionListener(
						new CellBackgroundColorListener(this));
					topPanelBuilder.add(extraSetButton,
						topCellConstraints.xy(3,18));

					displayOption9 = (Element) optionIterator.next();
					topPanelBuilder.addLabel(displayOption9.getChild("n").getValue(),
						topCellConstraints.xy(1,20));
					foregroundSetButton = new JButton("Set");
					foregroundSetButton.addActionListener(
						new CellForegroundColorListener(this));
					topPanelBuilder.add(foregroundSetButton,
						topCellConstraints.xy(3,20));

					rowsOption = (Element) optionIterator.next();
					rowsCheckBox = new JCheckBox(rowsOption.getChild("n").getValue(),
						Boolean.parseBoolean(rowsOption.getChild("v").getValue()));
					// The rows and columns check boxes sit in column 5, beside rows 5 and 7, and
					// are the only controls in that column.
					topPanelBuilder.add(rowsCheckBox, topCellConstraints.xy(5,5));
					columnsOption = (Element) optionIterator.next();
					columnsCheckBox = new JCheckBox(columnsOption.getChild("n").getValue(),
						Boolean.parseBoolean(columnsOption.getChild("v").getValue()));
					topPanelBuilder.add(columnsCheckBox, topCellConstraints.xy(5,7));

				}
				else if(valueOfType.equals("Maximum number of rows displayed"))
				{
					// Placed at rows 22 and 24 of the top panel, below the display settings and
					// the look-and-feel combo read from the admin file.
					topPanelBuilder.addSeparator("Maximum number of rows displayed",
						fontCellConstraints.xyw(1,22,3));
					Iterator optionIterator = currentPreference.
							getDescendants(new ElementFilter("option"));
					maxRowsOption = (Element) optionIterator.next();
					topPanelBuilder.addLabel(maxRowsOption.getChild("n").getValue(),
						topCellConstraints.xy(1,24));
					maxRowsField = new JTextField(20);
					maxRowsField.setText(maxRowsOption.getChild("v").getValue());
					topPanelBuilder.add(maxRowsField,
						fontCellConstraints.xy(3,24));
				}
			}

		}
		catch(Exception e){e.printStackTrace();}
		// Reached even when parsing stopped early, so each tab gets whatever its builder held at
		// that point, possibly an empty panel.
		tabbedPane.setComponentAt(0,topPanelBuilder.getPanel());
		tabbedPane.setComponentAt(1,connectionPanelBuilder.getPanel());
		tabbedPane.setComponentAt(2,fontPanelBuilder.getPanel());
		tabbedPane.setComponentAt(3,fileLocationPanelBuilder.getPanel());
		tabsPanel.add(tabbedPane);
		//Add tabbedpane to this panel

		constraints =
			gridBuilder.setconstraints(0,0,1,1,80,90,"B","S",0,0,0,0);
		// GridBagLayout.setConstraints stores a copy, so replacing constraints for the button
		// panel below does not change the tabs panel's placement.
		topLayout.setConstraints(tabsPanel, constraints);
		topPanel.add(tabsPanel);

		constraints =
			gridBuilder.setconstraints(0,1,1,1,20,5,"N","S",0,0,0,0);
		topLayout.setConstraints(buttonPanel, constraints);
		topPanel.add(buttonPanel);

		getContentPane().add(topPanel); // add panel to frame
		// The icon is resolved relative to this class's package on the classpath; if it is absent,
		// getResource returns null and the ImageIcon constructor throws, so construction stops
		// before the frame is shown.
		URL iconURL=getClass().getResource("ssicon.png");
		ImageIcon icon=new ImageIcon(iconURL);
		Image img=icon.getImage();
		setIconImage(img);
		// pack sizes the frame to the panels' preferred sizes, so it must come before centring;
		// setLocationRelativeTo(null) then centres it on the screen.
		pack();
		setLocationRelativeTo( null );
		setVisible( true );// show form
		// closing is handled by the window listener
		setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
		// Since the close button does nothing by itself, closing relies on this adapter; finishup
		// is the only place in this class that disposes the frame.
		addWindowListener(new PreferencesCloseAdapter(this));
	}
	/**
	 * Disposes the frame and does nothing else; the parsed documents and option fields are left as
	 * they are.
	 */
	public void finishup(){
		dispose();
	}
}
