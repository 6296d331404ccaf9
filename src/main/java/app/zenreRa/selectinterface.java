/*
 * Declares one no-argument callback, finishup, for implementing classes.
 */
package app.zenreRa;

public interface selectinterface
{
  public void finishup();
}
