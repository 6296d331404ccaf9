/*
 * Shows each index segment's share of total index storage as a pie chart, with one slice per index
 * named owner.segment. processdata clears a single pie dataset and refills it from the query rows.
 * The constructor builds the chart around that dataset, so refreshpane only sets it on the plot
 * again and repaints.
 */
package app.zenreRa;

import java.awt.Color;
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

public class monitorindexpercentage  extends monitorcommon implements monitorinterface {




	//set up panel variables
	private JPanel topPanel;
	private JPanel controlPanel;
	private JPanel leftPanel;
	private JPanel rightPanel;
	private GridBagLayout topLayout;
	private GridBagLayout middleLayout;
	private GridBagLayout bottomLayout ;
	private GridBagLayout leftLayout;
	private GridBagLayout rightLayout;
	private GridBagConstraints constraints;
	private int columnCount;
	private int rowCount;
	private buildconstraints constraintBuilder;
	private String title;
	private ChartPanel chartPanel;
	private double sizes[];
	private Comparable names[];
	private DefaultPieDataset dataset;   
	private Comparable labels[];
	private double values[][];
	private PiePlot plot;
	
	
	
	
	
	//constructor
	public monitorindexpercentage(Connection connection, String label, String title){
		this.connection=connection;
		// Sizes are in MB and the rows come largest first, so slices are added in order of size.
		this.sql=" select owner||'.'||segment_name index_name, bytes/(1024*1024) size_in_mb "+
                  " from dba_segments " +
                  " where segment_type = 'INDEX' " +
                  " order by size_in_mb desc ";
		dataset  = new DefaultPieDataset();
	    processdata();
	    JFreeChart chart =   
	      ChartFactory.createPieChart("Index size percentage",  dataset, false, true, false);       
	      chart.setBackgroundPaint(new Color(249, 231, 236));
	      plot = (PiePlot) chart.getPlot();
	      plot.setLabelFont(new Font("SansSerif", Font.PLAIN, 12));
	      plot.setNoDataMessage("No data available");
	      // With circular turned off, the pie can stretch into an ellipse to fill the panel.
	      plot.setCircular(false);
	      plot.setLabelGap(0.02);
	         
	      // Display the pie plot in a panel
	      chartPanel = new ChartPanel(chart);
	      chartPanel.setPreferredSize(new java.awt.Dimension(500, 270));
	      this.setrefresh();
	   
	} //end constructor

 

	//processdata method
	@Override
	public void processdata() {
		this.getdata();
		// Clearing first removes slices for indexes that no longer appear in the result; without
		// it, a dropped index would keep its old slice.
		dataset.clear();
	if(data!=null){
		 //if array is empty
		rowCount = data.size();
		if (rowCount != 0) {
		
			names = new Comparable[rowCount];
			sizes = new double[rowCount];
			
			for(int k=0;k<rowCount;k++){
			 names[k]= (Comparable) ( (Vector) data.get(k)).get(0);
			    if(((Vector) data.get(k)).get(1)==null){
			    sizes[k]=0.0;
			    }else{
			    sizes[k]= Double.valueOf(((Vector) data.get(k)).get(1).toString());
			    }
			    
			    // setValue on a key that already exists replaces its value, so if the same
			    // owner.name appears twice only the last row's size remains.
			    dataset.setValue(names[k], sizes[k]);
			    
			}
			
		}else{
	      this.setvariables();
	      }	
	}else{
	this.setvariables();
	}
			
	}	
	
	//refreshpane method
	@Override
	public void refreshpane() {
		plot.setDataset(dataset);
		chartPanel.revalidate();
		chartPanel.repaint();	
	}

	
	
	 //fills in a single empty entry when no data is available
		 public void setvariables(){
		        // Only the arrays get a placeholder here; the pie dataset stays cleared, so the
		        // plot shows its "No data available" message instead of a slice.
		        rowCount = 1;	   	        
		    			
		    	
		    	names = new Comparable[rowCount];
				sizes = new double[rowCount];
				
				names[0] =  "0";
				sizes[0] =  0.0;
		 }

		
		
		
	@Override
	public ChartPanel getchart() {
			return chartPanel;
		}

		
		
		@Override
		public JPanel getrefreshpane() {
			return panelBuilder.getPanel();
		}
	


	
	
	
}
