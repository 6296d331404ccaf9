/*
 * Shows on a meter dial the ratio of redo log space requests to redo writes as a percentage. The
 * constructor sets the inherited sql once and takes a first reading into a DefaultValueDataset. It
 * then builds a MeterPlot over that dataset, wraps it in a chart and ChartPanel, and calls
 * setrefresh last. Each processdata call replaces the single dataset value, and refreshpane
 * re-attaches the dataset and repaints.
 */
package app.zenreRa;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.sql.Connection;

import javax.swing.JPanel;

import org.jfree.chart.ChartPanel;
import org.jfree.chart.JFreeChart;
import org.jfree.chart.plot.DialShape;
import org.jfree.chart.plot.MeterInterval;
import org.jfree.chart.plot.MeterPlot;
import org.jfree.data.Range;
import org.jfree.data.general.DefaultValueDataset;

public class monitorredospacewaitratio extends monitorcommon implements  monitorinterface {
  private JPanel northPanel,southPanel,eastPanel,westPanel;
  private GridBagLayout  topLayout,middleLayout,bottomLayout;
  private GridBagLayout  leftLayout,rightLayout;
  private GridBagConstraints  constraints;
  private int rowIndex;
  private int count;
  private buildconstraints layoutBuilder;
  private String query;

  private ChartPanel chartPanel;
  private MeterPlot  meterPlot;
  private DefaultValueDataset dataset;

  public monitorredospacewaitratio(Connection conn, String type, String name) {
    
     connection = conn;
     // Worked example: 5 redo log space requests against 200 redo writes gives round(5/200*100, 2)
     // = 2.50 percent.
     sql = "select round((req.value/wrt.value)*100,2) from " +
         "v$sysstat req, v$sysstat wrt where req.name= 'redo log space requests' and " +
         "wrt.name= 'redo writes' ";

     dataset = new DefaultValueDataset();
        
     // Runs before the MeterPlot is built so the dial opens at the current reading.
     processdata();
     
     meterPlot = new MeterPlot(dataset);
     meterPlot.setUnits("percent");
     meterPlot.setRange(new Range(0.0, 100.0));

     // Highlights the 90 to 100 band with translucent green and a light grey outline; the blank
     // label keeps text off the dial.
     meterPlot.addInterval(new MeterInterval(" ", new Range(90.0, 100.0),Color.lightGray,new BasicStroke(2.0f),new Color(0, 255, 0, 64)));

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

     // No legend, since the dial shows a single value.
     JFreeChart chart = new JFreeChart("Redo space wait ratio", JFreeChart.DEFAULT_TITLE_FONT, meterPlot, false);
     chart.getTitle().setPaint(Color.white);
     meterPlot.setValueFont(new java.awt.Font("Dialog", Font.BOLD, 14));

     chartPanel = new ChartPanel(chart);
        
     chartPanel.setPreferredSize(new java.awt.Dimension(500, 270));
        
     setrefresh();
  }

  public void processdata() {

       getdata();
       
       if ( data != null ) {
            count = data.size();
            if ( count != 0 ) {
                 // A NULL ratio from the query is shown as 0 rather than parsed.
                 if ( ( (java.util.Vector) data.get(0)).get(0) != null ) {
                      dataset.setValue ( Double.valueOf( ( (java.util.Vector) data.get(0)).get(0).toString()).doubleValue() );
                 }
                 else {
                      dataset.setValue(0);
                 }
            }
            else {
                // No rows returned: setvariables puts the needle back at 0.
                setvariables();
            }  
       }
       else {
            setvariables();
       }

  }

  /**
   * Resets the dial to 0 and sets count to 1; both empty-result branches of processdata use it.
   */
  public void setvariables() {
       count = 1;
       dataset.setValue(0);
  }

  public void refreshpane() {
       // Same dataset object re-set, then revalidate and repaint, so the dial shows the latest
       // value.
       meterPlot.setDataset(dataset);

       chartPanel.revalidate(); 
       chartPanel.repaint();
  }

  public ChartPanel getchart() {
       return chartPanel;
  }

  public JPanel getrefreshpane() {
       return panelBuilder.getPanel();
  }
}
