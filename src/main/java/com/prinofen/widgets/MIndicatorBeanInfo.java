/*
 * Describes MIndicator to builder tools: a localized display name, 16x16 and 32x32 icons, the
 * property list built from shared factories, and the basic method set. Icons and properties are
 * created on first request and then cached in fields, so later calls return the same objects.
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

public class MIndicatorBeanInfo extends SimpleBeanInfo
{
  protected PropertyDescriptor[] pd;
  private Image icon16;
  private Image icon32;

  public MIndicatorBeanInfo()
  {
  }

  public BeanDescriptor getBeanDescriptor()
  {
    BeanDescriptor mibd = new BeanDescriptor(
          MIndicator.class);
    mibd.setDisplayName(BeanBoxStrings.getString("MINDICATOR_NAME"));

    return mibd;
  }

  public Image getIcon(int iconKind)
  {
    Image imgMI = null;

    switch (iconKind)
    {
      case BeanInfo.ICON_COLOR_32x32:
      case BeanInfo.ICON_MONO_32x32:
        // Each size is loaded once. Colour and mono requests share one image, and any other kind
        // returns null.
        if (icon32 == null)
          icon32 = GdeBeanSupport.loadImage(this, ExtConfig.TB_ROOT + "MI32c.gif");
        imgMI = icon32;
        break;

      case BeanInfo.ICON_COLOR_16x16:
      case BeanInfo.ICON_MONO_16x16:
        if (icon16 == null)
          icon16 = GdeBeanSupport.loadImage(this, ExtConfig.TB_ROOT + "MI16c.gif");
        imgMI = icon16;
        break;
    }

    return imgMI;
  }

  public PropertyDescriptor[] getPropertyDescriptors()
  {
    // The array is built once, so changes to the factories after the first call are not reflected.
    if (pd == null)
    {
      Vector v = new Vector(32);
      // The factories each append to the same vector, so the order of these calls sets the order
      // in which properties appear.
      PropertyDescriptorFactory.getBasicProperties(
            MIndicator.class, v);
      PropertyDescriptorGuiFactory.getMessageProperties(
            MIndicator.class, v);
      PropertyDescriptorGuiFactory.getLabelProperties(
            MIndicator.class, v);
      PropertyDescriptorGuiFactory.getBorderProperties(
            MIndicator.class, v);
      PropertyDescriptorFactory.getPlcValueProperties(
            MIndicator.class, v);
      pd = new PropertyDescriptor[v.size()];
      v.copyInto(pd);
    }

    return pd;
  }

  public MethodDescriptor[] getMethodDescriptors()
  {
    return PropertyDescriptorFactory.getBasicMethods(
          MIndicator.class, false);
  }
}
