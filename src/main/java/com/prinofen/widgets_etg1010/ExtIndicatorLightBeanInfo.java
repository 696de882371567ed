package com.prinofen.widgets_etg1010;

import com.prinofen.widgets.PropertyUtil;

import java.beans.PropertyDescriptor;

/**
 * The <code>ExtIndicatorLightBeanInfo</code> class is the BeanInfo for the ExtIndicatorLight component. It includes
 * the station property.
 */
public class ExtIndicatorLightBeanInfo extends com.prinofen.widgets.ExtIndicatorLightBeanInfo {
	static Class extIndicatorLightClass = null;
	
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
			if (extIndicatorLightClass==null){
    			try {extIndicatorLightClass = Class.forName("com.prinofen.widgets_etg1010.ExtIndicatorLight");}
    			catch (ClassNotFoundException e) {throw new NoClassDefFoundError(e.getMessage());}
    		}
    		// Station is inserted at index 1, so index 4 below refers to the list after that
    		// insertion.
    		pd=PropertyUtil.insertProperty(extIndicatorLightClass,"station",
                                           "STATION_PROP",Util.STATION_INDEX,super.getPropertyDescriptors());
			if (extIndicatorLightClass==null){
    			try {extIndicatorLightClass = Class.forName("com.prinofen.widgets_etg1010.ExtIndicatorLight");}
    			catch (ClassNotFoundException e) {throw new NoClassDefFoundError(e.getMessage());}
    		}
			// The address descriptor is replaced with one using this class and ADDRESS_PROP.
			PropertyUtil.replaceProperty(extIndicatorLightClass,"address","ADDRESS_PROP",Util.ADDRESS_INDEX,pd);
    	}
    	return pd;
    }
}
