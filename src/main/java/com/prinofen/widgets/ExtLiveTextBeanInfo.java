/*
 * Describes the ExtLiveText bean to JavaBeans introspection: a bean descriptor whose display name
 * is looked up under a string key, a 32x32 toolbar icon, and seven property descriptors with fixed
 * display names. The bean class and the address editor class are resolved by name on first use and
 * kept in static fields shared by all instances. Descriptors are rebuilt on every call, and a
 * failed introspection yields null instead of an exception.
 */
package com.prinofen.widgets;

import com.prinofen.gde.GdeBeanSupport;

import java.awt.Image;
import java.beans.BeanDescriptor;
import java.beans.BeanInfo;
import java.beans.IntrospectionException;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;

public class ExtLiveTextBeanInfo extends SimpleBeanInfo
{
	/**
	 * Lazily filled class caches shared across instances. A missing class is rethrown as
	 * NoClassDefFoundError because the BeanInfo methods declare no checked exceptions.
	 */
	static Class liveTextClass, addressEditorClass;

	public BeanDescriptor getBeanDescriptor()
	{
		// Use the cached class if present, otherwise resolve it by name and store it for later
		// calls.
		Class cl = liveTextClass;
		if (cl == null) {
			try {
				cl = liveTextClass = Class.forName("com.prinofen.widgets.ExtLiveText");
			} catch (java.lang.ClassNotFoundException ex) {
				throw new NoClassDefFoundError(ex.getMessage());
			}
		}

		BeanDescriptor bd = new BeanDescriptor(cl);
		bd.setDisplayName(BeanBoxStrings.getString("TEXTDISPLAY_NAME")); 
		return bd;
	}

	/**
	 * Only the two 32x32 kinds return an image, and the same file serves color and mono; 16x16
	 * requests fall to the default and get null. The image is not cached, so each call loads it
	 * again.
	 */
	public Image getIcon(int iconKind)
	{
		switch (iconKind) {
		case BeanInfo.ICON_COLOR_32x32:
		case BeanInfo.ICON_MONO_32x32:
			return GdeBeanSupport.loadImage(this, ExtConfig.TB_ROOT + "LTD_TB.png");
		default:
			return null;
		}
	}

	/**
	 * Builds seven descriptors in a fixed order, each against the same cached bean class. The
	 * repeated null checks mean the class is only looked up once per JVM, on whichever check runs
	 * first.
	 */
	public PropertyDescriptor[] getPropertyDescriptors()
	{
		try {

			Class cls;
			
			PropertyDescriptor pdName;
			cls = liveTextClass;
			if (cls == null) {
				try {
					cls = liveTextClass = Class.forName("com.prinofen.widgets.ExtLiveText");
				} catch (java.lang.ClassNotFoundException ex) {
					throw new NoClassDefFoundError(ex.getMessage());
				}
			}
			// The PropertyDescriptor constructor finds the getName/setName accessors by the
			// standard naming rules and throws IntrospectionException if either is absent, which
			// sends control to the catch below.
			pdName = new PropertyDescriptor("name", cls);
			pdName.setDisplayName("Name");
						
			PropertyDescriptor pdAddr;
			cls = liveTextClass;
			if (cls == null) {
				try {
					cls = liveTextClass = Class.forName("com.prinofen.widgets.ExtLiveText");
				} catch (java.lang.ClassNotFoundException ex) {
					throw new NoClassDefFoundError(ex.getMessage());
				}
			}
			pdAddr = new PropertyDescriptor("address", cls);
			pdAddr.setDisplayName("Address");

			Class eCls = addressEditorClass;
			if (eCls == null) {
				try {
					eCls = addressEditorClass = Class.forName("com.prinofen.factorycast.AddressEditor");
				} catch (java.lang.ClassNotFoundException ex) {
					throw new NoClassDefFoundError(ex.getMessage());
				}
			}
			// Property sheets edit the address through AddressEditor instead of the default String
			// editor.
			pdAddr.setPropertyEditorClass(eCls);
			
			PropertyDescriptor pdMaxLength;
			cls = liveTextClass;
			if (cls == null) {
				try {
					cls = liveTextClass = Class.forName("com.prinofen.widgets.ExtLiveText");
				} catch (java.lang.ClassNotFoundException ex) {
					throw new NoClassDefFoundError(ex.getMessage());
				}
			}
			pdMaxLength = new PropertyDescriptor("maxLength", cls);
			pdMaxLength.setDisplayName("Max. Text Length (bytes)");
			
			PropertyDescriptor pdTextColor;
			cls = liveTextClass;
			if (cls == null) {
				try {
					cls = liveTextClass = Class.forName("com.prinofen.widgets.ExtLiveText");
				} catch (java.lang.ClassNotFoundException ex) {
		    		throw new NoClassDefFoundError(ex.getMessage());
				}
			}
			pdTextColor = new PropertyDescriptor("foreground", cls);
			pdTextColor.setDisplayName("Text Color");
			
			PropertyDescriptor pdTextFont;
			cls = liveTextClass;
			if (cls == null) {
				try {
					cls = liveTextClass = Class.forName("com.prinofen.widgets.ExtLiveText");
				} catch (java.lang.ClassNotFoundException ex) {
		    		throw new NoClassDefFoundError(ex.getMessage());
				}
			}
			pdTextFont = new PropertyDescriptor("font", cls);
			pdTextFont.setDisplayName("Text Font");
			
			PropertyDescriptor pdSwapBytes;
			cls = liveTextClass;
			if (cls == null) {
				try {
					cls = liveTextClass = Class.forName("com.prinofen.widgets.ExtLiveText");
				} catch (java.lang.ClassNotFoundException ex) {
		    		throw new NoClassDefFoundError(ex.getMessage());
				}
			}
			// For a boolean property the getter may be isSwapBytesEnabled, which the descriptor
			// accepts.
			pdSwapBytes = new PropertyDescriptor("swapBytesEnabled", cls);
			pdSwapBytes.setDisplayName("Swap Bytes");
	
			PropertyDescriptor pdValue;
			cls = liveTextClass;
			if (cls == null) {
				try {
					cls = liveTextClass = Class.forName("com.prinofen.widgets.ExtLiveText");
				} catch (java.lang.ClassNotFoundException ex) {
		    		throw new NoClassDefFoundError(ex.getMessage());
				}
			}
			pdValue = new PropertyDescriptor("value", cls);
			pdValue.setDisplayName("Value");
				
			PropertyDescriptor[] result = { pdName, pdAddr, pdMaxLength, pdTextColor, pdTextFont, pdSwapBytes, pdValue };
			return result;
		} catch (IntrospectionException ex) {
			ex.printStackTrace();			
			return null;
		}                  
	}

}
