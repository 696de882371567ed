package com.prinofen.widgets;

import java.awt.Dimension;
import java.awt.Graphics;

/**
 * A plain vertical bar: it grows from the bottom of its box in the colour of its limit zone,
 * over the background.
 */
class VBar extends Bar {
	static final long serialVersionUID = -1538212785531404125L;

	Dimension getMinimumSize() {
		return new Dimension(10, 20);
	}

	void paint(Graphics g) {
		int len = (int) ((value - minimum) / (maximum - minimum) * box.height);
		g.setColor(background);
		g.fillRect(box.x, box.y, box.width, box.height);
		g.setColor(barColor());
		g.fillRect(box.x, box.y + box.height - len, box.width, len);
	}
}
