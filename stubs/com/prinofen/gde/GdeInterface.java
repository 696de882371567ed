/*
 * Stand-in for the screen editor/runtime that hosts the widgets, which cannot be had.
 */
package com.prinofen.gde;

/**
 * The runtime as seen by a display link.
 */
public interface GdeInterface {
	/** Replaces the screen shown with the screen of that name. */
	void openDisplay(String link);
}
