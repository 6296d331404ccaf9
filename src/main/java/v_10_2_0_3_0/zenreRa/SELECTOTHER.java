package v_10_2_0_3_0.zenreRa;

import java.util.Vector;

import app.zenreRa.select;

// Detail view of every other object type: the tabs of the definition of the type it is given
public class SELECTOTHER extends select
{
  public SELECTOTHER(Vector args)
  {
    super(args);
    this.queryName = (String)args.elementAt(1);
    getlayout();
  }
}
