/*
 * Loads developer and shared preference settings from two XML files under the all-users profile
 * folder when constructed, and stores colours and connection settings in fields. The constructor
 * first builds a syntaxlist from the same directory name. It then parses both files with one SAX
 * builder and walks every preference element of the developer document before those of the common
 * document, dispatching on each preference's type text and reading option children by position.
 * Parse failures show a dialog, while errors during reading are printed and end the reading,
 * leaving earlier values in place.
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

public class readdevpreferences
{
	private boolean savedFlag;
	private int columnCount, rowHeight, gapX, gapY, padding, borderWidth, fontSize;
	private Vector historyList, favoriteList, recentList;
	private String titleText, labelText, hintText, tooltipText, iconName, footerText, devDir,lookOption;
	private DefaultTableModel tableModel;
	private Connection connection;
	private Document devPrefDoc, cmnPrefDoc;
	private Element preferenceElement, typeElement, unusedElement, lookElement, backgroundElement,
		connectOptionOne, connectOptionTwo, connectOptionThree, fileOptionOne, fileOptionTwo,
		fileOptionThree, fileOptionFour, editorOptionOne, editorOptionTwo, widthOption, heightOption, gridlineOption, sizeOption, columnsOption, sortOption, backgroundOption, foregroundOption, showGridOption, wrapOption, maxRowsOption;
	protected boolean readOnly, autoCommit;
	private boolean enabled, active;
	protected int isolationLevel;
	private int visible,height, posX, posY;
	private JLabel statusLabel;
	private ArrayList nameList,valueList,typeList,
		optionList,keyList,pathList,entryList,
		itemList;
	private String[] lookNames;
	private EachCellEditor cellEditor;
	private buildconstraints layoutConstraints;
	/**
	 * backgroundcolor comes from the devbackground preference and the other three from display
	 * table settings; each stays null if not read.
	 */
	public Color backgroundcolor, cgridlinecolor, cbackgroundcolor, cforegroundcolor;
	private Map colorMap;
	private String lookAndFeelName, editorLocation, fileLocation, logLocation, backupLocation,
		exportLocation, tempLocation;
	/**
	 * Created in the constructor from the same directory name, before any preference file is read.
	 */
	public syntaxlist sl;
	private SAXBuilder saxBuilder;
	private JDOMFactory jdomFactory;
	private File devPrefFile, commonPrefFile;
	/**
	 * Shared by both reading loops, first over the developer document and then over the common
	 * one.
	 */
	private Iterator elementIterator;
	private Dimension tableDimension;

	/**
	 * dirName is joined to the profile folder and file name with no separator added; for example
	 * C:/Data on Vista and /tool/ give C:/Data/tool/devpreferences.xml.
	 */
	public readdevpreferences(String dirName)
	{
		int[] numberArray;
		new ArrayList();
		new ArrayList();
		String[] colorNames = new String[] {"blue","green","black","red","gray","white"};
		devDir = dirName;

		sl = new syntaxlist(devDir);

		colorMap = new HashMap();

		// Each colour gets a fresh array so that the names do not share one set of values.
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

		// Only the exact name Windows Vista uses the profile folder unchanged; any other name
		// appends /Application Data, and an unset ALLUSERSPROFILE makes the path start with the
		// text null.
		String osName = System.getProperty("os.name");
		String dataFolder = "";
		if(osName.equals("Windows Vista"))
		{
			dataFolder = System.getenv("ALLUSERSPROFILE");
		}
		else
		{
			dataFolder = System.getenv("ALLUSERSPROFILE") + "/Application Data";
		}

		devPrefFile = new File(dataFolder + devDir + "devpreferences.xml");

		// A failure is reported in a dialog and leaves devPrefDoc null, which the developer loop
		// allows for.
		try
		{
			devPrefDoc=saxBuilder.build(devPrefFile);
		}
		catch(JDOMException jdomExcept)
		{
			JOptionPane.showMessageDialog(new JFrame(),"JDOM Error building dev pref doc in readdevpreferences:\n"+jdomExcept.getMessage());
		}
		catch(IOException ioExcept)
		{
			JOptionPane.showMessageDialog(new JFrame(),"IO Error building dev pref doc in readdevpreferences:\n"+ioExcept.getMessage());
		}
				
		this.commonPrefFile = new File(dataFolder + "/Silver Sash/common/cmnpreferences.xml");
		
		// A failure leaves cmnPrefDoc null, so the common loop throws a NullPointerException that
		// the final catch prints.
		try
		{

			cmnPrefDoc=saxBuilder.build(commonPrefFile);
		
		}
		catch(JDOMException jdomExcept)
		{
			JOptionPane.showMessageDialog(new JFrame(),"JDOM Error building cmn pref doc in readdevpreferences:\n"+jdomExcept.getMessage());
		}
		catch(IOException ioExcept)
		{
			JOptionPane.showMessageDialog(new JFrame(),"IO Error building cmn pref doc in readdevpreferences:\n"+ioExcept.getMessage());
		}
		

		// A missing type child, too few options or non-numeric text stops all further reading;
		// values already stored remain.
		try
		{
//read developer preferences document

			// a developer file that could not be read (reported above) leaves the common preferences to read
			elementIterator = devPrefDoc == null ? Collections.emptyIterator() : devPrefDoc.getDescendants(new ElementFilter("preference"));

			// Descendants are visited in document order, so a later preference of the same type
			// overwrites earlier values.
			while(elementIterator.hasNext())
			{
				preferenceElement = (Element)elementIterator.next();
				typeElement = preferenceElement.getChild("type");
				String prefType = typeElement.getValue();

				if(prefType.equals("look"))
				{	
					lookElement = preferenceElement.getChild("option");
					lookOption = lookElement.getValue();

					// the look option is read here but not applied
					if (!lookOption.equals("Windows") && !lookOption.equals("GTK") && !lookOption.equals("Motif")
						&& !lookOption.equals("Basic") && !lookOption.equals("Metal") && !lookOption.equals("Multi")
						&& lookOption.equals("Synth")) {}
				}
				else if(prefType.equals("connection"))
				{
					// The order here is auto-commit first, then read-only, then isolation level,
					// the reverse of the administrator reader for the first two.
					Iterator optionIterator = preferenceElement.getDescendants(new ElementFilter("option"));

					connectOptionOne = (Element)optionIterator.next();
					autoCommit = Boolean.parseBoolean(connectOptionOne.getChild("v").getValue());
					connectOptionTwo = (Element)optionIterator.next();
					readOnly = Boolean.parseBoolean(connectOptionTwo.getChild("v").getValue());
					connectOptionThree = (Element)optionIterator.next();
					// Non-numeric text throws NumberFormatException after the two booleans are
					// already set.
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
		
				// The colour comes from the option element's whole text, not from a v child; for
				// example 255 gives pure blue.
				if(prefType.equals("devbackground"))
				{
					backgroundElement = preferenceElement.getChild("option");
					backgroundcolor = new Color(Integer.parseInt(backgroundElement.getValue()));
				}	
				else if(prefType.equals("editor file location"))
				{
					// Two options are required; fewer makes next throw NoSuchElementException and
					// stops reading.
					Iterator optionIterator = preferenceElement.getDescendants(new ElementFilter("option"));

					editorOptionOne = (Element)optionIterator.next();
					editorOptionOne.getChild("v").getValue();
					editorOptionTwo = (Element)optionIterator.next();
					editorOptionTwo.getChild("v").getValue();
				}
				else if(prefType.equals("file location"))
				{
					// Four options are required in this preference, or reading stops at the
					// missing one.
					Iterator optionIterator = preferenceElement.getDescendants(new ElementFilter("option"));

					fileOptionOne = (Element)optionIterator.next();
					fileOptionOne.getChild("v").getValue();
					fileOptionTwo = (Element)optionIterator.next();
					fileOptionTwo.getChild("v").getValue();
					fileOptionThree = (Element)optionIterator.next();
					fileOptionThree.getChild("v").getValue();
					fileOptionFour = (Element)optionIterator.next();
					fileOptionFour.getChild("v").getValue();
				}
				else if(prefType.equals("display table settings"))
				{
					// Ten options in fixed order: gridline, size, columns, width, height, sort,
					// background, foreground, show grid and wrap, with the colours at positions
					// one, seven and eight; every numeric value must parse.
					Iterator optionIterator = preferenceElement.getDescendants(new ElementFilter("option"));

					gridlineOption = (Element)optionIterator.next();
					// For example 8421504 (0x808080) gives an opaque mid grey.
					cgridlinecolor = new Color(Integer.parseInt(gridlineOption.getChild("v").getValue()));
					sizeOption = (Element)optionIterator.next();
					columnsOption = (Element)optionIterator.next();
					new Dimension(Integer.parseInt(sizeOption.getChild("v").getValue()),
						Integer.parseInt(columnsOption.getChild("v").getValue()));
					widthOption = (Element)optionIterator.next();
					Integer.parseInt(widthOption.getChild("v").getValue());
					heightOption = (Element)optionIterator.next();
					Integer.parseInt(heightOption.getChild("v").getValue());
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
					// Only the first option is consumed; any further options are left unread.
					Iterator optionIterator = preferenceElement.getDescendants(new ElementFilter("option"));

					maxRowsOption = (Element)optionIterator.next();
					Integer.parseInt(maxRowsOption.getChild("v").getValue());
				}
			}
		}
		catch(Exception e){e.printStackTrace();}
	}
}
