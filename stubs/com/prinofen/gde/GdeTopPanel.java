/*
 * Stand-in for the screen editor/runtime that hosts the widgets, which cannot be had.
 */
package com.prinofen.gde;

/**
 * The editor's top panel; holds the global "show widget errors" option.
 */
public class GdeTopPanel {
	/** When true, a widget in error draws the default image: the system property prinofen.widgeterror. */
	public static boolean bWidgeterror = Boolean.getBoolean("prinofen.widgeterror");
}
