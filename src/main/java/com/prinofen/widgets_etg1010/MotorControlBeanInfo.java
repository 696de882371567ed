package com.prinofen.widgets_etg1010;

import com.prinofen.widgets.BeanBoxStrings;

import java.beans.BeanDescriptor;

public class MotorControlBeanInfo
	extends com.prinofen.widgets.MotorControlBeanInfo
{
	/**
	 * Static reference to the bean class.
	 */
	static Class motorControlClass;

	/**
	 * Static reference to the bean customizer class.
	 */
	static Class customizerClass; 

	/**
	 * Returns a BeanDescriptor for this bean.
	 * @return BeanDescriptor		the BeanDescriptor for the widgets_etg1010.MotorControl bean.
	 */
	public BeanDescriptor getBeanDescriptor()
	{
		// Get the motorcontrol class (define once).
		if( motorControlClass == null )
		{ 
			try
			{
				// Both classes are loaded by name once and kept in static fields.
				motorControlClass = Class.forName("com.prinofen.widgets_etg1010.MotorControl");
			}
			catch(ClassNotFoundException e)
			{
				// Rethrown as an unchecked error, so the method needs no throws clause.
				throw new java.lang.NoClassDefFoundError(e.getMessage());
			}
		}

		// Get the motorcontrol customizer class (define once).
		if( customizerClass == null )
		{
			try
			{
				customizerClass = Class.forName("com.prinofen.widgets_etg1010.MotorControlCustomizer");
			}
			catch(ClassNotFoundException e)
			{
				throw new java.lang.NoClassDefFoundError(e.getMessage());
			}
		}

		// A new descriptor is made on every call; only the classes are cached.
		BeanDescriptor bd = new BeanDescriptor(motorControlClass, customizerClass);
		// The display name comes from the shared string table under this key.
		bd.setDisplayName(BeanBoxStrings.getString("MOTORCONTROL_NAME"));
		return bd;
	}
}
