/*
 * Reuses the base static widget's bean info and adds no properties.
 */
package com.prinofen.widgets_etg1010;

public class ExtStaticBeanInfo extends com.prinofen.widgets.ExtStaticBeanInfo
{

	public ExtStaticBeanInfo()
	{
	}

}
