/*
 * Supplies the bean descriptor for the chart, pairing the Chart class with its customizer class
 * and a localized display name. Both classes are looked up by name on the first call and cached in
 * static fields; a missing class is rethrown as NoClassDefFoundError.
 */
package com.prinofen.widgets_etg1010;

import com.prinofen.widgets.BeanBoxStrings;

import java.beans.BeanDescriptor;

public class ChartBeanInfo extends com.prinofen.widgets.ChartBeanInfo 
{
	static Class chartClass;
	static Class customizerClass;
	// Bean descriptor accessor //////////////////

	public BeanDescriptor getBeanDescriptor() 
	{
		if (chartClass == null){
			try {chartClass = Class.forName("com.prinofen.widgets_etg1010.Chart");} 
			catch (ClassNotFoundException e) {throw new NoClassDefFoundError(e.getMessage());}
		}
		if (customizerClass == null){
			try {customizerClass = Class.forName("com.prinofen.widgets_etg1010.ChartCustomizer");} 
			catch (ClassNotFoundException e) {throw new NoClassDefFoundError(e.getMessage());}
		}
	   
		// A new descriptor is built on each call; only the class lookups are cached.
		BeanDescriptor bd = new BeanDescriptor(chartClass,customizerClass);
		bd.setDisplayName(BeanBoxStrings.getString("CHART_NAME"));
		return bd;
	}
	


}
