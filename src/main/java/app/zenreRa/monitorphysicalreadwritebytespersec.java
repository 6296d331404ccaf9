/*
 * Samples four system metrics on each processdata call and plots them as lines in one auto-ranging
 * time-series chart. The constructor pairs each query with the TimeSeries at the same list index
 * and registers every series in one TimeSeriesCollection. It takes a first sample, then builds the
 * chart and panel, and calls setrefresh last. processdata works through the inherited sql, getdata
 * and data members and adds at most one point per series, stamped with the current millisecond.
 * refreshpane re-attaches the same dataset and repaints.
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

public class monitorphysicalreadwritebytespersec extends monitorcommon implements monitorinterface {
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
     * Kept in the same order as queries: the row fetched by queries.get(j) lands in series.get(j),
     * so adding an entry to one list but not the other shifts every later pairing.
     */
    private ArrayList series = new ArrayList();

    public monitorphysicalreadwritebytespersec(Connection conn, String type, String name) {

        connection = conn;
        dataset = new TimeSeriesCollection();

        queries.add("select end_time,value from v$sysmetric where metric_id = 2124");
        queries.add("select end_time,value from v$sysmetric where metric_id = 2126");
        queries.add("select end_time,value from v$sysmetric where metric_id = 2128");
        queries.add("select end_time,value from v$sysmetric where metric_id = 2093");

        series.add(new TimeSeries("Phy Write Total Bytes /Sec", Millisecond.class));
        series.add(new TimeSeries("Phy Read Bytes /Sec", Millisecond.class));
        series.add(new TimeSeries("Phy Write Bytes /Sec", Millisecond.class));
        series.add(new TimeSeries("Phy Read total bytes /Sec", Millisecond.class));

        dataset.addSeries((TimeSeries) series.get(0));
        dataset.addSeries((TimeSeries) series.get(1));
        dataset.addSeries((TimeSeries) series.get(2));
        dataset.addSeries((TimeSeries) series.get(3));

        // Runs before the chart exists, so the first render already has one point for each series
        // whose query returned a row; processdata touches only the series, never plot or
        // chartPanel.
        processdata();

        JFreeChart chart = ChartFactory.createTimeSeriesChart("Physical read/writes per second", "Time", "bytes / sec", dataset, true, true, false);
        plot = chart.getXYPlot();

        axis = plot.getDomainAxis();
        axis.setAutoRange(true);

        axis = plot.getRangeAxis();
        axis.setAutoRange(true);

        chartPanel = new ChartPanel(chart);
        chartPanel.setPreferredSize(new java.awt.Dimension(500, 270));

        // Called only after plot and chartPanel are assigned, because refreshpane dereferences
        // both.
        setrefresh();
    }

    public void processdata() {

        for (int j = 0; j < queries.size(); j++) {

            // getdata takes its statement from the inherited sql field, so sql is reassigned
            // before every call.
            sql = (String) queries.get(j);

            getdata();

            if (data != null) {
                count = data.size();
                if (count != 0) {
                    // Reads column 1 (value) of the first row only; end_time in column 0 is
                    // ignored, and the point is stamped with the local current time. A string such
                    // as "1048576" becomes 1048576.0f; a non-numeric one throws
                    // NumberFormatException.
                    value = Float.valueOf(((java.util.Vector) data.get(0)).get(1).toString()).floatValue();
                    ((TimeSeries) series.get(j)).add(new Millisecond(), value);

                } else {
                    // No row for this metric: nothing is added, so this series has no point for
                    // this pass. setvariables only zeroes the scratch field value.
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

        // Re-sets the same collection object, whose series processdata has already grown, so
        // together with revalidate and repaint the panel redraws with the latest points.
        plot.setDataset(dataset);
        chartPanel.revalidate();
        chartPanel.repaint();

    }

    public ChartPanel getchart() {
        return chartPanel;
    }

    public JPanel getrefreshpane() {
        return panelBuilder.getPanel();
    }
}
