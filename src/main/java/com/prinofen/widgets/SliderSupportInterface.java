package com.prinofen.widgets;

/**
 * Implemented by the sliders: SliderSupport moves the thumb to show a PLC value.
 */
public interface SliderSupportInterface {
	void slide(float value);
}
