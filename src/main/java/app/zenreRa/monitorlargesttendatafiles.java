/*
 * Builds a horizontal bar chart of the ten largest database data files by size in megabytes for
 * the monitoring dashboard. The constructor stores the connection and query, then runs processdata
 * to turn the query rows into category names and values. It then builds a one-series dataset and
 * the chart from them. refreshpane rebuilds the dataset from whatever arrays processdata last
 * filled, and getchart and getrefreshpane hand the panels to monitoring.
 */
package app.zenreRa;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.sql.Connection;
import java.util.Vector;

import javax.swing.JPanel;

import org.jfree.chart.ChartFactory;
import org.jfree.chart.ChartPanel;
import org.jfree.chart.JFreeChart;
import org.jfree.chart.plot.CategoryPlot;
import org.jfree.chart.plot.PlotOrientation;
import org.jfree.data.category.CategoryDataset;
import org.jfree.data.general.DatasetUtilities;

import v_10_2_0_3_0.xml.objectProcessing;

public class monitorlargesttendatafiles extends monitorcommon implements monitorinterface
{
  private JPanel topPanel;
  private JPanel bottomPanel;
  private JPanel sidePanel;
  private JPanel footerPanel;
  private GridBagLayout topLayout;
  private GridBagLayout bottomLayout;
  private GridBagLayout sideLayout;
  private GridBagLayout footerLayout;
  private GridBagLayout centerLayout;
  private GridBagConstraints constraints;
  private int rowIndex;
  private int rowCount;
  private buildconstraints constraintBuilder;
  private objectProcessing xmlProcessor;
  private String label;
  private ChartPanel chartPanel;
  private double[] valueArray;
  private Comparable[] categoryKeys;
  private CategoryDataset dataset;
  private Comparable[] seriesKeys;
  private double[][] seriesValues;
  private CategoryPlot plot;

  public monitorlargesttendatafiles(Connection connection, String sqltext, String descriptor)
  {
    xmlProcessor = new objectProcessing();
    this.connection = connection;
    // The inner query sorts by size, largest first, and rownum < 11 keeps the first ten.
    // Round(bytes/1024/1024,2) turns, for example, 52428800 bytes into 50 MB, and file names are
    // cut to 100 characters.
    sql = "select data_file,file_size from (SELECT Substr(file_name,1,100) data_file,Round(bytes/1024/1024,2) file_size FROM DBA_DATA_FILES order by file_size desc) where rownum < 11 ";
    // Must run before the dataset is built, because it fills categoryKeys and seriesValues.
    processdata();
    seriesKeys = new Comparable[] {"Size in MB"};
    dataset = DatasetUtilities.createCategoryDataset(seriesKeys, categoryKeys, seriesValues);
    JFreeChart chart = ChartFactory.createStackedBarChart(
        "Largest ten datafiles ",
        "",
        "size",
        dataset,
        PlotOrientation.HORIZONTAL,
        true,
        true,
        false);
    chart.setBackgroundPaint(new Color(249, 231, 236));
    plot = chart.getCategoryPlot();
    plot.getRenderer().setSeriesPaint(0,new Color(128,0,0));
    chartPanel = new ChartPanel(chart);
    chartPanel.setPreferredSize(new Dimension(500, 270));
    setrefresh();
  }

  @Override
  public void processdata()
  {
    super.getdata();
    if (data != null)
    {
      rowCount = data.size();    //0 for no rows returned
      if (rowCount != 0)
      {
        categoryKeys = new Comparable[rowCount];
        valueArray = new double[rowCount];
        for (int iter = 0; iter < rowCount; iter++)
        {
          // Column 0 becomes the category label and column 1 the value. A null size counts as 0,
          // and other values are parsed from their text, so 50.00 becomes 50.0.
          categoryKeys[iter] = (Comparable)((Vector)data.get(iter)).get(0);
          if (((Vector)data.get(iter)).get(1) == null)
          {
            valueArray[iter] = 0;
          }
          else
          {
            valueArray[iter] = Double.valueOf(((Vector)data.get(iter)).get(1).toString());
          }
        }
        //[i][j] represents [series][category]
        seriesValues = new double[][] {valueArray};
        return;
      }
    }
    // Reached for null or empty data, so the chart always has at least one category.
    setvariables();
  }

  //single zero entry used when no rows are available
  public void setvariables()
  {
    rowCount = 1;
    categoryKeys = new Comparable[rowCount];
    valueArray = new double[rowCount];
    categoryKeys[0] = "0";
    valueArray[0] = 0;
    seriesValues = new double[][] {valueArray};
  }

  @Override
  public void refreshpane()
  {
    // Uses the arrays as they stand; new values appear only after processdata has refilled them.
    dataset = DatasetUtilities.createCategoryDataset(seriesKeys, categoryKeys, seriesValues);
    plot.setDataset(dataset);
    chartPanel.revalidate();
    chartPanel.repaint();
  }

  @Override
  public ChartPanel getchart()
  {
    return chartPanel;
  }

  @Override
  public JPanel getrefreshpane()
  {
    return panelBuilder.getPanel();
  }
}
