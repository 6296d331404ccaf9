/*
 * Shows the result of a configured SELECT query in a Swing frame with a tabbed pane, one tab for
 * each entry the query definition processor returns. The constructor takes the connection, table,
 * panels and listeners from a positional argument vector. getlayout then adds the tabs, creates
 * the table model and sorter, and calls displaytab, which may be called again for another tab or
 * filter. Each display asks the processor for the tab's SQL, width mode, display type and sort
 * columns, runs the SQL, and shows the rows in the shared JTable or as text in the text area.
 * finishup empties the data and drops references, so it must be the last call.
 */
package app.zenreRa;

import java.awt.BorderLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionListener;
import java.io.IOException;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.RowSorter;
import javax.swing.event.ChangeListener;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableRowSorter;

import org.jdom.JDOMException;

import v_10_2_0_3_0.database.runSQLselect;
import v_10_2_0_3_0.xml.objectProcessing;

/**
 * The empty displayobjectcomponents and displaytabtopdetails hooks are called from getlayout and
 * displaytab, so an override can add components before the tabs and data are built.
 */
public class select extends JFrame implements selectinterface
{
  private Vector columnNames;
  protected Vector rowData;
  protected Vector queryResult;
  private Vector queryResults;
  protected Vector auxData;
  protected String queryName;
  protected String filterColumn;
  protected String filterValue;
  private String defaultFilter;
  private String sqlText;
  private String widthMode;
  private String displayType;
  private String sortColumns;
  protected String searchText;
  protected String subKey;
  protected String extraFilter;
  protected String prefsKey;
  protected int tabIndex;
  private int pageSize;
  private int pageNumber;
  private objectProcessing processor = new objectProcessing();
  protected Connection connection;
  protected runSQLselect sqlRunner = new runSQLselect();
  protected JTable table;
  protected JTextArea textArea;
  private DefaultTableModel tableModel;
  protected JTabbedPane tabbedPane;
  protected JScrollPane textScroll;
  protected JScrollPane tableScroll;
  protected JPanel topPanel;
  protected JPanel bottomPanel;
  protected JPanel tabPanel;
  protected GridBagLayout layoutManager;
  protected GridBagLayout detailLayout;
  protected GridBagConstraints constraints;
  private RowSorter rowSorter;
  protected readdatabaseFramepreferences preferences;
  protected JButton actionButton;
  protected JButton cancelButton;
  protected JButton refreshButton;
  protected changecursor changeCursor = new changecursor();
  protected boolean limitRows;
  protected JLabel statusLabel;
  protected JPanel headerPanel;
  protected ChangeListener tabChangeListener;
  private ActionListener buttonListener;

  // Fills the fields from the arguments that zenreRa.callselect lays out
  protected select(Vector args)
  {
    // Indexes 1, 2, 11, 15 and 20 are not read. A vector shorter than 22 elements throws
    // ArrayIndexOutOfBoundsException, and a wrong type at any index that is read throws
    // ClassCastException.
    this.connection = (Connection)args.elementAt(0);
    this.filterColumn = (String)args.elementAt(3);
    this.filterValue = (String)args.elementAt(4);
    this.tabIndex = ((Integer)args.elementAt(5)).intValue();
    this.table = (JTable)args.elementAt(6);
    this.tabbedPane = (JTabbedPane)args.elementAt(7);
    this.tableScroll = (JScrollPane)args.elementAt(8);
    this.layoutManager = (GridBagLayout)args.elementAt(9);
    this.constraints = (GridBagConstraints)args.elementAt(10);
    this.topPanel = (JPanel)args.elementAt(12);
    this.detailLayout = (GridBagLayout)args.elementAt(13);
    this.extraFilter = (String)args.elementAt(14);
    this.textArea = (JTextArea)args.elementAt(16);
    this.textScroll = (JScrollPane)args.elementAt(17);
    this.prefsKey = (String)args.elementAt(18);
    this.actionButton = (JButton)args.elementAt(19);
    this.tabChangeListener = (ChangeListener)args.elementAt(21);
  }

  public void getlayout()
  {
    // The same listener instance is kept in buttonListener so that finishup can remove it from the
    // button.
    this.buttonListener = changecursor.createListener(this.tabbedPane, new SelectTabListener(this));
    this.actionButton.addActionListener(this.buttonListener);

    displayobjectcomponents();
    try
    {
      // On failure this prints the error and returns before tableModel and rowSorter exist, and
      // displaytab needs both.
      this.queryResults = this.processor.query("SELECT",
              this.queryName);
    } catch (JDOMException jDOMException) {
      System.out.println("JDOM Error " + jDOMException.getMessage());
      return;
    } catch (IOException iOException) {
      System.out.println("IO Error " + iOException.getMessage());
      return;
    }

    int recordCount = this.queryResults.size();
    Iterator listIterator = this.queryResults.iterator();

    while (listIterator.hasNext()) {
      Vector tabRow = (Vector)listIterator.next();
      // Element 1 of each definition row is the tab title; each tab is added with no component,
      // and displaytab fills it in later.
      String str = (String)tabRow.elementAt(1);
      this.tabbedPane.addTab(str, null);
    }

    // The model and sorter are created once here and reused by every later display.
    this.tableModel = new SelectTableModel(this);

    this.rowSorter = new TableRowSorter(this.tableModel);
    displaytab();
  }

