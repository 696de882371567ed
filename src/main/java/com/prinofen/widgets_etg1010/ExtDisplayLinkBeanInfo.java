package com.prinofen.widgets_etg1010;

/**
 * The <code>ExtDisplayLinkBeanInfo</code> class is the BeanInfo for the ExtDisplayLink component.
 */
public class ExtDisplayLinkBeanInfo extends com.prinofen.widgets.ExtDisplayLinkBeanInfo 
{
}
