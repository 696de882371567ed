package com.prinofen.widgets;

import com.prinofen.gde.Wrapper;

import java.awt.Canvas;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.io.Serializable;

/**
 * The graphical base of the scale indicators: a scale and a bar (or pointer) above a label,
 * inside a border. The subclass supplies the scale and the bar; range, value, limits, colours and
 * tics are passed on to them.
 */
public abstract class IndicatorGui extends Canvas implements Serializable {
	static final long serialVersionUID = 4270815127369561642L;

	protected HLabel label = new HLabel();
	protected Border border = new Border();

	/**
	 * The subclass's scale and bar are not built yet while this runs, so nothing here reaches
	 * them.
	 */
	public IndicatorGui() {
		super();
		InitWrapper();
		setBackground(Color.lightGray);
	}

	abstract Scale getScale();

	abstract Bar getBar();

	/**
	 * Paints the scale, the bar, the label and the border.
	 */
	public void paint(Graphics g) {
		getScale().paint(g);
		getBar().paint(g);
		label.paint(g);
		border.paint(g);
		if (Wrapper.BORDER_WIDTH != 4)
			InitWrapper();
	}

	private void InitWrapper() {
		Wrapper.BORDER_WIDTH = 4;
		Wrapper.BORDER_WIDTH_X2 = Wrapper.BORDER_WIDTH * 2;
	}

	/**
	 * Sets the position and size of the bean, never below its minimum size.
	 */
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

	/**
	 * Places the border over the whole bean and the label at the bottom of the inset area, and
	 * returns the area left above the label for the scale and the bar.
	 */
	Rectangle layoutFrame() {
		Dimension size = getSize();
		border.setBounds(new Rectangle(0, 0, size.width, size.height));
		int bSize = border.getMinimumSize().height;
		int labelHeight = label.getMinimumSize().height;
		int h = size.height - bSize - labelHeight;
		label.setBounds(new Rectangle(bSize / 2, bSize / 2 + h, size.width - bSize, labelHeight));
		return new Rectangle(bSize / 2, bSize / 2, size.width - bSize, h);
	}

	/**
	 * Adds the label and the border to the minimum size of the scale and bar area.
	 */
	Dimension frameSize(Dimension content) {
		Dimension l = label.getMinimumSize();
		Dimension b = border.getMinimumSize();
		return new Dimension(Math.max(content.width, l.width) + b.width, content.height + l.height + b.height);
	}

	public Dimension getPreferredSize() {
		Dimension d = getMinimumSize();
		d.width += 60;
		d.height += 60;
		return d;
	}

	/* label */
	public void setLabel(String l) {
		label.setText(l);
		doLayout();
		repaint();
	}

	public String getLabel() {
		return label.getText();
	}

	public void setLabelColor(Color c) {
		label.setForeground(c);
		repaint();
	}

	public Color getLabelColor() {
		return label.getForeground();
	}

	public void setLabelFont(Font f) {
		label.setFont(f);
		doLayout();
		repaint();
	}

	public Font getLabelFont() {
		return label.getFont();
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

	/* border */
	public void setBorderColor(Color c) {
		border.setColor(c);
		repaint();
	}

	public Color getBorderColor() {
		return border.getColor();
	}

	public void setBorderWidth(int w) {
		border.setWidth(w);
		doLayout();
		repaint();
	}

	public int getBorderWidth() {
		return border.getWidth();
	}
}
