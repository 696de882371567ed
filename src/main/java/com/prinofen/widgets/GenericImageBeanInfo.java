/*
 * Describes the GenericImage bean to bean tools: its localised display name, its icon, its
 * property list and its methods. The bean class is looked up by name on first need and cached in
 * the static beanClass, so every method shares one lookup. The property list is built once per
 * instance and then reused.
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

/**
 * Bean descriptor for GenericImage.
 */

public class GenericImageBeanInfo extends SimpleBeanInfo
{
	/**
	 * Static cache shared by every instance; it stays null until a method first needs the class.
	 */
	static Class beanClass;
	
	protected PropertyDescriptor pd[];
	
  	private Image icon16;
  	private Image icon32;
    
	public BeanDescriptor getBeanDescriptor()
	{
	    Class cls = GenericImageBeanInfo.beanClass;
	    if (cls == null) {
		try {
		    cls = Class.forName("com.prinofen.widgets.GenericImage");
		} catch (ClassNotFoundException e) {
		    // The checked lookup failure is rethrown as an Error, so callers of these BeanInfo
		    // methods need no throws clause.
		    throw new NoClassDefFoundError(e.getMessage());
		}
		GenericImageBeanInfo.beanClass = cls;
	    }
	    
	    BeanDescriptor bd = new BeanDescriptor(cls);
	    bd.setDisplayName(BeanBoxStrings.getString("GENERICBITMAP_NAME"));
	    return bd;
	}
  
	/**
	 * Both sizes load the same file but are cached separately. Any other icon type returns null.
	 */
	public Image getIcon(int iconType)
	{
	    switch (iconType) {
	    case BeanInfo.ICON_COLOR_32x32:
	    case BeanInfo.ICON_MONO_32x32:
	        if (this.icon32 == null) {
		    this.icon32 = GdeBeanSupport.loadImage(this, ExtConfig.TB_ROOT + "Bitmap_TB.png");
		}
		return this.icon32;
	    case BeanInfo.ICON_COLOR_16x16:
	    case BeanInfo.ICON_MONO_16x16:
	        if (this.icon16 == null) {
		    this.icon16 = GdeBeanSupport.loadImage(this, ExtConfig.TB_ROOT + "Bitmap_TB.png");
		}
		return this.icon16;
	    }
	    return null;
	}


    
	/**
	 * The first call builds the array and later calls return that same array, so changes a caller
	 * makes to it are seen by later callers.
	 */
	public PropertyDescriptor[] getPropertyDescriptors()
	{
	    if (this.pd == null) {
		Vector v = new Vector(32);
		
		// Add the common beanbox properties
		Class cls = GenericImageBeanInfo.beanClass;
		if (cls == null) {
			try { 
			cls = Class.forName("com.prinofen.widgets.GenericImage");
		    } catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		    }
		 	GenericImageBeanInfo.beanClass = cls;
		}
		// Descriptors are appended in order: generic, then border, then PLC-value properties. That
		// order becomes the order of the returned array.
		PropertyDescriptorGuiFactory.getGenericProperties(cls, v);
		// Here beanClass was already set by the block above, so cls is read from the cache and the
		// null branch does not run.
		cls = GenericImageBeanInfo.beanClass;
		if (cls == null) {
		    try {
			cls = Class.forName("com.prinofen.widgets.GenericImage");
		    } catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		    }
		    GenericImageBeanInfo.beanClass = cls;
		}
		PropertyDescriptorGuiFactory.getBorderProperties(cls, v);
		cls = GenericImageBeanInfo.beanClass;
		if (cls == null) {
		    try {
			cls = Class.forName("com.prinofen.widgets.GenericImage");
		    } catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		    }
		    GenericImageBeanInfo.beanClass = cls;
		}
		PropertyDescriptorFactory.getPlcValueProperties(cls, v);
	 	this.pd = new PropertyDescriptor[v.size()];
		v.copyInto(this.pd);
		
	    }
	    return this.pd;
	}

    
   
	/**
	 * The basic method set comes from the factory with false passed as its flag.
	 */
	public  MethodDescriptor[] getMethodDescriptors()
	{ 
	  Class cls = GenericImageBeanInfo.beanClass;
	  if (cls == null) {
	    try {
	  	cls = Class.forName("com.prinofen.widgets.GenericImage");
	    } catch (ClassNotFoundException e) {
	  	throw new NoClassDefFoundError(e.getMessage());
	    }
	    GenericImageBeanInfo.beanClass = cls;
	  }
	  return PropertyDescriptorFactory.getBasicMethods(cls, false);
  }
}
