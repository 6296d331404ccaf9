/*
 * Shows the library cache pin hit ratio as a needle gauge from 0 to 100 percent. The constructor
 * sets the query, fills a single-value dataset through processdata, then wraps that dataset in a
 * meter plot, chart and chart panel before calling setrefresh. processdata takes the first column
 * of the first row of the inherited data after getdata, and refreshpane passes the dataset to the
 * plot again and repaints.
 */
package app.zenreRa;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Dimension;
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

public class monitorlibrarycachepinhitratio extends monitorcommon implements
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
	private String title;
	private ChartPanel chartPanel;
	private MeterPlot meterPlot;
	private DefaultValueDataset dataset;

	public monitorlibrarycachepinhitratio(Connection connection, String name, String description) {
		//get connection
		this.connection = connection;
		//set query
		sql = "select round(sum(pinhits)/sum(pins)*100,2) from v$librarycache ";
		// Created before processdata because processdata calls setValue on it; the plot below
		// shares this instance.
		dataset = new DefaultValueDataset();
		processdata();
		
        
        meterPlot = new MeterPlot(dataset);
		
        //create chart
        
        meterPlot.setUnits("percent");
        meterPlot.setRange(new Range(0d, 100d));
        // Marks 90 to 100 in translucent green; 880 pin hits over 1000 pins rounds to 88.00, just
        // outside the band.
        meterPlot.addInterval(new MeterInterval(" ", new Range(90d, 100d),Color.lightGray, new BasicStroke(2f), new Color(0, 255, 0, 64)));

        
        meterPlot.setNeedlePaint(Color.darkGray);
        meterPlot.setDialBackgroundPaint(Color.white);
        meterPlot.setDialOutlinePaint(Color.gray);
        meterPlot.setDialShape(DialShape.CHORD);
        // The dial covers 260 degrees, with ticks every 10 percent across the 0 to 100 range.
        meterPlot.setMeterAngle(260);
        meterPlot.setTickLabelsVisible(true);
        meterPlot.setTickLabelFont(new Font("Dialog", Font.BOLD, 10));
        meterPlot.setTickLabelPaint(Color.darkGray);
        meterPlot.setTickSize(10d);
        meterPlot.setTickPaint(Color.lightGray);
        meterPlot.setValuePaint(Color.gray);

        
		JFreeChart chart=new JFreeChart("Library cache pin hit ratio",  JFreeChart.DEFAULT_TITLE_FONT,  meterPlot,  false);
		chart.getTitle().setPaint(Color.white);
        meterPlot.setValueFont(new Font("Dialog", Font.BOLD, 14));

		//create panel
        chartPanel = new ChartPanel(chart);
		chartPanel.setPreferredSize(new Dimension(500, 270));
				
		//set refresh pane
		setrefresh();
	}

	public void processdata() {

		//get data
		getdata();
		
		//if vector not empty, process it
		if (data != null) {
			//get number of rows
			count = data.size();
			if (count != 0) {

				//check if pin ratio is null
				if ( ((Vector) data.get(0)).get(0) == null) {
					// A NULL ratio, as a sum over no rows returns, becomes 0 instead of being
					// parsed.
					dataset.setValue(0);
				}
				else {
					// Converts through toString, so any numeric column type parses; text that is
					// not a number would throw.
					dataset.setValue( Double.valueOf(((Vector)data.get(0)).get(0).toString()).doubleValue());
					
				}
				
			} else {

				setvariables();
				
			}
		} else {

			setvariables();
			
		}
		
	}

	/**
	 * Used when data is null or has no rows, leaving the gauge at 0.
	 */
	public void setvariables() {

		//set number of rows to 1
		count = 1;
		//set value to 0
		dataset.setValue(0);
		
	}
	
	/**
	 * Hands the plot the same dataset again, then revalidates and repaints the chart panel.
	 */
	public void refreshpane() {
		
		//populate dataset
		meterPlot.setDataset(dataset);
        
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
