/*
 * Draws a pie chart of how the SGA is split among its components, built from one query. The
 * constructor creates pieDataset before the first processdata call because processdata writes
 * slices straight into it, and the chart then wraps that same dataset. Later processdata calls
 * update slices in place, and refreshpane reattaches the dataset and repaints.
 */
package app.zenreRa;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.sql.Connection;
import java.util.Vector;

import javax.swing.JPanel;

import org.jfree.chart.ChartFactory;
import org.jfree.chart.ChartPanel;
import org.jfree.chart.JFreeChart;
import org.jfree.chart.plot.PiePlot;
import org.jfree.data.general.DefaultPieDataset;

/****
 * A class that renders a cake chart for SGA usage summary. Extends monitorcommon and
 * implements monitorinterface. ChartPanel renders the actual chart using the JFreeChart
 * library.
 */ 

public class monitorsgausage extends monitorcommon 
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
	private String queryTitle;
	private ChartPanel chartPanel;
	private Comparable[] sliceNames;
	private double[] sliceValues;
	private DefaultPieDataset pieDataset;
        private Comparable[] categoryNames;
	private double[][] valueTable;  
	private PiePlot plot;

//Constructor, Instantiate and initialise necessary variables here
	public monitorsgausage(Connection paramConnection, String paramQueryType, String 		paramTitle) 	
	{	 	
		connection = paramConnection;
		// Three summary rows are filtered out by name, compared in upper case so the match ignores
		// stored case. The remaining rows give a name and a size in bytes.
		sql = 
		"select name,bytes from v$sgainfo where "+
		"upper(name) != 'MAXIMUM SGA SIZE' and "+ 
		"upper(name) != 'STARTUP OVERHEAD IN SHARED POOL' and "+
		"upper(name) != 'GRANULE SIZE' ";
		pieDataset = new DefaultPieDataset();
		processdata();
		JFreeChart chart = ChartFactory.createPieChart(
				"SGA Allocation percentage",
				pieDataset,true,true,false);		
		chart.setBackgroundPaint(new Color(249, 231, 236));
		plot=(PiePlot) chart.getPlot();
		plot.setLabelFont(new Font("SansSerif", Font.PLAIN, 12));
		plot.setNoDataMessage("No data available");
		plot.setCircular(false);
		plot.setLabelGap(0.02);
		chartPanel = new ChartPanel(chart);
		chartPanel.setPreferredSize(new Dimension(500,270));
		setrefresh();
	}
	
	@Override
	public void processdata()
	{
		getdata();
		// On a null or empty fetch the dataset is left as it was, so at startup the plot shows its
		// no-data message.
		if ((data == null)) {
			setvariables();
			return;
		}
		rowCount = data.size();
		if (rowCount == 0) {
			setvariables();
			return;
		}
		sliceNames = new Comparable[rowCount];
		sliceValues = new double[rowCount];
		for(int i = 0; i < rowCount; i++) {
			// Column 0 must already be a Comparable, such as a String, or the cast throws
			// ClassCastException.
			sliceNames[i] = 
				(Comparable)((Vector)data.get(i)).get(0);
			// A null byte count becomes a zero slice instead of failing in toString.
			if (((Vector)data.get(i)).get(1) == null)
				sliceValues[i] = 0.00;
			else
				sliceValues[i] =
					Double.valueOf(((Vector)data.get(i))
					.get(1).toString())
					.doubleValue();
			// setValue replaces the value of a name already present, so repeated fetches update
			// slices in place. Names missing from a later fetch keep their last value, since the
			// dataset is never cleared here.
			pieDataset.setValue(sliceNames[i],sliceValues[i]);
		}
		
	}
	
	public void setvariables()
	{
		// Resets the slice arrays to one placeholder with name "0" and value 0. The pie keeps
		// whatever pieDataset already holds.
		rowCount=1;
		sliceNames = new Comparable[rowCount]; 
		sliceValues = new double[rowCount];
		sliceNames[0]="0"; 
		sliceValues[0]=0.0;
	}
	
	@Override
	public void refreshpane()
	{
		// processdata already changed pieDataset in place, so this sets the same object again and
		// repaints.
		plot.setDataset(pieDataset);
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
