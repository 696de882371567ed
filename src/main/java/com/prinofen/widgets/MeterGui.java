package com.prinofen.widgets;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Rectangle;
import java.io.Serializable;

/**
 * The graphical part of the Meter bean: an arc dial with tics, labels and coloured limit zones,
 * and a pointer, above the label and inside the border.
 */
public class MeterGui extends IndicatorGui implements Serializable {
	static final long serialVersionUID = -6000937451962240517L;

	protected MeterScale scale = new MeterScale();
	protected MeterPointer pointer = new MeterPointer(scale);

	Scale getScale() {
		return scale;
	}

	Bar getBar() {
		return pointer;
	}

	public void doLayout() {
		Rectangle r = layoutFrame();
		scale.setBounds(r);
		pointer.setBounds(r);
	}

	public Dimension getMinimumSize() {
		return frameSize(scale.getMinimumSize());
	}

	/**
	 * Sets the sweep of the arc in degrees, kept within 60..300.
	 */
	public void setDegSweep(int d) {
		scale.setDegSweep(d);
		doLayout();
		repaint();
	}

	public int getDegSweep() {
		return scale.getDegSweep();
	}

	/**
	 * Sets the pointer style: 0 needle, 1 arrow, 2 hand.
	 */
	public void setPointerType(int t) {
		pointer.pointerType = t;
		repaint();
	}

	public int getPointerType() {
		return pointer.pointerType;
	}

	public void setPointerColor(Color c) {
		pointer.setForeground(c);
		repaint();
	}

	public Color getPointerColor() {
		return pointer.getForeground();
	}

	/**
	 * Sets the colour of the dial band outside the limit zones.
	 */
	public void setDialColor(Color c) {
		pointer.setBackground(c);
		repaint();
	}

	public Color getDialColor() {
		return pointer.getBackground();
	}
}
