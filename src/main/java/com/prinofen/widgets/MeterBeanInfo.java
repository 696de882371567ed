package com.prinofen.widgets;

import com.prinofen.gde.GdeBeanSupport;

import java.awt.Image;
import java.beans.BeanDescriptor;
import java.beans.BeanInfo;
import java.beans.MethodDescriptor;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;
import java.util.Vector;

public class MeterBeanInfo extends SimpleBeanInfo {
    
  protected PropertyDescriptor pd[];
  private Image icon16, icon32;
    
  public BeanDescriptor getBeanDescriptor() {
	BeanDescriptor bd = new BeanDescriptor(
		(meterClass == null) ? (meterClass = Meter.class) : meterClass);
	bd.setDisplayName(BeanBoxStrings.getString("METER_NAME"));
	return bd;
  }
	  
  /**
   * Each size is loaded on first request and then cached. Mono and colour requests share the same
   * image.
   */
  public Image getIcon(int type) {
	switch (type) {
	  case BeanInfo.ICON_MONO_16x16:
      case BeanInfo.ICON_COLOR_16x16:
		if (icon16 == null) {
		  icon16 = GdeBeanSupport.loadImage(this, ExtConfig.TB_ROOT+"AM16c.gif");
		}
		return icon16;

	  case BeanInfo.ICON_MONO_32x32:
	  case BeanInfo.ICON_COLOR_32x32:
		if (icon32 == null) {
		  icon32 = GdeBeanSupport.loadImage(this, ExtConfig.TB_ROOT+"AM32c.gif");
		}
		
		return icon32;
	}
	// Any other icon type gets null, meaning no icon.
	return null;
  }
	
  /**
   * Returns the property descriptors of the Meter.
   */
  public PropertyDescriptor[] getPropertyDescriptors() {
	// Built once per BeanInfo instance and reused. The array order follows the order of the
	// factory calls below, since the Vector keeps insertion order.
	if (pd == null) {
	  Vector descriptors = new Vector(32);
	  PropertyDescriptorFactory.getBasicProperties((meterClass == null) ? (meterClass = Meter.class) : meterClass, descriptors);
	  PropertyDescriptorGuiFactory.getLabelProperties((meterClass == null) ? (meterClass = Meter.class) : meterClass, descriptors);
	  PropertyDescriptorGuiFactory.getNumericScaleProperties((meterClass == null) ? (meterClass = Meter.class) : meterClass, descriptors);
	  PropertyDescriptorFactory.getScalingProperties((meterClass == null) ? (meterClass = Meter.class) : meterClass, descriptors);
	  PropertyDescriptorGuiFactory.getMeterProperties((meterClass == null) ? (meterClass = Meter.class) : meterClass, descriptors);
	  PropertyDescriptorGuiFactory.getMeterLimitProperties((meterClass == null) ? (meterClass = Meter.class) : meterClass, descriptors);
	  PropertyDescriptorGuiFactory.getBorderProperties((meterClass == null) ? (meterClass = Meter.class) : meterClass, descriptors);
	  PropertyDescriptorFactory.getPlcValueProperties((meterClass == null) ? (meterClass = Meter.class) : meterClass, descriptors);

	  pd = new PropertyDescriptor[descriptors.size()];
	  descriptors.copyInto(pd);
	}
	
	return pd;
  }
	
  public MethodDescriptor[] getMethodDescriptors() {
	return PropertyDescriptorFactory.getBasicMethods((meterClass == null) ? (meterClass = Meter.class) : meterClass, false);
  }
	
  /**
   * Shared by every MeterBeanInfo and filled lazily by the lookups above.
   */
  static Class meterClass; // cache of Class Meter
}
