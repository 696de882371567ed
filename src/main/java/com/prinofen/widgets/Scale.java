package com.prinofen.widgets;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.io.Serializable;

/**
 * Tick marks and labels over a numeric range. Subclasses lay out and draw them.
 */
abstract class Scale implements Serializable {
	static final long serialVersionUID = -2408851237450836190L;

	Rectangle box = new Rectangle();
	int majorTics = 5;
	int minorTics = 10;
	int majorTicSize = 8;
	int minorTicSize = 4;
	Color foreground = Color.black;
	Font font = new Font("SansSerif", Font.PLAIN, 10);
	float minimum = 0f;
	float maximum = 100f;
	/**
	 * Digits after the decimal point of the labels.
	 */
	int precision = 0;

	abstract Dimension getMinimumSize();

	abstract void paint(Graphics g);

	void setBounds(Rectangle r) {
		box = r;
	}

	Rectangle getBounds() {
		return box;
	}

	void setMinimum(float f) {
		minimum = f;
	}

	float getMinimum() {
		return minimum;
	}

	void setMaximum(float f) {
		maximum = f;
	}

	float getMaximum() {
		return maximum;
	}

	void setPrecision(int p) {
		precision = Math.min(Math.max(p, 0), 6);
	}

	int getPrecision() {
		return precision;
	}

	void setMajorTics(int n) {
		majorTics = Math.max(n, 0);
	}

	int getMajorTics() {
		return majorTics;
	}

	void setMinorTics(int n) {
		minorTics = Math.max(n, 0);
	}

	int getMinorTics() {
		return minorTics;
	}

	void setForeground(Color c) {
		foreground = c;
	}

	Color getForeground() {
		return foreground;
	}

	void setFont(Font f) {
		font = f;
	}

	Font getFont() {
		return font;
	}

	/**
	 * Returns the value of major tic i (0 at minimum), written with precision decimals.
	 */
	String majorLabel(int i) {
		float v = majorTics == 0 ? minimum : minimum + (maximum - minimum) * i / majorTics;
		return String.format("%." + precision + "f", v);
	}
}
