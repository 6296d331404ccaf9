package v_10_2_0_3_0.zenreRa;

import java.util.Vector;

import app.zenreRa.select;

// Detail view of a MATERIALIZED VIEW: the tabs of its definition
public class SELECTMATERIALIZED_VIEW extends select
{
  public SELECTMATERIALIZED_VIEW(Vector args)
  {
    super(args);
    this.queryName = "MATERIALIZED VIEW";
    getlayout();
  }
}
