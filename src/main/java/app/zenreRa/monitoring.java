/*
 * Builds a dashboard panel that shows database metric charts next to a sortable table of metric
 * names, with a row of buttons below, one per name returned by objectProcessing.monitoring(). The
 * metric entries come from an XML file. loadselections and loadcharts both parse that file into
 * the shared chartDocument. loadcharts then creates, by reflection, the class named in each entry
 * flagged for display and places its chart and refresh panel in jpchart. Choosing a metric goes
 * through displaymetric, which sets the flags through writecharts, saves the file and rebuilds
 * jpchart. The combo box decides which flag counts: displaysingle for one chart, or display plus a
 * grid location for four charts.
 */
package app.zenreRa;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JSplitPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableRowSorter;

import org.jdom.DefaultJDOMFactory;
import org.jdom.Document;
import org.jdom.Element;
import org.jdom.JDOMException;
import org.jdom.JDOMFactory;
import org.jdom.filter.ElementFilter;
import org.jdom.input.SAXBuilder;
import org.jdom.output.Format;
import org.jdom.output.XMLOutputter;

import v_10_2_0_3_0.database.runSQLexecuteupdate;
import v_10_2_0_3_0.database.runSQLselect;
import v_10_2_0_3_0.xml.objectProcessing;

public class monitoring
  extends JPanel
{
  private JPanel buttonPanel;
  private JPanel spacerPanel;
  private JPanel selectionPanel;
  private JPanel comboPanel;
  public JPanel mainpane;
  public JPanel jpchart;
  private GridBagLayout mainLayout;
  private GridBagLayout buttonLayout;
  private GridBagLayout spacerLayout;
  private GridBagLayout chartLayout;
  private GridBagLayout selectionLayout;
  private GridBagConstraints constraints;
  private int buttonIndex;                  //loop counter
  private buildconstraints constraintBuilder;
  private JButton actionButton;
  private JButton secondButton;
  JButton sessionButton;
  /**
   * Holds one button per metric name, at the same index as in metricNames; it is filled once in
   * the constructor.
   */
  private ArrayList metricButtons = new ArrayList();
  /**
   * Public and not assigned in this class. While it is null, loadcharts adds no charts,
   * displaymetric stops with a message, and applyreadmonpreferences applies nothing.
   */
  public Connection conn;
  private ArrayList pendingList;
  private String statusText;
  private String currentMetric;
  String preferencesPath;
  private String labelText;
  Class chartClass;
  private ArrayList metricNames = new ArrayList();
  private ArrayList cachedList;
  private objectProcessing processor = new objectProcessing();
  private changecursor cursorChanger = new changecursor();
  private monitorinterface currentChart;
  private readmonpreferences preferences;
  private runSQLselect selectRunner = new runSQLselect();
  private runSQLexecuteupdate updateRunner = new runSQLexecuteupdate();
  private ArrayList selectedItems;
  private ArrayList tempList;
  private ArrayList itemList;
  private ArrayList historyList;
  boolean active = true;
  private SAXBuilder xmlBuilder;
  private JDOMFactory xmlFactory;
  /**
   * XML file with one metric element per chart, each holding name, program, display,
   * displaysingle, locationx and locationy children. loadselections and loadcharts read it, and
   * writecharts rewrites it.
   */
  private File chartsFile;
  private File backupFile;
  private Iterator iterator;
  private Element currentElement;
  /**
   * Parsed form of chartsFile shared by every method. A failed re-parse leaves the previous
   * document in place, and writecharts edits this in-memory copy before saving it.
   */
  private Document chartDocument;
  private Vector tableRows;
  private DefaultTableModel tableModel;      //table content
  JTable metricTable;
  private JSplitPane splitPane;
  /**
   * Index 0 selects one chart driven by the displaysingle flags. Index 1 selects four charts
   * driven by the display flags and locations. Any other index makes loadcharts, writecharts and
   * displaymetric skip their layout work.
   */
  private JComboBox layoutCombo;
  JPopupMenu popupMenu;

  /**
   * Wires the whole panel together. preferencesPath serves both as the preferences source and as
   * the suffix added to the data directory to locate the charts file. sessionButton gets a
   * listener wrapped by cursorChanger.
   */
  public monitoring(String preferencesPath, JButton sessionButton, String tabName)
  {
    this.preferencesPath = preferencesPath;
    this.sessionButton = sessionButton;
    this.sessionButton.addActionListener(cursorChanger.createListener(this, new ApplyPreferencesIfEnabledListener(this)));
    mainLayout = new GridBagLayout();
    mainpane = new JPanel(mainLayout);
    comboPanel = new JPanel();
    buttonLayout = new GridBagLayout();
    buttonPanel = new JPanel(buttonLayout);
    spacerLayout = new GridBagLayout();
    spacerPanel = new JPanel(spacerLayout);
    constraints = new GridBagConstraints();
    constraintBuilder = new buildconstraints();
    //choice between a single chart and four charts
    layoutCombo = new JComboBox(new String[]{"1 chart", "4 charts"});
    // Defaults to four charts, so the first loadcharts call reads the display flags and locations.
    layoutCombo.setSelectedIndex(1);
    comboPanel.add(layoutCombo);
    layoutCombo.addActionListener(cursorChanger.createListener(this, new ChartReloadListener(this)));
    //build an xml document builder to access fragments later in class & set factory
    xmlBuilder = new SAXBuilder();
    xmlFactory = new DefaultJDOMFactory();
    xmlBuilder.setFactory(xmlFactory);    //set factory
    //shared application data directory
    String strWkDir = new String("");   //initialise string
    // On Windows Vista ALLUSERSPROFILE is used as it is; elsewhere "/Application Data" is
    // appended. If the variable is unset, getenv returns null and the path starts with the text
    // null.
    if (System.getProperty("os.name").equals("Windows Vista"))
    {
      strWkDir = System.getenv("ALLUSERSPROFILE");
    }
    else
    {
      strWkDir = System.getenv("ALLUSERSPROFILE") + "/Application Data";
    }
    // preferencesPath is joined without a separator, so it must carry its own. For example, a
    // directory D and a path /p/ give D/p/monitoringdashboard.xml.
    chartsFile = new File(strWkDir + preferencesPath + "monitoringdashboard.xml");
    splitPane = new JSplitPane();
    chartLayout = new GridBagLayout();
    jpchart = new JPanel(chartLayout);
    jpchart.setMinimumSize(new java.awt.Dimension(800, 500));
    selectionLayout = new GridBagLayout();
    selectionPanel = new JPanel(selectionLayout);
    // loadselections runs first and leaves chartDocument parsed even without a connection; the
    // later writecharts and displaymetric calls rely on that. loadcharts needs layoutCombo and
    // jpchart to exist already.
    loadselections();
    loadcharts();
    splitPane.setLeftComponent(jpchart);
    splitPane.setRightComponent(selectionPanel);
    splitPane.setDividerSize(10);
    splitPane.setDividerLocation(0.85);
    //obtain list of metrics
    try
    {
      // On a JDOM or IO error the initial empty list stays, so no metric buttons are built.
      metricNames = processor.monitoring();
    }
    catch (JDOMException jE)
    {
      JOptionPane.showMessageDialog(new JFrame(),"JDOM Error in monitoring\n" + jE.getMessage());
    }
    catch (IOException ioE)
    {
      JOptionPane.showMessageDialog(new JFrame(),"IO Error in monitoring\n" + ioE.getMessage());
    }
    Iterator listIterator = metricNames.iterator();
    buttonIndex = 0;   //zero the loop counter
    //Build a button for each current metric.
    while (listIterator.hasNext() )
    {
      currentMetric = (String)listIterator.next();
      // Each button gets its own OpenMonitorEventListener wrapped by cursorChanger, and
      // buttonIndex keeps list positions matched to metricNames.
      metricButtons.add(buttonIndex,(new JButton(currentMetric)));
      ((JButton)metricButtons.get(buttonIndex)).addActionListener(cursorChanger.createListener(this, new OpenMonitorEventListener(this)));
      buttonPanel.add((JButton)metricButtons.get(buttonIndex));
      buttonIndex ++;
    }
    //Set constraints for mainpane (main container)
    constraints = constraintBuilder.setconstraints(0,0,2,1,1,0,"B","FLS",0,0,0,0);
    mainLayout.setConstraints(comboPanel,constraints);
    mainpane.add(comboPanel);
    constraints = constraintBuilder.setconstraints(0,1,2,1,1,1,"B","FLS",0,0,0,0);
    mainLayout.setConstraints(splitPane, constraints);
    mainpane.add(splitPane);
    constraints = constraintBuilder.setconstraints(0,2,2,1,1,0,"B","FLS",0,0,0,0);
    mainLayout.setConstraints(buttonPanel, constraints);
    mainpane.add(buttonPanel);
    // Only takes effect if conn has been set by this point.
    applyreadmonpreferences();
    mainpane.revalidate();
    mainpane.repaint();
  }

  /**
   * Releases the panel's references through finishup and marks the tab inactive. After this call
   * the panels, document and table are null, so the object should not be used again.
   */
  public void jbclosetabaction()
  {
    finishup();
    active = false;
  }

  /**
   * Re-reads the preferences from preferencesPath on every call, then applies auto-commit,
   * read-only and isolation level in that order. A SQLException from one setter skips the
   * remaining setters and is shown in a dialog.
   */
  public void applyreadmonpreferences()
  {
    preferences = new readmonpreferences(preferencesPath);
    try
    {
      if (conn != null)
      {
        conn.setAutoCommit(preferences.autoCommit);
        conn.setReadOnly(preferences.readOnly);
        conn.setTransactionIsolation(preferences.isolationLevel);
      }
    }
    catch (java.sql.SQLException sE)
    {
      JOptionPane.showMessageDialog(new JFrame(),sE.getMessage());
    }
  }

  /**
   * Adds chart components to jpchart without removing the existing ones, so a caller that reloads
   * must clear jpchart first, as displaymetric does.
   */
  public void loadcharts()
  {
    //read xml for charts to be displayed and add them to jpchart
    //cast element value to int for location, resize and position
    if (conn != null)
    {
    try
    {
      // Re-parses the file so that flags saved by writecharts are picked up. If parsing fails, the
      // earlier document is reused.
      chartDocument = xmlBuilder.build(chartsFile);
    }
    catch (JDOMException jE)
    {
      JOptionPane.showMessageDialog(new JFrame(),"JDOM Error building chart doc in monitoring:\n" + jE.getMessage());
    }
    catch (IOException ioE)
    {
      JOptionPane.showMessageDialog(new JFrame(),"IO Error building chart doc in monitoring:\n" + ioE.getMessage());
    }
    if (chartDocument != null)
    {
      Iterator iterator = chartDocument.getDescendants(new ElementFilter("metric"));
      if(layoutCombo.getSelectedIndex() == 0)
      {
        while (iterator.hasNext())
        {
          currentElement = (Element)iterator.next();
          // Every entry flagged displaysingle goes into the same grid place. writecharts clears
          // the other flags when it switches metrics.
          if (Boolean.parseBoolean( currentElement.getChild("displaysingle").getValue()) )
          {
            try
            {
              //impose layout and constraints
              chartClass = Class.forName(currentElement.getChild("program").getValue());
              // The named class must have a (Connection, String, String) constructor and implement
              // monitorinterface. It receives conn, null and preferencesPath.
              currentChart = (monitorinterface)chartClass.getConstructor(new Class[]{Connection.class,String.class,String.class}).newInstance(new Object[]{conn,null,preferencesPath});
              constraints = constraintBuilder.gcons(0,0,1,10,1,0.96,"B","FLS");
              chartLayout.setConstraints(currentChart.getchart(), constraints);
              jpchart.add(currentChart.getchart());
              constraints = constraintBuilder.gcons(0,11,1,1,1,0.04,"N","LS");
              chartLayout.setConstraints(currentChart.getrefreshpane(), constraints);
              jpchart.add(currentChart.getrefreshpane());
            }
            catch (Throwable error)
            {
              // A failed class lookup, constructor call, cast or number parse is printed to
              // standard output, and only that chart is skipped.
              error.printStackTrace(System.out);
            }
          }
        }
      }
      else if(layoutCombo.getSelectedIndex() == 1)
      {
        while (iterator.hasNext())
        {
          currentElement = (Element)iterator.next();
          if (Boolean.parseBoolean( currentElement.getChild("display").getValue()) )
          {
            try
            {
              chartClass = Class.forName(currentElement.getChild("program").getValue());
              currentChart = (monitorinterface)chartClass.getConstructor(new Class[]{Connection.class,String.class,String.class}).newInstance(new Object[]{conn,null,preferencesPath});
              // locationx selects the row of charts and locationy the column, as the mapping below
              // shows.
              int xLoc = Integer.parseInt(currentElement.getChild("locationx").getValue());
              int yLoc = Integer.parseInt(currentElement.getChild("locationy").getValue());
              //grid positions of the chart and of its refresh pane
              int chartX = 0;
              int chartY = 0;
              int refreshPaneX = 0;
              int refreshPaneY = 0;
              // Worked example: locationx 0 and locationy 1 (the Top Right choice in
              // displaymetric) give chart position 1,0 and refresh pane position 1,11. The second
              // row of charts starts at 12, with its refresh panes at 23. Any other pair keeps all
              // four values at 0, the top-left place.
              if (xLoc == 0 && yLoc == 0)
              {
                chartX = 0;
                chartY = 0;
                refreshPaneX = 0;
                refreshPaneY = 11;
              }
              else if (xLoc == 0 && yLoc == 1)
              {
                chartX = 1;
                chartY = 0;
                refreshPaneX = 1;
                refreshPaneY = 11;
              }
              else if (xLoc == 1 && yLoc == 0)
              {
                chartX = 0;
                chartY = 12;
                refreshPaneX = 0;
                refreshPaneY = 23;
              }
              else if (xLoc == 1 && yLoc == 1)
              {
                chartX = 1;
                chartY = 12;
                refreshPaneX = 1;
                refreshPaneY = 23;
              }
              constraints = constraintBuilder.setconstraints(chartX,chartY,1,10,0.5,0.48,"B","FLS",0,0,0,0);
              chartLayout.setConstraints(currentChart.getchart(), constraints);
              jpchart.add(currentChart.getchart());
              constraints = constraintBuilder.setconstraints(refreshPaneX,refreshPaneY,1,1,0.5,0.02,"N","LS",0,0,0,0);
              chartLayout.setConstraints(currentChart.getrefreshpane(), constraints);
              jpchart.add(currentChart.getrefreshpane());
            }
            catch (Throwable error)
            {
              error.printStackTrace(System.out);
            }
          }
        }
      }
    }
    }
  }

  //pass metric name
  public void writecharts(int x, int y, String metricName)
  {
    // Requires chartDocument to be parsed. In single mode it turns off every shown entry and turns
    // on the entry named metricName. In four-chart mode it turns off only the entry shown at x,y
    // and turns on metricName with that location, so the other quadrants keep their charts. The
    // result is saved to chartsFile, pretty-printed.
    Iterator iterator = chartDocument.getDescendants(new ElementFilter("metric"));
    if(layoutCombo.getSelectedIndex() == 0)
    {
    while (iterator.hasNext())
    {
      currentElement = (Element)iterator.next();
      // An entry that is already on gets turned off, not kept. That is why displaymetric returns
      // early when the chosen metric is already shown.
      if (Boolean.parseBoolean( currentElement.getChild("displaysingle").getValue()) )
      {
        currentElement.getChild("displaysingle").setText("false");
      }
      else if (!Boolean.parseBoolean( currentElement.getChild("displaysingle").getValue()) )
      {
        if (currentElement.getChild("name").getValue().equals(metricName))
        {
          currentElement.getChild("displaysingle").setText("true");
        }
      }
    }
    }
    else if(layoutCombo.getSelectedIndex() == 1)
    {
    while (iterator.hasNext())
    {
      currentElement = (Element)iterator.next();
      if (Boolean.parseBoolean( currentElement.getChild("display").getValue()) )
      {
        // Example: with x 1 and y 0, an entry shown at locationx 1 and locationy 0 is hidden,
        // which frees the bottom-left place for metricName.
        if (x == Integer.parseInt(currentElement.getChild("locationx").getValue()) && y == Integer.parseInt(currentElement.getChild("locationy").getValue()))
        {
          currentElement.getChild("display").setText("false");    //if x and y location preexisting, set to false
        }
      }
      else if (!Boolean.parseBoolean( currentElement.getChild("display").getValue()) )   //display false
      {
        if (currentElement.getChild("name").getValue().equals(metricName))
        {
          currentElement.getChild("display").setText("true");
          currentElement.getChild("locationx").setText(Integer.toString(x));
          currentElement.getChild("locationy").setText(Integer.toString(y));
        }
      }
    }
    }
    XMLOutputter xmlOut = new XMLOutputter();
    xmlOut.setFormat(Format.getPrettyFormat());
    // try-with-resources closes the writer even when output fails. The file is replaced, not
    // appended to.
    try (FileWriter writer = new FileWriter(chartsFile))
    {
    xmlOut.output(chartDocument, writer);
    }
    catch (IOException ioE)
    {
    JOptionPane.showMessageDialog(new JFrame(),"Error writing metrics file: "  + ioE.getMessage());
    }
  }

  /**
   * Builds the right-hand selection table, one row per metric entry in file order, plus the
   * display button. If no document could be parsed, the selection panel stays empty.
   */
  public void loadselections()
  {
    try
    {
      chartDocument = xmlBuilder.build(chartsFile);
    }
    catch (JDOMException jE)
    {
      JOptionPane.showMessageDialog(new JFrame(),"JDOM Error building selection doc in monitoring:\n" + jE.getMessage());
    }
    catch (IOException ioE)
    {
      JOptionPane.showMessageDialog(new JFrame(),"IO Error building selection doc in monitoring:\n" + ioE.getMessage());
    }
    //build table row/column vector
    tableRows = new Vector();
    if (chartDocument != null)
    {
      Iterator iterator = chartDocument.getDescendants(new ElementFilter("metric"));
      while (iterator.hasNext())
      {
        currentElement = (Element)iterator.next();
        //pass child value to row of vector
        Vector tempVector = new Vector();
        tempVector.add(currentElement.getChild("name").getValue());
        tableRows.add(tempVector);
      }
      //create columnNames=vector; set header values in column vector
      Vector columnNames = new Vector();
      columnNames.add("Metric Name");
      //create table
      tableModel = new MetricTableModel(this);
      tableModel.setDataVector(tableRows, columnNames);
      metricTable = new JTable();
      metricTable.setModel(tableModel);
      // The sorter lets users reorder rows. getSelectedRow and getValueAt both work in view
      // indexes, so displaymetric reads the name shown in the selected row.
      TableRowSorter sorter = new TableRowSorter(tableModel);
      metricTable.setRowSorter(sorter);
      // Single selection means each action concerns exactly one metric name.
      metricTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
      metricTable.addMouseListener(new MetricDoubleClickAdapter(this));
      metricTable.addMouseListener(new RowRightClickAdapter(this));
      popupMenu = new JPopupMenu("Select Action");
      JMenuItem menuItem;
      popupMenu.add(menuItem = new JMenuItem("display selected metric"));
      menuItem.addActionListener(new DisplayMetricListener(this));
      metricTable.add(popupMenu);
      constraints = constraintBuilder.setconstraints(0,0,1,22,1,0.96,"B","FLE",0,0,0,0);
      selectionLayout.setConstraints(metricTable, constraints);
      selectionPanel.add(metricTable);
      JButton displaySelection = new JButton("<< display selected metric");
      displaySelection.addActionListener(cursorChanger.createListener(this, new MetricSelectionListener(this)));
      constraints = constraintBuilder.setconstraints(0,23,1,1,1,0.04,"N","LE",0,0,0,0);
      selectionLayout.setConstraints(displaySelection, constraints);
      selectionPanel.add(displaySelection);
    }
  }

  /**
   * Shows the metric selected in the table. It checks for a connection and a selected row, refuses
   * a metric already flagged for the current layout, and asks for a quadrant in four-chart mode.
   * It then saves the choice through writecharts and rebuilds jpchart from the saved file.
   */
  public void displaymetric()
  {
    if (conn == null)
    {
      JOptionPane.showMessageDialog(new JFrame(),"Please select a connection from the drop down list named Connected to");
      return;
    }
    if (metricTable.getSelectedRow() == -1)
    {
      return;   //no metric selected, e.g. a double-click below the list
    }
    // Single mode always passes 0,0; writecharts ignores the location in that mode.
    int xLoc = 0;   //0, 0
    int yLoc = 0;
    if(layoutCombo.getSelectedIndex() == 0)
    {
    Iterator iterator = chartDocument.getDescendants(new ElementFilter("metric"));
    while (iterator.hasNext())
    {
      currentElement = (Element)iterator.next();
      if (Boolean.parseBoolean( currentElement.getChild("displaysingle").getValue()) )
      {
        if(currentElement.getChild("name").getValue().equals(metricTable.getValueAt(metricTable.getSelectedRow(), 0).toString()))
        {
          JOptionPane.showMessageDialog(new JFrame(),"Selected metric already displayed in chart");
          return;
        }
      }
    }
    writecharts(xLoc, yLoc, metricTable.getValueAt(metricTable.getSelectedRow(), 0).toString());
    }
    else if(layoutCombo.getSelectedIndex() == 1)
    {
      Iterator iterator = chartDocument.getDescendants(new ElementFilter("metric"));
      while (iterator.hasNext())
      {
        currentElement = (Element)iterator.next();
        if (Boolean.parseBoolean( currentElement.getChild("display").getValue()) )
        {
          if(currentElement.getChild("name").getValue().equals(metricTable.getValueAt(metricTable.getSelectedRow(), 0).toString()))
          {
            JOptionPane.showMessageDialog(new JFrame(),"Selected metric already displayed in chart");
            return;
          }
        }
      }
      //ask the user where to place the metric
      JOptionPane optionPane = new JOptionPane("Select position for placement");
      String[] possibleValues = {"Top Left", "Top Right", "Bottom Left", "Bottom Right"};
      optionPane.setOptions(possibleValues);
      JDialog dialog = optionPane.createDialog(new JFrame(), "Metric placement");

      dialog.show();
      // getValue returns the chosen option string. A closed dialog gives a value that matches none
      // of the options, which falls to the final else.
      Object selectedValue = optionPane.getValue();
      // Mapping: Top Left 0,0, Top Right 0,1, Bottom Left 1,0 and Bottom Right 1,1, where the
      // first number is stored as locationx.
      if (possibleValues[0].equals(selectedValue))
      {
        xLoc = 0; yLoc = 0;
      }
      else if (possibleValues[1].equals(selectedValue))
      {
        xLoc = 0; yLoc = 1;
      }
      else if (possibleValues[2].equals(selectedValue))
      {
        xLoc = 1; yLoc = 0;
      }
      else if (possibleValues[3].equals(selectedValue))
      {
        xLoc = 1; yLoc = 1;
      }
      else
      {
        return;   //dialog closed, no placement chosen
      }
      writecharts(xLoc, yLoc, metricTable.getValueAt(metricTable.getSelectedRow(), 0).toString());
    }
    // Clears all chart components before loadcharts adds the current set. Without this, old charts
    // would remain beside the new ones.
    jpchart.removeAll();
    loadcharts();
    jpchart.revalidate();
    jpchart.repaint();
  }

  /**
   * Drops the references to panels, layouts, helpers, the connection and the parsed document. Any
   * method called afterwards will meet null fields.
   */
  public void finishup()
  {
    buttonPanel = null;
    selectionPanel = null;
    mainpane = null;
    jpchart = null;
    mainLayout = null;
    buttonLayout = null;
    spacerLayout = null;
    chartLayout = null;
    selectionLayout = null;
    constraints = null;
    buttonIndex = 0;
    constraintBuilder = null;
    sessionButton = null;
    metricButtons = null;
    conn = null;
    currentMetric = null;
    chartClass = null;
    metricNames = null;
    processor = null;
    cursorChanger = null;
    currentChart = null;
    preferences = null;
    preferencesPath = null;
    labelText = null;
    active = false;
    xmlBuilder = null;
    xmlFactory = null;
    chartsFile = null;
    currentElement = null;
    chartDocument = null;
    tableRows = null;
    tableModel = null;
    metricTable = null;
    splitPane = null;
  }
}
