package com.prinofen.widgets_etg1010;

/**
 * This <code>ExtDisplayLink</code> class is the etg1010 variant of the generic ExtDisplayLink widget.
 */
public class ExtDisplayLink extends com.prinofen.widgets.ExtDisplayLink
{

    /**
     * Adds no behavior to the generic widget. It only gives it a class in this package.
     */
    public ExtDisplayLink()
    {
	}

}
