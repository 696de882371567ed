package com.prinofen.widgets_etg1010;

/**
 * The <code>DisplayLinkBeanInfo</code> class is the BeanInfo for the DisplayLink component.
 */
public class DisplayLinkBeanInfo extends com.prinofen.widgets.DisplayLinkBeanInfo 
{
}
