/*
 * Reads a shared XML preferences file and, on Windows, fills an empty import/export executable
 * location with a path derived from ORACLE_HOME. getoraclehome parses the file with JDOM, then
 * walks every preference element whose type is "file location" and checks each option's n and v
 * children. For a matching empty option it takes the home from the environment variable, or else
 * from a registry query whose output a ProcessOutputReader collects. In the registry case it
 * writes the home plus "/bin/" into v and saves the whole document back. Parse errors show a
 * dialog, and later errors are printed or dropped.
 */
package frames;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Iterator;

import javax.swing.JFrame;
import javax.swing.JOptionPane;

import org.jdom.DefaultJDOMFactory;
import org.jdom.Document;
import org.jdom.Element;
import org.jdom.JDOMException;
import org.jdom.JDOMFactory;
import org.jdom.filter.ElementFilter;
import org.jdom.input.SAXBuilder;
import org.jdom.output.Format;
import org.jdom.output.XMLOutputter;

public class mainFramecommon extends JFrame {
	private String oracleHome;
	private String pendingText;
	private Element preference;
	private Element typeElement;
	private Element optionElement;
	private Document preferencesDocument;
	private SAXBuilder saxBuilder;
	private JDOMFactory jdomFactory;
	private File preferencesFile;

	public void getoraclehome(String directory) {
		saxBuilder = new SAXBuilder();

		jdomFactory = new DefaultJDOMFactory();
		saxBuilder.setFactory(jdomFactory);

		String path;
		// On Windows Vista the shared data root is ALLUSERSPROFILE itself; on other systems
		// "/Application Data" is appended to it.
		if (System.getProperty("os.name").equals("Windows Vista")) {
			path = System.getenv("ALLUSERSPROFILE");
		} else {
			path = System.getenv("ALLUSERSPROFILE") + "/Application Data";
		}

		this.preferencesFile = new File(path + "/Silver Sash/common/cmnpreferences.xml");
		try {
			// If building fails, a dialog is shown and preferencesDocument keeps its earlier
			// value, which may be null; the outer catch below then prints the resulting exception.
			preferencesDocument = saxBuilder.build(preferencesFile);
		} catch (JDOMException localJDOMException) {
			JOptionPane.showMessageDialog(new JFrame(),
					"JDOM Error building preferences document:\n" + localJDOMException.getMessage());
		} catch (IOException localIOException) {
			JOptionPane.showMessageDialog(new JFrame(),
					"IO Error building preferences document:\n" + localIOException.getMessage());
		}
		try {
			String typeValue;
			// ElementFilter limits the descendant walk to elements named preference, at any depth.
			for (Iterator it = preferencesDocument.getDescendants(new ElementFilter("preference")); it
					.hasNext(); it.hasNext()) {
				preference = ((Element) it.next());
				typeElement = preference.getChild("type");
				typeValue = typeElement.getValue();
				if (typeValue.equals("file location")) {
					Iterator options = preference.getDescendants(new ElementFilter("option"));
					while (options.hasNext()) {
						optionElement = ((Element) options.next());
						// Only an option whose n child matches this name and whose v child is the
						// empty string is filled in; an option that already has a value is left
						// alone.
						if ((optionElement.getChild("n").getValue().equals("Import Export executable file location"))
								&& (optionElement.getChild("v").getValue().isEmpty())) {
							oracleHome = "";
							if (System.getProperty("os.name").substring(0, 7).equals("Windows")) {
								if (System.getenv("ORACLE_HOME") != null) {
									oracleHome = System.getenv("ORACLE_HOME");
								} else {
									// The /s switch searches subkeys recursively, and /v limits
									// the query to values named ORACLE_HOME.
									String oracleHomeRegKeyQuery = "reg query \"HKLM\\SOFTWARE\\ORACLE\" /v ORACLE_HOME /s";
									try {
										Process proc = Runtime.getRuntime().exec(oracleHomeRegKeyQuery);
										// The output is drained on its own thread, so the child
										// process cannot stall on a full pipe while waitFor is
										// pending.
										ProcessOutputReader reader = new ProcessOutputReader(proc.getInputStream());
										reader.start();
										proc.waitFor();
										// join makes sure the reader has consumed all output
										// before getOutput is read.
										reader.join();
										// The value follows the "REG_SZ" marker and runs to the end of that line
										String output = reader.getOutput();
										// 6 is the length of "REG_SZ", so valueStart points just
										// past the marker; a line "ORACLE_HOME REG_SZ C:\app\db"
										// leaves "C:\app\db" after trim.
										int valueStart = output.indexOf("REG_SZ") + 6;
										String remainder = output.substring(valueStart).trim();
										int lineEnd = remainder.indexOf("\n");
										this.oracleHome = remainder.substring(0, lineEnd).trim();
										// For a home of "C:\app\db", v becomes "C:\app\db/bin/".
										optionElement.getChild("v").setText(oracleHome + "/bin/");
										XMLOutputter outp = new XMLOutputter();
										outp.setFormat(Format.getPrettyFormat());
										// try-with-resources closes the writer even if output
										// fails, and the write replaces the whole file with the
										// updated document.
										try (FileWriter writer = new FileWriter(preferencesFile)) {
											outp.output(preferencesDocument, writer);
										} catch (IOException e) {
											JOptionPane
													.showMessageDialog(
															new JFrame(), "Error writing preferences file: "
																	+ e.getMessage());
										}
									} catch (Exception e) {
									}
								}
							}
						}
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
