/*
 * Supplies the toolbox icon for the striped bargraph bean, loading it on first request and caching
 * it per size. All other bean information comes from ExtBargraphBeanInfo.
 */
package com.prinofen.widgets;

import com.prinofen.gde.GdeBeanSupport;

import java.awt.Image;
import java.beans.BeanInfo;
import java.beans.PropertyDescriptor;

public class ExtBargraphStrieBeanInfo extends ExtBargraphBeanInfo {

	protected PropertyDescriptor[] pd;

	private Image icon16;
	private Image icon32;


	/**
	 * Both sizes load the same file, each into its own cache field, so the file is read at most
	 * twice. Unknown kinds return null.
	 */
	public Image getIcon(int iconKind) {
		switch (iconKind) {
			case BeanInfo.ICON_MONO_16x16 :
			case BeanInfo.ICON_COLOR_16x16 :
			{
				if (icon16 == null)
				{
					icon16 = GdeBeanSupport.loadImage(this, ExtConfig.TB_ROOT + "Bargraph_strie_TB.png");
				}
				return icon16;
			}
			case BeanInfo.ICON_MONO_32x32 :
			case BeanInfo.ICON_COLOR_32x32 :
			{
				if (icon32 == null)
				{
					icon32 = GdeBeanSupport.loadImage(this, ExtConfig.TB_ROOT + "Bargraph_strie_TB.png");
				}
				return icon32;
			}
			default :
				return null;
		}
	}
}
