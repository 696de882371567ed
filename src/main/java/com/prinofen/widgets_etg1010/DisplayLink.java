package com.prinofen.widgets_etg1010;

/**
 * This <code>DisplayLink</code> class is the etg1010 variant of the generic DisplayLink widget.
 */
public class DisplayLink extends com.prinofen.widgets.DisplayLink
{

    /**
     * Adds no behavior to the generic widget. It only gives it a class in this package.
     */
    public DisplayLink()
    {
	}

}
