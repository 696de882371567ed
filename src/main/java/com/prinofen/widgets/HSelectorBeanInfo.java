/*
 * Describes HSelector to a bean builder through its display name, toolbar icons, property list and
 * method list. The bean class is looked up by name on first use and kept in a static field shared
 * by all instances. The property list is built once from the basic, selector, label, list scale
 * and border groups and then reused. The method list comes from the factory with its flag set
 * true.
 */
package com.prinofen.widgets;

import com.prinofen.gde.GdeBeanSupport;

import java.awt.Image;
import java.beans.BeanDescriptor;
import java.beans.MethodDescriptor;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;
import java.util.Vector;

public class HSelectorBeanInfo extends SimpleBeanInfo
{
	// The property descriptors for this bean
	
	protected PropertyDescriptor pd[];
	private Image icon16; 
	private Image icon32; 
	/**
	 * Static, so the name lookup happens once for every instance of this info class.
	 */
	static Class beanClass;   // beanClass not initialized until needed

	public BeanDescriptor getBeanDescriptor()
	{
		/** Description of this bean. **/
		try { if (beanClass == null) beanClass = Class.forName("com.prinofen.widgets.HSelector"); } catch (ClassNotFoundException e) {throw new NoClassDefFoundError(e.getMessage());}
		BeanDescriptor bd = new BeanDescriptor(beanClass);
		bd.setDisplayName(BeanBoxStrings.getString("HSELECTOR_NAME"));
		return bd;
	}

	public java.awt.Image getIcon(int iconKind)
	{
		// Color and mono kinds of each size share one color image, loaded on first request and
		// cached per instance; unknown kinds get null.
		switch (iconKind) 
		{
			case ICON_COLOR_16x16:
			case ICON_MONO_16x16:
				if (icon16 == null) icon16 = GdeBeanSupport.loadImage(this, ExtConfig.TB_ROOT + "HSL16c.gif");
				return icon16;

			case ICON_COLOR_32x32:
			case ICON_MONO_32x32:
				if (icon32 == null) icon32 = GdeBeanSupport.loadImage(this, ExtConfig.TB_ROOT + "HSL32c.gif");
				return icon32;
		}
		return null;
	}

	public PropertyDescriptor[] getPropertyDescriptors()
	{
		try
		{			
			if (pd == null)
			{
				Vector v = new Vector(32);
				// All five groups go into the same vector v, and the class is looked up only if no
				// earlier call did it.
				PropertyDescriptorFactory.getBasicProperties(beanClass == null ? (beanClass = Class.forName("com.prinofen.widgets.HSelector")) : beanClass, v);
				PropertyDescriptorGuiFactory.getSelectorProperties(beanClass == null ? (beanClass = Class.forName("com.prinofen.widgets.HSelector")) : beanClass, v); 						
				PropertyDescriptorGuiFactory.getLabelProperties(beanClass == null ? (beanClass = Class.forName("com.prinofen.widgets.HSelector")) : beanClass, v); 
                PropertyDescriptorGuiFactory.getListScaleProperties(beanClass == null ? (beanClass = Class.forName("com.prinofen.widgets.HSelector")) : beanClass, v);
				PropertyDescriptorGuiFactory.getBorderProperties(beanClass == null ? (beanClass = Class.forName("com.prinofen.widgets.HSelector")) : beanClass, v); 
				// The array is sized to what was gathered and cached in pd, so later calls return
				// it without rebuilding.
				pd = new PropertyDescriptor[v.size()];
				v.copyInto(pd);
			}
			return pd;
		} catch (ClassNotFoundException e) {throw new NoClassDefFoundError(e.getMessage());}
	}

	public MethodDescriptor[] getMethodDescriptors()
	{
		try { if (beanClass == null) beanClass = Class.forName("com.prinofen.widgets.HSelector"); } catch (ClassNotFoundException e) {throw new NoClassDefFoundError(e.getMessage());}
		// The flag here is true, unlike the indicator's info, which passes false.
		return PropertyDescriptorFactory.getBasicMethods(beanClass, true);
	}
}
