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
 * The graphical part of the MIndicator Bean: the message chosen by the value, with a label
 * under it, inside a border. It is a subclass of AWT Canvas.
 */
public class MIndicatorGui extends Canvas implements Serializable {
	final static long serialVersionUID = -1409738815532660398L;

	private Border border = new Border();
	private MDisplay display = new MDisplay();
	private HLabel label = new HLabel();

	/**
	 * Constructor.
	 */
	public MIndicatorGui() {
		super();
		InitWrapper();
		setBackground(Color.lightGray);
	}

	/**
	 * Paints the bean.
	 */
	public void paint(Graphics g) {
		display.paint(g);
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
	 * Sets the position and size of the bean, no smaller than its minimum size.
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
	 * Sets the value whose message is shown.
	 */
	public void setValue(long v) {
		display.setValue(v);
		repaint();
	}

	public void setChoices(Choices c) {
		display.setChoices(c);
		repaint();
	}

	public Choices getChoices() {
		return display.getChoices();
	}

	public void setMessageBackground(Color c) {
		display.setBackground(c);
		repaint();
	}

	public Color getMessageBackground() {
		return display.getBackground();
	}

	public void setMessageForeground(Color c) {
		display.setForeground(c);
		repaint();
	}

	public Color getMessageForeground() {
		return display.getForeground();
	}

	public void setMessageFont(Font f) {
		display.setFont(f);
		doLayout();
		repaint();
	}

	public Font getMessageFont() {
		return display.getFont();
	}

	public void setLabel(String l) {
		label.setText(l);
		doLayout();
		repaint();
	}

	public String getLabel() {
		return label.getText();
	}

	public void setLabelColor(Color v) {
		label.setForeground(v);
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

	public void setBorderColor(Color l) {
		border.setColor(l);
		repaint();
	}

	public Color getBorderColor() {
		return border.getColor();
	}

	public void setBorderWidth(int l) {
		border.setWidth(l);
		doLayout();
		repaint();
	}

	public int getBorderWidth() {
		return border.getWidth();
	}

	/**
	 * Lays out the border, the message and the label under it.
	 */
	public void doLayout() {
		Dimension size = getSize();
		border.setBounds(new Rectangle(0, 0, size.width, size.height));
		int bSize = border.getMinimumSize().height;
		size.width -= bSize;
		size.height -= bSize;
		int labelHeight = label.getMinimumSize().height;
		int displayHeight = size.height - labelHeight;
		int startPos = bSize / 2;
		display.setBounds(new Rectangle(startPos, startPos, size.width, displayHeight));
		label.setBounds(new Rectangle(startPos, startPos + displayHeight, size.width, labelHeight));
	}

	public Dimension getPreferredSize() {
		Dimension d = getMinimumSize();
		d.width += 100;
		d.height += 10;
		return d;
	}

	/**
	 * The wider of message and label, and all three heights, plus the border.
	 */
	public Dimension getMinimumSize() {
		Dimension d = display.getMinimumSize();
		Dimension l = label.getMinimumSize();
		Dimension b = border.getMinimumSize();
		int w = Math.max(d.width, l.width) + b.width;
		int h = l.height + d.height + b.height;
		return new Dimension(w, h);
	}
}
