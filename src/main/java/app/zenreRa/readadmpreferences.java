/*
 * Loads administrator and shared preference settings from two XML files under the all-users
 * profile folder when an instance is constructed, and keeps the results in fields. The constructor
 * parses both files with one SAX builder. It then walks every preference element of the
 * administrator document before those of the common document, choosing values by the text of each
 * preference's type child and by the position of its option children. Parse failures are shown in
 * a dialog and later reading errors are printed. Three getters expose the connection settings once
 * construction has finished.
 */
package app.zenreRa;

import java.awt.Color;
import java.awt.Dimension;
import java.io.File;
import java.io.IOException;
import java.sql.Connection;
import java.util.ArrayList;
import java.util.Collections;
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

public class readadmpreferences
{
	private boolean savedFlag;
	private int columnCount, rowHeight, gapX, gapY, padding, borderWidth, fontSize;
	private Vector historyList, favoriteList, recentList;
	private String titleText, labelText, hintText, tooltipText, iconName, footerText, dataDir,lookOption;
	private DefaultTableModel tableModel;
	private Connection connection;
	private Document admPrefDoc, cmnPrefDoc;
	private Element preferenceElement, typeElement, unusedElement, optionElement, valueElement, connectOptionOne,
		connectOptionTwo, connectOptionThree, fileOptionOne, fileOptionTwo, fileOptionThree, fileOptionFour,
		sizeOption, columnsOption, gridlineOption, widthOption, heightOption, sortOption, backgroundOption,
		foregroundOption, showGridOption, wrapOption, maxRowsOption;
	protected boolean autoCommit, readOnly;
	private boolean enabled, visible;
	protected int isolationLevel;
	private int width,height,posX,posY;
	private JLabel statusLabel;
	private ArrayList nameList,valueList,typeList,
		optionList,keyList,pathList,entryList,
		itemList;
	private String[] lookNames;
	private EachCellEditor cellEditor;
	private buildconstraints layoutConstraints;
	/**
	 * Public colours set from the common document's display table settings; each stays null when
	 * that preference is absent or reading stops before it.
	 */
	public Color backgroundcolor, cgridlinecolor, cbackgroundcolor, cforegroundcolor;
	/**
	 * Named colours, each mapped to its own three-element int array of red, green and blue
	 * components, filled in the constructor.
	 */
	private Map colorMap;
	/**
	 * The class name is set only by a look preference and the four locations only by a file
	 * location preference; otherwise they remain null.
	 */
	protected String lookAndFeelClass, importDumpLocation, logFileLocation, binLocation, exportDumpLocation;
	private SAXBuilder saxBuilder;
	private JDOMFactory jdomFactory;
	private File adminPrefFile, commonPrefFile;
	/**
	 * Shared by both reading loops: it is reassigned from the administrator document to the common
	 * one, so the second loop starts only after the first has finished.
	 */
	private Iterator elementIterator;
	private Dimension tableDimension;

