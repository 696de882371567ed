package com.prinofen.widgets;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.io.Serializable;

/**
 * The graphical part of the DIndicator Bean: a digital display with a label under it,
 * inside a border. It is a subclass of AWT Canvas.
 */
public class DIndicatorGui extends LabelledGui implements Serializable {
	final static long serialVersionUID = 3304275531694217346L;

	private DDisplay display = new DDisplay();

	/**
	 * Paints the bean.
	 */
	public void paint(Graphics g) {
		display.paint(g);
		paintFrame(g);
	}

	/**
	 * Sets the displayed (scaled) value.
	 */
	public void setValue(Number v) {
		display.setValue(v);
		repaint();
	}

	/**
	 * Sets the datatype used by the HEX, BIN, ASCII and TIME formats.
	 */
	public void setValueType(short type) {
		display.setDatatype(type);
	}

	/**
	 * Sets the format code: 2 DEC, 3 HEX, 4 BIN, 6 ASCII, 7 TIME (FormatEditor).
	 */
	public void setFormat(int f) {
		display.setFormat(f);
		repaint();
	}

	public int getFormat() {
		return display.getFormat();
	}

	/**
	 * Sets the digits after the decimal point (-1..6) of the DEC format.
	 */
	public void setPrecision(int p) {
		display.setPrecision(p);
		repaint();
	}

	public int getPrecision() {
		return display.getPrecision();
	}

	public void setValueBackground(Color c) {
		display.setBackground(c);
		repaint();
	}

	public Color getValueBackground() {
		return display.getBackground();
	}

	public void setValueForeground(Color c) {
		display.setForeground(c);
		repaint();
	}

	public Color getValueForeground() {
		return display.getForeground();
	}

	public void setValueFont(Font f) {
		display.setFont(f);
		doLayout();
		repaint();
	}

	public Font getValueFont() {
		return display.getFont();
	}

	public void setUnits(String u) {
		display.setUnits(u);
		repaint();
	}

	public String getUnits() {
		return display.getUnits();
	}

	public void setMinimum(float v) {
		display.setMinimum(v);
		repaint();
	}

	public float getMinimum() {
		return display.getMinimum();
	}

	public void setMaximum(float v) {
		display.setMaximum(v);
		repaint();
	}

	public float getMaximum() {
		return display.getMaximum();
	}

	/**
	 * The limits and their colours are DDisplay's indices 0 LoLo, 1 Lo, 2 Hi, 3 HiHi.
	 */
	public void setLimitLoLo(float v) {
		display.setLimitValue(0, v);
		repaint();
	}

	public float getLimitLoLo() {
		return display.getLimitValue(0);
	}

	public void setLimitLo(float v) {
		display.setLimitValue(1, v);
		repaint();
	}

	public float getLimitLo() {
		return display.getLimitValue(1);
	}

	public void setLimitHi(float v) {
		display.setLimitValue(2, v);
		repaint();
	}

	public float getLimitHi() {
		return display.getLimitValue(2);
	}

	public void setLimitHiHi(float v) {
		display.setLimitValue(3, v);
		repaint();
	}

	public float getLimitHiHi() {
		return display.getLimitValue(3);
	}

	public void setColorLoLo(Color c) {
		display.setLimitColor(0, c);
		repaint();
	}

	public Color getColorLoLo() {
		return display.getLimitColor(0);
	}

	public void setColorLo(Color c) {
		display.setLimitColor(1, c);
		repaint();
	}

	public Color getColorLo() {
		return display.getLimitColor(1);
	}

	public void setColorHi(Color c) {
		display.setLimitColor(2, c);
		repaint();
	}

	public Color getColorHi() {
		return display.getLimitColor(2);
	}

	public void setColorHiHi(Color c) {
		display.setLimitColor(3, c);
		repaint();
	}

	public Color getColorHiHi() {
		return display.getLimitColor(3);
	}

	/**
	 * Sets the hysteresis of the limit colours in percent of the range (0..10).
	 */
	public void setDeadband(int d) {
		display.setDeadband(d);
		repaint();
	}

	public int getDeadband() {
		return display.getDeadband();
	}

	/**
	 * Lays out the border, the display and the label under it.
	 */
	public void doLayout() {
		display.setBounds(layoutFrame());
	}

	public Dimension getPreferredSize() {
		Dimension d = getMinimumSize();
		d.width += 100;
		d.height += 10;
		return d;
	}

	/**
	 * The wider of display and label, and all three heights, plus the border.
	 */
	public Dimension getMinimumSize() {
		return frameSize(display.getMinimumSize());
	}
}
