/*
 * Stand-in for the screen editor/runtime that hosts the widgets, which cannot be had.
 */
package com.prinofen.gde;

/**
 * The editor's frame around each bean; its border width is shared by all beans.
 */
public class Wrapper {
	public static int BORDER_WIDTH = 4;
	public static int BORDER_WIDTH_X2 = 8;
}
