/*
 * Describes the HSlider bean to bean builder tools: its display name from the string bundle, its
 * 16 and 32 pixel icons, its property list and its method list. Each method resolves the bean
 * class by name into the static beanClassCache on first use and reuses it afterwards, turning a
 * missing class into NoClassDefFoundError. Icons and the property array are built lazily and kept
 * per instance, so later calls return the same objects.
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
 * BeanInfo for the HSlider Bean
 * 
 * 
 */
public class HSliderBeanInfo extends SimpleBeanInfo {
	protected PropertyDescriptor[] pd;
	private Image icon16;
	private Image icon32;

	/**
	 * Shared by all instances; once any method has set it, every later lookup skips Class.forName.
	 */
	static Class beanClassCache = null;

	//---------------------------------------------------------------------

	public HSliderBeanInfo() {
	}

	//---------------------------------------------------------------------

	public BeanDescriptor getBeanDescriptor() {
		if (beanClassCache == null) {
			try {
				beanClassCache = Class.forName("com.prinofen.widgets.HSlider");
			} catch (ClassNotFoundException e) {
				// getBeanDescriptor cannot declare the checked ClassNotFoundException, so the
				// failure is rethrown as an error.
				throw new NoClassDefFoundError(e.getMessage());
			}
		}

		BeanDescriptor beanDescriptor = new BeanDescriptor(beanClassCache);
		beanDescriptor.setDisplayName(BeanBoxStrings.getString("HSLIDER_NAME"));
		return beanDescriptor;
	}

	//-----------------------------------------------------------------------------

	public Image getIcon(int iconType) {
		Image im = null;
		switch (iconType) {
			// Color and mono requests of the same size share one image; any other icon type
			// matches no case and returns null.
			case BeanInfo.ICON_COLOR_16x16 :
			case BeanInfo.ICON_MONO_16x16 :
				if (icon16 == null)
					{
					// Loaded only on the first 16 pixel request, then reused.
					icon16 = GdeBeanSupport.loadImage(this, ExtConfig.TB_ROOT + "HS16c.gif");
					}
				im = icon16;
				break;
			case BeanInfo.ICON_COLOR_32x32 :
			case BeanInfo.ICON_MONO_32x32 :
				if (icon32 == null)
					{
					icon32 = GdeBeanSupport.loadImage(this, ExtConfig.TB_ROOT + "HS32c.gif");
					}
				im = icon32;
				break;
		}
		return im;
	}

	//-----------------------------------------------------------------------------

	public PropertyDescriptor[] getPropertyDescriptors() {
		// The descriptors are assembled once per instance; later calls return the same array.
		if (pd == null) {
			// Each factory call appends its group to this vector, so the group order below is the
			// order of the final array.
			Vector v = new Vector(32);
			Class c;
			if (beanClassCache == null) {
				try {
					c = Class.forName("com.prinofen.widgets.HSlider");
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
			// By now the lookup above has set beanClassCache, so this and each later check just
			// take the else branch.
			if (beanClassCache == null) {
				try {
					c = Class.forName("com.prinofen.widgets.HSlider");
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
					c = Class.forName("com.prinofen.widgets.HSlider");
				} catch (ClassNotFoundException e) {
					throw new NoClassDefFoundError(e.getMessage());
				}
				beanClassCache = c;
			} else {
				c = beanClassCache;
			}
			//--------------------------------------------------
			// Numeric Scale Properties
			//--------------------------------------------------
			PropertyDescriptorGuiFactory.getNumericScaleProperties(c, v);
			if (beanClassCache == null) {
				try {
					c = Class.forName("com.prinofen.widgets.HSlider");
				} catch (ClassNotFoundException e) {
					throw new NoClassDefFoundError(e.getMessage());
				}
				beanClassCache = c;
			} else {
				c = beanClassCache;
			}
			//--------------------------------------------------
			// Scaling Properties (PLC <-> UI mapping)
			//--------------------------------------------------
			PropertyDescriptorFactory.getScalingProperties(c, v);
			if (beanClassCache == null) {
				try {
					c = Class.forName("com.prinofen.widgets.HSlider");
				} catch (ClassNotFoundException e) {
					throw new NoClassDefFoundError(e.getMessage());
				}
				beanClassCache = c;
			} else {
				c = beanClassCache;
			}
			//--------------------------------------------------
			// Slider Properties
			//--------------------------------------------------
			PropertyDescriptorGuiFactory.getSliderProperties(c, v);
			if (beanClassCache == null) {
				try {
					c = Class.forName("com.prinofen.widgets.HSlider");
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
			// The array is sized exactly to the number of collected descriptors.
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
				c = Class.forName("com.prinofen.widgets.HSlider");
			} catch (ClassNotFoundException e) {
				throw new NoClassDefFoundError(e.getMessage());
			}
			beanClassCache = c;
		} else {
			c = beanClassCache;
		}

		// Unlike the property list, method descriptors are rebuilt on every call; this passes true
		// where IndicatorLightBeanInfo passes false.
		return PropertyDescriptorFactory.getBasicMethods(c, true);
	}

}
