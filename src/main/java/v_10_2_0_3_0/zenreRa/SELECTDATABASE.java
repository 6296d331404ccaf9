package v_10_2_0_3_0.zenreRa;

import java.util.Vector;

import app.zenreRa.select;

// Detail view of a DATABASE: the tabs of its definition
public class SELECTDATABASE extends select
{
  public SELECTDATABASE(Vector args)
  {
    super(args);
    // queryName is set after the super constructor and before getlayout() is called.
    this.queryName = "DATABASE";
    getlayout();
  }
}
