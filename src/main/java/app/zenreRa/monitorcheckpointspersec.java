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
 * The Class monitorcheckpointspersec.
 */
public class monitorcheckpointspersec extends monitorcommon implements monitorinterface{
	
	/** The main panel. */
	private JPanel mainPanel;
	
	/** The chart holder. */
	private JPanel chartHolder;
	
	/** The south panel. */
	private JPanel southPanel;
	
	/** The north panel. */
	private JPanel northPanel;
	
	/** The main layout. */
	private GridBagLayout mainLayout;
	
	/** The chart layout. */
	private GridBagLayout chartLayout;
	
	/** The south layout. */
	private GridBagLayout southLayout;
	
	/** The north layout. */
	private GridBagLayout northLayout;
	
	/** The extra layout. */
	private GridBagLayout extraLayout;
	
	/** The constraints. */
	private GridBagConstraints constraints;
	
	/** The index. */
	private int index;
	
	/** The size. */
	private int size;
	
	/** The constraint builder. */
	private buildconstraints constraintBuilder;
	
	/** The processor. */
	private objectProcessing processor;

	/** The text. */
	private String text;
	
	/** The chart panel. */
	private ChartPanel chartPanel;
	
	/** The labels. */
	private Comparable[] labels;
	
	/** The plot. */
	private XYPlot plot;
	
	 /** The dataset. */
 	private TimeSeriesCollection dataset;
	
   	/** The values. */
   	private double[][] values;
   	
   	/** The axis. */
   	private ValueAxis axis;
   	
   	/** The value. */
   	private float value,lastValue;

   	/** The queries. */
   	private ArrayList queries;
   	
   	/** The series list. */
   	private ArrayList seriesList;

	/**
	 * Instantiates a new monitorcheckpointspersec.
	 *
	 * @param connection the connection
	 * @param text the text
	 * @param title the title
	 */
	public monitorcheckpointspersec(Connection connection, String text, String title){

		// The subclass constructor runs after monitorcommon's, so data and the refresh listener
		// already exist here.
		processor=new objectProcessing();
		queries=new ArrayList();
		seriesList = new ArrayList();

		this.connection=connection;

		dataset = new TimeSeriesCollection();

        // Each query is paired with the series at the same index in seriesList; only column 1
        // (value) of the first row is used.
        queries.add("select end_time,value from v$sysmetric where metric_id = 2033 and group_id = 2");

        // Each refresh adds one point stamped with the local time of the refresh, not with
        // end_time; adding a second point in an already used millisecond makes the series throw.
        seriesList.add(new TimeSeries("Checkpoints Per Sec",Millisecond.class));
        dataset.addSeries((TimeSeries)seriesList.get(0));

		// Loads the first point before the chart is built.
		processdata();

		JFreeChart chart = ChartFactory.createTimeSeriesChart("Checkpoints Per Sec", "Time interval", "Checkpoints per second",
				dataset, true, true, false);
		plot = chart.getXYPlot();
		axis = plot.getDomainAxis();
   	    // Both axes rescale to the points present.
   	    axis.setAutoRange(true);
		axis = plot.getRangeAxis();
   	    axis.setAutoRange(true);

		chartPanel = new ChartPanel(chart);
		chartPanel.setPreferredSize(new Dimension(500,270));
		
		setrefresh();

	}

	/* (non-Javadoc)
	 * @see monitorcommon#processdata()
	 */
	public void processdata(){
		for(int i=0;i<queries.size();i++){
			sql=(String)queries.get(i);
			getdata();
			if(data==null){
				setvariables();
			}else{
				size=data.size();
				if(size==0){
					setvariables();
				}else{
					value=Float.valueOf(((Vector)data.get(0)).get(1).toString()).floatValue();
					((TimeSeries)seriesList.get(i)).add(new Millisecond(),value);
				}
			}
		}
	}
	
	/* (non-Javadoc)
	 * @see monitorcommon#setvariables()
	 */
	public void setvariables(){
		// A failed or empty query adds no point to the series; only value is reset.
		value=0;
	}

	/* (non-Javadoc)
	 * @see monitorcommon#refreshpane()
	 */
	public void refreshpane(){
		// Reattaching the same collection makes the plot redraw with the points added since the
		// last refresh.
		plot.setDataset(dataset);
		chartPanel.revalidate();
		chartPanel.repaint();
	}
	
	/* (non-Javadoc)
	 * @see monitorcommon#getchart()
	 */
	public ChartPanel getchart(){
	return chartPanel;
	}
	
	/* (non-Javadoc)
	 * @see monitorcommon#getrefreshpane()
	 */
	public JPanel getrefreshpane(){
		return panelBuilder.getPanel();
	}

}
