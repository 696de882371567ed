/*
 * Supplies bean builder tools with the IndicatorLight's display name, icons, properties and
 * methods. The bean class is looked up by name into the static beanClassCache the first time any
 * method needs it, and a missing class becomes NoClassDefFoundError. The property array is
 * assembled once from five factory groups (basic, label, indicator, border and PLC value, in that
 * order) and cached in pd, as are the lazily loaded icons.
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
 * BeanInfo for the IndicatorLight Bean.
 * 
 * 
 */
public class IndicatorLightBeanInfo extends SimpleBeanInfo {
	protected PropertyDescriptor[] pd;
	private Image icon16;
	private Image icon32;

	/**
	 * Static, so it is shared across instances of this BeanInfo and kept apart from
	 * HSliderBeanInfo's field of the same name.
	 */
	static Class beanClassCache = null;

	//---------------------------------------------------------------------

	public IndicatorLightBeanInfo() {
	}

	//---------------------------------------------------------------------

	public BeanDescriptor getBeanDescriptor() {
		if (beanClassCache == null) {
			try {
				beanClassCache = Class.forName("com.prinofen.widgets.IndicatorLight");
			} catch (ClassNotFoundException e) {
				// getBeanDescriptor cannot declare the checked ClassNotFoundException, so the
				// failure is rethrown as an error.
				throw new NoClassDefFoundError(e.getMessage());
			}
		}

		BeanDescriptor beanDescriptor = new BeanDescriptor(beanClassCache);
		beanDescriptor.setDisplayName(BeanBoxStrings.getString("INDICATORLT_NAME"));
		return beanDescriptor;
	}

	//-----------------------------------------------------------------------------

	public Image getIcon(int iconType) {
		Image im = null;
		// Only the four standard icon types are matched; any other value leaves im null.
		switch (iconType) {
			case BeanInfo.ICON_COLOR_16x16 :
			case BeanInfo.ICON_MONO_16x16 :
				if (icon16 == null)
					{
					// Loaded on first request and kept, so both 16 pixel variants return the same
					// image.
					icon16 = GdeBeanSupport.loadImage(this, ExtConfig.TB_ROOT + "IL16c.gif");
					}
				im = icon16;
				break;
			case BeanInfo.ICON_COLOR_32x32 :
			case BeanInfo.ICON_MONO_32x32 :
				if (icon32 == null)
					{
					icon32 = GdeBeanSupport.loadImage(this, ExtConfig.TB_ROOT + "IL32c.gif");
					}
				im = icon32;
				break;
		}
		return im;
	}

	//-----------------------------------------------------------------------------

	public PropertyDescriptor[] getPropertyDescriptors() {
		// Built only once per instance; afterwards the cached array is returned as is.
		if (pd == null) {
			Vector v = new Vector(32);
			Class c;
			if (beanClassCache == null) {
				try {
					c = Class.forName("com.prinofen.widgets.IndicatorLight");
				} catch (ClassNotFoundException e) {
					throw new NoClassDefFoundError(e.getMessage());
				}
				beanClassCache = c;
			} else {
				c = beanClassCache;
			}

			//--------------------------------------------------
			// lower-level Bean Properties
			//--------------------------------------------------
			PropertyDescriptorFactory.getBasicProperties(c, v);
			// Once the first lookup has run, beanClassCache is non-null, so this and each
			// following check take the else branch.
			if (beanClassCache == null) {
				try {
					c = Class.forName("com.prinofen.widgets.IndicatorLight");
				} catch (ClassNotFoundException e) {
					throw new NoClassDefFoundError(e.getMessage());
				}
				beanClassCache = c;
			} else {
				c = beanClassCache;
			}

			//--------------------------------------------------
			// Label Properties
			//--------------------------------------------------
			PropertyDescriptorGuiFactory.getLabelProperties(c, v);
			if (beanClassCache == null) {
				try {
					c = Class.forName("com.prinofen.widgets.IndicatorLight");
				} catch (ClassNotFoundException e) {
					throw new NoClassDefFoundError(e.getMessage());
				}
				beanClassCache = c;
			} else {
				c = beanClassCache;
			}

			//--------------------------------------------------
			// Indicator Properties
			//--------------------------------------------------
			PropertyDescriptorGuiFactory.getIndicatorProperties(c, v);
			if (beanClassCache == null) {
				try {
					c = Class.forName("com.prinofen.widgets.IndicatorLight");
				} catch (ClassNotFoundException e) {
					throw new NoClassDefFoundError(e.getMessage());
				}
				beanClassCache = c;
			} else {
				c = beanClassCache;
			}

			//--------------------------------------------------
			// Border Properties
			//--------------------------------------------------
			PropertyDescriptorGuiFactory.getBorderProperties(c, v);

			//--------------------------------------------------
			// PLC value Properties
			//--------------------------------------------------
			if (beanClassCache == null) {
				try {
					c = Class.forName("com.prinofen.widgets.IndicatorLight");
				} catch (ClassNotFoundException e) {
					throw new NoClassDefFoundError(e.getMessage());
				}
				beanClassCache = c;
			} else {
				c = beanClassCache;
			}

			// Appended last, so the PLC value descriptors follow the border ones in the array.
			PropertyDescriptorFactory.getPlcValueProperties(c, v);
			pd = new PropertyDescriptor[v.size()];
			v.copyInto(pd);
		}
		return pd;
	}

	//-----------------------------------------------------------------------------

	public MethodDescriptor[] getMethodDescriptors() {
		Class c;
		if (beanClassCache == null) {
			try {
				c = Class.forName("com.prinofen.widgets.IndicatorLight");
			} catch (ClassNotFoundException e) {
				throw new NoClassDefFoundError(e.getMessage());
			}
			beanClassCache = c;
		} else {
			c = beanClassCache;
		}

		// Recomputed on each call rather than cached; the flag is false here where HSliderBeanInfo
		// passes true.
		return PropertyDescriptorFactory.getBasicMethods(c, false);
	}

}
