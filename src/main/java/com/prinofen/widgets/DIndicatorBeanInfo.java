/*
 * Describes DIndicator to bean tools: its descriptor with a localized display name, its 16- and
 * 32-pixel icons, its property list and its method list. Each method looks the DIndicator class up
 * by name only while the static cachedClass is still null, and every instance shares that cache.
 * The property list is assembled from seven factory groups in a fixed order into a Vector, then
 * frozen into the pd array, so later calls return that array without rebuilding it.
 */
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
 * Custom bean info for DIndicator.
 *
 */

public class DIndicatorBeanInfo extends SimpleBeanInfo {

    /**
     * Built on the first getPropertyDescriptors call; the same array object is returned on every
     * later call.
     */
    protected PropertyDescriptor  pd[];

    private Image  icon16;
    private Image  icon32;
    /**
     * Static, so one successful class lookup serves every instance of this BeanInfo.
     */
    static Class   cachedClass;

    public BeanDescriptor getBeanDescriptor ()
    {
        Class c = cachedClass;
        if (c == null) {
            try {
                c = Class.forName ("com.prinofen.widgets.DIndicator");
            } catch (ClassNotFoundException e) {
                // A missing class becomes NoClassDefFoundError, an unchecked Error, because this
                // override cannot declare ClassNotFoundException.
                throw new NoClassDefFoundError (e.getMessage ());
            }
            cachedClass = c;
        }


        BeanDescriptor desc = new BeanDescriptor (c);
        // The display name comes from the BeanBoxStrings resource key, not from the class name.
        desc.setDisplayName (BeanBoxStrings.getString ("DINDICATOR_NAME"));
        return desc;
    }

    public Image getIcon (int style)
    {
        // Colour and mono requests of the same size share one image, loaded on first request and
        // kept per instance. Any other style returns null.
        switch (style) {
        case BeanInfo.ICON_COLOR_16x16:
        case BeanInfo.ICON_MONO_16x16:
            if (icon16 == null)
                icon16 = GdeBeanSupport.loadImage (this, ExtConfig.TB_ROOT + "DI16c.gif");
            return icon16;
        case BeanInfo.ICON_COLOR_32x32:
        case BeanInfo.ICON_MONO_32x32:
            if (icon32 == null)
                icon32 = GdeBeanSupport.loadImage (this, ExtConfig.TB_ROOT + "DI32c.gif");
            return icon32;
        }
        return null;
    }

    public PropertyDescriptor[] getPropertyDescriptors ()
    {
        if (pd == null) {
            // 32 is only the initial capacity; the Vector grows if the groups add more.
            Vector v = new Vector (32);

            Class c = cachedClass;
            if (c == null) {
                try {
                    c = Class.forName ("com.prinofen.widgets.DIndicator");
                } catch (ClassNotFoundException e) {
                    throw new NoClassDefFoundError (e.getMessage ());
                }
                cachedClass = c;
            }
            // Groups are appended in this order, which becomes the order of the final array:
            // basic, label, display, scaling, limit, border, then PLC value properties.
            PropertyDescriptorFactory.getBasicProperties (c, v);


            // cachedClass is already set by the lookup above, so this and each later block just
            // reread it.
            c = cachedClass;
            if (c == null) {
                try {
                    c = Class.forName ("com.prinofen.widgets.DIndicator");
                } catch (ClassNotFoundException e) {
                    throw new NoClassDefFoundError (e.getMessage ());
                }
                cachedClass = c;
            }
            PropertyDescriptorGuiFactory.getLabelProperties (c, v);

            c = cachedClass;
            if (c == null) {
                try {
                    c = Class.forName ("com.prinofen.widgets.DIndicator");
                } catch (ClassNotFoundException e) {
                    throw new NoClassDefFoundError (e.getMessage ());
                }
                cachedClass = c;
            }
            PropertyDescriptorGuiFactory.getDisplayProperties (c, v);

            c = cachedClass;
            if (c == null) {
                try {
                    c = Class.forName ("com.prinofen.widgets.DIndicator");
                } catch (ClassNotFoundException e) {
                    throw new NoClassDefFoundError (e.getMessage ());
                }
                cachedClass = c;
            }
            PropertyDescriptorFactory.getScalingProperties (c, v);

            c = cachedClass;
            if (c == null) {
                try {
                    c = Class.forName ("com.prinofen.widgets.DIndicator");
                } catch (ClassNotFoundException e) {
                    throw new NoClassDefFoundError (e.getMessage ());
                }
                cachedClass = c;
            }
            PropertyDescriptorGuiFactory.getLimitProperties (c, v);

            c = cachedClass;
            if (c == null) {
                try {
                    c = Class.forName ("com.prinofen.widgets.DIndicator");
                } catch (ClassNotFoundException e) {
                    throw new NoClassDefFoundError (e.getMessage ());
                }
                cachedClass = c;
            }
            PropertyDescriptorGuiFactory.getBorderProperties (c, v);

            c = cachedClass;
            if (c == null) {
                try {
                    c = Class.forName ("com.prinofen.widgets.DIndicator");
                } catch (ClassNotFoundException e) {
                    throw new NoClassDefFoundError (e.getMessage ());
                }
                cachedClass = c;
            }
            PropertyDescriptorFactory.getPlcValueProperties (c, v);


            pd = new PropertyDescriptor [v.size ()];
            // copyInto needs pd to be at least v.size() long, which the line above ensures.
            v.copyInto (pd);
        }
        return pd;
    }

    public MethodDescriptor[] getMethodDescriptors ()
    {
        Class c = cachedClass;
        if (c == null) {
            try {
                c = Class.forName ("com.prinofen.widgets.DIndicator");
            } catch (ClassNotFoundException e) {
                throw new NoClassDefFoundError (e.getMessage ());
            }
            cachedClass = c;
        }
        // The result is not stored in this object; the factory is asked again on each call.
        return PropertyDescriptorFactory.getBasicMethods (c, false);
    }
}
