package com.prinofen.widgets;

import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Shape;
import java.awt.Toolkit;

/**
 * A vertical numeric scale: maximum at the top, minimum at the bottom. The tics sit on the edge
 * that faces the bar, and the labels beside them.
 */
class VScale extends Scale {
	static final long serialVersionUID = 6098264810931620354L;

	/**
	 * true: the scale stands right of the bar, tics on its left edge; false: left of the bar, tics
	 * on its right edge.
	 */
	private boolean ticsLeft;

	VScale(boolean ticsLeft) {
		this.ticsLeft = ticsLeft;
	}

	/**
	 * The widest label and a major tic, by the height of the labels stacked.
	 */
	Dimension getMinimumSize() {
		FontMetrics fm = Toolkit.getDefaultToolkit().getFontMetrics(font);
		int w = 0;
		for (int i = 0; i <= majorTics; i++)
			w = Math.max(w, fm.stringWidth(majorLabel(i)));
		return new Dimension(w + majorTicSize + 2, (majorTics + 1) * fm.getHeight());
	}

	/**
	 * Returns the y of a tic at fraction f (0 bottom, 1 top) of the range, inside the box less
	 * half a line of text at each end.
	 */
	int ticY(FontMetrics fm, double f) {
		int pad = fm.getAscent() / 2;
		return box.y + box.height - 1 - pad - (int) ((box.height - 1 - 2 * pad) * f + 0.5);
	}

	void paint(Graphics g) {
		Shape oldClip = g.getClip();
		g.clipRect(box.x, box.y, box.width, box.height);
		g.setColor(foreground);
		g.setFont(font);
		FontMetrics fm = g.getFontMetrics(font);
		int edge = ticsLeft ? box.x : box.x + box.width - 1;
		int dir = ticsLeft ? 1 : -1;
		for (int i = 0; i <= minorTics && minorTics > 0; i++) {
			int y = ticY(fm, (double) i / minorTics);
			g.drawLine(edge, y, edge + dir * minorTicSize, y);
		}
		for (int i = 0; i <= majorTics && majorTics > 0; i++) {
			int y = ticY(fm, (double) i / majorTics);
			g.drawLine(edge, y, edge + dir * majorTicSize, y);
			String s = majorLabel(i);
			int x = ticsLeft ? edge + majorTicSize + 2 : edge - majorTicSize - 2 - fm.stringWidth(s);
			g.drawString(s, x, y + fm.getAscent() / 2);
		}
		g.setClip(oldClip);
	}
}
