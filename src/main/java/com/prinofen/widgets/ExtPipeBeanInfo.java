/*
 * Describes the ExtPipe bean to JavaBeans introspection. The bean class is resolved by name once
 * into a static field, and both toolbar icons are loaded lazily and cached per BeanInfo instance.
 * Property descriptors come from five factory calls that append to one Vector in a fixed order,
 * and are then copied into an array kept for later calls. The loader's widget type is set to
 * "ExtPipe" on every property request, cached or not.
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

public class ExtPipeBeanInfo extends SimpleBeanInfo
{
	/**
	 * Null until first built, then returned on every call.
	 */
	protected PropertyDescriptor[] pd;
	/**
	 * Separate caches per size, both filled from the same image file.
	 */
	private Image icon16, icon32;

	static Class pipeClass;

	public BeanDescriptor getBeanDescriptor()
	{
		Class cl = pipeClass;
		if (cl == null) {
			try {
				cl = pipeClass = Class.forName("com.prinofen.widgets.ExtPipe");
			} catch (java.lang.ClassNotFoundException ex) {
				throw new NoClassDefFoundError(ex.getMessage());
			}
		} 

		BeanDescriptor bd = new BeanDescriptor(cl);
		bd.setDisplayName(BeanBoxStrings.getString("EXTPIPE_NAME")); 
		return bd;
	}

	public Image getIcon(int iconKind)
	{
		// Color and mono of a size share one image; unknown kinds return null.
		switch (iconKind) {
		case BeanInfo.ICON_COLOR_16x16:
		case BeanInfo.ICON_MONO_16x16:
		    if (icon16 == null) {
				icon16 = GdeBeanSupport.loadImage(this, ExtConfig.TB_ROOT + "PIPE_L_Off_TB.png");
			}
			return icon16;
		case BeanInfo.ICON_COLOR_32x32:
		case BeanInfo.ICON_MONO_32x32:
			if (icon32 == null) {
				icon32 = GdeBeanSupport.loadImage(this, ExtConfig.TB_ROOT + "PIPE_L_Off_TB.png");
			}
			return icon32; 
		default:
			return null;
		}
	}

	public PropertyDescriptor[] getPropertyDescriptors()
	{

		// initialise typewidget pour ce settings
		ExtWidgetLoader.setTypeWidget("ExtPipe");
		
		if (pd == null) {
			// Initial capacity of 32; the Vector grows if the factories add more.
			Vector v = new Vector(32);

			Class cls = pipeClass; 
			if (cls == null) {
					try {
						cls = pipeClass = Class.forName("com.prinofen.widgets.ExtPipe");
					} catch (java.lang.ClassNotFoundException ex) {
			    		throw new NoClassDefFoundError(ex.getMessage());
					}
				}
			// Appending factories: reordering these five calls reorders the resulting descriptors.
			PropertyDescriptorFactory.getBasicProperties(cls, v);

			cls = pipeClass; 
			if (cls == null) {
					try {
						cls = pipeClass = Class.forName("com.prinofen.widgets.ExtPipe");
					} catch (java.lang.ClassNotFoundException ex) {
			    		throw new NoClassDefFoundError(ex.getMessage());
					}
				}
			PropertyDescriptorGuiFactory.getLabelProperties(cls, v);
			
			cls = pipeClass; 
			if (cls == null) {
					try {
						cls = pipeClass = Class.forName("com.prinofen.widgets.ExtPipe");
					} catch (java.lang.ClassNotFoundException ex) {
			    		throw new NoClassDefFoundError(ex.getMessage());
					}
				}
			PropertyDescriptorGuiFactory.getExtPipeProperties(cls, v);
			
			cls = pipeClass; 
			if (cls == null) {
					try {
						cls = pipeClass = Class.forName("com.prinofen.widgets.ExtPipe");
					} catch (java.lang.ClassNotFoundException ex) {
			    		throw new NoClassDefFoundError(ex.getMessage());
					}
				}
			PropertyDescriptorGuiFactory.getBorderProperties(cls, v);
			
			cls = pipeClass; 
			if (cls == null) {
					try {
						cls = pipeClass = Class.forName("com.prinofen.widgets.ExtPipe");
					} catch (java.lang.ClassNotFoundException ex) {
			    		throw new NoClassDefFoundError(ex.getMessage());
					}
				}
			PropertyDescriptorFactory.getPlcValueProperties(cls, v);
					
			// The array matches the collected count and keeps Vector order.
			pd = new PropertyDescriptor[v.size()];
			v.copyInto(pd);
		} 
		return pd; 
	}

	public MethodDescriptor[] getMethodDescriptors()
	{

	    Class cls = pipeClass; 
		if (cls == null) {
			try {
				cls = pipeClass = Class.forName("com.prinofen.widgets.ExtPipe");
			} catch (java.lang.ClassNotFoundException ex) {
	    		throw new NoClassDefFoundError(ex.getMessage());
			}
		}
		// Rebuilt on each request; only the class lookup is cached.
		return PropertyDescriptorFactory.getBasicMethods(cls, false);	
	}
		
}
