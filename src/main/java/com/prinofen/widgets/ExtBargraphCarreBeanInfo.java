package com.prinofen.widgets;

import com.prinofen.gde.GdeBeanSupport;

import java.awt.Image;
import java.beans.BeanInfo;
import java.beans.PropertyDescriptor;

/**
 * Inherits the descriptors for ExtBargraph and replaces only the icon.
 */
public class ExtBargraphCarreBeanInfo extends ExtBargraphBeanInfo
{
    protected PropertyDescriptor pd[];
    /**
     * These caches belong to this subclass, and only the getIcon override below reads them.
     */
    private Image icon16 = null;
    private Image icon32 = null;

    /**
    * getIcon - return and image to represent this bean.
    * @param iconType the BeanInfo constant representing requested icon type
    * @return Image that represents this component or null if no icon is avail
    */
    public Image getIcon(int iconType)
    {
        // One image file serves both the 16 and 32 pixel requests.
        String iconNameC = ExtConfig.TB_ROOT + "Bargraph_carre_TB.png";
        String iconNameC32 = ExtConfig.TB_ROOT + "Bargraph_carre_TB.png";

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
}
