/*
 * Charts how many megabytes of each database file are used and how many are free, as a horizontal
 * stacked bar chart. The constructor stores the connection and query, then calls processdata to
 * turn the result rows into parallel arrays of names, used sizes and free sizes. It builds the
 * dataset and the chart from those arrays. refreshpane rebuilds only the dataset from the arrays
 * processdata last stored and swaps it into the same plot, so the chart is created once.
 */
package app.zenreRa;

import java.awt.Color;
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
import org.jfree.data.category.CategoryDataset;
import org.jfree.data.general.DatasetUtilities;

import v_10_2_0_3_0.xml.objectProcessing;

public class  monitordatafileusage extends monitorcommon implements  monitorinterface{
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
	private  objectProcessing xmlProcessor;
	private String label;
	private ChartPanel chartPanel;
	private double usedSpace[];
	private double freeSpace[];
	private Comparable categories[];
	private CategoryDataset dataset;   
	private Comparable series[];
	private double values[][];
	private CategoryPlot plot;
	
	
	
	//constructor
	public monitordatafileusage(Connection connection, String label, String title){
	new objectProcessing();
	this.connection = connection;
	// For a regular data file, used space is the file total minus its free extents; nvl counts a
	// file with no free-space rows as zero free. For example, a 500 MB file with 120 MB free gives
	// used 380 and free 120. The UNION adds temporary files, with both values in MB rounded to two
	// places.
	this.sql="select c.file_name, b.tbs_size - nvl(a.free_space,0) as used_space,  a.free_space as free_space "+
               "from (select file_id, round(sum(bytes)/1024/1024 ,2) as free_space "+
               "from dba_free_space group by file_id) a,  "+
               "(select file_id, sum(bytes)/1024/1024 as tbs_size from dba_data_files group by file_id) b , "+
               "dba_data_files c where a.file_id(+)=b.file_id and b.file_id = c.file_id "+
               "UNION  "+
               "select d.name, round(sum(bytes_used)/1024/1024 ,2) as used_space, "+ 
               "               round(sum(bytes_free)/1024/1024 ,2) as free_space "+
               "from v$temp_space_header c,v$tempfile d where c.file_id = d.file# "+
               "group by d.name ";
    // Must run before the dataset is built, because categories and values stay null until
    // processdata or setvariables fills them.
    processdata();
    // Series order must match the row order of values, with usedSpace first and freeSpace second;
    // the series paints below use the same indexes 0 and 1.
    series = new Comparable[] {"Used Space", "Free Space"};
    dataset = DatasetUtilities.createCategoryDataset(series,categories, values);
    JFreeChart chart = null;
    chart = ChartFactory.createStackedBarChart("Space Usage by Datafile ",
    		"", "size in MB", dataset, PlotOrientation.HORIZONTAL, true, true, false);
    chart.setBackgroundPaint(new Color(249, 231, 236));    
    plot = chart.getCategoryPlot();
    plot.getRenderer().setSeriesPaint(0,new Color(128,0,0));
    plot.getRenderer().setSeriesPaint(1,new Color(0,0,255));
    
    chartPanel = new ChartPanel(chart);
    chartPanel.setPreferredSize(new java.awt.Dimension(500, 270));
    
    
	
    this.setrefresh();
	}//end constructor



	

	//processdata method
	@Override
	public void processdata() {
		this.getdata();
	if(data!=null){
		 //if array is empty
		rowCount = data.size();
		// An empty or missing result falls back to setvariables, so the arrays are never null or
		// zero length when the dataset is built.
		if (rowCount != 0) {
		
			categories = new Comparable[rowCount];
			usedSpace = new double[rowCount];
			freeSpace = new double[rowCount];
			
			for(int k=0;k<rowCount;k++){
				categories[k]= (Comparable) ( (Vector) data.get(k)).get(0);
			    // Each row is a Vector in select-list order: name, used, free. A null column
			    // becomes 0.0, and the other values are parsed through toString.
			    if(((Vector) data.get(k)).get(1)==null){
			    usedSpace[k]=0.0;
			    }else{
			    usedSpace[k]= Double.valueOf(((Vector) data.get(k)).get(1).toString());
			    }
			    if(((Vector) data.get(k)).get(2)==null){
			    freeSpace[k] = 0.0;
			    }else{
				freeSpace[k] = Double.valueOf(((Vector) data.get(k)).get(2).toString());
			    }
			}
			
		    // Fresh arrays are made on each call, so refreshpane has to recreate the dataset
		    // rather than reuse the old one.
		    values = new double[][]   { usedSpace, freeSpace }  ; 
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
		dataset = DatasetUtilities.createCategoryDataset(series,categories, values);		   
		plot.setDataset(dataset);
		chartPanel.revalidate();
		chartPanel.repaint();	
	}

	
	
	 //fills in a single empty row when no data is available
		 public void setvariables(){
		        // A single placeholder category "0", with zero used and zero free space, keeps the
		        // dataset valid and draws one empty bar.
		        rowCount = 1;	        
		    	categories = new Comparable[rowCount];
				usedSpace = new double[rowCount];
				freeSpace = new double[rowCount];
				categories[0]="0";
				 usedSpace[0] =0.0;
				 freeSpace[0] =0.0;				
				values= new double[][]   { usedSpace, freeSpace } ;	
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
