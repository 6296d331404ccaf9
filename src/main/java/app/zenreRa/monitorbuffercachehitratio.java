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

/**
 * The Class monitorbuffercachehitratio.
 */
public class monitorbuffercachehitratio extends monitorcommon implements monitorinterface{
	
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

	/** The meter plot. */
	private MeterPlot meterPlot;
	
	/** The dataset. */
	private DefaultValueDataset dataset;
	
	/**
	 * Instantiates a new monitorbuffercachehitratio.
	 *
	 * @param connection the connection
	 * @param text the text
	 * @param title the title
	 */
	public monitorbuffercachehitratio(Connection connection, String text, String title){

		// Connection and sql must be set before processdata, because getdata reads both.
		this.connection=connection;

		// Hit ratio is (1 - physical reads / (db block gets + consistent gets)) * 100, rounded to
		// 2 places; for example 50 / (800 + 200) gives 95.00.
		sql="select "+
			"round((1-(pr.value/(bg.value+cg.value)))*100,2) "+
			"from v$sysstat pr, v$sysstat bg, v$sysstat cg "+
			"where pr.name='physical reads' "+
			"and bg.name='db block gets' "+
			"and cg.name='consistent gets' ";

		// The dataset must exist before processdata writes the first value into it.
		dataset=new DefaultValueDataset();
		processdata();
		meterPlot = new MeterPlot(dataset);
		
//		measure the buffer cache ratio
		meterPlot.setUnits("percent");
		meterPlot.setRange(new Range(0.0d, 100));
		// Shades the 90 to 100 band of the dial.
		meterPlot.addInterval(new MeterInterval(" ", new Range(90d, 100d),Color.lightGray, new BasicStroke(2.0f), new Color(0, 255,0, 64)));
		meterPlot.setNeedlePaint(Color.darkGray);
		meterPlot.setDialBackgroundPaint(Color.white);
		meterPlot.setDialOutlinePaint(Color.gray);
		meterPlot.setDialShape(DialShape.CHORD);
		meterPlot.setMeterAngle(260);
		meterPlot.setTickLabelsVisible(true);
		meterPlot.setTickLabelFont(new Font("Dialog", Font.BOLD, 10));
		meterPlot.setTickLabelPaint(Color.darkGray);
		meterPlot.setTickSize(10);
		meterPlot.setTickPaint(Color.lightGray);
		meterPlot.setValuePaint(Color.gray);

		JFreeChart meterchart = new JFreeChart("Buffer cache hit ratio",JFreeChart.DEFAULT_TITLE_FONT, meterPlot, false);
		meterchart.getTitle().setPaint(Color.white);

		meterPlot.setValueFont(new Font("Dialog", Font.BOLD, 14));
		chartPanel = new ChartPanel(meterchart);
		chartPanel.setPreferredSize(new Dimension(500,270));
		
		// Builds the refresh controls that getrefreshpane returns; panelBuilder stays null until
		// this runs.
		setrefresh();

	}
	
	/* (non-Javadoc)
	 * @see monitorcommon#processdata()
	 */
	public void processdata(){
		// No result or no rows shows 0; a null first column also shows 0; otherwise the first
		// column of the first row is parsed as a double.
		getdata();
		if(data==null){
			setvariables();
		}else{
			size=data.size();
			if(size==0){
				setvariables();
			}
		else{
		if((((Vector)data.get(0)).get(0)!=null)){
			dataset.setValue(Double.valueOf(((Vector)data.get(0)).get(0).toString()));
			}else{
				dataset.setValue(0);
			}
		}
		}
	}
	
	/* (non-Javadoc)
	 * @see monitorcommon#setvariables()
	 */
	public void setvariables(){
		// Leaves size at 1 whenever there is nothing to show.
		size = 1;					
		dataset.setValue(0);
	}
	
	/* (non-Javadoc)
	 * @see monitorcommon#refreshpane()
	 */
	public void refreshpane(){
		meterPlot.setDataset(dataset);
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