  public void displayobjectcomponents()
  {
  }

  public void displaytabtopdetails()
  {
  }

  public void displaytab(int index) {
    this.tabIndex = index;
    displaytab();
  }

  /**
   * Keeps the currently selected tab and replaces the filter; extraFilter from the last call stays
   * in force.
   */
  public void displaytab(String detailsFilterColumn, String detailsFilterValue)
  {
    this.tabIndex = this.tabbedPane.getSelectedIndex();
    this.filterColumn = detailsFilterColumn;
    this.filterValue = detailsFilterValue;
    displaytab();
  }

  public void displaytab(String detailsFilterColumn, String detailsFilterValue, String detailsExtraFilter)
  {
    this.tabIndex = this.tabbedPane.getSelectedIndex();
    this.filterColumn = detailsFilterColumn;
    this.filterValue = detailsFilterValue;
    this.extraFilter = detailsExtraFilter;
    displaytab();
  }

  public void displaytab() {
    // A new preferences object is built for each display from prefsKey, so styling follows
    // whatever it loads at this moment.
    this.preferences = new readdatabaseFramepreferences(this.prefsKey);

    // Reset before displaytabtopdetails runs, so an override of that hook is the place to turn row
    // limiting on for this display.
    this.limitRows = false;
    this.tabPanel = new JPanel();
    this.tabPanel.setLayout(new BorderLayout());

    displaytabtopdetails();

    // Setting the model to null vectors empties the table before the new query, so a failure below
    // leaves a blank table instead of the previous tab's rows.
    this.sqlText = null;
    this.queryResult = null;
    this.rowData = null;
    this.columnNames = null;

    this.tableModel.setDataVector(this.rowData, this.columnNames);
    this.table.setModel(this.tableModel);
    this.table.setRowSorter(this.rowSorter);
    try
    {
      this.queryResults = this.processor.querydetails("SELECT",
              this.queryName, Integer.toString(this.tabIndex), this.filterColumn, this.filterValue, this.extraFilter);
    } catch (JDOMException jDOMException) {
      System.out.println("JDOM Error " + jDOMException.getMessage());
      return;
    } catch (IOException iOException) {
      System.out.println("IO Error " + iOException.getMessage());
      return;
    }

    // The detail vector is positional: SQL text, width mode, display type, then sort columns.
    this.sqlText = ((String)this.queryResults.elementAt(0));
    this.widthMode = ((String)this.queryResults.elementAt(1));
    this.displayType = ((String)this.queryResults.elementAt(2));
    this.sortColumns = ((String)this.queryResults.elementAt(3));

    // Only the matching scroll pane goes in the center; any other display type leaves the tab
    // panel empty.
    if (this.displayType.equals("JTable")) {
      this.tabPanel.add(this.tableScroll, "Center");
    }
    else if (this.displayType.equals("JTextArea")) {
      this.tabPanel.add(this.textScroll, "Center");
    }

    // The tab change listener is detached while the component is swapped, so this swap does not
    // reach it.
    this.tabbedPane.removeChangeListener(this.tabChangeListener);
    this.tabbedPane.setComponentAt(this.tabIndex, this.tabPanel);
    this.tabbedPane.addChangeListener(this.tabChangeListener);

    try
    {
      if (this.limitRows) {
        // With limiting on, a row clause is appended; for example, maxRows 500 adds " WHERE ROWNUM
        // <= 500" to the SQL.
        this.sqlText += " WHERE ROWNUM <= " + this.preferences.maxRows;

        this.queryResult = this.sqlRunner.getTypedLimitedRows(this.connection,
          this.sqlText, this.widthMode, this.sortColumns, this.preferences.maxRows);
      }
      else {
        this.queryResult = this.sqlRunner.getTypedVector(this.connection,
          this.sqlText, this.widthMode, this.sortColumns);
      }

      // The result is positional: column names, row vectors, row count, and extra data at index 4;
      // index 3 is not read.
      this.columnNames = ((Vector)this.queryResult.elementAt(0));
      this.rowData = ((Vector)this.queryResult.elementAt(1));
      int numRows = ((Integer)this.queryResult.elementAt(2)).intValue();
      this.auxData = ((Vector)this.queryResult.elementAt(4));
    } catch (SQLException sqlException) {
      // Error code 942 gets a fixed permission message, and any other SQL error shows its own
      // text. Either way the tab panel is already in place and the table is already emptied.
      if (sqlException.getErrorCode() == 942)
        JOptionPane.showMessageDialog(new JFrame(), "connected user does not have\npermission to view this information");
      else {
        JOptionPane.showMessageDialog(new JFrame(), sqlException.getMessage());
      }
      return;
    }if (this.displayType.equals("JTable")) {
      this.tableModel.setDataVector(this.rowData, this.columnNames);
      // Styling is applied after setModel, because setModel rebuilds the column model and would
      // discard widths set earlier.
      this.table.setModel(this.tableModel);

      if (((DefaultTableModel)this.table.getModel()).getDataVector() != null) {
        this.table.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);

        // Width mode Y fixes two columns at 150 and 400 pixels, so its SQL must return at least
        // two columns or getColumn(1) throws. Other modes give every column the preferred width.
        if (this.widthMode.equals("Y")) {
          this.table.getColumnModel().getColumn(0).setPreferredWidth(150);
          this.table.getColumnModel().getColumn(1).setPreferredWidth(400);
        } else {
          for (int i = 0; i < this.table.getColumnCount(); i++) {
            this.table.getColumnModel().getColumn(i).setPreferredWidth(this.preferences.columnWidth);
          }
        }

        this.table.setGridColor(this.preferences.cgridlinecolor);

        this.table.setIntercellSpacing(this.preferences.intercellSpacing);

        this.table.setRowHeight(this.preferences.rowHeight);

        this.table.setRowMargin(this.preferences.rowMargin);

        this.table.setSelectionBackground(this.preferences.cbackgroundcolor);

        this.table.setSelectionForeground(this.preferences.cforegroundcolor);

        this.table.setShowHorizontalLines(this.preferences.showHorizontalLines);

        this.table.setShowVerticalLines(this.preferences.showVerticalLines);
      }

    }
    else if (this.displayType.equals("JTextArea")) {
      this.textArea.setText("");

      Iterator listIterator = this.rowData.iterator();
      while (listIterator.hasNext()) {
        Object o = listIterator.next();

        // After setText(""), each replaceSelection inserts at the caret, which appends; rows are
        // joined with no separator added.
        this.textArea.replaceSelection(o.toString());
      }

      // Moving the caret to 0 scrolls the text back to its start.
      this.textArea.setCaretPosition(0);
      this.textArea.validate();
      this.textScroll.validate();
    }

