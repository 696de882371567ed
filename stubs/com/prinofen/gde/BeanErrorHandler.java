/*
 * Stand-in for the screen editor/runtime that hosts the widgets, which cannot be had.
 */
package com.prinofen.gde;

/**
 * Where widgets report communication errors.
 */
public interface BeanErrorHandler {
	void reportReadError(String sender, String message);
	void reportWriteError(String sender, String message);
}
