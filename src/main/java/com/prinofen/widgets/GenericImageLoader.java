/*
 * Loads an image by name from the configured image root, then blocks through a media tracker on
 * this canvas until loading ends, so callers get the image after the wait.
 */
package com.prinofen.widgets;

import com.prinofen.gde.GdeBeanSupport;

import java.awt.Canvas;
import java.awt.Image;
import java.awt.MediaTracker;

public class GenericImageLoader extends Canvas {
	private Image iDownloadImage = null;
    private boolean fInvert = false;
    private boolean on;
    private boolean value = false;
    /**
     * @param imgName the image file name, relative to the image root.
     */
    public Image iDownloadImage(String imgName) {
      iDownloadImage = GdeBeanSupport.loadImage(this, ExtConfig.IMG_ROOT + imgName);
      MediaTracker tracker = new MediaTracker (this);
      tracker.addImage(iDownloadImage,0);
      // An interrupt ends the wait early, and the image is still returned even though it may not
      // have finished loading.
      try { tracker.waitForAll(); } catch (InterruptedException e) {System.out.print("error downloading class");}
      return iDownloadImage;
    }
}
