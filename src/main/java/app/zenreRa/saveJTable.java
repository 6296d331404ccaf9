package app.zenreRa;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.filechooser.FileNameExtensionFilter;

/*
 * Saves an output tab in a file chosen in a save dialog: .csv (comma separated) and .xls
 * (tab separated, which spreadsheets open) from the table, .txt from its text format.
 */
public class saveJTable
{
	/*
	 * nullText is written for an empty cell, append adds to an existing file,
	 * directory is where the save dialog opens
	 */
	public saveJTable(JTable table, JTextArea textArea, String nullText, boolean append, String directory)
	{
		JFileChooser fileChooser = new JFileChooser(directory);
		fileChooser.setAcceptAllFileFilterUsed(false);
		fileChooser.addChoosableFileFilter(new FileNameExtensionFilter("Comma separated values (.csv)", "csv"));
		fileChooser.addChoosableFileFilter(new FileNameExtensionFilter("Spreadsheet (.xls)", "xls"));
		fileChooser.addChoosableFileFilter(new FileNameExtensionFilter("Text (.txt)", "txt"));
		if(fileChooser.showSaveDialog(null) != JFileChooser.APPROVE_OPTION)
		{
			return;
		}
		File file = fileChooser.getSelectedFile();
		String type = ((FileNameExtensionFilter)fileChooser.getFileFilter()).getExtensions()[0];
		String name = file.getName().toLowerCase();
		if(name.endsWith(".csv") || name.endsWith(".xls") || name.endsWith(".txt"))
		{
			type = name.substring(name.length() - 3);
		}
		else
		{
			file = new File(file.getPath() + "." + type);
		}
		try(FileWriter out = new FileWriter(file, append))
		{
			if(type.equals("txt"))
			{
				textArea.write(out);
				return;
			}
			String separator = type.equals("csv") ? "," : "\t";
			for(int column = 0; column < table.getColumnCount(); column++)
			{
				out.write((column > 0 ? separator : "") + cell(table.getColumnName(column), nullText, type));
			}
			out.write("\n");
			for(int row = 0; row < table.getRowCount(); row++)
			{
				for(int column = 0; column < table.getColumnCount(); column++)
				{
					out.write((column > 0 ? separator : "") + cell(table.getValueAt(row, column), nullText, type));
				}
				out.write("\n");
			}
		}
		catch(IOException err)
		{
			JOptionPane.showMessageDialog(new JFrame(),err.getMessage(),"Error writing file",JOptionPane.ERROR_MESSAGE);
		}
	}

	// A cell as text; in a csv file a value holding a comma, quote or line end is quoted
	private static String cell(Object value, String nullText, String type)
	{
		String text = value == null ? nullText : value.toString();
		if(type.equals("csv") && (text.contains(",") || text.contains("\"") || text.contains("\n")))
		{
			text = "\"" + text.replace("\"", "\"\"") + "\"";
		}
		return text;
	}
}
