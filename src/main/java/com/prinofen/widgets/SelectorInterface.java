package com.prinofen.widgets;

/**
 * The part of a selector Gui that holds the choice values and the selected position: the linear
 * Selector or the rotary knob.
 */
interface SelectorInterface {
	void setValues(long[] v);

	/**
	 * Moves to the first position holding value, without telling listeners; any other value
	 * leaves the position.
	 */
	void select(long value);

	long getSelectedValue();
}
