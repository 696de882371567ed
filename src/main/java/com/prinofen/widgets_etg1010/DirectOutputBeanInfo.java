package com.prinofen.widgets_etg1010;

import com.prinofen.widgets.PropertyUtil;

import java.beans.PropertyDescriptor;

/**
 * The <code>DirectOutputBeanInfo</code> class is the BeanInfo for the DirectOutput component. It includes
 * the station property.
 */
public class DirectOutputBeanInfo extends com.prinofen.widgets.DirectOutputBeanInfo {
	static Class directOutputClass = null;
	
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
			if (directOutputClass==null){
    			try {directOutputClass = Class.forName("com.prinofen.widgets_etg1010.DirectOutput");}
    			catch (ClassNotFoundException e) {throw new NoClassDefFoundError(e.getMessage());}
    		}
    		// Station is inserted at index 1, so index 4 below refers to the list after that
    		// insertion.
    		pd=PropertyUtil.insertProperty(directOutputClass,"station",
                                           "STATION_PROP",Util.STATION_INDEX,super.getPropertyDescriptors());
			if (directOutputClass==null){
    			try {directOutputClass = Class.forName("com.prinofen.widgets_etg1010.DirectOutput");}
    			catch (ClassNotFoundException e) {throw new NoClassDefFoundError(e.getMessage());}
    		}
			// The address descriptor is replaced with one using this class and ADDRESS_PROP.
			PropertyUtil.replaceProperty(directOutputClass,"address","ADDRESS_PROP",Util.ADDRESS_INDEX,pd);
    	}
    	return pd;
    }
}
