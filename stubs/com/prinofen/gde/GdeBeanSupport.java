/*
 * Stand-in for the screen editor/runtime that hosts the widgets, which cannot be had.
 */
package com.prinofen.gde;

import java.awt.Image;
import java.awt.Toolkit;
import java.net.URL;

/**
 * Image loading for beans and their BeanInfos.
 */
public class GdeBeanSupport {
	/** The image at that absolute classpath path, or null when there is none. */
	public static Image loadImage(Object requester, String path) {
		URL url = GdeBeanSupport.class.getResource(path);
		return url == null ? null : Toolkit.getDefaultToolkit().getImage(url);
	}
}
