/*
 * Describes the VSlider bean to a bean builder: its display name, its icons, its properties and
 * its methods. The icons are loaded on first request and kept per size. The property descriptors
 * are collected once into pd and the same array is returned afterwards. The property groups are
 * appended in a fixed order, so the positions of the descriptors depend on the order of the
 * factory calls.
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
 * BeanInfo for the VSlider Bean
 */
public class VSliderBeanInfo extends SimpleBeanInfo {
	/**
	 * Built once per BeanInfo instance on first request. The basic properties come first, so the
	 * etg1010 subclass finds address at index 3 before it inserts station.
	 */
	protected PropertyDescriptor[] pd;
	private Image icon16;
	private Image icon32;

	public VSliderBeanInfo() {
	}

	public BeanDescriptor getBeanDescriptor() {
		BeanDescriptor beanDescriptor = new BeanDescriptor(VSlider.class);
		beanDescriptor.setDisplayName(BeanBoxStrings.getString("VSLIDER_NAME"));
		return beanDescriptor;
	}

	public Image getIcon(int iconType) {
		Image im = null;
		// A colour and a mono request of one size get the same image; any other iconType falls
		// through and returns null.
		switch (iconType) {
			case BeanInfo.ICON_COLOR_16x16 :
			case BeanInfo.ICON_MONO_16x16 :
				if (icon16 == null)
					icon16 = GdeBeanSupport.loadImage(this, ExtConfig.TB_ROOT + "VS16c.gif");
				im = icon16;
				break;
			case BeanInfo.ICON_COLOR_32x32 :
			case BeanInfo.ICON_MONO_32x32 :
				if (icon32 == null)
					icon32 = GdeBeanSupport.loadImage(this, ExtConfig.TB_ROOT + "VS32c.gif");
				im = icon32;
				break;
		}
		return im;
	}

	public PropertyDescriptor[] getPropertyDescriptors() {
		if (pd == null) {
			Vector v = new Vector(32);
			Class c = VSlider.class;
			// Each factory call appends to v, so reordering these lines changes every later index.
			PropertyDescriptorFactory.getBasicProperties(c, v);
			PropertyDescriptorGuiFactory.getLabelProperties(c, v);
			PropertyDescriptorGuiFactory.getNumericScaleProperties(c, v);
			PropertyDescriptorFactory.getScalingProperties(c, v);
			PropertyDescriptorGuiFactory.getSliderProperties(c, v);
			PropertyDescriptorGuiFactory.getBorderProperties(c, v);
			pd = new PropertyDescriptor[v.size()];
			v.copyInto(pd);
		}
		return pd;
	}

	public MethodDescriptor[] getMethodDescriptors() {
		return PropertyDescriptorFactory.getBasicMethods(VSlider.class, true);
	}
}
