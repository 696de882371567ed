package com.prinofen.widgets;

import com.prinofen.gde.GdeBeanSupport;

import java.awt.Image;
import java.beans.BeanDescriptor;
import java.beans.BeanInfo;
import java.beans.IntrospectionException;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;

/**
 * The DisplayLink BeanInfo class is responsible for returning all the info
 * required to configure this class within the BeanBox
 * 
*/

public class DisplayLinkBeanInfo extends SimpleBeanInfo
{
    protected PropertyDescriptor pd[];
    private Image icon16 = null;
    private Image icon32 = null;
    /**
     * Separate from the other BeanInfo caches; it holds DisplayLink.class only.
     */
    static Class cachedClass; // DisplayLink.class, loaded on first use

    /**
     * Return the bean descriptor with its localized display name.
     */
    public BeanDescriptor getBeanDescriptor()
    {
        // A missing class becomes NoClassDefFoundError, so no checked exception leaves this
        // method.
        Class cls = cachedClass;  if (cls == null) try { cls = Class.forName("com.prinofen.widgets.DisplayLink"); } catch (ClassNotFoundException ex) {throw new NoClassDefFoundError(ex.getMessage());}  cachedClass = cls;      
        BeanDescriptor bd = new BeanDescriptor(cls);
        bd.setDisplayName(BeanBoxStrings.getString("DISPLAYLINK_NAME"));
        return bd;
    }

    /**
     * getIcon - return and image to represent this bean.
     * @param iconType the BeanInfo constant representing requested icon type
     * @return Image that represents this component or null if no icon is avail
     */
    public Image getIcon(int iconType)
    {
        String iconNameC = ExtConfig.TB_ROOT + "DL16c.gif";
        String iconNameC32 = ExtConfig.TB_ROOT + "DL32c.gif";

        // Colour and mono requests of the same size share one image; other types return null.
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
     * Retrieve a list of PropertyDescriptors used in BeanBox.
     */
    public PropertyDescriptor[] getPropertyDescriptors()
    {
        // If any descriptor fails, the stack trace is printed and null is returned. Introspector
        // then falls back to reflection, and the next call tries to build the array again.
        if (pd == null) try
        {
            Class clsDispLink = cachedClass;  if (clsDispLink == null) try { clsDispLink = Class.forName("com.prinofen.widgets.DisplayLink"); } catch (ClassNotFoundException ex) {throw new NoClassDefFoundError(ex.getMessage());}  cachedClass = clsDispLink; // cache DisplayLink.class
            // Each name needs matching accessors on DisplayLink (getLabel/setLabel and so on), or
            // this throws IntrospectionException.
            PropertyDescriptor text = new PropertyDescriptor("label", clsDispLink);
            text.setDisplayName(BeanBoxStrings.getString("LABEL_PROP"));

            PropertyDescriptor link = new PropertyDescriptor("link", clsDispLink);
            link.setDisplayName(BeanBoxStrings.getString("LINK_PROP"));

            // The generic foreground and font properties are shown to users as the label colour
            // and label font.
            PropertyDescriptor color = new PropertyDescriptor("foreground", clsDispLink);
            color.setDisplayName(BeanBoxStrings.getString("LABELCOLOR_PROP"));

            PropertyDescriptor font = new PropertyDescriptor("font", clsDispLink);
            font.setDisplayName(BeanBoxStrings.getString("LABELFONT_PROP"));

            // We finally return the list of our property descriptors, shown to users
            // as text first, then link, then color, then font in BeanBox
            pd = new PropertyDescriptor[] {text, link, color, font};
         }
         catch (IntrospectionException ex)
         {
           ex.printStackTrace();
         }
         return pd;
     }
}
