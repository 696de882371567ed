/*
 * Vertical slider that resolves an address through the monitor's variable info, taking station and
 * datatype from it; station reads and writes go through Util.
 */
package com.prinofen.widgets_etg1010;

import com.prinofen.vars.VarInfo;

import java.io.Serializable;

/**
 * Vertical Slider class.<P>
 */
public class VSlider extends com.prinofen.widgets.VSlider implements Serializable
{
static final long serialVersionUID = -2596300463290305795L; 

  public String getStation()
  {
     return Util.getStation( monitor);
  }
     
  public void setStation(String station)
  {
      Util.setStation( monitor, setter, station);
  }
  
  public void setAddress(String addr)
  {
    String address = addr;
    VarInfo varInfo = monitor.getVarInfo(addr);
    // With no matching variable info, addr reaches the base class unchanged and station and
    // datatype stay as before.
    if (varInfo != null)
    {
      setStation(varInfo.getNetworkAddress()); // uses static method in Util object
      setDatatype(varInfo.getDataType());
      address = varInfo.getAddress();
    }
    super.setAddress(address);
  }
}
