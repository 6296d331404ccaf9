/*
 * Reads two JDOM documents when constructed and copies their values into public fields, which
 * callers read afterwards. Connection options come from a file chosen by the given key; table
 * display options and the row limit come from a shared common file. Each display value is written
 * both to a short field and to its named twin, so the two sets match after loading. Options are
 * taken by position within each preference, so the order of the option elements in a file decides
 * which field receives which value.
 */
package app.zenreRa;

import java.awt.Color;
import java.awt.Dimension;
import java.io.File;
import java.io.IOException;
import java.sql.Connection;
import java.util.Iterator;

import javax.swing.JFrame;
import javax.swing.JOptionPane;

import org.jdom.DefaultJDOMFactory;
import org.jdom.Document;
import org.jdom.Element;
import org.jdom.JDOMException;
import org.jdom.filter.ElementFilter;
import org.jdom.input.SAXBuilder;

/**
 * Reads the preferences of the administrator tab and its detail views: the connection settings from
 * admpreferences.xml and the display table settings from the common preferences. A file that cannot
 * be read is reported and leaves the defaults.
 */
public class readdatabaseFramepreferences {
    // connection: a read only, b autocommit, e isolation level
    public boolean a = false;
    public boolean b = true;
    /**
     * Holds a JDBC isolation constant; the value read from the file must be one of the
     * java.sql.Connection level numbers.
     */
    public int e = Connection.TRANSACTION_READ_COMMITTED;
    // display table settings, under the names the administrator tab reads
    public boolean c = true;
    public boolean d = true;
    public int f = 16;
    public int g = 75;
    public int h = 1;
    public Dimension j = new Dimension(1, 1);
    // the same settings, under the names the detail views read
    public boolean showHorizontalLines = true;
    public boolean showVerticalLines = true;
    public int rowHeight = 16;
    public int columnWidth = 75;
    public int rowMargin = 1;
    public Dimension intercellSpacing = new Dimension(1, 1);
    /**
     * Changed only by a "Maximum number of rows displayed" preference; otherwise 1000 rows.
     */
    public int maxRows = 1000;
    public Color cgridlinecolor = Color.gray;
    /**
     * The default background colour is RGB 184, 207, 229.
     */
    public Color cbackgroundcolor = new Color(184, 207, 229);
    public Color cforegroundcolor = Color.black;

    /**
     * No separator is added around prefsKey. For a folder F and key K, the file read is F + K +
     * "admpreferences.xml", so the key must carry its own path separators.
     */
    public readdatabaseFramepreferences(String prefsKey) {
        SAXBuilder xmlBuilder = new SAXBuilder();
        xmlBuilder.setFactory(new DefaultJDOMFactory());

        String appDataFolder;
        // The os.name value must match exactly. On that system the folder is ALLUSERSPROFILE
        // itself; on any other system "/Application Data" is appended to it.
        if (System.getProperty("os.name").equals("Windows Vista"))
            appDataFolder = System.getenv("ALLUSERSPROFILE");
        else {
            appDataFolder = System.getenv("ALLUSERSPROFILE") + "/Application Data";
        }

        // A document stays null when its build fails. That skips its parsing below, so every field
        // it would set keeps its default.
        Document admDocument = null;
        Document commonDocument = null;
        try {
            admDocument = xmlBuilder.build(new File(appDataFolder + prefsKey + "admpreferences.xml"));
        } catch (JDOMException jDOMException) {
            JOptionPane.showMessageDialog(new JFrame(), "JDOM Error building adm pref doc in readdatabaseFramepreferences:\n" + jDOMException.getMessage());
        } catch (IOException iOException) {
            JOptionPane.showMessageDialog(new JFrame(), "IO Error building adm pref doc in readdatabaseFramepreferences:\n" + iOException.getMessage());
        }
        try {
            commonDocument = xmlBuilder.build(new File(appDataFolder + "/Silver Sash/common/cmnpreferences.xml"));
        } catch (JDOMException jDOMException) {
            JOptionPane.showMessageDialog(new JFrame(), "JDOM Error building cmn pref doc in readdatabaseFramepreferences:\n" + jDOMException.getMessage());
        } catch (IOException iOException) {
            JOptionPane.showMessageDialog(new JFrame(), "IO Error building cmn pref doc in readdatabaseFramepreferences:\n" + iOException.getMessage());
        }

        // A single catch covers both documents. A missing child or an unparsable number in the
        // first stops all further reading, including the common file. Fields assigned before the
        // failure keep their new values.
        try {
            Iterator elementIterator;
            if (admDocument != null) {
                // If several connection preferences exist, each one overwrites the last, so the
                // final one wins.
                elementIterator = admDocument.getDescendants(new ElementFilter("preference"));
                while (elementIterator.hasNext()) {
                    Element preferenceElement = (Element) elementIterator.next();
                    if (preferenceElement.getChild("type").getValue().equals("connection")) {
                        Iterator i2 = preferenceElement.getDescendants(new ElementFilter("option"));
                        // The first three option elements, in document order, give read-only,
                        // autocommit and isolation level. parseBoolean yields false for anything
                        // except "true", with case ignored.
                        this.a = Boolean.parseBoolean(((Element) i2.next()).getChild("v").getValue());
                        this.b = Boolean.parseBoolean(((Element) i2.next()).getChild("v").getValue());
                        this.e = Integer.parseInt(((Element) i2.next()).getChild("v").getValue());
                    }
                }
            }
            if (commonDocument != null) {
                elementIterator = commonDocument.getDescendants(new ElementFilter("preference"));
                while (elementIterator.hasNext()) {
                    Element preferenceElement = (Element) elementIterator.next();
                    String str = preferenceElement.getChild("type").getValue();
                    // An option iterator is built for every preference, but it is consumed only
                    // for the two recognised types.
                    Iterator i2 = preferenceElement.getDescendants(new ElementFilter("option"));
                    if (str.equals("display table settings")) {
                        // Color(int) takes a packed RGB number with the top byte ignored. For
                        // example, 8421504 gives the colour 128, 128, 128.
                        this.cgridlinecolor = new Color(Integer.parseInt(((Element) i2.next()).getChild("v").getValue()));
                        int width = Integer.parseInt(((Element) i2.next()).getChild("v").getValue());
                        int height = Integer.parseInt(((Element) i2.next()).getChild("v").getValue());
                        // The chained assignment makes both fields refer to the same Dimension
                        // object.
                        this.j = this.intercellSpacing = new Dimension(width, height);
                        this.f = this.rowHeight = Integer.parseInt(((Element) i2.next()).getChild("v").getValue());
                        this.g = this.columnWidth = Integer.parseInt(((Element) i2.next()).getChild("v").getValue());
                        this.h = this.rowMargin = Integer.parseInt(((Element) i2.next()).getChild("v").getValue());
                        this.cbackgroundcolor = new Color(Integer.parseInt(((Element) i2.next()).getChild("v").getValue()));
                        this.cforegroundcolor = new Color(Integer.parseInt(((Element) i2.next()).getChild("v").getValue()));
                        this.c = this.showHorizontalLines = Boolean.parseBoolean(((Element) i2.next()).getChild("v").getValue());
                        this.d = this.showVerticalLines = Boolean.parseBoolean(((Element) i2.next()).getChild("v").getValue());
                    } else if (str.equals("Maximum number of rows displayed")) {
                        // The row limit is the first option of its preference.
                        this.maxRows = Integer.parseInt(((Element) i2.next()).getChild("v").getValue());
                    }
                }
            }
        }
        catch (Exception exception)
        {
            exception.printStackTrace();
        }
    }
}
