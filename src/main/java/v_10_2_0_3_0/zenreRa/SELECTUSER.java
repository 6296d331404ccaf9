package v_10_2_0_3_0.zenreRa;

import java.util.Vector;

import app.zenreRa.select;

// Detail view of a USER: the tabs of its definition
public class SELECTUSER extends select
{
  public SELECTUSER(Vector args)
  {
    super(args);
    // queryName is set after the super constructor and before getlayout() is called.
    this.queryName = "USER";
    getlayout();
  }
}
