package com.prinofen.widgets;

import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Shape;
import java.awt.Toolkit;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * The time axis under the strip chart. Set its bounds to the plot's x and width. A tic marks
 * every vertical grid column, counted from the right edge, and the columns that have room are
 * labelled with their wall-clock time: the chart scrolls one pixel per update interval, so
 * column x shows the time now - (width - 1 - x) * interval.
 */
class TScale extends Scale {
	static final long serialVersionUID = -1742906315628409471L;

	private static final String FORMAT = "HH:mm:ss";
	private int updateInterval = 1000;

	void setUpdateInterval(int ms) {
		updateInterval = ms;
	}

	Dimension getMinimumSize() {
		FontMetrics fm = Toolkit.getDefaultToolkit().getFontMetrics(font);
		return new Dimension(fm.stringWidth(FORMAT), majorTicSize + fm.getHeight());
	}

	void paint(Graphics g) {
		Shape oldClip = g.getClip();
		g.clipRect(box.x, box.y, box.width, box.height);
		g.setColor(foreground);
		g.setFont(font);
		FontMetrics fm = g.getFontMetrics(font);
		SimpleDateFormat format = new SimpleDateFormat(FORMAT);
		long now = System.currentTimeMillis();
		// Columns between two labels, so that the labels do not overlap.
		int step = (fm.stringWidth(FORMAT) + 4) / HChart.XGRID_WIDTH + 1;
		int right = box.x + box.width - 1;
		// Left end of the label drawn last: a label pushed inside the box skips one it would cover.
		int last = right + 4;
		for (int k = 0; right - k * HChart.XGRID_WIDTH >= box.x; k++) {
			int x = right - k * HChart.XGRID_WIDTH;
			if (k % step != 0) {
				g.drawLine(x, box.y, x, box.y + minorTicSize);
				continue;
			}
			g.drawLine(x, box.y, x, box.y + majorTicSize);
			String s = format.format(new Date(now - (long) k * HChart.XGRID_WIDTH * updateInterval));
			int sx = Math.max(x - fm.stringWidth(s) / 2, box.x);
			if (sx + fm.stringWidth(s) > right)
				sx = right - fm.stringWidth(s);
			if (sx + fm.stringWidth(s) + 4 > last)
				continue;
			last = sx;
			g.drawString(s, sx, box.y + majorTicSize + fm.getAscent());
		}
		g.setClip(oldClip);
	}

	/**
	 * Clears the axis with the drawing surface's background and labels it for now.
	 */
	void updateTime(Graphics g) {
		g.clearRect(box.x, box.y, box.width, box.height);
		paint(g);
	}
}
