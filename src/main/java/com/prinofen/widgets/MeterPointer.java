package com.prinofen.widgets;

import java.awt.BasicStroke;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Shape;
import java.awt.Stroke;

/**
 * The value pointer of the meter: the coloured limit zones in the dial band (the rest of the band
 * in the background colour) and a needle, arrow or hand in the foreground colour, on the geometry
 * of the meter's arc scale.
 */
class MeterPointer extends Bar {
	static final long serialVersionUID = 8170375244695286301L;

	/**
	 * Pointer types, the indexes of PointerTypeEditor's tags.
	 */
	static final int NEEDLE = 0;
	static final int ARROW = 1;
	static final int HAND = 2;

	private MScale scale;
	int pointerType = NEEDLE;

	MeterPointer(MScale scale) {
		this.scale = scale;
	}

	Dimension getMinimumSize() {
		return scale.getMinimumSize();
	}

	/**
	 * Returns the angle of a value in degrees, counterclockwise from 3 o'clock: maximum at the
	 * right end of the arc, minimum at the left end.
	 */
	double angle(float v) {
		double start = (180 - scale.getDegSweep()) / 2.0;
		return start + scale.getDegSweep() * (maximum - v) / (maximum - minimum);
	}

	/**
	 * Draws the band from value a up to value b.
	 */
	private void zone(Graphics g, int r, float a, float b) {
		if (b > a) {
			int from = (int) Math.round(angle(b));
			g.drawArc((int) scale.getCenterX() - r, (int) scale.getCenterY() - r, 2 * r, 2 * r, from,
					(int) Math.round(angle(a)) - from);
		}
	}

	void paint(Graphics g) {
		Graphics2D g2 = (Graphics2D) g;
		Shape oldClip = g.getClip();
		Stroke oldStroke = g2.getStroke();
		g.clipRect(box.x, box.y, box.width, box.height);

		// the dial band, just inside the tics
		int band = scale.getDialBandWidth();
		int r = (int) scale.getInnerRadius() - band / 2;
		g2.setStroke(new BasicStroke(band));
		g.setColor(background);
		zone(g, r, minimum, maximum);
		g.setColor(getLimitColor(0));
		zone(g, r, minimum, getLimitValue(0));
		g.setColor(getLimitColor(1));
		zone(g, r, getLimitValue(0), getLimitValue(1));
		g.setColor(getLimitColor(2));
		zone(g, r, getLimitValue(2), getLimitValue(3));
		g.setColor(getLimitColor(3));
		zone(g, r, getLimitValue(3), maximum);
		g2.setStroke(oldStroke);

		// the pointer, from the centre out to the band
		double a = Math.toRadians(angle(value));
		double cos = Math.cos(a), sin = -Math.sin(a);
		int cx = (int) scale.getCenterX(), cy = (int) scale.getCenterY();
		double len = scale.getInnerRadius() - 2;
		int tx = cx + (int) (len * cos), ty = cy + (int) (len * sin);
		g.setColor(foreground);
		switch (pointerType) {
		case ARROW:
			g.drawLine(cx, cy, tx, ty);
			g.fillPolygon(new int[] { tx, tx - (int) (10 * cos - 4 * sin), tx - (int) (10 * cos + 4 * sin) },
					new int[] { ty, ty - (int) (10 * sin + 4 * cos), ty - (int) (10 * sin - 4 * cos) }, 3);
			break;
		case HAND:
			g.fillPolygon(new int[] { tx, cx - (int) (4 * sin), cx + (int) (4 * sin) },
					new int[] { ty, cy + (int) (4 * cos), cy - (int) (4 * cos) }, 3);
			break;
		default:
			g.drawLine(cx, cy, tx, ty);
		}
		g.fillOval(cx - 3, cy - 3, 7, 7);
		g.setClip(oldClip);
	}
}
