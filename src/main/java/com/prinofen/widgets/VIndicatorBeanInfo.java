/*
 * Supplies the JavaBeans metadata for VIndicator to a builder tool: a bean descriptor with a
 * display name from BeanBoxStrings, icons for two sizes, the property list and the method list.
 * The VIndicator class is looked up by name into the static beanClass on first need and is shared
 * by every instance and method. A failed lookup is rethrown as NoClassDefFoundError. Icons and the
 * property array are built on first request and cached in instance fields.
 */
package com.prinofen.widgets;

import com.prinofen.gde.GdeBeanSupport;

import java.awt.Image;
import java.beans.BeanDescriptor;
import java.beans.MethodDescriptor;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;
import java.util.Vector;

public class VIndicatorBeanInfo extends SimpleBeanInfo {
    /**
     * Built once by getPropertyDescriptors and returned as the same array on later calls.
     */
    protected PropertyDescriptor pd[] ;
    private Image         icon16 ;
    private Image         icon32 ;
    /**
     * Static, so a lookup made by any instance serves all later ones.
     */
    static Class beanClass;

public BeanDescriptor getBeanDescriptor()
{ 
if (beanClass == null) {
	try {
		beanClass = Class.forName("com.prinofen.widgets.VIndicator");
	}
	catch(ClassNotFoundException cnfe) {
		// ClassNotFoundException is checked, so it is converted to an Error, which these bean
		// methods can throw without declaring it.
		throw new NoClassDefFoundError(cnfe.getMessage());
	}
  }

BeanDescriptor bd = new BeanDescriptor(beanClass);

// The display name is read by key from BeanBoxStrings each time a descriptor is built.
bd.setDisplayName(BeanBoxStrings.getString("VINDICATOR_NAME"));

return (bd);
}

public Image getIcon(int type)
   {
    Image bdicon = null;
    // Colour and monochrome requests of one size share a single image; any other type code returns
    // null.
    switch(type) {
    case ICON_COLOR_16x16:
    case ICON_MONO_16x16:
	  // Loaded on the first 16x16 request and kept for the life of this BeanInfo.
	  if (icon16 == null) icon16 = GdeBeanSupport.loadImage (this, ExtConfig.TB_ROOT+"VI16c.gif");
	  bdicon = icon16;
	break;
    case ICON_COLOR_32x32:
    case ICON_MONO_32x32:
	  if (icon32 == null) icon32 = GdeBeanSupport.loadImage (this, ExtConfig.TB_ROOT+"VI32c.gif");
	  bdicon = icon32;
	break;
    default:
	  bdicon = null;
	} 
    return bdicon;      
   } 

/* return descriptors for overridden properties of all base classes */
public PropertyDescriptor[] getPropertyDescriptors()
{ 
if (pd == null)
	  {
      // Each factory call below appends to this list, so call order is the order the properties
      // are listed in; 32 is only the starting capacity.
      Vector<PropertyDescriptor> descList = new Vector<PropertyDescriptor>(32);
      // Every helper call is preceded by the same lazy lookup, so beanClass is not null when it is
      // passed on.
      if (beanClass == null) {
    	  try {
    		  beanClass = Class.forName("com.prinofen.widgets.VIndicator");
    	  }
    	  catch(ClassNotFoundException cnfe) {
    		  throw new NoClassDefFoundError(cnfe.getMessage());
    	  }
      }
      PropertyDescriptorFactory.getBasicProperties(beanClass, descList);
	  if (beanClass == null) {
	  try {
		  beanClass = Class.forName("com.prinofen.widgets.VIndicator");
	  }
	  catch(ClassNotFoundException cnfe) {
		  throw new NoClassDefFoundError(cnfe.getMessage());
	  }
    }
	  PropertyDescriptorGuiFactory.getLabelProperties(beanClass, descList);
	  if (beanClass == null) {
	  try {
		  beanClass = Class.forName("com.prinofen.widgets.VIndicator");
	  }
	  catch(ClassNotFoundException cnfe) {
		  throw new NoClassDefFoundError(cnfe.getMessage());
	  }
    }
	  PropertyDescriptorGuiFactory.getNumericScaleProperties(beanClass, descList);
	  if (beanClass == null) {
	  try {
		  beanClass = Class.forName("com.prinofen.widgets.VIndicator");
	  }
	  catch(ClassNotFoundException cnfe) {
		  throw new NoClassDefFoundError(cnfe.getMessage());
	  }
    }
	  PropertyDescriptorFactory.getScalingProperties(beanClass, descList);
	  if (beanClass == null) {
	  try {
		  beanClass = Class.forName("com.prinofen.widgets.VIndicator");
	  }
	  catch(ClassNotFoundException cnfe) {
		  throw new NoClassDefFoundError(cnfe.getMessage());
	  }
    }
	  PropertyDescriptorGuiFactory.getBarProperties(beanClass, descList);
	  if (beanClass == null) {
	  try {
		  beanClass = Class.forName("com.prinofen.widgets.VIndicator");
	  }
	  catch(ClassNotFoundException cnfe) {
		  throw new NoClassDefFoundError(cnfe.getMessage());
	  }
    }
	  PropertyDescriptorGuiFactory.getLimitProperties(beanClass, descList);
	  if (beanClass == null) {
	  try {
		  beanClass = Class.forName("com.prinofen.widgets.VIndicator");
	  }
	  catch(ClassNotFoundException cnfe) {
		  throw new NoClassDefFoundError(cnfe.getMessage());
	  }
    }
	  PropertyDescriptorGuiFactory.getBorderProperties(beanClass, descList);
	  if (beanClass == null) {
	  try {
		  beanClass = Class.forName("com.prinofen.widgets.VIndicator");
	  }
	  catch(ClassNotFoundException cnfe) {
		  throw new NoClassDefFoundError(cnfe.getMessage());
	  }
    }
	  PropertyDescriptorFactory.getPlcValueProperties(beanClass, descList);
	  // The list is copied into an array sized exactly to the number of descriptors gathered.
	  pd = new PropertyDescriptor[descList.size()];
	  descList.copyInto(pd);
	  }
return pd;
}

public MethodDescriptor[] getMethodDescriptors()
{
if (beanClass == null) {
	  try {
		  beanClass = Class.forName("com.prinofen.widgets.VIndicator");
	  }
	  catch(ClassNotFoundException cnfe) {
		  throw new NoClassDefFoundError(cnfe.getMessage());
	  }
  }
  // The same factory builds the selector's method list, which passes true where this one passes
  // false.
  return PropertyDescriptorFactory.getBasicMethods(beanClass, false);
}

}
