/*
 * Loads four text styles from an XML preferences file once, in the constructor, and recolours
 * after every insert or remove. Each recolour resets the changed line and everything after it to
 * the normal style, lays keyword styling over that, then lays comment and quote styling on top. A
 * keyword inside a comment or quote therefore ends up with the comment or quote style. If the
 * preferences cannot be read, a dialog shows the error and the styles keep whatever was set before
 * the failure.
 */
package app.zenreRa;

import java.awt.Color;
import java.io.File;
import java.util.Iterator;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.DefaultStyledDocument;
import javax.swing.text.SimpleAttributeSet;
import javax.swing.text.StyleConstants;

import org.jdom.Document;
import org.jdom.Element;
import org.jdom.filter.ElementFilter;
import org.jdom.input.SAXBuilder;

/*
 * Document of the SQL editor: colours keywords, comments and quoted text with the four
 * font styles of the common preferences (NORMAL TEXT, KEYWORD, COMMENT, QUOTE).
 * Only attributes change, so the colouring adds "style change" edits and no text edits.
 */
public class syntaxlist extends DefaultStyledDocument
{
	/**
	 * Matches whole words only, in any case: SET matches in "set x" but not inside SETUP.
	 */
	private static final Pattern keywords = Pattern.compile("\\b(SELECT|FROM|WHERE|AND|OR|NOT|IN|IS|NULL|LIKE|BETWEEN|EXISTS"
		+ "|INSERT|INTO|VALUES|UPDATE|SET|DELETE|MERGE|CREATE|ALTER|DROP|TRUNCATE|TABLE|VIEW|INDEX|SEQUENCE|SYNONYM"
		+ "|PROCEDURE|FUNCTION|PACKAGE|BODY|TRIGGER|TYPE|REPLACE|GRANT|REVOKE|COMMIT|ROLLBACK|BEGIN|END|DECLARE"
		+ "|IF|THEN|ELSE|ELSIF|LOOP|WHILE|FOR|EXIT|RETURN|EXCEPTION|WHEN|OTHERS|CURSOR|OPEN|FETCH|CLOSE|AS|ON|BY"
		+ "|ORDER|GROUP|HAVING|DISTINCT|UNION|ALL|MINUS|JOIN|CASE|NUMBER|VARCHAR2|DATE|PRIMARY|KEY|CONSTRAINT)\\b",
		Pattern.CASE_INSENSITIVE);
	/**
	 * Line comments end at a line end, while block comments and quotes end at their closer or at
	 * the end of the text (\z). An unclosed one therefore colours to the end, and DOTALL lets them
	 * span lines.
	 */
	private static final Pattern commentsAndQuotes = Pattern.compile("--[^\\n]*|/\\*.*?(\\*/|\\z)|'[^']*('|\\z)", Pattern.DOTALL);

	private SimpleAttributeSet normal = new SimpleAttributeSet(), keyword = new SimpleAttributeSet(),
		comment = new SimpleAttributeSet(), quote = new SimpleAttributeSet();

	public syntaxlist(String dirName)
	{
		String dataFolder;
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
			Document cmnPrefDoc = new SAXBuilder().build(new File(dataFolder + "/Silver Sash/common/cmnpreferences.xml"));
			Iterator elementIterator = cmnPrefDoc.getDescendants(new ElementFilter("preference"));
			while(elementIterator.hasNext())
			{
				Element preferenceElement = (Element)elementIterator.next();
				if(preferenceElement.getChild("type").getValue().equals("font"))
				{
					Iterator optionIterator = preferenceElement.getDescendants(new ElementFilter("option"));
					while(optionIterator.hasNext())
					{
						Element option = (Element)optionIterator.next();
						String name = option.getChild("n").getValue();
						// Any option name other than KEYWORD, COMMENT or QUOTE styles the normal
						// set.
						SimpleAttributeSet style = name.equals("KEYWORD") ? keyword : name.equals("COMMENT") ? comment
							: name.equals("QUOTE") ? quote : normal;
						StyleConstants.setFontSize(style, Integer.parseInt(option.getChild("s").getValue()));
						StyleConstants.setFontFamily(style, option.getChild("f").getValue());
						StyleConstants.setItalic(style, Boolean.parseBoolean(option.getChild("i").getValue()));
						StyleConstants.setBold(style, Boolean.parseBoolean(option.getChild("b").getValue()));
						StyleConstants.setUnderline(style, Boolean.parseBoolean(option.getChild("u").getValue()));
						// The int is read as RGB, so 255 gives pure blue.
						StyleConstants.setForeground(style, new Color(Integer.parseInt(option.getChild("c").getValue())));
					}
				}
			}
		}
		catch(Exception e)
		{
			// A missing file, a missing child element or a bad number all end up here.
			JOptionPane.showMessageDialog(new JFrame(),"Error reading the font settings in syntaxlist:\n"+e.getMessage());
		}
	}

	public void insertString(int offset, String text, AttributeSet attributes) throws BadLocationException
	{
		super.insertString(offset, text, attributes);
		colour(offset);
	}

	public void remove(int offset, int length) throws BadLocationException
	{
		super.remove(offset, length);
		colour(offset);
	}

	// Colours the text from the start of the changed line to the end
	private void colour(int offset) throws BadLocationException
	{
		String text = getText(0, getLength());
		// For text "ab\ncd" and offset 4, the newline at 2 gives start 3; offset 0 searches from
		// -1, gets -1, and starts at 0.
		int start = text.lastIndexOf('\n', offset - 1) + 1;
		// Replace mode drops the styles left by the previous pass.
		setCharacterAttributes(start, text.length() - start, normal, true);
		Matcher match = keywords.matcher(text);
		match.region(start, text.length());
		match.useTransparentBounds(true);
		while(match.find())
		{
			setCharacterAttributes(match.start(), match.end() - match.start(), keyword, true);
		}
		// comments and quotes are found from the top, as one may have begun above the changed line
		match = commentsAndQuotes.matcher(text);
		while(match.find())
		{
			// Matches that end before the changed line are skipped, and a match that began above
			// it is clipped to start.
			if(match.end() > start)
			{
				int from = Math.max(match.start(), start);
				setCharacterAttributes(from, match.end() - from, text.charAt(match.start()) == '\'' ? quote : comment, true);
			}
		}
	}
}
