/*
 * Builds bean descriptors for this package's ExtLiveText: the base descriptors get a station
 * property inserted and their address descriptor replaced, both bound to the subclass.
 */
package com.prinofen.widgets_etg1010;

import com.prinofen.widgets.PropertyUtil;

import java.beans.PropertyDescriptor;

public class ExtLiveTextBeanInfo extends com.prinofen.widgets.ExtLiveTextBeanInfo
{
	/**
	 * Loaded by name on first use and shared by all instances afterwards.
	 */
	static Class targetClass;

	public PropertyDescriptor[] getPropertyDescriptors()
	{
		if (targetClass == null) {
			try   {
				targetClass = Class.forName("com.prinofen.widgets_etg1010.ExtLiveText");
			}
			catch (ClassNotFoundException e)
			{
				// Turns the checked lookup failure into an Error, so the method declares no
				// exception.
				throw new NoClassDefFoundError(e.getMessage());
			}
		}

		// A new array is built on every call, because nothing here caches pd.
		PropertyDescriptor[] pd = PropertyUtil.insertProperty(targetClass, "station", "STATION_PROP", Util.STATION_INDEX, super.getPropertyDescriptors());
		if (targetClass == null)
			try {
				targetClass = Class.forName("com.prinofen.widgets_etg1010.ExtLiveText");
			} catch (ClassNotFoundException e) {
				throw new NoClassDefFoundError(e.getMessage());
			}
		// The return value is not used; pd is returned as it stands after the call.
		PropertyUtil.replaceProperty(targetClass, "address", "ADDRESS_PROP", 2, pd);
		return pd;
	}
}
