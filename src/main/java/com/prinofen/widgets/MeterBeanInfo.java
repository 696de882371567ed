/*
 * Describes Meter to bean tools. It gives a localized display name and 16- and 32-pixel icons,
 * each loaded on first request and kept. It also builds the property list once from shared factory
 * groups and reuses it.
 */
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
		Meter.class);
	bd.setDisplayName(BeanBoxStrings.getString("METER_NAME"));
	return bd;
  }
	  
  public Image getIcon(int type) {
	switch (type) {
	  case BeanInfo.ICON_MONO_16x16:
      case BeanInfo.ICON_COLOR_16x16:
		// Mono and color requests share one cached image per size; any other icon type falls
		// through to null.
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
	return null;
  }
	
  /**
   * Returns the property descriptors of the Meter.
   */
  public PropertyDescriptor[] getPropertyDescriptors() {
	if (pd == null) {
	  // Each factory call appends its group in turn, so the call order is the order in which the
	  // descriptors are listed.
	  Vector descriptors = new Vector(32);
	  PropertyDescriptorFactory.getBasicProperties(Meter.class, descriptors);
	  PropertyDescriptorGuiFactory.getLabelProperties(Meter.class, descriptors);
	  PropertyDescriptorGuiFactory.getNumericScaleProperties(Meter.class, descriptors);
	  PropertyDescriptorFactory.getScalingProperties(Meter.class, descriptors);
	  PropertyDescriptorGuiFactory.getMeterProperties(Meter.class, descriptors);
	  PropertyDescriptorGuiFactory.getMeterLimitProperties(Meter.class, descriptors);
	  PropertyDescriptorGuiFactory.getBorderProperties(Meter.class, descriptors);
	  PropertyDescriptorFactory.getPlcValueProperties(Meter.class, descriptors);

	  // The Vector is copied into a fixed array kept in pd, so later calls return the same array
	  // without rebuilding it.
	  pd = new PropertyDescriptor[descriptors.size()];
	  descriptors.copyInto(pd);
	}
	
	return pd;
  }
	
  public MethodDescriptor[] getMethodDescriptors() {
	// The method list comes from the shared factory on every call; unlike the properties, it is
	// not cached.
	return PropertyDescriptorFactory.getBasicMethods(Meter.class, false);
  }
}
