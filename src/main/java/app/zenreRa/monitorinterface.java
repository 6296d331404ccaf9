/*
 * Contract each dashboard chart class meets, so that monitoring can place its chart and refresh
 * panel.
 */
package app.zenreRa;

import javax.swing.JPanel;

import org.jfree.chart.ChartPanel;

public interface monitorinterface
{
  public ChartPanel getchart();
  public JPanel getrefreshpane();
}
