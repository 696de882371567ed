package com.prinofen.widgets;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.Shape;
import java.awt.Toolkit;
import java.io.Serializable;

/**
 * A one-line text label drawn by the Gui that holds it, under the widget's display area.
 * It is not an AWT component: the Gui lays it out and paints it itself.
 */
class HLabel implements Serializable {
	static final long serialVersionUID = 2861349781225418633L;

	private String text = "";
	private Color foreground = Color.black;
	private Font font = new Font("SansSerif", Font.PLAIN, 12);
	private Rectangle box = new Rectangle();

	void setText(String text) {
		this.text = text;
	}

	String getText() {
		return text;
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
	 * Returns the text width by the font's line height.
	 */
	Dimension getMinimumSize() {
		FontMetrics fm = Toolkit.getDefaultToolkit().getFontMetrics(font);
		return new Dimension(fm.stringWidth(text), fm.getHeight());
	}

	void setBounds(Rectangle rect) {
		box = rect;
	}

	/**
	 * Paints the text centred in its box, clipped to the box.
	 */
	void paint(Graphics g) {
		FontMetrics fm = g.getFontMetrics(font);
		int x = box.x + (box.width - fm.stringWidth(text)) / 2;
		if (x < box.x)
			x = box.x;
		int y = box.y + (box.height + fm.getHeight()) / 2 - fm.getDescent();
		Shape oldClip = g.getClip();
		g.setColor(foreground);
		g.setFont(font);
		g.clipRect(box.x, box.y, box.width, box.height);
		g.drawString(text, x, y);
		g.setClip(oldClip);
	}
}
