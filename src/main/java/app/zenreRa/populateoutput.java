/*
 * Builds the result panel for one executed query from a results vector, holding its headers, rows,
 * sizes and timing in fields that listeners and other code read later. The constructor unpacks the
 * results, logs the status and row count, and sets up the toolbar of maximize, minimize, pivot,
 * save and print buttons plus the format choice, each wired to its listener. populatetextarea
 * renders the same data as fixed-width text, and applyreadoutputpreferences reloads preferences
 * and styles the table.
 */
package app.zenreRa;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.Formatter;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableColumn;

public class populateoutput extends JPanel {
	
	/**
	 * Selects between the Spreadsheet and Text views of this output.
	 */
	public JComboBox outputformat;
	public JPanel jpoutput, outputformatp;
	
	final editor editor;
	
	private Vector columnTypes;
	Vector columnHeaders;
	Vector rows;
	
	private Vector rowLabels;
	Vector columnWidths;
	Vector columnDataTypes;
	
	private TableColumn tableColumn;
	
	JTable table;
	int columnCount;
	/**
	 * Taken from the size of the rows vector, so it counts the rows actually held.
	 */
	int rowCount;
	/**
	 * The row count delivered with the results; it is shown in the row count label and logged.
	 */
	private int rowsRetrieved;
	
	JScrollPane tableScroll, textScroll;
	JTextArea textArea;
	GridBagLayout gridLayout;
	
	DefaultTableModel tableModel;
	private ImageIcon saveIcon, printIcon, pivotIcon, maximizeIcon, minimizeIcon;
	JButton saveButton, printButton, pivotButton, maximizeButton, minimizeButton;

	private Formatter formatter;
	private JFileChooser fileChooser;
	private JButton triggerButton;
	
	JLabel rowCountLabel, execTimeLabel;
	/**
	 * Execution time in seconds from the results; may be null, in which case no time is shown.
	 */
	private Float execTime;
	
	boolean pending=false;
	
	@SuppressWarnings("unchecked")
	public populateoutput(editor inComingEditor, JButton triggerbutton, Vector results) {

		super();
		editor = inComingEditor;
		triggerButton = triggerbutton;
	
		columnHeaders = new Vector();
		rows = new Vector();
		new TableColumn();
		
		// The status is appended before the row count line, so the saved log keeps both in that
		// order.
		editor.savedStatements.add(editor.lastStatus);
		
		// The trigger button gets a listener built from this panel and the editor.
		triggerButton.addActionListener(new ReadOutputPreferencesListener(this, editor));
		
		// Expected layout of results: 0 headers, 1 rows as vectors, 2 column count, 3 widths, 4
		// data type names, 5 rows retrieved, 6 time as a Float.
		columnHeaders = (Vector)results.elementAt(0);
		rows = (Vector)results.elementAt(1);
		
		columnCount       = (Integer)results.elementAt(2);
		columnWidths      = (Vector)results.elementAt(3);
		columnDataTypes   = (Vector)results.elementAt(4);
		rowCount          = rows.size();
		rowsRetrieved     = (Integer)results.elementAt(5);
		execTime          = (Float) results.elementAt(6);
		
		editor.savedStatements.add(rowsRetrieved+" rows retrieved \n");
		table         = new JTable();
		
		tableScroll   = new JScrollPane(table);

		// These constraint objects live on the editor, so making a new panel replaces the ones any
		// earlier output left there.
		editor.gridConstraints = new GridBagConstraints();
		editor.constraintBuilder = new buildconstraints();

		gridLayout    = new GridBagLayout();
		jpoutput      = new JPanel(gridLayout);
		
		rowCountLabel = new JLabel(" Row count:" + rowsRetrieved);
		execTimeLabel = new JLabel(" Exec time:");
		if(execTime != null){
			// Splits seconds into h:m:s; for example 3725.5 gives 1 hour, 2 minutes and 5.5
			// seconds, shown as 1:2:5.5 without zero padding.
			int hours = (int)  (execTime/3600);
			int mins = (int) ((execTime%3600)/60);
			
			Float seconds = (execTime%3600)%60;
			// Rounds the seconds to at most four decimal places.
			seconds = (float) Math.round(seconds*10000);
			seconds = (seconds/10000);
			
			execTimeLabel = new JLabel(" Exec time:"+hours+":"+mins+":"+seconds);
		}

		//maximize
		maximizeIcon  = new ImageIcon(getClass().getResource("maximize.png"));
		maximizeButton = new JButton(maximizeIcon);
		maximizeButton.setPreferredSize(new Dimension(25,25));
		maximizeButton.setMargin(new Insets(0,0,0,0));
		maximizeButton.setToolTipText("Maximize output view ");
		maximizeButton.addActionListener(
				changecursor.createListener(this, new EnterFullScreenListener(this, editor))
				);
		
		//minimize
		minimizeIcon   = new ImageIcon(getClass().getResource("minimize.png"));
		minimizeButton = new JButton(minimizeIcon);
		minimizeButton.setPreferredSize(new Dimension(25,25));
		minimizeButton.setMargin(new Insets(0,0,0,0));
		minimizeButton.setToolTipText("Reduce output view ");
		minimizeButton.addActionListener(
				changecursor.createListener(this, new ExitFullScreenListener(this, editor))
				);
		
		//pivot
		pivotIcon     = new ImageIcon(getClass().getResource("pivot.png"));
		pivotButton   = new JButton(pivotIcon);
		pivotButton.setPreferredSize(new Dimension(25,25));
		// The current query count is stored as the button name, and the same is done for the save
		// and print buttons.
		pivotButton.setName(Integer.toString(editor.queryCount));
		pivotButton.setMargin(new Insets(0,0,0,0));
		pivotButton.setToolTipText("Pivot first row of output");
		pivotButton.addActionListener(
				changecursor.createListener(editor.mainpane, new PivotOutputListener(this, editor))
				);
		
		//save
		saveIcon      = new ImageIcon(getClass().getResource("save.png"));
		saveButton    = new JButton(saveIcon);
		saveButton.setPreferredSize(new Dimension(25,25));
		saveButton.setName(Integer.toString(editor.queryCount));
		saveButton.setMargin(new Insets(0,0,0,0));
		saveButton.setToolTipText("Save contents of this tab as .csv/.xls/.txt");
		saveButton.addActionListener(
				changecursor.createListener(editor.mainpane, new SaveOutputListener(this, editor))
				);
		
		//print
		printIcon     = new ImageIcon(getClass().getResource("print.png"));
	    printButton   = new JButton(printIcon);
		printButton.setPreferredSize(new Dimension(25,25));
		printButton.setName(Integer.toString(editor.queryCount));
		printButton.setMargin(new Insets(0,0,0,0));
		printButton.setToolTipText("Save contents of this tab");
		printButton.addActionListener(
				changecursor.createListener(editor.mainpane, new PrintOutputListener(this, editor))
				);
	    
	   //output format
		outputformat = new JComboBox(new String[] {"Spreadsheet", "Text"});
		JLabel gap = new JLabel("            ");
		outputformatp = new JPanel();
		outputformatp.setLayout(new BorderLayout());
		outputformatp.add(gap, BorderLayout.WEST);
		outputformatp.add(outputformat,BorderLayout.EAST);
		outputformat.addActionListener(
				changecursor.createListener(editor.mainpane, new OutputFormatListener(this, editor))
				);
		// Set after the listener is added, so the format listener fires once even though
		// Spreadsheet is already the first item.
		outputformat.setSelectedItem("Spreadsheet");
		
		add(jpoutput);
		
		
	}//constructor populate output

