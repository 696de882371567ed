package com.prinofen.widgets;

/**
 * Classpath folders of the images: widget bitmaps and palette icons.
 */
class ExtConfig
{
	static final String IMG_ROOT = "/images/";
	static final String TB_ROOT = "/images/toolbar/";
}
