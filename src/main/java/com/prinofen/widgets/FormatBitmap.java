/*
 * Property editor that stores the chosen bitmap as an index into a static tag array. Every
 * instance and subclass shares that array, so whatever code last assigns tags sets the choices for
 * all editors.
 */
package com.prinofen.widgets;

import java.beans.PropertyEditorSupport;

/**
 * Property editor choosing a bitmap name among the tags
 */

public class  FormatBitmap extends PropertyEditorSupport
{ 
	
	/**
	 * Must be assigned before any getter runs. Replacing it changes the list for every editor,
	 * while idBitmap keeps its old position.
	 */
	protected static String[] tags;
	private int idBitmap;
	
 
	public Object getValue()
        {
            return tags[idBitmap];
        }
       
        /**
         * An object equal to no tag is ignored: the index stays as it was and no change event
         * fires.
         */
        public void setValue(Object o)
        {
	   for (int index=0;index<tags.length;index++)
     		{ 
     			if (o.equals(tags[index]))
     			{
       			idBitmap=index;
              		tags[idBitmap]=(String)o;
              		firePropertyChange();
              		break;
       			}
     		}
        }
       
        public String getAsText()
        {
             return tags[idBitmap];
	}
 
	/**
	 * Matching is exact and case-sensitive. Unlike setValue, unknown text raises the exception.
	 */
	public void setAsText(String text) throws IllegalArgumentException
	{
	  for (int index=0;index<tags.length;index++)
     		{ 
     			if (text.equals(tags[index]))
     			{
       			idBitmap=index;
              		firePropertyChange();
              		return;
       			}
     		}
	  throw new IllegalArgumentException(text);
	}
        
	public String[] getTags()
	{
		return tags;
	}
	
	/**
	 * Produces a quoted Java literal. For example, tag Bitmap.png yields "Bitmap.png" with the
	 * quote characters included.
	 */
	public  String getJavaInitializationString()
	{
	    return new StringBuffer("\"").append(tags[idBitmap]).append('"').toString();
	}
}
