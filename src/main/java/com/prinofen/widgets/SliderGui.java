package com.prinofen.widgets;

import com.prinofen.gde.Wrapper;

import java.awt.Adjustable;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Panel;
import java.awt.event.AdjustmentListener;
import java.io.Serializable;

/**
 * The common part of the slider Guis: a WidgetScrollbar whose STEPS positions span the
 * engineering-unit range minimum..maximum, a numeric scale, a label and a border. The
 * subclasses lay them out.
 */
public abstract class SliderGui extends Panel implements Serializable {
	static final long serialVersionUID = 5102948837162550276L;

	/**
	 * The number of scrollbar steps from minimum to maximum: the unit and block increments are
	 * counted in hundredths of the range.
	 */
	static final int STEPS = 100;

	Border border = new Border();
	HLabel label = new HLabel();
	Scale scale;
	/**
	 * Holds the position; user moves on it fire the AdjustmentEvents.
	 */
	WidgetScrollbar scroller;

	SliderGui(int orientation, Scale scale) {
		InitWrapper();
		setBackground(Color.lightGray);
		setLayout(null);
		this.scale = scale;
		// the thumb starts at the minimum, which is the bottom of a vertical slider
		scroller = new WidgetScrollbar(orientation, (orientation == Adjustable.VERTICAL) ? STEPS : 0, 0, 0, STEPS);
	}

	private void InitWrapper() {
		Wrapper.BORDER_WIDTH = 4;
		Wrapper.BORDER_WIDTH_X2 = Wrapper.BORDER_WIDTH * 2;
	}

	public void paint(Graphics g) {
		scale.paint(g);
		label.paint(g);
		border.paint(g);
		if (Wrapper.BORDER_WIDTH != 4)
			InitWrapper();
	}

	public void setBounds(int x, int y, int w, int h) {
		Dimension oldSize = getSize();
		Dimension minSize = getMinimumSize();
		if (w < minSize.width)
			w = minSize.width;
		if (h < minSize.height)
			h = minSize.height;
		super.setBounds(x, y, w, h);
		if ((oldSize.width != w) || (oldSize.height != h))
			doLayout();
	}

	public Dimension getPreferredSize() {
		Dimension d = getMinimumSize();
		d.width += 10;
		d.height += 10;
		return d;
	}

	/**
	 * Takes the scrollbar along, which Panel.setEnabled does not.
	 */
	public void setEnabled(boolean b) {
		super.setEnabled(b);
		scroller.setEnabled(b);
	}

	public void addAdjustmentListener(AdjustmentListener l) {
		scroller.addAdjustmentListener(l);
	}

	/**
	 * The fraction of the range at the thumb, from the minimum end: a vertical slider has its
	 * maximum at the top, where the scrollbar counts from.
	 */
	private float fraction(float f) {
		return (scroller.getOrientation() == Adjustable.VERTICAL) ? 1 - f : f;
	}

	/**
	 * Returns the thumb position in engineering units.
	 */
	public float getValue() {
		return scale.getMinimum() + fraction((float) scroller.getValue() / STEPS) * (scale.getMaximum() - scale.getMinimum());
	}

	/**
	 * Moves the thumb to the nearest step to v without firing an event. NaN, which a collapsed
	 * range gives, leaves it.
	 */
	public void setValue(float v) {
		if (!Float.isNaN(v))
			scroller.setValue(Math.round(fraction((v - scale.getMinimum()) / (scale.getMaximum() - scale.getMinimum())) * STEPS));
	}

	public float getMinimum() {
		return scale.getMinimum();
	}

	public void setMinimum(float f) {
		scale.setMinimum(f);
		doLayout();
		repaint();
	}

	public float getMaximum() {
		return scale.getMaximum();
	}

	public void setMaximum(float f) {
		scale.setMaximum(f);
		doLayout();
		repaint();
	}

	public int getUnitIncrement() {
		return scroller.getUnitIncrement();
	}

	public void setUnitIncrement(int i) {
		scroller.setUnitIncrement(i);
	}

	public int getBlockIncrement() {
		return scroller.getBlockIncrement();
	}

	public void setBlockIncrement(int i) {
		scroller.setBlockIncrement(i);
	}

	public int getMajorTics() {
		return scale.getMajorTics();
	}

	public void setMajorTics(int n) {
		scale.setMajorTics(n);
		doLayout();
		repaint();
	}

	public int getMinorTics() {
		return scale.getMinorTics();
	}

	public void setMinorTics(int n) {
		scale.setMinorTics(n);
		repaint();
	}

	public Color getScaleColor() {
		return scale.getForeground();
	}

	public void setScaleColor(Color c) {
		scale.setForeground(c);
		repaint();
	}

	public Font getScaleFont() {
		return scale.getFont();
	}

	public void setScaleFont(Font f) {
		scale.setFont(f);
		doLayout();
		repaint();
	}

	/**
	 * Digits after the decimal point of the scale labels.
	 */
	public int getPrecision() {
		return scale.getPrecision();
	}

	public void setPrecision(int p) {
		scale.setPrecision(p);
		doLayout();
		repaint();
	}

	public String getLabel() {
		return label.getText();
	}

	public void setLabel(String s) {
		label.setText(s);
		doLayout();
		repaint();
	}

	public Color getLabelColor() {
		return label.getForeground();
	}

	public void setLabelColor(Color c) {
		label.setForeground(c);
		repaint();
	}

	public Font getLabelFont() {
		return label.getFont();
	}

	public void setLabelFont(Font f) {
		label.setFont(f);
		doLayout();
		repaint();
	}

	public Color getBorderColor() {
		return border.getColor();
	}

	public void setBorderColor(Color c) {
		border.setColor(c);
		repaint();
	}

	public int getBorderWidth() {
		return border.getWidth();
	}

	public void setBorderWidth(int w) {
		border.setWidth(w);
		doLayout();
		repaint();
	}
}
