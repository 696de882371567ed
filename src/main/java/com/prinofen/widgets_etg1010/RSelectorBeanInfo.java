package com.prinofen.widgets_etg1010;

import com.prinofen.widgets.PropertyUtil;

import java.beans.PropertyDescriptor;

/**
 * Extends the RSelectorBeanInfo from the base leveraging util to create this.
 *
 * Methods:
 *	getPropertyDescriptors()
 */

public class RSelectorBeanInfo
	extends com.prinofen.widgets.RSelectorBeanInfo
{

	/**
	 * Static reference to the bean class.
	 */
	static Class			beanClass;

	/**
	 * Builds the descriptor array once and caches it in pd, so later calls return the same array.
	 */
	public PropertyDescriptor[] getPropertyDescriptors()
	{
		if( pd == null )
		{
			if( beanClass == null )
			{
				try
				{
					// Loaded by name and kept in a static field, so the lookup runs once for every
					// instance.
					beanClass = Class.forName("com.prinofen.widgets_etg1010.RSelector");
				}
				catch(ClassNotFoundException e)
				{
					// Rethrown as an unchecked error, so the method needs no throws clause.
					throw new java.lang.NoClassDefFoundError(e.getMessage());
				}
			}

			// Add the station property
			pd = PropertyUtil.insertProperty(beanClass, "station", "STATION_PROP", Util.STATION_INDEX, super.getPropertyDescriptors() );

			// Modify the address property
			if( beanClass == null )
			{
				try
				{
					beanClass = Class.forName("com.prinofen.widgets_etg1010.RSelector");
				}
				catch(ClassNotFoundException e)
				{
					throw new java.lang.NoClassDefFoundError(e.getMessage());
				}
			}
			// The return value is ignored. The address index counts positions in pd after station
			// has been inserted.
			PropertyUtil.replaceProperty(beanClass, "address", "ADDRESS_PROP",  Util.ADDRESS_INDEX, pd );
		}
		return pd;
	}
}
