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
 * BeanInfo for ExtPushButton: the PushButton groups, with the bitmap button group in place of the
 * plain button group.
 */
public class ExtPushButtonBeanInfo extends SimpleBeanInfo {

    public BeanDescriptor getBeanDescriptor() {
        BeanDescriptor bd = new BeanDescriptor(ExtPushButton.class);
        bd.setDisplayName(BeanBoxStrings.getString("EXTPUSHBUTTON_NAME"));
        return bd;
    }

    protected PropertyDescriptor[] pd;

    private Image icon16;
    private Image icon32;

    public Image getIcon(int iconKind) {
        switch (iconKind) {
            case BeanInfo.ICON_COLOR_16x16:
            case BeanInfo.ICON_MONO_16x16:
                if (icon16==null) icon16 = GdeBeanSupport.loadImage(this,ExtConfig.TB_ROOT+"PushButton_Off_TB.png");
                return icon16;

            case BeanInfo.ICON_COLOR_32x32:
            case BeanInfo.ICON_MONO_32x32:
                if (icon32==null) icon32 = GdeBeanSupport.loadImage(this,ExtConfig.TB_ROOT+"PushButton_Off_TB.png");
                return icon32;

            default:
                return null;
        }
    }

    /**
     * Built once per instance. The basic properties come first, so the etg1010 subclass finds
     * "address" at index 4 once it has inserted "station".
     */
    public PropertyDescriptor[] getPropertyDescriptors() {
        // The bitmap editor reads the ExtPushButton section of BitmapLoader.txt.
        ExtWidgetLoader.setTypeWidget("ExtPushButton");
        if (pd==null) {
            Vector v = new Vector(32);
            Class c = ExtPushButton.class;
            PropertyDescriptorFactory.getBasicProperties(c,v);
            PropertyDescriptorFactory.getValuesProperties(c,v);
            PropertyDescriptorGuiFactory.getLabelProperties(c,v);
            PropertyDescriptorGuiFactory.getExtButtonProperties(c,v);
            PropertyDescriptorGuiFactory.getBorderProperties(c,v);
            pd = new PropertyDescriptor[v.size()];
            v.copyInto(pd);
        }
        return pd;
    }

    public MethodDescriptor[] getMethodDescriptors() {
        return PropertyDescriptorFactory.getBasicMethods(ExtPushButton.class,true);
    }
}
