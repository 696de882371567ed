package com.prinofen.widgets_etg1010;

import com.prinofen.widgets.PropertyUtil;

import java.beans.PropertyDescriptor;

/**
 * The <code>ExtBargraphStrieBeanInfo</code> class is the BeanInfo for the ExtBargraphStrie component. It includes
 * the station property.
 */
public class ExtBargraphStrieBeanInfo extends com.prinofen.widgets.ExtBargraphStrieBeanInfo {
	static Class extBargraphStrieClass = null;
	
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
			if (extBargraphStrieClass==null){
    			try {extBargraphStrieClass = Class.forName("com.prinofen.widgets_etg1010.ExtBargraphStrie");}
    			catch (ClassNotFoundException e) {throw new NoClassDefFoundError(e.getMessage());}
    		}
    		// Station is inserted at index 1, so index 4 below refers to the list after that
    		// insertion.
    		pd=PropertyUtil.insertProperty(extBargraphStrieClass,"station",
                                           "STATION_PROP",Util.STATION_INDEX,super.getPropertyDescriptors());
			if (extBargraphStrieClass==null){
    			try {extBargraphStrieClass = Class.forName("com.prinofen.widgets_etg1010.ExtBargraphStrie");}
    			catch (ClassNotFoundException e) {throw new NoClassDefFoundError(e.getMessage());}
    		}
			// The address descriptor is replaced with one using this class and ADDRESS_PROP.
			PropertyUtil.replaceProperty(extBargraphStrieClass,"address","ADDRESS_PROP",Util.ADDRESS_INDEX,pd);
    	}
    	return pd;
    }
}
