/*
 * Describes the display-link bean to a bean builder: an icon, a localized display name and five
 * editable properties. The bitmap property is edited through ExtWidgetLoader. The descriptors are
 * built once and cached in pd, while the widget type is set on every request.
 */
package com.prinofen.widgets;

import com.prinofen.gde.GdeBeanSupport;

import java.awt.Image;
import java.beans.BeanDescriptor;
import java.beans.BeanInfo;
import java.beans.IntrospectionException;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;

public class ExtDisplayLinkBeanInfo extends SimpleBeanInfo {

	protected PropertyDescriptor[] pd;

	private Image icon16;
	private Image icon32;


	/**
	 * The same image serves both sizes, and each size is cached once it loads.
	 */
	public Image getIcon(int iconKind) {
		switch (iconKind) {
			case BeanInfo.ICON_MONO_16x16 :
			case BeanInfo.ICON_COLOR_16x16 :
			{
				if (icon16 == null)
					icon16  = GdeBeanSupport.loadImage(this, ExtConfig.TB_ROOT + "DL32c_TB.png");
				return icon16;
			}
			case BeanInfo.ICON_MONO_32x32 :
			case BeanInfo.ICON_COLOR_32x32 :
			{
				if (icon32 == null)
					icon32  = GdeBeanSupport.loadImage(this, ExtConfig.TB_ROOT + "DL32c_TB.png");
				return icon32;
			}
			default :
				return null;
		}
	}

	public BeanDescriptor getBeanDescriptor() {
		  BeanDescriptor bd = new BeanDescriptor(ExtDisplayLink.class);
			// The display name is looked up from the localized strings on each call.
			bd.setDisplayName(BeanBoxStrings.getString("EXTDISPLAYLINK_NAME"));
		  return bd;
	}

	public  PropertyDescriptor[] getPropertyDescriptors()
	{
		// This runs before the cache check, so the widget type is set even when the cached array
		// is returned.
		ExtWidgetLoader.setTypeWidget("ExtDisplayLink");
		if (pd==null)
		{
			try {
				Class cls;
				PropertyDescriptor pdForeground;
				PropertyDescriptor pdLabel;
				PropertyDescriptor pdFont;
				PropertyDescriptor pdLink;
				PropertyDescriptor pdBitmap;
				
				cls = ExtDisplayLink.class;

				
				// Each descriptor needs matching get and set methods on ExtDisplayLink; if any is
				// missing, an IntrospectionException skips the rest of the block.
				pdForeground = new PropertyDescriptor("foreground", cls);
				pdForeground.setDisplayName(BeanBoxStrings.getString("LABELCOLOR_PROP"));
				
				pdLabel = new PropertyDescriptor("label", cls);
				pdLabel.setDisplayName(BeanBoxStrings.getString("LABEL_PROP"));
				
				pdFont = new PropertyDescriptor("font", cls);
				pdFont.setDisplayName(BeanBoxStrings.getString("LABELFONT_PROP"));
							
				pdLink = new PropertyDescriptor("link", cls);
				pdLink.setDisplayName(BeanBoxStrings.getString("LINK_PROP"));
				
				pdBitmap = new PropertyDescriptor("bitmap", cls);
				pdBitmap.setDisplayName(BeanBoxStrings.getString("BITMAP_CHOICES_PROP"));
				
				pdBitmap.setPropertyEditorClass(ExtWidgetLoader.class);

				// The array order fixes the listing order: label, link, foreground, font, bitmap.
				pd = new PropertyDescriptor[] {pdLabel, pdLink, pdForeground, pdFont, pdBitmap };

				
			} catch (IntrospectionException e) { e.printStackTrace(); }
		}

		// If introspection failed, pd is still null, so null is returned and the next call tries
		// again.
		return pd;
	}
	
}
