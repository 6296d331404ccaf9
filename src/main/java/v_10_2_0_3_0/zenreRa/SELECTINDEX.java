package v_10_2_0_3_0.zenreRa;

import java.util.Vector;

import app.zenreRa.select;

// Detail view of a INDEX: the tabs of its definition
public class SELECTINDEX extends select
{
  public SELECTINDEX(Vector args)
  {
    super(args);
    // queryName is set after the super constructor and before getlayout() is called.
    this.queryName = "INDEX";
    getlayout();
  }
}
