/*
 * Loads display and connection preferences from two XML files under the all-users application data
 * folder and exposes the results through public and protected fields. The constructor does all the
 * work. It builds a name-to-RGB table, then parses an admin preferences file found under the given
 * base path and a fixed common preferences file. It then walks each document's preference elements
 * by type. Connection and table display options are read by position, so the values depend on the
 * order of option children in the files. A parse error shows a dialog and leaves that document
 * null; any later failure is printed and stops the remaining reads.
 */
package app.zenreRa;

import java.awt.Color;
import java.awt.Dimension;
import java.io.File;
import java.io.IOException;
import java.sql.Connection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Vector;

import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.table.DefaultTableModel;

import org.jdom.DefaultJDOMFactory;
import org.jdom.Document;
import org.jdom.Element;
import org.jdom.JDOMException;
import org.jdom.JDOMFactory;
import org.jdom.filter.ElementFilter;
import org.jdom.input.SAXBuilder;

/**
 * Holds values parsed once, in the constructor; nothing is read again later, so a new instance is
 * needed to pick up changes to the files.
 */
public class readmonpreferences {
    public Color backgroundcolor;
    /**
     * Grid line color from the first option of the display table settings preference; it stays
     * null when that preference is absent or is not reached.
     */
    public Color cgridlinecolor;
    public Color cbackgroundcolor;
    public Color cforegroundcolor;
    protected boolean showHorizontalLines;
    protected boolean showVerticalLines;
    protected int rowHeight;
    protected int columnWidth;
    protected int rowMargin;
    /**
     * Shared by both document walks; it is reassigned before the common document is read.
     */
    private Iterator elementIterator;

    /**
     * Built from the second and third display options, as width then height.
     */
    protected Dimension tableSize;

    private SAXBuilder xmlBuilder;
    private JDOMFactory documentFactory;
    private File admPrefsFile;
    private File commonPrefsFile;
    private Document admDocument;
    private Document commonDocument;
    private String preferencesBasePath;
    private String adminPath;
    private String commonPath;
    private String separator;
    private String sharedFolder;
    private String appFolder;
    private Element preferenceElement;
    private Element typeElement;
    private Element connectionElement;

    private Element optionElement;
    private Element connectionNameElement;
    private Element connectionUserElement;
    private Element serviceNameElement;
    private Element hostNameElement;

    private Element lookOptionElement;
    private String lookOption;

    private Element firstOptionElement;
    private Element secondOptionElement;
    private Element thirdOptionElement;
    /**
     * Read only, autocommit and isolation level come from the first three option elements of the
     * connection preference; they keep false, false and 0 when no such preference is read.
     */
    protected boolean readOnly;
    protected boolean autoCommit;
    protected int isolationLevel;

    private Element rowHeightElement;
    private Element columnWidthElement;
    private Element gridLineColorElement;
    private Element tableWidthElement;
    private Element tableHeightElement;
    private Element rowMarginElement;
    private Element backgroundColorElement;
    private Element foregroundColorElement;
    private Element showHorizontalElement;
    private Element showVerticalElement;

    private ArrayList lookNames;
    private ArrayList connectionNames;
    private ArrayList tableNames;
    private ArrayList columnLists;
    private ArrayList rowLists;
    private ArrayList optionLists;
    private ArrayList colorLists;
    private ArrayList sizeLists;

    private String fontName;
    private String themeName;
    private String lookAndFeelName;
    private String userName;
    private String serviceName;
    private String hostName;
    private int fontSize;
    private int fontStyle;
    private int tableWidth;
    private int tableHeight;
    private int columnCount;
    private int rowCount;
    private int selectedRow;
    private boolean modified;

    private Vector columnNames;
    private Vector rowData;
    private Vector tableData;
    private DefaultTableModel tableModel;
    private Connection connection;
    private JLabel statusLabel;
    private String[] themeNames;
    private EachCellEditor cellEditor;
    private buildconstraints constraintsBuilder;
    /**
     * Maps lower-case color names to three-element int arrays in red, green, blue order.
     */
    private Map colorsByName;

