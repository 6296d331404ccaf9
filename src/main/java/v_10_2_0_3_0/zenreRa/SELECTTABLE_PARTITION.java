package v_10_2_0_3_0.zenreRa;

import java.util.Vector;

import app.zenreRa.select;

// Detail view of a TABLE PARTITION: the tabs of its definition
public class SELECTTABLE_PARTITION extends select
{
  public SELECTTABLE_PARTITION(Vector args)
  {
    super(args);
    this.queryName = "TABLE PARTITION";
    getlayout();
  }
}