	/**
	 * dirName is placed directly between the profile folder and the file name with no separator
	 * added, so it needs its own leading and trailing slashes; for example a profile folder
	 * C:/Data on Vista and dirName /tool/ give C:/Data/tool/admpreferences.xml.
	 */
	public readadmpreferences(String dirName)
	{
		int[] numberArray;
		new ArrayList();
		new ArrayList();
		String[] colorNames = new String[] {"blue","green","black","red","gray","white"};

		dataDir = dirName;
		colorMap = new HashMap();

		// Each colour gets a fresh array; writing into one shared array would leave every name
		// pointing at the last values written.
		numberArray=new int[3];
		numberArray[0]=0;
		numberArray[1]=0;
		numberArray[2]=0;
		colorMap.put("black",numberArray);
		numberArray=new int[3];
		numberArray[0]=0;
		numberArray[1]=120;
		numberArray[2]=0;
		colorMap.put("green",numberArray);
		numberArray=new int[3];
		numberArray[0]=0;
		numberArray[1]=0;
		numberArray[2]=140;
		colorMap.put("blue",numberArray);
		numberArray=new int[3];
		numberArray[0]=140;
		numberArray[1]=0;
		numberArray[2]=0;
		colorMap.put("red",numberArray);
		numberArray=new int[3];
		numberArray[0]=128;
		numberArray[1]=128;
		numberArray[2]=128;
		colorMap.put("gray",numberArray);
		numberArray=new int[3];
		numberArray[0]=255;
		numberArray[1]=255;
		numberArray[2]=255;
		colorMap.put("white",numberArray);

		// One builder using the default factory parses both files in turn.
		saxBuilder = new SAXBuilder();
		jdomFactory = new DefaultJDOMFactory();
		saxBuilder.setFactory(jdomFactory);

		// Only the exact name Windows Vista uses the profile folder as it is; every other system
		// name appends /Application Data. If ALLUSERSPROFILE is unset, getenv returns null and the
		// path begins with the text null.
		String vistaDir = System.getProperty("os.name");
		String directoryOne = "";
		if(vistaDir.equals("Windows Vista"))
		{
			directoryOne = System.getenv("ALLUSERSPROFILE");
		}
		else
		{
			directoryOne = System.getenv("ALLUSERSPROFILE") + "/Application Data";
		}

		adminPrefFile = new File(directoryOne + dataDir + "admpreferences.xml");

		// A failure here is reported in a dialog and leaves admPrefDoc null, which the reading
		// loop below allows for.
		try
		{
			admPrefDoc=saxBuilder.build(adminPrefFile);
		}
		catch(JDOMException jdomExcept)
		{
			JOptionPane.showMessageDialog(new JFrame(),"JDOM Error building adm pref doc in readadmpreferences:\n"+jdomExcept.getMessage());
		}
		catch(IOException ioExcept)
		{
			JOptionPane.showMessageDialog(new JFrame(),"IO Error building adm pref doc in readadmpreferences:\n"+ioExcept.getMessage());
		}
				
		this.commonPrefFile = new File(directoryOne + "/Silver Sash/common/cmnpreferences.xml");
		
		// A failure leaves cmnPrefDoc null; the common loop then throws a NullPointerException
		// that the final catch prints, after the administrator values are already stored.
		try
		{

			cmnPrefDoc=saxBuilder.build(commonPrefFile);
		
		}
		catch(JDOMException jdomExcept)
		{
			JOptionPane.showMessageDialog(new JFrame(),"JDOM Error building cmn pref doc in readadmpreferences:\n"+jdomExcept.getMessage());
		}
		catch(IOException ioExcept)
		{
			JOptionPane.showMessageDialog(new JFrame(),"IO Error building cmn pref doc in readadmpreferences:\n"+ioExcept.getMessage());
		}
		

		// Any runtime error inside, such as a preference without a type child, too few option
		// elements or non-numeric text, stops all further reading; values stored before it remain.
		try
		{
//read administrator preferences document

			// an admin file that could not be read (reported above) leaves the common preferences to read
			elementIterator = admPrefDoc == null ? Collections.emptyIterator() : admPrefDoc.getDescendants(new ElementFilter("preference"));

			// getDescendants walks the whole tree in document order, so nested preference elements
			// are visited too, and a later preference of the same type overwrites earlier values.
			while(elementIterator.hasNext())
			{
				preferenceElement = (Element)elementIterator.next();

				typeElement = preferenceElement.getChild("type");
				String prefType = typeElement.getValue();

				if(prefType.equals("look"))
				{	
					// getValue joins the text of the option element and all its descendants, so
					// the option has to hold only the look name.
					optionElement = preferenceElement.getChild("option");
					lookOption = optionElement.getValue();

					// Reset first so that an unrecognised name such as Nimbus leaves an empty
					// class name rather than one left over from an earlier look preference.
					lookAndFeelClass = "";

					if(lookOption.equals("Windows"))
					{
						lookAndFeelClass = "com.sun.java.swing.plaf.windows.WindowsLookAndFeel";
					}
					else if(lookOption.equals("GTK"))
					{
						lookAndFeelClass = "com.sun.java.swing.plaf.gtk.GTKLookAndFeel";
					}
					else if(lookOption.equals("Motif"))
					{
						lookAndFeelClass = "com.sun.java.swing.plaf.motif.MotifLookAndFeel";
					}
					else if(lookOption.equals("Basic"))
					{
						lookAndFeelClass = "javax.swing.plaf.basic.BasicLookAndFeel";
					}
					else if(lookOption.equals("Metal"))
					{
						lookAndFeelClass = "javax.swing.plaf.metal.MetalLookAndFeel";
					}
					else if(lookOption.equals("Synth"))
					{
						lookAndFeelClass = "javax.swing.plaf.synth.SynthLookAndFeel";
					}
				}

				else if(prefType.equals("connection"))
				{
					// Options are taken by position, not by name: the first is read-only, the
					// second auto-commit, the third the isolation level.
					Iterator optionIterator = preferenceElement.getDescendants(new ElementFilter("option"));

					connectOptionOne = (Element)optionIterator.next();
					// parseBoolean gives true only for the text true in any letter case; any other
					// text gives false.
					readOnly = Boolean.parseBoolean(connectOptionOne.getChild("v").getValue());
					connectOptionTwo = (Element)optionIterator.next();
					autoCommit = Boolean.parseBoolean(connectOptionTwo.getChild("v").getValue());
					connectOptionThree = (Element)optionIterator.next();
					// Non-numeric text throws NumberFormatException, which ends reading with
					// readOnly and autoCommit already set.
					isolationLevel = Integer.parseInt(connectOptionThree.getChild("v").getValue());
				}
			}

//read common preferences document

			elementIterator = cmnPrefDoc.getDescendants(new ElementFilter("preference"));

			while(elementIterator.hasNext())
			{
				preferenceElement = (Element)elementIterator.next();
				typeElement = preferenceElement.getChild("type");
				String prefType = typeElement.getValue();
		
				if(prefType.equals("file location"))
				{
					// Four options in fixed order give the import dump, log file, bin and export
					// dump locations, stored as raw text.
					Iterator optionIterator = preferenceElement.getDescendants(new ElementFilter("option"));

					fileOptionOne = (Element)optionIterator.next();
					importDumpLocation = fileOptionOne.getChild("v").getValue();
					fileOptionTwo = (Element)optionIterator.next();
					logFileLocation = fileOptionTwo.getChild("v").getValue();
					fileOptionThree = (Element)optionIterator.next();
					binLocation = fileOptionThree.getChild("v").getValue();
					fileOptionFour = (Element)optionIterator.next();
					exportDumpLocation = fileOptionFour.getChild("v").getValue();
				}
				else if(prefType.equals("display table settings"))
				{
					// Ten options are consumed in a fixed order, with the colours at positions
					// one, seven and eight; each numeric value must parse or reading stops at that
					// option.
					Iterator optionIterator = preferenceElement.getDescendants(new ElementFilter("option"));

					gridlineOption = (Element)optionIterator.next();
					// Color(int) takes the low 24 bits as red, green and blue and is fully opaque;
					// for example 16711680 (0xFF0000) gives pure red.
					cgridlinecolor = new Color(Integer.parseInt(gridlineOption.getChild("v").getValue()));
					widthOption = (Element)optionIterator.next();
					heightOption = (Element)optionIterator.next();
					new Dimension(Integer.parseInt(widthOption.getChild("v").getValue()),
						Integer.parseInt(heightOption.getChild("v").getValue()));
					sizeOption = (Element)optionIterator.next();
					Integer.parseInt(sizeOption.getChild("v").getValue());
					columnsOption = (Element)optionIterator.next();
					Integer.parseInt(columnsOption.getChild("v").getValue());
					sortOption = (Element)optionIterator.next();
					Integer.parseInt(sortOption.getChild("v").getValue());
					backgroundOption = (Element)optionIterator.next();
					cbackgroundcolor = new Color(Integer.parseInt(backgroundOption.getChild("v").getValue()));
					foregroundOption = (Element)optionIterator.next();
					cforegroundcolor = new Color(Integer.parseInt(foregroundOption.getChild("v").getValue()));
					showGridOption = (Element)optionIterator.next();
					Boolean.parseBoolean(showGridOption.getChild("v").getValue());
					wrapOption = (Element)optionIterator.next();
					Boolean.parseBoolean(wrapOption.getChild("v").getValue());
				}
				else if(prefType.equals("Maximum number of rows displayed"))
				{
					Iterator optionIterator = preferenceElement.getDescendants(new ElementFilter("option"));

					maxRowsOption = (Element)optionIterator.next();
					Integer.parseInt(maxRowsOption.getChild("v").getValue());
				}
			}
		}
		catch(Exception e){e.printStackTrace();}
	}

	/**
	 * False unless a connection preference in the administrator document set it to true.
	 */
	public boolean getautocommit()
	{
		return autoCommit;
	}

	/**
	 * Holds the first connection option; false when none was read.
	 */
	public boolean getconnectionmode()
	{
		return readOnly;
	}

	/**
	 * The third connection option as parsed; 0 when no connection preference was read or reading
	 * stopped before it.
	 */
	public int getisolationlevel()
	{
		return isolationLevel;
	}
}
