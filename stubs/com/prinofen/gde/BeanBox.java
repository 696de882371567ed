/*
 * Stand-in for the screen editor/runtime that hosts the widgets, which cannot be had.
 */
package com.prinofen.gde;

import java.awt.Image;
import java.awt.Toolkit;
import java.io.File;

/**
 * Fetches the images that beans name by file name and folder.
 */
public class BeanBox {
	/** The image of the file name in the folder path, or null when there is no such file. */
	public static Image getBeanImage(String name, String path) {
		File f = new File(path, name);
		return f.isFile() ? Toolkit.getDefaultToolkit().createImage(f.getPath()) : null;
	}
}
