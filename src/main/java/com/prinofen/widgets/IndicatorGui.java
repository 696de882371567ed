package com.prinofen.widgets;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.io.Serializable;

/**
 * The graphical base of the scale indicators: a scale and a bar (or pointer) above a label,
 * inside a border. The subclass supplies the scale and the bar; range, value, limits, colours and
 * tics are passed on to them.
 */
public abstract class IndicatorGui extends LabelledGui implements Serializable {
	static final long serialVersionUID = 4270815127369561642L;

	abstract Scale getScale();

	abstract Bar getBar();

	/**
	 * Paints the scale, the bar, the label and the border.
	 */
	public void paint(Graphics g) {
		getScale().paint(g);
		getBar().paint(g);
		paintFrame(g);
	}

	public Dimension getPreferredSize() {
		Dimension d = getMinimumSize();
		d.width += 60;
		d.height += 60;
		return d;
	}

	/* range and value: the bar and the scale keep the same range */
	public void setMinimum(float v) {
		getBar().setMinimum(v);
		getScale().setMinimum(getBar().getMinimum());
		doLayout();
		repaint();
	}

	public float getMinimum() {
		return getBar().getMinimum();
	}

	public void setMaximum(float v) {
		getBar().setMaximum(v);
		getScale().setMaximum(getBar().getMaximum());
		doLayout();
		repaint();
	}

	public float getMaximum() {
		return getBar().getMaximum();
	}

	public void setValue(float v) {
		getBar().setValue(v);
		repaint();
	}

	public float getValue() {
		return getBar().getValue();
	}

	/* bar */
	public void setBarBackground(Color c) {
		getBar().setBackground(c);
		repaint();
	}

	public Color getBarBackground() {
		return getBar().getBackground();
	}

	public void setBarForeground(Color c) {
		getBar().setForeground(c);
		repaint();
	}

	public Color getBarForeground() {
		return getBar().getForeground();
	}

	/* limits: index 0 LoLo, 1 Lo, 2 Hi, 3 HiHi */
	public void setLimitHiHi(float v) {
		getBar().setLimitValue(3, v);
		repaint();
	}

	public float getLimitHiHi() {
		return getBar().getLimitValue(3);
	}

	public void setLimitHi(float v) {
		getBar().setLimitValue(2, v);
		repaint();
	}

	public float getLimitHi() {
		return getBar().getLimitValue(2);
	}

	public void setLimitLo(float v) {
		getBar().setLimitValue(1, v);
		repaint();
	}

	public float getLimitLo() {
		return getBar().getLimitValue(1);
	}

	public void setLimitLoLo(float v) {
		getBar().setLimitValue(0, v);
		repaint();
	}

	public float getLimitLoLo() {
		return getBar().getLimitValue(0);
	}

	public void setColorHiHi(Color c) {
		getBar().setLimitColor(3, c);
		repaint();
	}

	public Color getColorHiHi() {
		return getBar().getLimitColor(3);
	}

	public void setColorHi(Color c) {
		getBar().setLimitColor(2, c);
		repaint();
	}

	public Color getColorHi() {
		return getBar().getLimitColor(2);
	}

	public void setColorLo(Color c) {
		getBar().setLimitColor(1, c);
		repaint();
	}

	public Color getColorLo() {
		return getBar().getLimitColor(1);
	}

	public void setColorLoLo(Color c) {
		getBar().setLimitColor(0, c);
		repaint();
	}

	public Color getColorLoLo() {
		return getBar().getLimitColor(0);
	}

	/**
	 * Sets the hysteresis of the limit colours, in percent of the range.
	 */
	public void setDeadband(int d) {
		getBar().setDeadband(d);
		repaint();
	}

	public int getDeadband() {
		return getBar().getDeadband();
	}

	/* scale */
	public void setMajorTics(int n) {
		getScale().setMajorTics(n);
		doLayout();
		repaint();
	}

	public int getMajorTics() {
		return getScale().getMajorTics();
	}

	public void setMinorTics(int n) {
		getScale().setMinorTics(n);
		doLayout();
		repaint();
	}

	public int getMinorTics() {
		return getScale().getMinorTics();
	}

	public void setScaleColor(Color c) {
		getScale().setForeground(c);
		repaint();
	}

	public Color getScaleColor() {
		return getScale().getForeground();
	}

	public void setScaleFont(Font f) {
		getScale().setFont(f);
		doLayout();
		repaint();
	}

	public Font getScaleFont() {
		return getScale().getFont();
	}

	public void setPrecision(int p) {
		getScale().setPrecision(p);
		doLayout();
		repaint();
	}

	public int getPrecision() {
		return getScale().getPrecision();
	}
}
