/*
 * Describes the PushButton bean to JavaBeans tools: its display name, its icons, its properties
 * and the methods a builder may call. The bean class is looked up by name once and cached in a
 * static field. Property descriptors are built on the first request and kept per instance, and the
 * method list comes from PropertyDescriptorFactory with the user-input methods enabled.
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

public class PushButtonBeanInfo extends SimpleBeanInfo {

    public BeanDescriptor getBeanDescriptor() {
        if (pushButtonClass==null) {
            try { 
                pushButtonClass = Class.forName("com.prinofen.widgets.PushButton");
            } catch(ClassNotFoundException cnfe) {
                throw new NoClassDefFoundError(cnfe.getMessage());
            }
        }
        BeanDescriptor bd = new BeanDescriptor(pushButtonClass);
        bd.setDisplayName(BeanBoxStrings.getString("PUSHBUTTON_NAME"));
        return bd;
    }

    protected PropertyDescriptor[] pd;

    private Image icon16;
    private Image icon32;

    /**
     * Color and mono requests of one size share a single image, loaded on first request; other
     * icon kinds get null.
     */
    public Image getIcon(int iconKind) {
        switch (iconKind) {
            case BeanInfo.ICON_COLOR_16x16:
            case BeanInfo.ICON_MONO_16x16:
                if (icon16==null) icon16 = GdeBeanSupport.loadImage(this,ExtConfig.TB_ROOT+"PB16c.gif");
                return icon16;

            case BeanInfo.ICON_COLOR_32x32:
            case BeanInfo.ICON_MONO_32x32:
                if (icon32==null) icon32 = GdeBeanSupport.loadImage(this,ExtConfig.TB_ROOT+"PB32c.gif");
                return icon32;

            default:
                return null;
        }
    }

    public PropertyDescriptor[] getPropertyDescriptors() {
        // Built once per BeanInfo instance; later calls return the same array, so a caller that
        // changes it changes what later callers see.
        if (pd==null) {
            // The group order fixes the array order: name, status and error status, address and
            // datatype, background, then the values, label, button and border groups.
            Vector v = new Vector(32);
            if (pushButtonClass==null) {
                try { 
                    pushButtonClass = Class.forName("com.prinofen.widgets.PushButton");
                } catch(ClassNotFoundException cnfe) {
                    throw new NoClassDefFoundError(cnfe.getMessage());
                }
            }
            PropertyDescriptorFactory.getBasicProperties(pushButtonClass,v);
            if (pushButtonClass==null) {
                try { 
                    pushButtonClass = Class.forName("com.prinofen.widgets.PushButton");
                } catch(ClassNotFoundException cnfe) {
                    throw new NoClassDefFoundError(cnfe.getMessage());
                }
            }
            PropertyDescriptorFactory.getValuesProperties(pushButtonClass,v);
            if (pushButtonClass==null) {
                try { 
                    pushButtonClass = Class.forName("com.prinofen.widgets.PushButton");
                } catch(ClassNotFoundException cnfe) {
                    throw new NoClassDefFoundError(cnfe.getMessage());
                }
            }
            PropertyDescriptorGuiFactory.getLabelProperties(pushButtonClass,v);
            if (pushButtonClass==null) {
                try { 
                    pushButtonClass = Class.forName("com.prinofen.widgets.PushButton");
                } catch(ClassNotFoundException cnfe) {
                    throw new NoClassDefFoundError(cnfe.getMessage());
                }
            }
            PropertyDescriptorGuiFactory.getButtonProperties(pushButtonClass,v);
            if (pushButtonClass==null) {
                try { 
                    pushButtonClass = Class.forName("com.prinofen.widgets.PushButton");
                } catch(ClassNotFoundException cnfe) {
                    throw new NoClassDefFoundError(cnfe.getMessage());
                }
            }
            PropertyDescriptorGuiFactory.getBorderProperties(pushButtonClass,v);
            // A group that failed part-way is simply shorter; the array holds whatever the vector
            // collected.
            pd = new PropertyDescriptor[v.size()];
            v.copyInto(pd);
        }
        return pd;
    }

    public MethodDescriptor[] getMethodDescriptors() {
        if (pushButtonClass==null) {
            try { 
                pushButtonClass = Class.forName("com.prinofen.widgets.PushButton");
            } catch(ClassNotFoundException cnfe) {
                throw new NoClassDefFoundError(cnfe.getMessage());
            }
        }
        // Passing true adds enableUserInput and disableUserInput after serverChanged; the result
        // is null if any of these methods is missing from PushButton.
        return PropertyDescriptorFactory.getBasicMethods(pushButtonClass,true);
    }

    /**
     * Shared by every method here and by every instance.
     */
    static Class pushButtonClass;

}
