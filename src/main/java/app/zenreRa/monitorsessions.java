/*
 * Charts the database's session count over time as a rolling line one minute wide. The constructor
 * fetches once through processdata, builds a time series chart around a series that starts empty,
 * and then calls setrefresh. processdata only stores the latest count in totalSessions.
 * refreshpane turns that stored count into a point with the current time, so a point appears only
 * when refreshpane runs.
 */
package app.zenreRa;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.sql.Connection;
import java.util.Vector;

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

/****
 * A class that renders a real time chart for total sessions. Extends monitorcommon and
 * implements monitorinterface. ChartPanel renders the actual chart using the JFreeChart
 * library.
 */ 

public class monitorsessions extends monitorcommon 
	implements monitorinterface {
	private JPanel controlPanel;
	private JPanel buttonPanel;
	private JPanel labelPanel;
	private JPanel contentPanel;
	private GridBagLayout mainLayout;
	private GridBagLayout panelLayout;
	private GridBagLayout chartLayout;
	private GridBagLayout controlLayout;
	private GridBagLayout buttonLayout;
	private GridBagConstraints constraints;
	private int gridRow;
	private int rowCount;
	private buildconstraints constraintBuilder; 
	private objectProcessing xmlProcessor; 
	private String chartTitle;
	private ChartPanel chartPanel;
	private Comparable[] timeLabels;
	private XYPlot plot;
	private TimeSeriesCollection dataset;
	private TimeSeries series;
	private double[][] values;
	private ValueAxis rangeAxis;
	private int pollCount;
	private int totalSessions;

//Constructor, Instantiate and initialise necessary variables here
	public monitorsessions(Connection paramConnection, String paramQueryType, String 		paramTitle) 	
	{
	 	new objectProcessing(); 
	 	connection = paramConnection;
		// The query returns one row: database time, total session count and active session count.
		// processdata reads the count from column index 1.
		sql = "select sysdate,count(sid),sum(decode(status,'ACTIVE',1,0)) from v$session ";
		// This first fetch runs before series exists, so its count waits in totalSessions until
		// the first refreshpane plots it.
		processdata();
		series = new TimeSeries ("Total Sessions",Millisecond.class);
		dataset = new TimeSeriesCollection(series);		
		JFreeChart chart = ChartFactory.createTimeSeriesChart (
			"Total Sessions",
			"Time","Value",
			dataset,true,true,false);
		plot = chart.getXYPlot();	
		// rangeAxis first holds the time axis, to fix its window at 60000 ms (one minute). It is
		// then reassigned to the value axis, which is the axis refreshpane later adjusts.
		rangeAxis = plot.getDomainAxis();
		rangeAxis.setAutoRange(true);
		rangeAxis.setFixedAutoRange(1*60000);
		rangeAxis = plot.getRangeAxis();
		// Values start on a 0 to 200 scale, and refreshpane only ever raises the upper bound.
		rangeAxis.setRange(0.0, 200.0);
		chartPanel = new ChartPanel(chart);
		chartPanel.setPreferredSize(new Dimension(500,270));
		setrefresh();
	}
	
	@Override
	public void processdata()
	{
		getdata();
		if ((data == null))
		{
			setvariables();
			return;
		}
		rowCount = data.size();
		if (rowCount == 0)
		{
			setvariables();
			return;
		}
		// Column 1 goes through toString and Integer.valueOf, so a null cell throws
		// NullPointerException and non-integer text throws NumberFormatException.
		totalSessions =
			Integer.valueOf(((Vector)data.get(0)).get(1).toString()).intValue();
		Integer.valueOf(((Vector)data.get(0)).get(2)
							.toString()).intValue();
	}
	
	public void setvariables()
	{
		// Zero is what refreshpane plots after a fetch that gives null or no rows.
		totalSessions=0;
	}
	
	@Override
	public void refreshpane()
	{
		// Each call stamps the stored count with the current time. Nothing here removes old
		// points; the one-minute domain window only limits what is shown.
		series.add(new Millisecond(),totalSessions);
		// Example: with the bound at 200 and 250 sessions, the bound becomes 250. It is never
		// lowered again.
		if (totalSessions > rangeAxis.getUpperBound())
			rangeAxis.setUpperBound(totalSessions);
		dataset = new TimeSeriesCollection(series);
		plot.setDataset(dataset);
		chartPanel.revalidate();
		chartPanel.repaint();
	}
	
	@Override
	public ChartPanel getchart ()
	{
		return chartPanel;	
	}
	
	@Override
	public JPanel getrefreshpane ()
	{
		return panelBuilder.getPanel();
	}
}
