package com.prinofen.widgets;

/**
 * Implemented by the selectors: SelectorSupport selects the position of a PLC value. Returns
 * false when the value is none of the choices.
 */
public interface SelectorSupportInterface {
	boolean select(long value);
}
