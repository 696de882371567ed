package com.prinofen.widgets;

/**
 * Draws a pipe segment: the valve's on/off bitmap, word display, label and border, with the
 * pipe's bitmaps.
 */
public class ExtPipeGui extends ExtValveGui {
	static final long serialVersionUID = -2206475880470281157L;

	public ExtPipeGui() {
		display.setOffBitmap("PIPE_L_Off.png");
		display.setOnBitmap("PIPE_L_On.png");
	}
}
