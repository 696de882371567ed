/*
 * Describes MotorControl to bean tools: pairs it with MotorControlCustomizer for editing, gives it
 * a localized name and cached 16- and 32-pixel icons, and exposes only the shared graphical-object
 * properties.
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

public class MotorControlBeanInfo extends SimpleBeanInfo {
    
  protected PropertyDescriptor pd[];
  private Image icon16, icon32;
    
  public BeanDescriptor getBeanDescriptor() {
	// Passing the customizer class lets a bean tool open MotorControlCustomizer instead of a
	// generic property sheet.
	BeanDescriptor bd = new BeanDescriptor(
		MotorControl.class,
		MotorControlCustomizer.class);
	bd.setDisplayName(BeanBoxStrings.getString("MOTORCONTROL_NAME"));
	return bd;
  }
	  
  public Image getIcon(int type) {
	switch (type) {
	  case BeanInfo.ICON_MONO_16x16:
      case BeanInfo.ICON_COLOR_16x16:
		if (icon16 == null) {
		  icon16 = GdeBeanSupport.loadImage(this, ExtConfig.TB_ROOT+"MC16c.gif");
		}
		return icon16;

	  case BeanInfo.ICON_MONO_32x32:
	  case BeanInfo.ICON_COLOR_32x32:
		if (icon32 == null) {
		  icon32 = GdeBeanSupport.loadImage(this, ExtConfig.TB_ROOT+"MC32c.gif");
		}
		
		return icon32;
	}
	return null;
  }
	
  /**
   * Returns the property descriptors of the MotorControl.
   */
  public PropertyDescriptor[] getPropertyDescriptors() {
	// Built once and kept in pd; later calls return the same array.
	if (pd == null) {
	  Vector descriptors = new Vector(32);
      PropertyDescriptorFactory.getGraphicalObjectProperties(MotorControl.class, descriptors);

	  pd = new PropertyDescriptor[descriptors.size()];
	  descriptors.copyInto(pd);
	}
	
	return pd;
  }
	
  public MethodDescriptor[] getMethodDescriptors() {
	// Unlike Meter, this passes true to the shared method factory.
	return PropertyDescriptorFactory.getBasicMethods(MotorControl.class, true);
  }
}
