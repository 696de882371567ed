/*
 * Describes the ExtIndicatorLight bean to a design tool through the java.beans introspection
 * hooks. It supplies a display name from BeanBoxStrings, a toolbar icon loaded on demand,
 * properties gathered from several descriptor factories, and methods from
 * PropertyDescriptorFactory. Each method resolves the bean class by name and stores it in the
 * shared static cachedClass, so later calls from any instance skip Class.forName. Property
 * descriptors are built once per instance and reused on later calls.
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

public class ExtIndicatorLightBeanInfo
    extends SimpleBeanInfo
{

  /**
   * Built on the first call to getPropertyDescriptors; every later call on this instance returns
   * this same array.
   */
  protected PropertyDescriptor[] pd;

  private Image icon16;

  private Image icon32;

  /**
   * Shared by all instances and null until the first method that needs the bean class resolves it
   * by name.
   */
  static Class cachedClass = null;

  public BeanDescriptor getBeanDescriptor()
  {
    Class c = cachedClass;
    if (c == null)
    {
      try
      {
        c = java.lang.Class.forName( "com.prinofen.widgets.ExtIndicatorLight" ) ;
      }
      catch ( ClassNotFoundException ree )
      {
        // A missing bean class is rethrown as NoClassDefFoundError, an unchecked Error, because
        // the BeanInfo methods declare no checked exceptions.
        throw new NoClassDefFoundError(ree.getMessage());
      }
      cachedClass = c;
    }
    BeanDescriptor bd = new BeanDescriptor(c) ;

    bd.setDisplayName(BeanBoxStrings.getString("INDICATORLT_NAME"));

    return bd;
  }

  public Image getIcon(int iconType)
  {
    switch (iconType)
    {
      // Colour and mono requests of the same size share one cached image, and both sizes load the
      // same file name.
      case BeanInfo.ICON_COLOR_16x16:
      case BeanInfo.ICON_MONO_16x16:
        if (icon16 == null)
          icon16 = GdeBeanSupport.loadImage(this, ExtConfig.TB_ROOT
              + "GreenLamp05_Off_TB.png");    
        return icon16;
      case BeanInfo.ICON_COLOR_32x32:
      case BeanInfo.ICON_MONO_32x32:
        if (icon32 == null)
          icon32 = GdeBeanSupport.loadImage(this, ExtConfig.TB_ROOT
              + "GreenLamp05_Off_TB.png");
        return icon32;
      // Any other icon type yields null, which the BeanInfo contract treats as no icon available.
      default:
        return null;
    }
  }

  public java.beans.PropertyDescriptor[] getPropertyDescriptors()
  {
    // Runs on every call before the cache check, including calls that return an already built
    // array.
    ExtWidgetLoader.setTypeWidget( "ExtIndicatorLight" ) ;

    if ( pd == null )
    {
      // Each factory call below appends to this vector in turn, so the array holds basic, label,
      // indicator, border, then PLC value properties in that order.
      Vector v = new Vector(32);

      Class c = cachedClass;
      if (c == null)
      {
        try
        {
          c = Class.forName( "com.prinofen.widgets.ExtIndicatorLight" ) ;
        }
        catch ( ClassNotFoundException ree )
        {
          throw new NoClassDefFoundError(ree.getMessage());
        }
        cachedClass = c;
      }
      PropertyDescriptorFactory.getBasicProperties( c, v );

      // Once the first lookup has filled cachedClass, this check and the ones below only reload
      // it.
      c = cachedClass;
      if (c == null)
      {
        try
        {
          c = Class.forName( "com.prinofen.widgets.ExtIndicatorLight" ) ;
        }
        catch ( ClassNotFoundException ree )
        {
          throw new NoClassDefFoundError(ree.getMessage());
        }
        cachedClass = c;
      }
      PropertyDescriptorGuiFactory.getLabelProperties( c, v );

      c = cachedClass;
      if (c == null)
      {
        try
        {
          c = Class.forName( "com.prinofen.widgets.ExtIndicatorLight" ) ;
        }
        catch ( ClassNotFoundException ree )
        {
          throw new NoClassDefFoundError(ree.getMessage());
        }
        cachedClass = c;
      }
      PropertyDescriptorGuiFactory.getExtIndicatorProperties( c, v );

      c = cachedClass;
      if (c == null)
      {
        try
        {
          c = Class.forName( "com.prinofen.widgets.ExtIndicatorLight" ) ;
        }
        catch ( ClassNotFoundException ree )
        {
          throw new NoClassDefFoundError(ree.getMessage());
        }
        cachedClass = c;
      }
      PropertyDescriptorGuiFactory.getBorderProperties( c, v );

      c = cachedClass;
      if (c == null)
      {
        try
        {
          c = Class.forName( "com.prinofen.widgets.ExtIndicatorLight" ) ;
        }
        catch ( ClassNotFoundException ree )
        {
          throw new NoClassDefFoundError(ree.getMessage());
        }
        cachedClass = c;
      }
      PropertyDescriptorFactory.getPlcValueProperties( c, v );
      // The array is sized to exactly the collected count, and copyInto fills it in vector order.
      pd = new PropertyDescriptor[ v.size() ];
      v.copyInto( pd );
    }
    return pd;
  }

  public MethodDescriptor[] getMethodDescriptors()
  {
    Class c = cachedClass;
    if (c == null)
    {
      try
      {
        c = Class.forName( "com.prinofen.widgets.ExtIndicatorLight" ) ;
      }
      catch ( ClassNotFoundException ree )
      {
        throw new NoClassDefFoundError(ree.getMessage());
      }
      cachedClass = c;
    }
    return PropertyDescriptorFactory.getBasicMethods( c, false );
  }
}
