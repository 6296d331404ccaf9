/*
 * Shows free-list contention as a percentage on a dial meter. The constructor sets the query and
 * creates a single value dataset that processdata fills. It then builds the meter on that dataset.
 * refreshpane sets the same dataset on the plot again and repaints, so each refresh changes only
 * the one value stored in the dataset.
 */
package app.zenreRa;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.sql.Connection;
import java.util.Vector;

import javax.swing.JPanel;

import org.jfree.chart.ChartPanel;
import org.jfree.chart.JFreeChart;
import org.jfree.chart.plot.DialShape;
import org.jfree.chart.plot.MeterInterval;
import org.jfree.chart.plot.MeterPlot;
import org.jfree.data.Range;
import org.jfree.data.general.DefaultValueDataset;

public class monitorfreelistcontention extends monitorcommon implements  monitorinterface{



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
	private MeterPlot meterPlot;
	private DefaultValueDataset dataset;
	
	
	
	
	
	//constructor
	public monitorfreelistcontention(Connection connection, String label, String title){
		this.connection=connection;
		// The value is the count of free-list waits divided by logical reads (db block gets plus
		// consistent gets), times 100 and rounded to two places; for example, 50 waits over 100000
		// reads gives 0.05.
		this.sql= " select round(((select sum(decode(w.class,'free list',count,0)) from v$waitstat w)/  "+ 
				   "(select sum(decode(name,'db block gets',value,0))  "+ 
			 "+ sum(decode(name,'consistent gets',value,0)) from v$sysstat))*100,2)  "+ 
			 "from dual ";
		dataset  = new DefaultValueDataset();
	    // Called after the dataset is created and before the meter is built, so the first drawing
	    // already shows the current value.
	    processdata();	
	   
	    meterPlot = new MeterPlot(dataset);
	    meterPlot.setUnits("percent");
	    meterPlot.setRange(new Range(0.0,100.0));
	    // Here the green band covers the low end, 0 to 10 percent, because less contention is
	    // better.
	    meterPlot.addInterval(new MeterInterval(" ", new Range(0.0, 10.0), 
	    		Color.lightGray, new BasicStroke(2.0f), new Color(0,255,0, 64)));
	    meterPlot.setNeedlePaint(Color.darkGray);
	    meterPlot.setDialBackgroundPaint(Color.white);
	    meterPlot.setDialOutlinePaint(Color.gray);
	    meterPlot.setDialShape(DialShape.CHORD);
	    meterPlot.setMeterAngle(260);
	    meterPlot.setTickLabelsVisible(true);
	    meterPlot.setTickLabelFont(new Font("Dialog", Font.BOLD, 10));
	    meterPlot.setTickLabelPaint(Color.darkGray);
	    meterPlot.setTickSize(10.0);
	    meterPlot.setTickPaint(Color.lightGray);
	    meterPlot.setValuePaint(Color.gray);
	    JFreeChart chart = new JFreeChart("Freelist contention", JFreeChart.DEFAULT_TITLE_FONT, meterPlot, false);
	    chart.getTitle().setPaint(Color.white);
	    meterPlot.setValueFont(new Font("Dialog", Font.BOLD, 14));
	    chartPanel = new ChartPanel(chart);
	    chartPanel.setPreferredSize(new java.awt.Dimension(500, 270));
		this.setrefresh();

	
	} //end constructor

 

	//processdata method
	@Override
	public void processdata() {
		this.getdata();
		
		
	if(data!=null){
		 //if array is empty
		rowCount = data.size();	
		if (rowCount != 0) {
	
			// Only the first column of the first row matters, as the query selects from dual and
			// gives one value; a null value shows as 0.
			if(((Vector) data.get(0)).get(0)==null){
			   dataset.setValue(0);
			}else{
			   dataset.setValue(Double.valueOf (  ((Vector) data.get(0)).get(0).toString()   )     ); 				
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
		// The dataset object itself never changes; this passes the same dataset to the plot again
		// and repaints so the updated value is drawn.
		meterPlot.setDataset(dataset);
		chartPanel.revalidate();
		chartPanel.repaint();	
	}

	
	
	 //resets the meter when no data is available
		 public void setvariables(){
		        // Zero puts the needle at the dial's start whenever the query gives no rows or no
		        // data.
		        rowCount = 1;	   	        
		        dataset.setValue(0);		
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
