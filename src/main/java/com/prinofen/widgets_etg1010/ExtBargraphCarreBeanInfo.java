package com.prinofen.widgets_etg1010;

import com.prinofen.widgets.PropertyUtil;

import java.beans.PropertyDescriptor;

/**
 * The <code>ExtBargraphCarreBeanInfo</code> class is the BeanInfo for the ExtBargraphCarre component. It includes
 * the station property.
 */
public class ExtBargraphCarreBeanInfo extends com.prinofen.widgets.ExtBargraphCarreBeanInfo {
	static Class extBargraphCarreClass = null;
	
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
			if (extBargraphCarreClass==null){
    			try {extBargraphCarreClass = Class.forName("com.prinofen.widgets_etg1010.ExtBargraphCarre");}
    			catch (ClassNotFoundException e) {throw new NoClassDefFoundError(e.getMessage());}
    		}
    		// Station is inserted at index 1, so index 4 below refers to the list after that
    		// insertion.
    		pd=PropertyUtil.insertProperty(extBargraphCarreClass,"station",
                                           "STATION_PROP",Util.STATION_INDEX,super.getPropertyDescriptors());
			if (extBargraphCarreClass==null){
    			try {extBargraphCarreClass = Class.forName("com.prinofen.widgets_etg1010.ExtBargraphCarre");}
    			catch (ClassNotFoundException e) {throw new NoClassDefFoundError(e.getMessage());}
    		}
			// The address descriptor is replaced with one using this class and ADDRESS_PROP.
			PropertyUtil.replaceProperty(extBargraphCarreClass,"address","ADDRESS_PROP",Util.ADDRESS_INDEX,pd);
    	}
    	return pd;
    }
}