    /**
     * The base path is joined with no separator added, so it needs leading and trailing slashes;
     * for example "/x/" gives the app data folder followed by "/x/admpreferences.xml".
     */
    public readmonpreferences(String PREFERENCES_BASE_PATH) {
        new ArrayList();
        new ArrayList();

        String[] colorNames = new String[] { "blue", "green", "black", "red", "gray", "white" };
        this.preferencesBasePath = PREFERENCES_BASE_PATH;
        
        this.colorsByName = new HashMap();

        // Each name gets a fresh array, because putting one reused array would leave every name
        // mapped to the last values written into it.
        int[] color = new int[3];
        color[0] = 0;
        color[1] = 0;
        color[2] = 0;
        this.colorsByName.put("black", color);

        color = new int[3];
        color[0] = 0;
        color[1] = 120;
        color[2] = 0;
        this.colorsByName.put("green", color);

        color = new int[3];
        color[0] = 0;
        color[1] = 0;
        color[2] = 140;
        this.colorsByName.put("blue", color);

        color = new int[3];
        color[0] = 140;
        color[1] = 0;
        color[2] = 0;
        this.colorsByName.put("red", color);

        color = new int[3];
        color[0] = 128;
        color[1] = 128;
        color[2] = 128;
        this.colorsByName.put("gray", color);

        color = new int[3];
        color[0] = 255;
        color[1] = 255;
        color[2] = 255;
        this.colorsByName.put("white", color);

        // The factory is set before any build call, so both documents are created through the same
        // DefaultJDOMFactory.
        this.xmlBuilder = new SAXBuilder();
        this.documentFactory = new DefaultJDOMFactory();
        this.xmlBuilder.setFactory(this.documentFactory);

        String appDataFolder;
        // Only an exact os.name match uses ALLUSERSPROFILE as it is; every other system appends
        // "/Application Data". If the variable is unset, getenv returns null and the path begins
        // with the text "null".
        if (System.getProperty("os.name").equals("Windows Vista"))
            appDataFolder = System.getenv("ALLUSERSPROFILE");
        else {
            appDataFolder = System.getenv("ALLUSERSPROFILE") + "/Application Data";
        }

        this.admPrefsFile = new File(appDataFolder + this.preferencesBasePath + "admpreferences.xml");
        // A failed parse shows a message box and leaves admDocument null; the walk below turns
        // that into an empty iterator.
        try {
            this.admDocument = this.xmlBuilder.build(this.admPrefsFile);
        } catch (JDOMException jDOMException) {
            JOptionPane.showMessageDialog(new JFrame(), "JDOM Error building adm pref doc in readmonpreferences:\n" + jDOMException.getMessage());
        } catch (IOException iOException) {
            JOptionPane.showMessageDialog(new JFrame(), "IO Error building adm pref doc in readmonpreferences:\n" + iOException.getMessage());
        }

        // This path is fixed under the app data folder and does not use the base path passed in.
        this.commonPrefsFile = new File(appDataFolder + "/Silver Sash/common/cmnpreferences.xml");
        try {
            this.commonDocument = this.xmlBuilder.build(this.commonPrefsFile);
        } catch (JDOMException jDOMException) {
            JOptionPane.showMessageDialog(new JFrame(), "JDOM Error building cmn pref doc in readmonpreferences:\n" + jDOMException.getMessage());
        } catch (IOException iOException) {
            JOptionPane.showMessageDialog(new JFrame(), "IO Error building cmn pref doc in readmonpreferences:\n" + iOException.getMessage());
        }

        try {
            // A missing admin document gives no iterations, so the look and connection values keep
            // their defaults.
            this.elementIterator = this.admDocument == null ? java.util.Collections.emptyIterator() : this.admDocument.getDescendants(new ElementFilter("preference"));
            String str;
            while (this.elementIterator.hasNext()) {
                this.preferenceElement = ((Element) this.elementIterator.next());

                // A preference with no type child makes getChild return null, and getValue then
                // throws into the catch below, which skips every later preference, including the
                // whole common document.
                this.typeElement = this.preferenceElement.getChild("type");

                str = this.typeElement.getValue();

                if (str.equals("look")) {
                    // Only the option text is kept, in lookOption.
                    this.lookOptionElement = this.preferenceElement.getChild("option");

                    this.lookOption = this.lookOptionElement.getValue();

                    if ((!this.lookOption.equals("Windows")) && (!this.lookOption.equals("GTK")) && (!this.lookOption.equals("Motif")) && (!this.lookOption.equals("Basic")) && (!this.lookOption.equals("Metal")))
                    {
                        if (this.lookOption.equals("Synth")); 
                    }
                } else if (str.equals("connection")) {
                    // getDescendants walks in document order at any depth, so the first three
                    // option elements are taken in turn; fewer than three makes next() throw
                    // NoSuchElementException.
                    Iterator i2 = this.preferenceElement.getDescendants(new ElementFilter("option"));
                    this.firstOptionElement = ((Element) i2.next());
                    // options in file order: Read only, Autocommit, Isolation level
                    this.readOnly = Boolean.parseBoolean(this.firstOptionElement.getChild("v").getValue());
                    this.secondOptionElement = ((Element)i2.next());
                    this.autoCommit = Boolean.parseBoolean(this.secondOptionElement.getChild("v").getValue());
                    this.thirdOptionElement = ((Element)i2.next());
                    // A non-numeric isolation value throws NumberFormatException, which also ends
                    // the whole load.
                    this.isolationLevel = Integer.parseInt(this.thirdOptionElement.getChild("v").getValue());
                }

            }

            // If commonDocument was not built, this call throws and the catch prints the trace, so
            // all table display fields keep their defaults.
            this.elementIterator = this.commonDocument.getDescendants(new ElementFilter("preference"));

            while (this.elementIterator.hasNext()) {
                this.preferenceElement = ((Element) this.elementIterator.next());

                this.typeElement = this.preferenceElement.getChild("type");

                str = this.typeElement.getValue();

                // Ten options are consumed in a fixed order: grid color, table width, table
                // height, row height, column width, row margin, background, foreground, horizontal
                // lines and vertical lines.
                if (str.equals("display table settings")) {
                    Iterator i2 = this.preferenceElement.getDescendants(new ElementFilter("option"));

                    this.gridLineColorElement = ((Element) i2.next());
                    // Color(int) takes a packed 0xRRGGBB value and ignores the top byte, so a
                    // stored 16711680 gives pure red.
                    this.cgridlinecolor = new Color(Integer.parseInt(this.gridLineColorElement.getChild("v").getValue()));
                    this.tableWidthElement = ((Element) i2.next());
                    this.tableHeightElement = ((Element) i2.next());
                    this.tableSize = new Dimension(Integer.parseInt(this.tableWidthElement.getChild("v").getValue()), Integer.parseInt(this.tableHeightElement.getChild("v").getValue()));
                    this.rowHeightElement = ((Element) i2.next());
                    this.rowHeight = Integer.parseInt(this.rowHeightElement.getChild("v").getValue());
                    this.columnWidthElement = ((Element) i2.next());
                    this.columnWidth = Integer.parseInt(this.columnWidthElement.getChild("v").getValue());
                    this.rowMarginElement = ((Element) i2.next());
                    this.rowMargin = Integer.parseInt(this.rowMarginElement.getChild("v").getValue());
                    this.backgroundColorElement = ((Element) i2.next());
                    this.cbackgroundcolor = new Color(Integer.parseInt(this.backgroundColorElement.getChild("v").getValue()));
                    this.foregroundColorElement = ((Element) i2.next());
                    this.cforegroundcolor = new Color(Integer.parseInt(this.foregroundColorElement.getChild("v").getValue()));
                    this.showHorizontalElement = ((Element) i2.next());
                    // parseBoolean returns true only for "true" in any letter case; any other
                    // text, including an empty value, gives false rather than an error.
                    this.showHorizontalLines = Boolean.parseBoolean(this.showHorizontalElement.getChild("v").getValue());
                    this.showVerticalElement = ((Element) i2.next());
                    this.showVerticalLines = Boolean.parseBoolean(this.showVerticalElement.getChild("v").getValue());
                } 
            }

        } 
        catch (Exception e)
        {
            // Values read before a failure stay set and the rest keep their defaults; the
            // constructor still returns normally.
            e.printStackTrace();
        }
    }
}
