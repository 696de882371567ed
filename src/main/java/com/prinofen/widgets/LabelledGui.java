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
 * The graphical base of the Canvas beans that show their content above a label, inside a border:
 * it holds the label and the border, and lays out and measures them around the content that the
 * subclass places and paints.
 */
public abstract class LabelledGui extends Canvas implements Serializable {
	static final long serialVersionUID = 1547395871538079523L;

	protected HLabel label = new HLabel();
	protected Border border = new Border();

	public LabelledGui() {
		super();
		InitWrapper();
		setBackground(Color.lightGray);
	}

	/**
	 * Paints the label and the border over the content.
	 */
	void paintFrame(Graphics g) {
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
	 * returns the area left above the label for the content.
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
	 * Adds the label and the border to the minimum size of the content.
	 */
	Dimension frameSize(Dimension content) {
		Dimension l = label.getMinimumSize();
		Dimension b = border.getMinimumSize();
		return new Dimension(Math.max(content.width, l.width) + b.width, content.height + l.height + b.height);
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
