package com.prinofen.widgets;

import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Shape;
import java.awt.Toolkit;

/**
 * A horizontal numeric scale under a horizontal bar: minimum at the left, maximum at the right,
 * tics on the top edge and the labels under them.
 */
class HScale extends Scale {
	static final long serialVersionUID = -6817263361745104409L;

	/**
	 * Half the widest label: the space kept at each end so the end labels fit. The bar above is
	 * inset by the same amount to line up with the tics.
	 */
	int inset() {
		FontMetrics fm = Toolkit.getDefaultToolkit().getFontMetrics(font);
		int w = 0;
		for (int i = 0; i <= majorTics; i++)
			w = Math.max(w, fm.stringWidth(majorLabel(i)));
		return w / 2 + 1;
	}

	/**
	 * The labels side by side, by a major tic and a line of text.
	 */
	Dimension getMinimumSize() {
		FontMetrics fm = Toolkit.getDefaultToolkit().getFontMetrics(font);
		return new Dimension((majorTics + 1) * 2 * inset(), majorTicSize + 2 + fm.getHeight());
	}

	/**
	 * Returns the x of a tic at fraction f (0 left, 1 right) of the range.
	 */
	private int ticX(int pad, double f) {
		return box.x + pad + (int) ((box.width - 1 - 2 * pad) * f + 0.5);
	}

	void paint(Graphics g) {
		Shape oldClip = g.getClip();
		g.clipRect(box.x, box.y, box.width, box.height);
		g.setColor(foreground);
		g.setFont(font);
		FontMetrics fm = g.getFontMetrics(font);
		int pad = inset();
		for (int i = 0; i <= minorTics && minorTics > 0; i++) {
			int x = ticX(pad, (double) i / minorTics);
			g.drawLine(x, box.y, x, box.y + minorTicSize);
		}
		for (int i = 0; i <= majorTics && majorTics > 0; i++) {
			int x = ticX(pad, (double) i / majorTics);
			g.drawLine(x, box.y, x, box.y + majorTicSize);
			String s = majorLabel(i);
			g.drawString(s, x - fm.stringWidth(s) / 2, box.y + majorTicSize + 2 + fm.getAscent());
		}
		g.setClip(oldClip);
	}
}
