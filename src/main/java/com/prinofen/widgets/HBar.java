package com.prinofen.widgets;

import java.awt.Dimension;
import java.awt.Graphics;

/**
 * A plain horizontal bar: it grows from the left of its box in the colour of its limit zone,
 * over the background.
 */
class HBar extends Bar {
	static final long serialVersionUID = 3306473561920372893L;

	Dimension getMinimumSize() {
		return new Dimension(20, 10);
	}

	void paint(Graphics g) {
		int len = (int) ((value - minimum) / (maximum - minimum) * box.width);
		g.setColor(background);
		g.fillRect(box.x, box.y, box.width, box.height);
		g.setColor(barColor());
		g.fillRect(box.x, box.y, len, box.height);
	}
}
