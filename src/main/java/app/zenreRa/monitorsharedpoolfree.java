/*
 * Plots the shared pool's free percentage over time, with one line per query. queryList and
 * seriesList are parallel lists: the query at index i feeds the series at index i, so both must be
 * appended in the same order. Each processdata call runs every query once and adds at most one
 * point per series, stamped with the current time. refreshpane only reattaches the dataset and
 * repaints.
 */
package app.zenreRa;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.sql.Connection;
import java.util.ArrayList;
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
 * A class that renders a real time chart for shared pool utilization. Extends monitorcommon and
 * implements monitorinterface. ChartPanel renders the actual chart using the JFreeChart
 * library.
 */ 

public class monitorsharedpoolfree extends monitorcommon 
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
	private double[][] percentValues;
	private ValueAxis rangeAxis;
	private float percentFree;
	private float peakPercent;
	private ArrayList queryList; 
	private ArrayList seriesList;

//Constructor, Instantiate and initialise necessary variables here
	public monitorsharedpoolfree(Connection paramConnection, String paramQueryType, String 		paramTitle) 	
	{	 	
	 	new objectProcessing(); 
		queryList = new ArrayList();
		seriesList = new ArrayList();
	 	connection = paramConnection;
		dataset = new TimeSeriesCollection();		
		// The metric id and group id pick the rows read. processdata takes the value column of the
		// first row and ignores end_time.
		queryList.add
		("select end_time,value from v$sysmetric "+
			 "where metric_id = 2114 and group_id = 2");
		seriesList.add( new TimeSeries 
			("Shared pool free percentage", Millisecond.class));
		// The series joins the dataset before the first fetch, so the point processdata adds is
		// already part of the charted collection.
		dataset.addSeries((TimeSeries) seriesList.get(0));
		processdata();
		JFreeChart chart = ChartFactory.createTimeSeriesChart (
			"Shared pool free percentage",
			"Time interval","Percentage free",
			dataset,true,true,false);
		plot = chart.getXYPlot();	
		// Both axes autorange: the time axis grows with every point, and the value scale follows
		// the percentages seen.
		rangeAxis = plot.getDomainAxis();
		rangeAxis.setAutoRange(true);
		rangeAxis = plot.getRangeAxis();
		rangeAxis.setAutoRange(true);
		chartPanel = new ChartPanel(chart);
		chartPanel.setPreferredSize(new Dimension(500,270));
		setrefresh();
	}
	
	@Override
	public void processdata()
	{
		for(int i = 0; i < queryList.size(); i++)
		{	
			// Setting sql immediately before getdata pairs each fetch with query i, and series i
			// receives the result.
			sql = (String) queryList.get(i);
			getdata();
			if ((data != null))
			{
				rowCount = data.size();
				if (rowCount != 0)
				{
					// Only row 0 is read. A null value cell throws NullPointerException in
					// toString, and non-numeric text throws NumberFormatException.
					percentFree =
						Float.valueOf(((Vector)data.get(0))
						.get(1).toString())
						.floatValue();
					((TimeSeries)seriesList.get(i)).
						add(new Millisecond(),percentFree);
				   	// continue skips setvariables, which therefore runs only for a null or empty
				   	// result.
				   	continue;
				}
			}	
			// No point is added to this series after a failed or empty fetch, so the series gets
			// no point this round; zero is not plotted.
			setvariables();
		}
	}
	
	public void setvariables()
	{
		percentFree = (float) 0.0;
	}
	
	@Override
	public void refreshpane()
	{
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
