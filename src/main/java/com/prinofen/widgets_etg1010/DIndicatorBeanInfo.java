package com.prinofen.widgets_etg1010;

import com.prinofen.widgets.PropertyUtil;

import java.beans.PropertyDescriptor;

/**
 * The <code>DIndicatorBeanInfo</code> class is the BeanInfo for the DIndicator component. It includes
 * the station property.
 */
public class DIndicatorBeanInfo extends com.prinofen.widgets.DIndicatorBeanInfo {
	static Class dIndicatorClass = null;
	
	/**
     * Return the widget's property descriptors.
     * @return PropertyDescriptor[]. A list of this bean's property descriptors or
     * null if none.
     */
    public PropertyDescriptor[] getPropertyDescriptors() {
		// insert the property descriptors if necessary
    	if (pd==null){
			// Descriptors are built once and cached in pd. A missing class becomes a
			// NoClassDefFoundError.
			if (dIndicatorClass==null){
    			try {dIndicatorClass = Class.forName("com.prinofen.widgets_etg1010.DIndicator");}
    			catch (ClassNotFoundException e) {throw new NoClassDefFoundError(e.getMessage());}
    		}
    		// Station is inserted at index 1, so index 4 below refers to the list after that
    		// insertion.
    		pd=PropertyUtil.insertProperty(dIndicatorClass,"station",
                                           "STATION_PROP",Util.STATION_INDEX,super.getPropertyDescriptors());
			if (dIndicatorClass==null){
    			try {dIndicatorClass = Class.forName("com.prinofen.widgets_etg1010.DIndicator");}
    			catch (ClassNotFoundException e) {throw new NoClassDefFoundError(e.getMessage());}
    		}
			// The address descriptor is replaced with one using this class and ADDRESS_PROP.
			PropertyUtil.replaceProperty(dIndicatorClass,"address","ADDRESS_PROP",Util.ADDRESS_INDEX,pd);
    	}
    	return pd;
    }
}
