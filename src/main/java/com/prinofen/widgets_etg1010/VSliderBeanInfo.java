package com.prinofen.widgets_etg1010;

import com.prinofen.widgets.PropertyUtil;

import java.beans.PropertyDescriptor;

/**
 * BeanInfo for the VSlider class.<P>
 */
public class VSliderBeanInfo extends com.prinofen.widgets.VSliderBeanInfo {

  // Override getPropertyDescriptors in the base class to return an additional
  // array element for the station property and to replace the address property.
  public PropertyDescriptor[] getPropertyDescriptors()
  {
    // The descriptor array is built on the first call only and reused afterwards; station is
    // inserted before address is replaced in that same array.
    if(pd == null)
    {
      Class c = VSlider.class;
      pd = PropertyUtil.insertProperty(c, "station", "STATION_PROP", Util.STATION_INDEX, super.getPropertyDescriptors());
        
      PropertyUtil.replaceProperty(c, "address", "ADDRESS_PROP", Util.ADDRESS_INDEX, pd);
    }
    return pd;
  }
}
