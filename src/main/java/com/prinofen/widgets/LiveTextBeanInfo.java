/*
 * Describes the LiveText bean to builder tools: its display name, a 32x32 icon, and nine editable
 * properties with readable labels. Each method builds fresh objects on every call, with nothing
 * cached between calls.
 */
package com.prinofen.widgets;

import com.prinofen.gde.GdeBeanSupport;

import java.awt.Image;
import java.beans.BeanDescriptor;
import java.beans.BeanInfo;
import java.beans.IntrospectionException;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;

public class LiveTextBeanInfo extends SimpleBeanInfo
{
  public LiveTextBeanInfo()
  {
  }

  public BeanDescriptor getBeanDescriptor()
  {
    BeanDescriptor ltbd = new BeanDescriptor(
          LiveText.class);
    ltbd.setDisplayName("ASCII Text Display");

    return ltbd;
  }

  /**
   * Only the two 32x32 kinds load an image, reloading it on each call; the 16x16 kinds and any
   * other value fall through and return null.
   */
  public Image getIcon(int iconKind)
  {
    Image imgLTD = null;

    switch (iconKind)
    {
      case BeanInfo.ICON_COLOR_32x32:
      case BeanInfo.ICON_MONO_32x32:
        imgLTD = GdeBeanSupport.loadImage(this, ExtConfig.TB_ROOT + "LTD.gif");
        break;
    }

    return imgLTD;
  }

  public PropertyDescriptor[] getPropertyDescriptors()
  {
    PropertyDescriptor[] liveTextProperties = null;

    // Each descriptor needs matching accessors on LiveText. If any one lookup throws, no array is
    // assigned and the whole method returns null, which the Introspector treats as a request to
    // fall back to reflection.
    try
    {
      PropertyDescriptor pdName = new PropertyDescriptor("name",
            LiveText.class);
      pdName.setDisplayName("Name");

      PropertyDescriptor pdAddress = new PropertyDescriptor("address",
            LiveText.class);
      pdAddress.setDisplayName("Address");
      // The address property is edited through AddressEditor rather than a plain text field.
      pdAddress.setPropertyEditorClass(
            com.prinofen.factorycast.AddressEditor.class);

      PropertyDescriptor pdLength = new PropertyDescriptor("maxLength",
            LiveText.class);
      pdLength.setDisplayName("Max. Text Length (bytes)");

      PropertyDescriptor pdBackground = new PropertyDescriptor("background",
            LiveText.class);
      pdBackground.setDisplayName("Background");

      PropertyDescriptor pdForeground = new PropertyDescriptor("foreground",
            LiveText.class);
      pdForeground.setDisplayName("Text Color");

      PropertyDescriptor pdFont = new PropertyDescriptor("font",
            LiveText.class);
      pdFont.setDisplayName("Text Font");

      PropertyDescriptor pdCentered = new PropertyDescriptor("centered",
            LiveText.class);
      pdCentered.setDisplayName("Center Text");

      PropertyDescriptor pdSwap = new PropertyDescriptor("swapBytesEnabled",
            LiveText.class);
      pdSwap.setDisplayName("Swap Bytes");

      PropertyDescriptor pdValue = new PropertyDescriptor("value",
            LiveText.class);
      pdValue.setDisplayName("Value");

      // The array order is the order in which the properties are listed.
      liveTextProperties = new PropertyDescriptor[]{ pdName, pdAddress, pdLength,
            pdBackground, pdForeground, pdFont, pdCentered, pdSwap, pdValue };
    }

    catch (IntrospectionException ex)
    {
      // The failure is only printed, so callers see a null result instead of an exception.
      ex.printStackTrace();
    }

    return liveTextProperties;
  }
}
