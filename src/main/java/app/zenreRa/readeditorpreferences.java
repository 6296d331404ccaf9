package app.zenreRa;

import java.awt.Color;
import java.awt.Dimension;
import java.io.File;
import java.io.IOException;
import java.util.Iterator;

import javax.swing.JFrame;
import javax.swing.JOptionPane;

import org.jdom.DefaultJDOMFactory;
import org.jdom.Document;
import org.jdom.Element;
import org.jdom.JDOMException;
import org.jdom.filter.ElementFilter;
import org.jdom.input.SAXBuilder;

/*
 * The editor's settings, read from the common preferences:
 * background colour, syntax colours, output table settings, maximum rows and file locations.
 */
public class readeditorpreferences
{
	/**
	 * These fields keep their defaults (0, null, false) if the file can't be read or lacks the
	 * matching preference.
	 */
	public int maxrows, columnWidth, rowHeight, rowMargin;
	public Color backgroundcolor, cgridlinecolor, cbackgroundcolor, cforegroundcolor;
	public Dimension intercellSpacing;
	public boolean showHorizontalLines, showVerticalLines;
	public syntaxlist sl;
	// the folder the editor opens files from, the one it saves them to, and the one output is saved to
	public String startDirectory, defaultDirectory, saveOptions;
	private Document cmnPrefDoc;
	private Element preferenceElement;

	public readeditorpreferences(String dirName)
	{
		sl = new syntaxlist(dirName);

		SAXBuilder saxBuilder = new SAXBuilder();
		saxBuilder.setFactory(new DefaultJDOMFactory());

		String dataFolder;
		// Only the exact os.name "Windows Vista" uses ALLUSERSPROFILE as it is; every other system
		// appends /Application Data. syntaxlist makes the same choice, and both must name the same
		// file.
		if(System.getProperty("os.name").equals("Windows Vista"))
		{
			dataFolder = System.getenv("ALLUSERSPROFILE");
		}
		else
		{
			dataFolder = System.getenv("ALLUSERSPROFILE") + "/Application Data";
		}

		try
		{
			// If the file is missing or malformed, a message is shown and the constructor returns,
			// with every field but sl left unset.
			cmnPrefDoc = saxBuilder.build(new File(dataFolder + "/Silver Sash/common/cmnpreferences.xml"));
		}
		catch(JDOMException jdomExcept)
		{
			JOptionPane.showMessageDialog(new JFrame(),"JDOM Error building cmn pref doc in readeditorpreferences:\n"+jdomExcept.getMessage());
			return;
		}
		catch(IOException ioExcept)
		{
			JOptionPane.showMessageDialog(new JFrame(),"IO Error building cmn pref doc in readeditorpreferences:\n"+ioExcept.getMessage());
			return;
		}

		try
		{
			// Any bad entry (a missing child, a non-number) throws, and the catch below ends the
			// loop; preferences read before it keep their values.
			Iterator elementIterator = cmnPrefDoc.getDescendants(new ElementFilter("preference"));

			while(elementIterator.hasNext())
			{
				preferenceElement = (Element)elementIterator.next();
				String prefType = preferenceElement.getChild("type").getValue();
				Iterator optionIterator = preferenceElement.getDescendants(new ElementFilter("option"));

				if(prefType.equals("devbackground"))
				{
					// This reads the first option's own text, not its v child, as one packed RGB
					// integer, e.g. 16777215 is white.
					backgroundcolor = new Color(Integer.parseInt(preferenceElement.getChild("option").getValue()));
				}
				else if(prefType.equals("editor file location"))
				{
					// Options are taken in document order: first the start folder, then the
					// default folder, which is also used for saved output.
					startDirectory = value(optionIterator);
					defaultDirectory = value(optionIterator);
					saveOptions = defaultDirectory;
				}
				else if(prefType.equals("display table settings"))
				{
					// These ten options must come in exactly this order; a missing one makes
					// next() throw, and all later preferences go unread.
					cgridlinecolor = new Color(Integer.parseInt(value(optionIterator)));
					intercellSpacing = new Dimension(Integer.parseInt(value(optionIterator)),
						Integer.parseInt(value(optionIterator)));
					rowHeight = Integer.parseInt(value(optionIterator));
					columnWidth = Integer.parseInt(value(optionIterator));
					rowMargin = Integer.parseInt(value(optionIterator));
					cbackgroundcolor = new Color(Integer.parseInt(value(optionIterator)));
					cforegroundcolor = new Color(Integer.parseInt(value(optionIterator)));
					showHorizontalLines = Boolean.parseBoolean(value(optionIterator));
					showVerticalLines = Boolean.parseBoolean(value(optionIterator));
				}
				else if(prefType.equals("Maximum number of rows displayed"))
				{
					maxrows = Integer.parseInt(value(optionIterator));
				}
			}
		}
		catch(Exception e){e.printStackTrace();}
	}

	// the value of the next option
	private static String value(Iterator optionIterator)
	{
		// Throws NoSuchElementException when the options run out, and NullPointerException when an
		// option has no v child.
		return ((Element)optionIterator.next()).getChild("v").getValue();
	}
}
