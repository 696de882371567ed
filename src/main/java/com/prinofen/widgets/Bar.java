package com.prinofen.widgets;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.io.Serializable;

/**
 * The value pointer of the scale indicators: the range, the value, the four limits with their
 * colours (0 LoLo, 1 Lo, 2 Hi, 3 HiHi) and the deadband. Subclasses lay out and draw it.
 */
abstract class Bar implements Serializable {
	static final long serialVersionUID = 4735120768347251067L;

	/**
	 * Bound of the range, so that maximum - minimum stays finite.
	 */
	static final float LIMIT = Float.MAX_VALUE / 2;

	float value = 0f;
	float minimum = 0f;
	float maximum = 100f;
	Rectangle box = new Rectangle();
	Color background = Color.white;
	Color foreground = Color.blue;
	private int deadband = 0;
	private float limits[] = { minimum, minimum, maximum, maximum };
	private Color colors[] = { Color.red, Color.yellow, Color.yellow, Color.red };
	private transient DeadbandFilter dbfilter;

	/**
	 * Clamps a float to +-LIMIT; NaN becomes 0.
	 */
	static float limitFloat(float f) {
		if (Float.isNaN(f))
			return 0f;
		return Math.min(Math.max(f, -LIMIT), LIMIT);
	}

	abstract Dimension getMinimumSize();

	abstract void paint(Graphics g);

	void setBounds(Rectangle r) {
		box = r;
	}

	void setValue(float v) {
		value = v;
	}

	float getValue() {
		return value;
	}

	/**
	 * Keeps minimum <= maximum, then pulls every limit up into the new range.
	 */
	void setMinimum(float f) {
		float min = limitFloat(f);
		if (min > maximum)
			min = maximum;
		minimum = min;
		for (int i = 0; i < limits.length; ++i)
			limits[i] = Math.max(limits[i], minimum);
		if (dbfilter != null)
			dbfilter.setDeadband(minimum, maximum, deadband);
	}

	float getMinimum() {
		return minimum;
	}

	void setMaximum(float f) {
		float max = limitFloat(f);
		if (max < minimum)
			max = minimum;
		maximum = max;
		for (int i = 0; i < limits.length; ++i)
			limits[i] = Math.min(limits[i], maximum);
		if (dbfilter != null)
			dbfilter.setDeadband(minimum, maximum, deadband);
	}

	float getMaximum() {
		return maximum;
	}

	void setForeground(Color c) {
		foreground = c;
	}

	Color getForeground() {
		return foreground;
	}

	void setBackground(Color c) {
		background = c;
	}

	Color getBackground() {
		return background;
	}

	/**
	 * The limit is kept inside the current minimum..maximum range.
	 */
	void setLimitValue(int index, float limit) {
		limits[index] = Math.min(Math.max(limit, minimum), maximum);
	}

	float getLimitValue(int index) {
		return limits[index];
	}

	void setLimitColor(int index, Color color) {
		colors[index] = color;
	}

	Color getLimitColor(int index) {
		return colors[index];
	}

	/**
	 * Sets the deadband in percent of the range, clamped to 0..10.
	 */
	void setDeadband(int change) {
		deadband = Math.min(Math.max(change, 0), 10);
		if (dbfilter != null)
			dbfilter.setDeadband(minimum, maximum, deadband);
	}

	int getDeadband() {
		return deadband;
	}

	/**
	 * Returns the colour of the limit zone the value is in, with the deadband's hysteresis, or the
	 * foreground. The outer threshold is tested before the inner one, low before high.
	 */
	Color barColor() {
		if (dbfilter == null) {
			dbfilter = new DeadbandFilter(value);
			dbfilter.setDeadband(minimum, maximum, deadband);
		} else
			dbfilter.newValue(value);

		if (dbfilter.lowValue() < limits[0])
			return colors[0];
		if (dbfilter.lowValue() < limits[1])
			return colors[1];
		if (dbfilter.highValue() > limits[3])
			return colors[3];
		if (dbfilter.highValue() > limits[2])
			return colors[2];
		return foreground;
	}
}
