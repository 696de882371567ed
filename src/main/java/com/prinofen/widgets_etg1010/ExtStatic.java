/*
 * Subclasses the base static widget with no station or address handling added.
 */
package com.prinofen.widgets_etg1010;

public class ExtStatic extends com.prinofen.widgets.ExtStatic
{
	public ExtStatic()
	{
		super();
	}
        
}
