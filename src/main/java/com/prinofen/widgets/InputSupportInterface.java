package com.prinofen.widgets;

/**
 * Implemented by the read supports of the input widgets: InputSupport hands them each new value
 * the server sends.
 */
public interface InputSupportInterface {
	void receive(Number value);
}
