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
 * The DirectOutput BeanInfo class is responsible for returning all the info
 * required to configure this class within the BeanBox
 *
*/
public class DirectOutputBeanInfo extends SimpleBeanInfo
{
    protected PropertyDescriptor pd[];
    private Image icon16 = null;
    private Image icon32 = null;
    /**
     * Shared by every instance of this BeanInfo and filled by whichever method runs first, so all
     * three methods work in any call order.
     */
    static Class cachedClass; // DirectOutput.class, loaded on first use

    /**
    * Return the bean descriptor with its localized display name.
    */
    public BeanDescriptor getBeanDescriptor()
    {
        // Loads the bean class by name. A missing class becomes NoClassDefFoundError, an unchecked
        // Error, so the method needs no throws clause.
        Class cls = cachedClass;  if (cls == null) try { cls = Class.forName("com.prinofen.widgets.DirectOutput"); } catch (ClassNotFoundException ex) {throw new NoClassDefFoundError(ex.getMessage());}  cachedClass = cls;
        BeanDescriptor bd = new BeanDescriptor(cls);
        bd.setDisplayName(BeanBoxStrings.getString("DIRECTOUT_NAME"));
        return bd;
    }

    /**
    * getIcon - return and image to represent this bean.
    * @param iconType the BeanInfo constant representing requested icon type
    * @return Image that represents this component or null if no icon is avail
    */
    public Image getIcon(int iconType)
    {
        String iconNameC = ExtConfig.TB_ROOT + "DO16c.gif";
        String iconNameC32 = ExtConfig.TB_ROOT + "DO32c.gif";

        // Colour and mono requests of the same size share one image. Any other iconType falls
        // through to null.
        switch (iconType)
        {
            case BeanInfo.ICON_COLOR_16x16:
            case BeanInfo.ICON_MONO_16x16:
                // Loaded lazily, once per BeanInfo instance. If loadImage returns null, the field
                // stays null and the next call tries again.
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
        // Built once per BeanInfo instance; later calls return the same array.
        if (pd == null) 
        {
            Vector vpd = new Vector(32);
            // After this line cachedClass is non-null, so the factory calls below can pass it
            // directly.
            Class clsDirectOut = cachedClass;  if (clsDirectOut == null) try { clsDirectOut = Class.forName("com.prinofen.widgets.DirectOutput"); } catch (ClassNotFoundException ex) {throw new NoClassDefFoundError(ex.getMessage());}  cachedClass = clsDirectOut; // cache DirectOutput.class
            PropertyDescriptorFactory.getBasicProperties(clsDirectOut, vpd);
            PropertyDescriptorGuiFactory.getLabelProperties(cachedClass, vpd);
            PropertyDescriptorFactory.getScalingProperties(cachedClass, vpd);
            PropertyDescriptorFactory.getMinMaxInputProperties(cachedClass, vpd);
            PropertyDescriptorGuiFactory.getBorderProperties(cachedClass, vpd);
 
            // The array is sized to whatever the factories added, and copyInto keeps the vector's
            // element order.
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
        Class cls = cachedClass;  if (cls == null) try { cls = Class.forName("com.prinofen.widgets.DirectOutput"); } catch (ClassNotFoundException ex) {throw new NoClassDefFoundError(ex.getMessage());}  cachedClass = cls; // use cached DirectOutput.class
        // The flag passed here is true; ExtBargraphBeanInfo passes false for the same call.
        return PropertyDescriptorFactory.getBasicMethods(cls, true);
    }
}
