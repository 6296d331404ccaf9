/*
 * Charts the ten wait events with the highest total wait counts from v$system_event as a
 * horizontal stacked bar chart with one series. The constructor sets the query, calls processdata
 * to turn the fetched rows into event names and a single-row value matrix, and then builds the
 * dataset, chart, plot and panel from those arrays. refreshpane rebuilds the dataset from whatever
 * arrays processdata last stored and swaps it into the same plot. When no rows are available,
 * setvariables supplies one placeholder bar so the dataset is never built from null arrays.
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

public class monitortoptenwaitevents extends monitorcommon implements monitorinterface {
	
	// Form panel
	private JPanel topPanel;
	private JPanel formPanel;
	private JPanel gridPanel;
	private JPanel buttonPanel;


	// Layouts for components
	private GridBagLayout gridLayout1;
	private GridBagLayout gridLayout2;
	private GridBagLayout gridLayout3;
	private GridBagLayout gridLayout4;
	private GridBagLayout gridLayout5;
	private GridBagConstraints constraints;

	// General class variables
	private int columnCount;
	private int rowCount;
	private buildconstraints constraintsBuilder;
	private objectProcessing xmlProcessor;
	
	// Chart variables
	private String chartTitle;
	private ChartPanel chartPanel;
	
	// Dataset and rendering
	private double[] values;
	private Comparable[] eventNames;
	private CategoryDataset dataset;
	private Comparable[] seriesNames;
	private double[][] dataMatrix;
	private CategoryPlot plot;
	
	public monitortoptenwaitevents(Connection aconnect,String asubject,String message) {
		xmlProcessor = new objectProcessing();
		connection = aconnect;
		// sort first, then limit, so the ten largest wait counts are returned
		sql = "SELECT * FROM (SELECT event,total_waits FROM v$system_event order by total_waits DESC) WHERE ROWNUM <= 10";
		// processdata must run before the dataset is built, because eventNames and dataMatrix stay
		// null until it fills them.
		processdata();
		// With a single series, dataMatrix has exactly one row, and its columns line up with
		// eventNames.
		seriesNames = new Comparable[] {"Total waits"};
		dataset = DatasetUtilities.createCategoryDataset(seriesNames, eventNames, dataMatrix);	
		JFreeChart chart = ChartFactory.createStackedBarChart("Top ten wait events ","", "count", dataset, PlotOrientation.HORIZONTAL, true, true, false);
		chart.setBackgroundPaint(new Color(249, 231, 236));
		plot = chart.getCategoryPlot();
		plot.getRenderer().setSeriesPaint(0, new Color(128, 0, 0));
		chartPanel = new ChartPanel(chart);
		chartPanel.setPreferredSize(new Dimension(500,270));

		setrefresh();
	}

	/**
	 * Expects each row of the inherited data to hold the event name at index 0 and the wait count
	 * at index 1. A null count is charted as 0, and any other count is parsed from its string
	 * form, so a row ("eventA", 1200) gives eventNames[0] = "eventA" and values[0] = 1200.0.
	 */
	@Override
	public void processdata() {
		getdata();
		if(data != null) {
			rowCount = data.size();
			if(rowCount != 0) {
				eventNames = new Comparable[rowCount];
				values = new double[rowCount];
				for(int ii = 0; ii < rowCount; ii++) {
					eventNames[ii] = (Comparable)((Vector) data.get(ii)).get(0);
					if(((Vector) data.get(ii)).get(1) == null) {
						values[ii] = 0;
					}
					else {
						values[ii] = Double.valueOf(((Vector) data.get(ii)).get(1).toString());
					}
				}
				dataMatrix = new double[][]{values};
			}
			else {
				// Zero rows and null data both fall back to the placeholder, so
				// createCategoryDataset always receives arrays of length one or more.
				setvariables();
			}
		
		}
		else {
			setvariables();
		}
	}
	/**
	 * The placeholder is a single category named "0" with the value 0.
	 */
	public void setvariables() {
		rowCount = 1;
		eventNames = new Comparable[rowCount];
		values = new double[rowCount];
		eventNames[0] = "0";
		values[0] = 0;
		dataMatrix = new double[][]{values};
	}

	@Override
	public void refreshpane() {
		// The plot and panel from the constructor are reused, so only the dataset is replaced.
		dataset = DatasetUtilities.createCategoryDataset(seriesNames, eventNames, dataMatrix);
		plot.setDataset(dataset);
		chartPanel.revalidate();
		chartPanel.repaint();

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
