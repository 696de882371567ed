package com.prinofen.widgets;

import java.util.Vector;

/**
 * 
 * Bitmap property editor whose tags are read from BitmapLoader.txt
 * for the widget type set with setTypeWidget.
 */
public class ExtWidgetLoader  extends FormatBitmap
	{
	/**
	 * Static and shared by every instance, so setTypeWidget must be called before construction to
	 * pick the widget section.
	 */
	private static String sTarget; 
	private Vector vBitmap=new Vector();
	private FormatBitmapLoader formatbitmapLoader = new FormatBitmapLoader();
	
	public ExtWidgetLoader()
	{
	//Read The BitmapLoader.txt (which contains the informations about the bitmaps)
		formatbitmapLoader.setsWidget(sTarget);
		vBitmap=formatbitmapLoader.GetFormatbitmapLoader();

		//initializes the table containing the bitmap names
		tags = new String[vBitmap.size()];
			
		// tags is static in FormatBitmap, so this replaces the tag list for every editor.
		for (int index=0;index<vBitmap.size();index++)
     		{ 
			tags[index]=vBitmap.elementAt(index).toString();
     		}
	}

	public static String setTypeWidget(String name)
	{
		sTarget=name;
		return sTarget;
	}
	   
	}
