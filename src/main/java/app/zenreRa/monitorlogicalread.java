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

/**
 * Time series chart of three logical-read metrics. Each processdata call adds at most one point to
 * each series.
 */
public class monitorlogicalread extends monitorcommon implements
		monitorinterface {

	private JPanel contentPanel; // content panel
	private JPanel controlPanel; // control panel
	private JPanel buttonPanel; // button panel
	private JPanel labelPanel; // label panel
	private GridBagLayout layout; // layout for top panel
	private GridBagLayout innerLayout;// layout for bottom
	private GridBagLayout tabLayout;// layout for bottom
	private GridBagLayout topLayout; // layout for bottom
	private GridBagLayout bottomLayout; // layout for bottom
	private GridBagConstraints constraints; // constraints
	private int index;
	private int count;
	private buildconstraints builder;
	private objectProcessing processor;
	private String title;
	private ChartPanel chartPanel;
	private Comparable[] labels ;
	private XYPlot plot ;
	private TimeSeriesCollection dataset;
	private double[][] seriesValues ;	
	private ValueAxis axis;
	private float value;
	private ArrayList queries;
	private ArrayList series;
	
	public monitorlogicalread(Connection connection, String name, String description) {
		
		new objectProcessing();
		//create array stack
		queries = new ArrayList();
		series = new ArrayList();
		//get connection
		this.connection = connection;
		
		dataset = new TimeSeriesCollection();
		
		//create 3 time series and set title
		//create query stack and push query to the query stack	
		//metric id 2030 = Logical Reads Per Second
		
		queries.add("select end_time,value from v$sysmetric where metric_id = 2030");
		//metric id 2031 = Logical Reads Per Txn
		queries.add("select end_time,value from v$sysmetric where metric_id = 2031");
		//metric id 2132 = Logical Reads Per User Call
		queries.add("select end_time,value from v$sysmetric where metric_id = 2132");
		
		// Series i is fed by query i, so queries and series must be added in the same order.
		series.add(new TimeSeries("Logical reads /sec", Millisecond.class));
		series.add(new TimeSeries("Logical reads /txn", Millisecond.class));
		series.add(new TimeSeries("Logical reads /user call", Millisecond.class));
		
		// The collection holds these same TimeSeries objects, so points added later appear without
		// re-adding them.
		dataset.addSeries((TimeSeries) series.get(0));
		dataset.addSeries((TimeSeries) series.get(1));
		dataset.addSeries((TimeSeries) series.get(2));
		
		//create dataset
		processdata();
		

        
      //create chart
        JFreeChart chart = ChartFactory.createTimeSeriesChart("Logical reads", "Time" , "count / second", dataset, true, true, false);
        
        plot = chart.getXYPlot();
        axis = plot.getDomainAxis();
        // Both axes auto-range so the view follows the growing series.
        axis.setAutoRange(true);
        axis = plot.getRangeAxis();
      	axis.setAutoRange(true);
        
		//create panel
        chartPanel = new ChartPanel(chart);
		chartPanel.setPreferredSize(new Dimension(500, 270));
		
        //set refresh pane
		setrefresh();
	}
	/**
	 * Column 1 of the first row is the value. The point is stamped with the local current
	 * millisecond, not with end_time. TimeSeries.add throws SeriesException for a period already
	 * present, so two calls within one millisecond fail.
	 */
	public void processdata() {
		//put into a vector of vectors
		//get data
		
		//loop for query count
		for (int i = 0; i < queries.size(); i++) {
			
			//get query
			sql = (String) queries.get(i);
			
			//get data
			getdata();
			
			
			//if vector not empty, process it
			if (data != null) {
				//get number of rows
				count = data.size();
				if (count != 0) {

					
					//add metric value to its time serie
					value = Float.valueOf(((Vector)data.get(0)).get(1).toString()).floatValue();
					((TimeSeries) series.get(i)).add(new Millisecond(), value);
					
					
				} else {

					// An empty result adds no point, leaving a gap in that series.
					setvariables();
					
				}
			} else {

				setvariables();
				
			}
		}
		
		
		
	}

	/**
	 * Only resets value; no point is added to any series.
	 */
	public void setvariables() {

		//set metric value to 0
		value = 0;
		
	}
	
	/**
	 * The dataset object never changes, so setting it again only prompts a redraw.
	 */
	public void refreshpane() {
		
		//populate dataset
        plot.setDataset(dataset);
      
		//repaint the panel
		chartPanel.revalidate();
		chartPanel.repaint();
	}
	
	public ChartPanel getchart(){
		
		return chartPanel;
	}
	
	public JPanel getrefreshpane(){
		return panelBuilder.getPanel();
	}
}
