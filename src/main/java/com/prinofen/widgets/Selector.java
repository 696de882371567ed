package com.prinofen.widgets;

import java.awt.Dimension;
import java.io.Serializable;

/******************************************************************************
*
* NAME:         Selector.java
*
* DESCRIPTION:  A <code>WidgetScrollbar</code> that displays any one of
*               a number of possible values.
*
******************************************************************************/
class Selector extends WidgetScrollbar implements SelectorInterface, Serializable
{
	/**
	 * Fixed so that serialized selectors stay readable across recompiles while the fields stay
	 * compatible.
	 */
	static final long serialVersionUID = -915821434445291612L;
	// Possible scrollbar values, stored as elements in an array.
   private long[] values;
  	
	// Predefined size for scrollbar.
   private static int THICKNESS = 12;
	private static int MIN_LENGTH = 64;

	/**************************************************************************
	 *
	 * METHOD:      <code>Selector(int orn)</code>
	 *              Selector constructor.
	 *
	 * IN:          orn
    *              int 
	 *
	 * OUT:         N/A
	 *
	 **************************************************************************/
   Selector(int orn) 
   {
       super(orn, 0, 1, 0, 2);
       // defaults
       values = new long[2];
       // Default choices are {0, 1}. The scrollbar position is an index into values, not the value
       // itself.
       values[1] = 1;
       setBlockIncrement(1);
       setUnitIncrement(1);
   }

	/**************************************************************************
	 *
	 * METHOD:      <code>getThumbLength(int length, int maximum)</code>
	 *              Set thumb length relative to scrollbar length and maximum.
    *              Parameters are required to override superclass method.  
    *              Method is used in superclass to set scrollbar thumb/style.
	 *
	 * IN:          length
    *              int   
    *              maximum
    *              int
	 *
	 * OUT:         n
    *              int (length of thumb)
	 *
	 **************************************************************************/
   int getThumbLength(int length, int maximum) 
   {
        // The thumb gets an equal share of the length minus 32 pixels, at least 8. Example: 96 and
        // 4 give 16; 64 and 8 give 4, raised to 8. Integer division needs a non-zero maximum.
        int n = (length-32) / maximum;
        if (n < 8) n = 8;
        return n;
	}

	/**************************************************************************
	 *
	 * METHOD:      <code>getMinimumSize()</code>
	 *              Get the minimum size of the scrollbar.
	 *
	 * IN:          N/A
	 *
	 * OUT:         A Dimension
	 *
	 **************************************************************************/
   public Dimension getMinimumSize() 
   {
       int orientation = getOrientation();
	  	 // Any orientation other than vertical gets the horizontal size.
	  	 if (orientation == VERTICAL)
	  	   return new Dimension(THICKNESS, MIN_LENGTH);
		 else
		     return new Dimension(MIN_LENGTH, THICKNESS);
	}

	/**************************************************************************
	 *
	 * METHOD:      <code>setValues(long[] newValues)</code>
	 *              Set new values for the scrollbar.
	 *
	 * IN:          newValues
    *              long []
	 *
	 * OUT:         N/A
	 *
	 **************************************************************************/
   public void setValues(long[] newValues) 
   {
	    // The array is stored as given, not copied, so later changes by the caller show through.
	    // The maximum follows its length.
	    values = newValues;
	    setMaximum(values.length);
	}

	/**************************************************************************
	 *
	 * METHOD:      <code>getValues()</code>
	 *              Get the values for the selector.
	 *
	 * IN:          N/A
	 *
	 * OUT:         An long []
	 *
	 **************************************************************************/
   public long[] getValues() 
   {
       return values;
	}

	/**************************************************************************
	 *
	 * METHOD:      <code>select(long value)</code>
	 *              Move the scrollbar thumb to the position of the given
    *              value, if it is one of the selector's values.
	 *
	 * IN:          value
    *              long 
	 *
	 * OUT:         N/A
	 *
	 **************************************************************************/
   public void select(long value) 
   {
      // The first matching entry wins when values repeat. A value not in the array leaves the
      // thumb where it is.
      for (int i = 0; i < values.length; i++) 
      {
       	  if (values[i] == value) 
          {
		        setValue(i);
		        break;
          }// end if
       }// end for
	}

	/**************************************************************************
	 *
	 * METHOD:      <code>getSelectedValue()</code>
	 *              Get the currently selected value.
	 *
	 * IN:          N/A
	 *
	 * OUT:         A long
	 *
	 **************************************************************************/
   public long getSelectedValue() 
   {
       // The current position is used directly as an index and must lie in 0..values.length - 1.
       return values[getValue()];
	}

}// end class Selector
