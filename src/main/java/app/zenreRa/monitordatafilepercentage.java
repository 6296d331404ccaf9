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

/**
 * The Class monitordatafilepercentage.
 */
public class monitordatafilepercentage extends monitorcommon implements monitorinterface{
	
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

	/** The text. */
	private String text;
	
	/** The chart panel. */
	private ChartPanel chartPanel;
	
	/** The values. */
	private double[] values;
	
	/** The labels. */
	private Comparable[] labels;
	
	/** The dataset. */
	private DefaultPieDataset dataset;
	
	/** The extra labels. */
	private Comparable[] extraLabels;
	
	/** The matrix. */
	private double[][] matrix;

	/** The pie plot. */
	private PiePlot piePlot;

	/**
	 * Instantiates a new monitordatafilepercentage.
	 *
	 * @param connection the connection
	 * @param text the text
	 * @param title the title
	 */
	public monitordatafilepercentage(Connection connection, String text, String title){

		this.connection=connection;

		// File names are cut to 100 characters and sizes are in megabytes, 2 places, largest
		// first; 104,857,600 bytes gives 100.00.
		sql="SELECT Substr(file_name,1,100) data_file,Round(bytes/1024/1024,2) file_size "+
			"FROM DBA_DATA_FILES "+
			"order by file_size desc ";

       dataset = new DefaultPieDataset();

		processdata();

		// No legend, with tooltips.
		JFreeChart chart = ChartFactory.createPieChart("Datafile size percentage", dataset, false,true, false);

		chart.setBackgroundPaint(new Color(249, 231, 236));
		piePlot = (PiePlot) chart.getPlot();
		piePlot.setLabelFont(new Font("SansSerif", Font.PLAIN, 12));
		piePlot.setNoDataMessage("No data available");
		piePlot.setCircular(false);
		piePlot.setLabelGap(0.02D);
        chartPanel = new ChartPanel(chart);
   		chartPanel.setPreferredSize(new Dimension(500,270));
   		
   		setrefresh();

	}

	/* (non-Javadoc)
	 * @see monitorcommon#processdata()
	 */
	public void processdata(){
		getdata();
		// Cleared before refilling, so files no longer listed drop out of the pie.
		dataset.clear();
		if(data==null){
			// setvariables fills only the arrays, not the dataset, so a failed or empty query
			// leaves the pie empty and shows the no-data message.
			setvariables();
		}else{
			size=data.size();
			if(size==0){
				setvariables();
			}else{
				labels=new Comparable[size];
				values=new double[size];
				for(int i=0;i<size;i++){
                	// The label is the truncated file name; two names that share their first 100
                	// characters map to one slice, and the later value replaces the earlier one.
                	labels[i]=(Comparable)((Vector)data.get(i)).get(0);         
					// A null size is shown as 0.
					if(((Vector)data.get(i)).get(1)==null){
						values[i]=0;
					}else{
						values[i]=Double.valueOf(((Vector)data.get(i)).get(1).toString()).doubleValue();
					}
                    dataset.setValue(labels[i], values[i]);  // update the value of the dataset
			 	}
			}
		}
	}

	/* (non-Javadoc)
	 * @see monitorcommon#setvariables()
	 */
	public void setvariables(){
		size=1;
		labels=new Comparable[size];
		values=new double[size];
		labels[0]="0";
        values[0]=0;
	}

	/* (non-Javadoc)
	 * @see monitorcommon#refreshpane()
	 */
	public void refreshpane(){
		piePlot.setDataset(dataset);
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
