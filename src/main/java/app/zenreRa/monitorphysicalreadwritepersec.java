/*
 * Samples ten system metrics per processdata call and draws them as lines of one auto-ranging
 * chart of counts per second. The constructor builds two parallel lists, queries and series, that
 * match index for index, and adds every series to one TimeSeriesCollection. It takes a first
 * sample, and only then creates the chart, plot and ChartPanel before setrefresh. Each processdata
 * pass runs the ten queries one after another through the inherited sql, getdata and data members,
 * adding one point to each series whose query returned a row.
 */
package app.zenreRa;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.sql.Connection;
import java.util.ArrayList;

import javax.swing.JPanel;

import org.jfree.chart.ChartFactory;
import org.jfree.chart.ChartPanel;
import org.jfree.chart.JFreeChart;
import org.jfree.chart.axis.ValueAxis;
import org.jfree.chart.plot.XYPlot;
import org.jfree.data.time.Millisecond;
import org.jfree.data.time.TimeSeries;
import org.jfree.data.time.TimeSeriesCollection;

import v_10_2_0_3_0.xml.objectProcessing;

public class monitorphysicalreadwritepersec extends monitorcommon implements monitorinterface {
    private JPanel northPanel, southPanel, eastPanel, westPanel;
    private GridBagLayout topLayout, middleLayout, bottomLayout;
    private GridBagLayout leftLayout, rightLayout;
    private GridBagConstraints constraints;
    private int rowIndex;
    private int count;
    private buildconstraints layoutBuilder;
    private objectProcessing xmlProcessor = new objectProcessing();
    private String query;

    private ChartPanel chartPanel;
    private Comparable[] labels;;
    private XYPlot plot;
    private TimeSeriesCollection dataset;
    private double[][] values;
    private ValueAxis axis;
    private float value, sampleValue;

    // one query per series, matched by index
    private ArrayList queries = new ArrayList();
    /**
     * Ten entries in the same order as the ten queries, joined by the loop index j; if this list
     * were the shorter one, series.get(j) would throw IndexOutOfBoundsException once j passed its
     * end.
     */
    private ArrayList series = new ArrayList();

    public monitorphysicalreadwritepersec(Connection conn, String type, String name) {

        connection = conn;
        dataset = new TimeSeriesCollection();

        queries.add("select end_time,value from v$sysmetric where metric_id = 2004");
        queries.add("select end_time,value from v$sysmetric where metric_id = 2006");
        queries.add("select end_time,value from v$sysmetric where metric_id = 2008");
        queries.add("select end_time,value from v$sysmetric where metric_id = 2010");
        queries.add("select end_time,value from v$sysmetric where metric_id = 2012");
        queries.add("select end_time,value from v$sysmetric where metric_id = 2014");
        queries.add("select end_time,value from v$sysmetric where metric_id = 2125");
        queries.add("select end_time,value from v$sysmetric where metric_id = 2127");
        queries.add("select end_time,value from v$sysmetric where metric_id = 2092");
        queries.add("select end_time,value from v$sysmetric where metric_id = 2100");

        series.add(new TimeSeries("Phy reads /sec", Millisecond.class));
        series.add(new TimeSeries("Phy writes /sec", Millisecond.class));
        series.add(new TimeSeries("Phy reads direct /sec", Millisecond.class));
        series.add(new TimeSeries("Phy writes direct /sec", Millisecond.class));
        series.add(new TimeSeries("Phy reads direct lob /sec", Millisecond.class));
        series.add(new TimeSeries("Phy writes direct lob /sec", Millisecond.class));
        series.add(new TimeSeries("Phy Read IO Requests /sec", Millisecond.class));
        series.add(new TimeSeries("Phy Write IO Requests /sec", Millisecond.class));
        series.add(new TimeSeries("Phy Read total IO requests /sec", Millisecond.class));
        series.add(new TimeSeries("Phy Write total IO requests /sec", Millisecond.class));

        // Registration order fixes each series' index in the collection, and JFreeChart uses that
        // index for line colour and legend order.
        dataset.addSeries((TimeSeries) series.get(0));
        dataset.addSeries((TimeSeries) series.get(1));
        dataset.addSeries((TimeSeries) series.get(2));
        dataset.addSeries((TimeSeries) series.get(3));
        dataset.addSeries((TimeSeries) series.get(4));
        dataset.addSeries((TimeSeries) series.get(5));
        dataset.addSeries((TimeSeries) series.get(6));
        dataset.addSeries((TimeSeries) series.get(7));
        dataset.addSeries((TimeSeries) series.get(8));
        dataset.addSeries((TimeSeries) series.get(9));

        // Fills each series with a first point before the chart is built, so the chart opens with
        // data instead of empty.
        processdata();

        // The three booleans after the dataset turn on the legend and tooltips and leave URLs off;
        // the legend is the only thing that tells the ten lines apart.
        JFreeChart chart = ChartFactory.createTimeSeriesChart("Physical read/writes per second", "Time", "count / second", dataset, true, true, false);
        plot = chart.getXYPlot();

        axis = plot.getDomainAxis();
        axis.setAutoRange(true);

        axis = plot.getRangeAxis();
        axis.setAutoRange(true);

        chartPanel = new ChartPanel(chart);
        chartPanel.setPreferredSize(new java.awt.Dimension(500, 270));

        setrefresh();
    }

    public void processdata() {

        // Ten sequential database round trips per call. Each point gets its own new Millisecond(),
        // so the ten points of one pass can carry slightly different timestamps.
        for (int j = 0; j < queries.size(); j++) {

            sql = (String) queries.get(j);

            getdata();

            if (data != null) {
                count = data.size();
                if (count != 0) {
                    // Parses the value column of the first row. For example, "12.5" becomes 12.5f
                    // and is added at the current millisecond. JFreeChart's TimeSeries.add throws
                    // SeriesException if this series already holds a point for that same
                    // millisecond.
                    value = Float.valueOf(((java.util.Vector) data.get(0)).get(1).toString()).floatValue();
                    ((TimeSeries) series.get(j)).add(new Millisecond(), value);

                } else {
                    setvariables();
                }
            } else {
                setvariables();
            }
        }
    }

    /**
     * Resets only the shared scratch field; no point is added, so a metric that returns no row
     * leaves its series unchanged for this pass.
     */
    public void setvariables() {
        value = 0.0f;
    }

    public void refreshpane() {

        // Re-attaching the existing dataset, then revalidating and repainting, makes the panel
        // redraw with the points processdata has added.
        plot.setDataset(dataset);
        chartPanel.revalidate();
        chartPanel.repaint();

    }

    public ChartPanel getchart() {
        return chartPanel;
    }

    /**
     * panelBuilder is inherited; this class never assigns it.
     */
    public JPanel getrefreshpane() {
        return panelBuilder.getPanel();
    }
}
