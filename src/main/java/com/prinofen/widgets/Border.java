package com.prinofen.widgets;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.io.Serializable;

/**
 * A rectangular frame drawn along the inside of the widget's bounds.
 */
class Border implements Serializable {
	static final long serialVersionUID = -3120942357722350241L;

	private Color color = Color.gray;
	private int width = 4;
	private Rectangle box = new Rectangle();

	void setColor(Color c) {
		color = c;
	}

	Color getColor() {
		return color;
	}

	/**
	 * Sets the thickness in pixels; 0 draws no frame.
	 */
	void setWidth(int w) {
		width = w;
	}

	int getWidth() {
		return width;
	}

	/**
	 * Returns the inset of both sides: twice the width in each direction.
	 */
	Dimension getMinimumSize() {
		return new Dimension(2 * width, 2 * width);
	}

	void setBounds(Rectangle rect) {
		box = rect;
	}

	void paint(Graphics g) {
		g.setColor(color);
		g.fillRect(box.x, box.y, box.width, width);
		g.fillRect(box.x, box.y + box.height - width, box.width, width);
		g.fillRect(box.x, box.y, width, box.height);
		g.fillRect(box.x + box.width - width, box.y, width, box.height);
	}
}
