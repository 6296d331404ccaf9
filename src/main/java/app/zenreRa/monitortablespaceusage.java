/*
 * Draws one horizontal stacked bar per tablespace, with used megabytes and free megabytes placed
 * end to end, so each bar's length is the tablespace size. processdata turns query rows into the
 * parallel arrays tablespaceNames, usedValues and freeValues, and packs the two value arrays into
 * valueTable. The constructor and refreshpane each build a fresh category dataset from those
 * arrays and seriesNames. Because the dataset is rebuilt rather than edited, the value arrays must
 * stay as long as each other and as tablespaceNames.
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
 * A class that renders a stacked bar chart for tablespace usage. Extends monitorcommon and
 * implements monitorinterface. ChartPanel renders the actual chart using the JFreeChart
 * library.
 */ 

public class monitortablespaceusage extends monitorcommon 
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
	private double[] usedValues,freeValues;
	private Comparable[] tablespaceNames;
	private CategoryDataset categoryDataset;
	private Comparable[] seriesNames;
	private double[][] valueTable;  
	private CategoryPlot categoryPlot;

//Constructor, Instantiate and initialise necessary variables here
	public monitortablespaceusage 
	(Connection paramConnection, String paramQueryType, String paramTitle) 	
	{
	 	new objectProcessing(); 
	 	connection = paramConnection;
		// For permanent tablespaces, used space is data-file size minus free space: 100 MB of
		// files with 30 MB free gives 70 used and 30 free. The outer join keeps tablespaces that
		// have no free-space rows; for them used is the full size and free comes back null.
		// Temporary tablespaces are added from v$temp_space_header through the UNION.
		sql = "select b.tablespace_name, b.tbs_size - nvl(a.free_space,0) as used_space,  "+
		"a.free_space as free_space from (select tablespace_name, round(sum(bytes)/1024/1024 ,2) as"+
		" free_space from dba_free_space group by tablespace_name) a,    "+
		"(select tablespace_name, sum(bytes)/1024/1024 as tbs_size from dba_data_files "+
		"group by tablespace_name) b "+
		"         where a.tablespace_name(+)=b.tablespace_name" +
		" UNION  select tablespace_name, round(sum(bytes_used)/1024/1024 ,2) as "+
		"used_space, \t\t\t          "+
		"round(sum(bytes_free)/1024/1024 ,2) as free_space from "+
		"v$temp_space_header group by tablespace_name ";
		processdata();
		// Series order must match the row order of valueTable: index 0 is used space and index 1
		// is free space.
		seriesNames = 
			new Comparable[]{"Used Space","Free Space"};	   	
		// createCategoryDataset reads valueTable as [series][tablespace], so valueTable needs two
		// rows, each as long as tablespaceNames.
		categoryDataset = 
		DatasetUtilities.createCategoryDataset(seriesNames, tablespaceNames, valueTable);
		JFreeChart chart = ChartFactory.createStackedBarChart(
			"Space Usage by Tablespace ","","size in MB",
			categoryDataset,
			PlotOrientation.HORIZONTAL,true,true,false);		
		chart.setBackgroundPaint(new Color(249, 231, 236));
		categoryPlot = chart.getCategoryPlot();
		// Series 0 (used space) is drawn dark red and series 1 (free space) blue.
		categoryPlot.getRenderer().setSeriesPaint(0,new Color(128,0,0));
		categoryPlot.getRenderer().setSeriesPaint(1,new Color(0,0,255));
		categoryPlot.setNoDataMessage("No data available");
		chartPanel = new ChartPanel(chart);
		chartPanel.setPreferredSize(new Dimension(500,270));
		setrefresh();
	}
	
	@Override
	public void processdata()
	{
		getdata();
		if ((data == null)) {
			setvariables();
			return;
		}
		rowCount = data.size();
		if (rowCount == 0) {
			setvariables();
			return;
		}
		tablespaceNames = new Comparable[rowCount];
		usedValues = new double[rowCount];
		freeValues = new double[rowCount];
		for(int i = 0; i < rowCount; i++) {
			tablespaceNames[i] = 
				(Comparable)((Vector)data.get(i)).get(0);
			// A null used value becomes 0 instead of failing in toString.
			if (((Vector)data.get(i)).get(1) == null)
				usedValues[i] = 0.00;
			else
				usedValues[i] =
					Double.valueOf(((Vector)data.get(i))
					.get(1).toString())
					.doubleValue();
			// A null free value, as the outer join returns, becomes 0, so that bar is all used
			// space.
			if (((Vector)data.get(i)).get(2) == null)
				freeValues[i] = 0.00;
			else
				freeValues[i] =
					Double.valueOf(((Vector)data.get(i))
					.get(2).toString())
					.doubleValue();
		}
		// The row order here decides which array belongs to which name in seriesNames.
		valueTable = new double[][]{usedValues, freeValues};
	}
	
	public void setvariables()
	{
		// One placeholder category "0" with zero used and free keeps all three arrays the same
		// length, so a null or empty fetch draws a single empty bar labelled "0".
		rowCount=1;
		tablespaceNames = new Comparable[rowCount]; 
		usedValues = new double[rowCount];
		freeValues = new double[rowCount];
		tablespaceNames[0]="0";
		usedValues[0]=0.0;
		freeValues[0]=0.0;
		valueTable = new double[][]{usedValues, freeValues};
	}
	
	@Override
	public void refreshpane()
	{
		// A new dataset is built from whatever the last processdata left in the arrays, then
		// swapped into the plot.
		categoryDataset = 
		DatasetUtilities.createCategoryDataset(
			seriesNames, tablespaceNames, valueTable);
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
