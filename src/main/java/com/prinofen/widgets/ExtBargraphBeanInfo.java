package com.prinofen.widgets;

import com.prinofen.gde.GdeBeanSupport;

import java.awt.Image;
import java.beans.BeanDescriptor;
import java.beans.BeanInfo;
import java.beans.MethodDescriptor;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;
import java.util.Vector;

/**
 * The Bargraph BeanInfo class is responsible for returning all the info
 * required to configure this class within the BeanBox
 * 
*/

public class ExtBargraphBeanInfo extends SimpleBeanInfo
{
    protected PropertyDescriptor pd[];
    private Image icon16 = null;
    private Image icon32 = null;
    /**
     * Holds ExtBargraph.class; it is also reached through the Carre subclass, which inherits these
     * methods.
     */
    static Class cachedClass; // ExtBargraph.class, loaded on first use

    /**
    * Return the bean descriptor with its localized display name.
    */
    public BeanDescriptor getBeanDescriptor()
    {
        // A missing class becomes NoClassDefFoundError, so no checked exception leaves this
        // method.
        Class cls = cachedClass;  if (cls == null) try { cls = Class.forName("com.prinofen.widgets.ExtBargraph"); } catch (ClassNotFoundException ex) {throw new NoClassDefFoundError(ex.getMessage());}  cachedClass = cls;
        BeanDescriptor bd = new BeanDescriptor(cls);
        bd.setDisplayName(BeanBoxStrings.getString("EXTBARGRAPH_NAME"));
        return bd;
    }

    /**
    * getIcon - return and image to represent this bean.
    * @param iconType the BeanInfo constant representing requested icon type
    * @return Image that represents this component or null if no icon is avail
    */
    public Image getIcon(int iconType)
    {
        // One image file serves both the 16 and 32 pixel requests.
        String iconNameC = ExtConfig.TB_ROOT + "Bargraph_TB.png";
        String iconNameC32 = ExtConfig.TB_ROOT + "Bargraph_TB.png";

        switch (iconType)
        {
            case BeanInfo.ICON_COLOR_16x16:
            case BeanInfo.ICON_MONO_16x16:
                // Loaded once per instance; a null result is retried on the next call.
                if (icon16 == null) icon16 = GdeBeanSupport.loadImage(this, iconNameC);
                return icon16;
             case BeanInfo.ICON_COLOR_32x32:
            case BeanInfo.ICON_MONO_32x32:
                if (icon32 == null) icon32 = GdeBeanSupport.loadImage(this, iconNameC32);
                return icon32;
        }
    return null;
    }

    /**
    * Retrieve a list of PropertyDescriptors used in BeanBox.  The list is
    * built once and cached in pd.
    */
    public PropertyDescriptor[] getPropertyDescriptors()
    {
        // Built once per BeanInfo instance and reused on later calls.
        if (pd == null) 
        {
            Vector vpd = new Vector(32);
            // After this line cachedClass is set, so the calls below pass it directly.
            Class clsBargraph = cachedClass;  if (clsBargraph == null) try { clsBargraph = Class.forName("com.prinofen.widgets.ExtBargraph"); } catch (ClassNotFoundException ex) {throw new NoClassDefFoundError(ex.getMessage());}  cachedClass = clsBargraph; // cache ExtBargraph.class
            PropertyDescriptorFactory.getBasicProperties(clsBargraph, vpd);
            PropertyDescriptorGuiFactory.getLabelProperties(cachedClass, vpd);
            PropertyDescriptorFactory.getScalingProperties(cachedClass, vpd);
            PropertyDescriptorGuiFactory.getBarProperties(cachedClass, vpd);
            PropertyDescriptorGuiFactory.getLimitProperties(cachedClass, vpd);
            PropertyDescriptorGuiFactory.getBorderProperties(cachedClass, vpd);
            PropertyDescriptorFactory.getPlcValueProperties(cachedClass, vpd);

            // The array keeps the vector's order and is sized to what the factories added.
            pd = new PropertyDescriptor[vpd.size()];
            vpd.copyInto(pd);
        }
        return pd;
    }

    /**
    * Retrieve a list of important MethodDescriptors relating to this object.
    */
    public MethodDescriptor[] getMethodDescriptors()
    {
        Class cls = cachedClass;  if (cls == null) try { cls = Class.forName("com.prinofen.widgets.ExtBargraph"); } catch (ClassNotFoundException ex) {throw new NoClassDefFoundError(ex.getMessage());}  cachedClass = cls; // use cached ExtBargraph.class
        // The flag passed here is false; DirectOutputBeanInfo passes true for the same call.
        return PropertyDescriptorFactory.getBasicMethods(cls, false);
    }
}