    this.tabPanel.validate();
    pack();
  }

  /**
   * Reapplies the styling to the current table without running the query again; widthMode must
   * already be set by a display, or equals throws.
   */
  public void applyreaddatabaseFramepreferences() {
    this.preferences = new readdatabaseFramepreferences(this.prefsKey);

    if (((DefaultTableModel)this.table.getModel()).getDataVector() != null) {
      if (this.widthMode.equals("Y")) {
        this.table.getColumnModel().getColumn(0).setPreferredWidth(150);
        this.table.getColumnModel().getColumn(1).setPreferredWidth(400);
      } else {
        for (int i = 0; i < this.table.getColumnCount(); i++)
          this.table.getColumnModel().getColumn(i).setPreferredWidth(this.preferences.columnWidth);
      }

      this.table.setGridColor(this.preferences.cgridlinecolor);
      this.table.setIntercellSpacing(this.preferences.intercellSpacing);
      this.table.setRowHeight(this.preferences.rowHeight);
      this.table.setRowMargin(this.preferences.rowMargin);
      this.table.setSelectionBackground(this.preferences.cbackgroundcolor);
      this.table.setSelectionForeground(this.preferences.cforegroundcolor);
      this.table.setShowHorizontalLines(this.preferences.showHorizontalLines);
      this.table.setShowVerticalLines(this.preferences.showVerticalLines);
    }

    pack();
  }

  @Override
  public void finishup() {
    // The vectors are emptied before being dropped, so any other holder of the same vector objects
    // also sees them empty.
    if (this.columnNames != null) this.columnNames.removeAllElements();
    if (this.rowData != null) this.rowData.removeAllElements();
    if (this.queryResult != null) this.queryResult.removeAllElements();
    if (this.queryResults != null) this.queryResults.removeAllElements();
    if (this.auxData != null) this.auxData.removeAllElements();
    this.columnNames = null;
    this.rowData = null;
    this.queryResult = null;
    this.queryResults = null;
    this.queryName = null;
    this.filterColumn = null;
    this.filterValue = null;
    this.sqlText = null;
    this.widthMode = null;
    this.displayType = null;
    this.sortColumns = null;
    this.subKey = null;
    this.extraFilter = null;
    this.prefsKey = null;
    this.tabIndex = 0;
    this.processor = null;
    this.connection = null;
    this.sqlRunner = null;
    this.table = null;
    this.tabPanel = null;
    this.textArea = null;
    if (this.tableModel != null){
    // Rows are removed from the last index down, so removing one does not shift the indexes still
    // to come.
    for (int i = this.tableModel.getRowCount() - 1; i >= 0; i--) {
      this.tableModel.removeRow(i);
    }
    }
    this.tableModel = null;
    this.textScroll = null;
    this.tableScroll = null;
    this.bottomPanel = null;
    this.detailLayout = null;
    this.constraints = null;
    this.rowSorter = null;
    this.preferences = null;
    // This line needs actionButton set, so a second call to finishup throws NullPointerException
    // here.
    this.actionButton.removeActionListener(this.buttonListener);
    this.actionButton = null;
    this.tabbedPane = null;
    this.changeCursor = null;
    this.limitRows = false;
    this.statusLabel = null;
    this.cancelButton = null;
    this.headerPanel = null;
    this.buttonListener = null;
  }
}
