/*
 * Charts the ten statements with the highest elapsed time as horizontal stacked bars, showing CPU
 * time and elapsed time for each statement text. processdata fills the parallel arrays sqlTexts,
 * cpuValues and elapsedValues from the query, and packs the value arrays into valueTable. The
 * constructor and refreshpane each build a new category dataset from these arrays and seriesNames,
 * so the arrays' lengths must keep matching.
 */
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
import org.jfree.data.category.CategoryDataset;
import org.jfree.data.general.DatasetUtilities;

import v_10_2_0_3_0.xml.objectProcessing;

/****
 * A class that renders a stacked bar chart for top ten SQL's in elapsed time. Extends 
 * monitorcommon and implements monitorinterface. ChartPanel renders the actual chart
 * using the JFreeChart library.
 */ 

public class monitortoptensql extends monitorcommon 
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
	private String queryTitle;
	private ChartPanel chartPanel;
	private double[] cpuValues,elapsedValues;
	private Comparable[] sqlTexts;
	private CategoryDataset categoryDataset;
	private Comparable[] seriesNames;
	private double[][] valueTable;  
	private CategoryPlot categoryPlot;

//Constructor, Instantiate and initialise necessary variables here
	public monitortoptensql(Connection paramConnection, String paramQueryType, String 		paramTitle) 	
	{	 	
	 	new objectProcessing(); 
	 	connection = paramConnection;
		// The inner query sorts first and the outer ROWNUM filter then keeps ten rows, so the
		// result is the top ten by elapsed time; applying ROWNUM in the same query would limit the
		// rows before sorting them. Both times are divided by 1000 to match the axis label in
		// milliseconds.
		sql = "SELECT * FROM (SELECT sql_text, cpu_time / 1000 as cpu_time, "+
		"elapsed_time / 1000 as elapsed_time FROM "+
		"   v$sql ORDER BY elapsed_time DESC) WHERE"+
		" ROWNUM <= 10 ";
		processdata();
		// Index 0 is CPU time and index 1 is elapsed time, matching the row order of valueTable.
		seriesNames = 
			new Comparable[]{"CPU Time","Elapsed Time"};	   	
		categoryDataset = 
		DatasetUtilities.createCategoryDataset(seriesNames, sqlTexts, valueTable);
		// Stacking adds CPU time onto elapsed time, so a statement with 400 ms CPU and 1000 ms
		// elapsed gets a bar reaching 1400.
		JFreeChart chart = ChartFactory.createStackedBarChart(
			"Top ten SQLs ","","time in milliseconds",
			categoryDataset,
			PlotOrientation.HORIZONTAL,true,true,false);		
		chart.setBackgroundPaint(new Color(249, 231, 236));
		categoryPlot = chart.getCategoryPlot();
		// Series 0 (CPU time) is dark red and series 1 (elapsed time) blue.
		categoryPlot.getRenderer().setSeriesPaint(0,new Color(128,0,0));
		categoryPlot.getRenderer().setSeriesPaint(1,new Color(0,0,255));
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
		sqlTexts = new Comparable[rowCount];
		cpuValues = new double[rowCount];
		elapsedValues = new double[rowCount];
		for(int i = 0; i < rowCount; i++)
		{
			// The statement text becomes the category key. It must already be a Comparable or the
			// cast throws ClassCastException.
			sqlTexts[i] = 
				(Comparable)((Vector)data.get(i)).get(0);
			// A null CPU time becomes 0 instead of failing in toString.
			if (((Vector)data.get(i)).get(1) == null)
				cpuValues[i] = 0.00;
			else
				cpuValues[i] =
					Double.valueOf(((Vector)data.get(i))
					.get(1).toString())
					.doubleValue();
			// A null elapsed time becomes 0 in the same way.
			if (((Vector)data.get(i)).get(2) == null)
				elapsedValues[i] = 0.00;
			else
				elapsedValues[i] =
					Double.valueOf(((Vector)data.get(i))
					.get(2).toString())
					.doubleValue();
		}
		// valueTable is laid out as [series][statement]: row 0 is CPU, row 1 is elapsed.
		valueTable = new double[][]{cpuValues, elapsedValues};
	}
	
	public void setvariables()
	{
		// One placeholder category "0" with zero times keeps every array one entry long, so a null
		// or empty fetch shows a single empty bar.
		rowCount=1;
		sqlTexts = new Comparable[rowCount]; 
		cpuValues = new double[rowCount];
		elapsedValues = new double[rowCount];
		sqlTexts[0]="0";
		cpuValues[0]=0.0;
		elapsedValues[0]=0.0;
		valueTable = new double[][]{cpuValues, elapsedValues};
	}
	
	@Override
	public void refreshpane()
	{
		// A fresh dataset replaces the old one, built from the arrays the last processdata call
		// left.
		categoryDataset = 
		DatasetUtilities.createCategoryDataset(
			seriesNames, sqlTexts, valueTable);
		categoryPlot.setDataset(categoryDataset);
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