	/**
	 * Writes the headers and each row into a new text area as columns right-aligned to a shared
	 * width, padded with one space.
	 */
	public void populatetextarea() {

		textArea      = new JTextArea();
		textScroll    = new JScrollPane(textArea);
		String textLine = "";
		String formattedLine = "";


		/*
		 * Gather column headers and widths
		 */
		for(int i=0; i<columnCount; i++) {

			// DATE columns are forced to a width of 20 before the header check, which can only
			// widen them further.
			if(((String)columnDataTypes.elementAt(i)).equals("DATE")) {
				columnWidths.setElementAt(20,i);
			}

			// Widths grow to fit the header; a width of 5 with header CUSTOMER becomes 8,
			// formatted as %8s. The change is written back into columnWidths, so later calls keep
			// it.
			if(((String)columnHeaders.elementAt(i)).length() > ((Integer)columnWidths.elementAt(i)).intValue()) {
				columnWidths.setElementAt(((String)columnHeaders.elementAt(i)).length(),i);
			}

			formatter      = new Formatter();
			formattedLine  = formatter.format("%"+columnWidths.elementAt(i)+"s",
					(String)columnHeaders.elementAt(i)).toString();
			textLine = textLine + formattedLine +" ";

		}
		textArea.append(textLine+"\n\n");

		/*
		 * Format each data row
		 */
		for(int i=0; i<rowCount; i++) {

			Vector rowData = (Vector)rows.elementAt(i);

			textLine = "";

			for(int j=0; j<columnCount; j++) {

				formatter      = new Formatter();
				// Null cells become blanks of the column width, so the columns stay aligned.
				if(rowData.elementAt(j) == null) {
					formattedLine  = formatter.format("%"+columnWidths.elementAt(j)+"s","").toString();
					textLine = textLine + formattedLine+" ";
				}
				else {
					formattedLine  = formatter.format("%"+columnWidths.elementAt(j)+"s",
							rowData.elementAt(j).toString()).toString();
					textLine = textLine + formattedLine +" ";
				}

			}//column

			textArea.append(textLine+"\n");

		}//row
		// Moves the caret to the start so the text opens at its first line.
		textArea.setCaretPosition(0);

	}//text area creation


/**
 * Reloads the preferences for the current connection on each call and then styles the table; with
 * no rows the table is left untouched.
 */
public void applyreadoutputpreferences(){

	// Replaces the editor's shared preference object, so other code reading editorPrefs sees the
	// reloaded values too.
	editor.editorPrefs = new readeditorpreferences(editor.connectionName);
	if(!rows.isEmpty()) {
		table.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);

		 // Every column gets the same preferred width; auto-resize is off so the widths are kept
		 // and the table scrolls.
		 for (int col= 0 ; col<table.getColumnCount() ;col++){
            	table.getColumnModel()
            	.getColumn(col)
            	.setPreferredWidth(editor.editorPrefs.columnWidth);
         }
		 
		table.setGridColor(editor.editorPrefs.cgridlinecolor);	
		table.setIntercellSpacing(editor.editorPrefs.intercellSpacing);
		table.setRowHeight(editor.editorPrefs.rowHeight);
		table.setRowMargin(editor.editorPrefs.rowMargin);
		table.setSelectionBackground(editor.editorPrefs.cbackgroundcolor);
		table.setSelectionForeground(editor.editorPrefs.cforegroundcolor);
		table.setShowHorizontalLines(editor.editorPrefs.showHorizontalLines);
		table.setShowVerticalLines(editor.editorPrefs.showVerticalLines);
		 
	}
		
}//applyreadoutputpreferences method

	/*
	 * After a pivot the output has the given number of columns
	 */
	void addcolumnwidthcomponent(int columns) {
		// Only the count changes; headers, widths and types keep their vectors, and
		// populatetextarea reads that many entries from each.
		columnCount = columns;
	}

}//class
