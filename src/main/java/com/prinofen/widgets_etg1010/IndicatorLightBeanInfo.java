/*
 * Builds bean descriptors for this package's IndicatorLight: the inherited list gains a station
 * property at Util.STATION_INDEX and has its address descriptor replaced at Util.ADDRESS_INDEX.
 */
package com.prinofen.widgets_etg1010;

import com.prinofen.widgets.PropertyUtil;

import java.beans.PropertyDescriptor;

public class IndicatorLightBeanInfo extends com.prinofen.widgets.IndicatorLightBeanInfo
{
	/**
	 * Resolved by name on first need, then kept for every later call.
	 */
	static Class targetClass;

	public PropertyDescriptor[] getPropertyDescriptors()
	{
		// The inherited pd works as a cache, so insertion and replacement run once; later calls
		// return that same array.
		if (pd == null)
		{
			if (targetClass == null)
			try {
				targetClass = Class.forName("com.prinofen.widgets_etg1010.IndicatorLight");
			} catch (ClassNotFoundException e) {
				throw new NoClassDefFoundError(e.getMessage());
			}
			pd = PropertyUtil.insertProperty(targetClass, "station", "STATION_PROP", Util.STATION_INDEX, super.getPropertyDescriptors());
			if (targetClass == null)
			try {
				targetClass = Class.forName("com.prinofen.widgets_etg1010.IndicatorLight");
			} catch (ClassNotFoundException e) {
				throw new NoClassDefFoundError(e.getMessage());
			}
			PropertyUtil.replaceProperty(targetClass, "address", "ADDRESS_PROP", Util.ADDRESS_INDEX, pd);
		}
		return pd;
	}
}
