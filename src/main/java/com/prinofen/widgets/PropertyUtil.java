/*
 * Static helpers that build a single property descriptor with a localized display name, then
 * splice it into an existing descriptor array or over one of its entries. propDesc attaches the
 * address editor only to a property named address, and propDesc_acc attaches the caller's editor.
 * Both return null when introspection fails, and the insert and replace helpers store that null as
 * it is.
 */
package com.prinofen.widgets;

import java.beans.IntrospectionException;
import java.beans.PropertyDescriptor;

public class PropertyUtil {

    public static PropertyDescriptor propDesc(Class beanClass, String propName, String bsName) {
        PropertyDescriptor pd = null;
        try {
            pd = new PropertyDescriptor(propName, beanClass);
            pd.setDisplayName(BeanBoxStrings.getString(bsName));
            // Matching is on the exact name; any other property gets no editor class.
            if(propName.equals("address")){
                if (addressEditorClass == null) {
                    try {
                        addressEditorClass = Class.forName("com.prinofen.factorycast.AddressEditor");
                    } catch (ClassNotFoundException cnfe) {
                        throw new NoClassDefFoundError(cnfe.getMessage());
                    }
                }
                pd.setPropertyEditorClass(addressEditorClass);
            }
        } catch (IntrospectionException ie) {
            ie.printStackTrace();
            pd = null;
        }
        return pd;
    }

    /**
     * This cache is separate from the factory's own address editor field, so the class may be
     * looked up once in each.
     */
    static Class addressEditorClass;

    public static PropertyDescriptor propDesc_acc(Class beanClass, String propName, String bsName, Class editor) {
        PropertyDescriptor pd = null;
        try {
            pd = new PropertyDescriptor(propName, beanClass);
            pd.setDisplayName(BeanBoxStrings.getString(bsName));
            pd.setPropertyEditorClass(editor);
        } catch (IntrospectionException ie) {
            ie.printStackTrace();
            pd = null;
        }
        return pd;
    }

    /**
     * Returns a new array one longer and leaves propDescs untouched; index must lie in 0..length.
     * For length 3 and index 1, old entry 0 stays at 0, the new descriptor goes to 1, and old
     * entries 1 and 2 move to 2 and 3.
     */
    public static PropertyDescriptor[] insertProperty(Class beanClass, String propName, String bsName,int index, PropertyDescriptor[] propDescs) {
        PropertyDescriptor pd = propDesc(beanClass, propName, bsName);
        PropertyDescriptor[] newPropDesc = new PropertyDescriptor[propDescs.length+1];
        System.arraycopy(propDescs,0,newPropDesc,0,index);
        newPropDesc[index]=pd;
        System.arraycopy(propDescs,index,newPropDesc,index+1,propDescs.length-index);
        return newPropDesc;
    }

    public static PropertyDescriptor[] insertProperty_acc(Class beanClass, String propName, String bsName, Class editor, int index, PropertyDescriptor[] propDescs) {
        PropertyDescriptor pd = propDesc_acc(beanClass, propName, bsName,editor);
        PropertyDescriptor[] newPropDesc = new PropertyDescriptor[propDescs.length+1];
        System.arraycopy(propDescs,0,newPropDesc,0,index);
        newPropDesc[index]=pd;
        System.arraycopy(propDescs,index,newPropDesc,index+1,propDescs.length-index);
        return newPropDesc;
    }

    /**
     * Overwrites the slot in the caller's own array and returns nothing.
     */
    public static void replaceProperty(Class beanClass, String propName, String bsName,int index, PropertyDescriptor[] propDescs) {
        PropertyDescriptor pd = propDesc(beanClass, propName, bsName);
        propDescs[index]=pd;
    }

}
