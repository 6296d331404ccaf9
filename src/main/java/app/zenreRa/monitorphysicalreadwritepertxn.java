/*
 * Samples six per-transaction system metrics and plots them as six lines in one auto-ranging
 * time-series chart. queries and series are parallel lists matched by index. The constructor
 * registers every series in one TimeSeriesCollection and gives each a first point through
 * processdata. It then creates the chart, keeps its XYPlot and wraps it in a ChartPanel before
 * calling setrefresh. Each later processdata pass reuses the inherited sql, getdata and data
 * members to add one point for each metric that returns a row.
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

public class monitorphysicalreadwritepertxn extends monitorcommon implements monitorinterface {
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
    private Comparable[] labels;

    private XYPlot plot;
    private TimeSeriesCollection dataset;
    private double[][] values;
    private ValueAxis axis;
    private float value;

    // one query per series, matched by index
    private ArrayList queries = new ArrayList();
    /**
     * Six series, built below in the same order as the six queries; position j in both lists
     * refers to the same metric.
     */
    private ArrayList series = new ArrayList();

    public monitorphysicalreadwritepertxn(Connection conn, String type, String name) {

        connection = conn;
        dataset = new TimeSeriesCollection();

        queries.add("select end_time,value from v$sysmetric where metric_id = 2005");
        queries.add("select end_time,value from v$sysmetric where metric_id = 2007");
        queries.add("select end_time,value from v$sysmetric where metric_id = 2009");
        queries.add("select end_time,value from v$sysmetric where metric_id = 2011");
        queries.add("select end_time,value from v$sysmetric where metric_id = 2013");
        queries.add("select end_time,value from v$sysmetric where metric_id = 2015");

        series.add(new TimeSeries("Phy reads /txn", Millisecond.class));
        series.add(new TimeSeries("Phy writes /txn", Millisecond.class));
        series.add(new TimeSeries("Phy reads direct /txn", Millisecond.class));
        series.add(new TimeSeries("Phy writes direct /txn", Millisecond.class));
        series.add(new TimeSeries("Phy reads direct lob /txn", Millisecond.class));
        series.add(new TimeSeries("Phy writes direct lob /txn", Millisecond.class));

        dataset.addSeries((TimeSeries) series.get(0));
        dataset.addSeries((TimeSeries) series.get(1));
        dataset.addSeries((TimeSeries) series.get(2));
        dataset.addSeries((TimeSeries) series.get(3));
        dataset.addSeries((TimeSeries) series.get(4));
        dataset.addSeries((TimeSeries) series.get(5));

        // Takes the first sample while only the series exist; processdata does not need plot or
        // chartPanel, which are created afterwards.
        processdata();

        // The legend is switched on so the six lines can be told apart; tooltips are on and URLs
        // off.
        JFreeChart chart = ChartFactory.createTimeSeriesChart("Physical read/writes per transaction", "Time", "count / second", dataset, true, true, false);
        plot = chart.getXYPlot();

        // With both axes auto-ranging, the time axis widens as points accumulate and the value
        // axis rescales to whatever values are present.
        axis = plot.getDomainAxis();
        axis.setAutoRange(true);

        axis = plot.getRangeAxis();
        axis.setAutoRange(true);

        chartPanel = new ChartPanel(chart);
        // Only a preferred size; the enclosing layout decides the final size.
        chartPanel.setPreferredSize(new java.awt.Dimension(500, 270));

        setrefresh();
    }

    public void processdata() {

        // One query and one series per iteration, so a single call adds at most six points.
        for (int j = 0; j < queries.size(); j++) {

            sql = (String) queries.get(j);

            getdata();

            if (data != null) {
                count = data.size();
                if (count != 0) {
                    // Uses the value column of the first row and ignores any further rows. For
                    // example, "0.75" becomes 0.75f, added at the current millisecond.
                    value = Float.valueOf(((java.util.Vector) data.get(0)).get(1).toString()).floatValue();
                    ((TimeSeries) series.get(j)).add(new Millisecond(), value);
                } else {
                    // An empty result adds no point; this series simply skips this pass.
                    setvariables();
                }
            } else {
                setvariables();
            }
        }
    }

    public void setvariables() {
        value = 0.0f;
    }

    public void refreshpane() {

        // Same dataset object re-set, then revalidate and repaint, so the panel shows the newly
        // added points.
        plot.setDataset(dataset);
        chartPanel.revalidate();
        chartPanel.repaint();

    }

    public ChartPanel getchart() {
        return chartPanel;
    }

    /**
     * Returns the inherited panelBuilder's panel; nothing in this class builds it.
     */
    public JPanel getrefreshpane() {
        return panelBuilder.getPanel();
    }
}
