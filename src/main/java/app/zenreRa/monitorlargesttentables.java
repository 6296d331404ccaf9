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
import org.jfree.chart.renderer.category.CategoryItemRenderer;
import org.jfree.data.category.CategoryDataset;
import org.jfree.data.general.DatasetUtilities;

import v_10_2_0_3_0.xml.objectProcessing;

/**
 * Horizontal bar chart of the ten largest tables in dba_segments. The bar data is rebuilt from the
 * query result on every processdata call.
 */
public class monitorlargesttentables extends monitorcommon implements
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
	private double[] amounts;
	private Comparable[] labels ;
	private CategoryDataset dataset;
	private Comparable[] seriesNames ;
	private double[][] seriesValues ;	
	private CategoryPlot plot ;
	
	/**
	 * The inner query sorts by size before the outer rownum filter is applied, so rownum < 11
	 * keeps the ten largest. Sizes are bytes/(1024*1024), e.g. 52428800 bytes gives 50 MB.
	 */
	public monitorlargesttentables(Connection connection, String name, String description) {
		
		new objectProcessing();
		//get connection
		this.connection = connection;
		//set query
		sql = " select table_name,size_in_mb from " +
				" (select owner||'.'||segment_name table_name, bytes/(1024*1024)" +
				" size_in_mb " +
				" from dba_segments " +
				" where segment_type = 'TABLE' " +
				" order by size_in_mb desc) " +
		" where rownum < 11 "
		;
		//get data
		processdata();
		
		//create dataset
		seriesNames = new Comparable[]{"Size in MB"};
        // processdata must run before this line because it fills labels and seriesValues, whose
        // lengths must match.
        dataset = DatasetUtilities.createCategoryDataset(seriesNames, labels, seriesValues);
		
		//create chart
        JFreeChart chart=ChartFactory.createStackedBarChart("Largest ten tables ","","size",dataset,
        		PlotOrientation.HORIZONTAL,true, true, false);
        chart.setBackgroundPaint(new Color(249,231,236));
        
        
        plot = chart.getCategoryPlot();
        final CategoryItemRenderer renderer = plot.getRenderer();
        // Series 0 is the only series, "Size in MB".
        renderer.setSeriesPaint(0, new Color(128,0,0));

		//create panel
        chartPanel = new ChartPanel(chart);
		chartPanel.setPreferredSize(new Dimension(500, 270));
				
		//set refresh pane
		setrefresh();
	    
	}

	/**
	 * Column 0 of each row becomes the bar label and column 1 the size. A null size shows as 0.
	 */
	public void processdata() {

		//put into a vector of vectors
		//get data
		getdata();
		
		//if vector not empty, process it
		if (data != null) {
			//get number of rows
			count = data.size();
			if (count != 0) {

				//create 2 arrays, one for labels and one for amounts
				labels = new Comparable[count];
				amounts = new double[count];
				
				for (int i = 0; i < count; i++) {
					//set table name
					labels[i] = (Comparable) ((Vector) data.get(i)).get(0);
					
					//set amount
					if ( ((Vector) data.get(i)).get(1) == null) {
						amounts[i] = 0;
					}
					else {
						
						// Going through toString accepts whatever numeric type the driver returns.
						// A non-numeric text makes Double.valueOf throw NumberFormatException.
						amounts[i] = Double.valueOf(((Vector)data.get(i)).get(1).toString()).doubleValue();
					}
				}
				
				//add amounts array to values for relevant serie
				seriesValues = new double[][]{amounts};
				
				
			} else {

				// An empty or missing result falls back to one placeholder bar.
				setvariables();
				
			}
		} else {

			setvariables();
			
		}
		
	}

	/**
	 * Keeps the dataset non-empty with one category labelled "0" and value 0, so labels and
	 * seriesValues stay the same length.
	 */
	public void setvariables() {

		//set number of rows to 1
		count = 1;
		//create 2 arrays, one for labels and one for amounts
		labels = new Comparable[count];
		amounts = new double[count];
		//set table name label to 0
		labels[0] = "0";
		//set table name amount to 0
		amounts[0] = 0;
		
		//add amounts array to values for relevant serie
		seriesValues = new double[][]{amounts};
	}
	
	/**
	 * Builds a fresh dataset from the arrays of the last processdata call. seriesNames is set once
	 * in the constructor and reused here.
	 */
	public void refreshpane() {
		
		//populate dataset
		dataset = DatasetUtilities.createCategoryDataset(seriesNames, labels, seriesValues);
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
