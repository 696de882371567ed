package com.prinofen.widgets;

import java.awt.AWTEvent;
import java.awt.Adjustable;
import java.awt.Canvas;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Polygon;
import java.awt.Rectangle;
import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;
import java.awt.event.MouseEvent;
import java.io.Serializable;
import java.util.Enumeration;
import java.util.Vector;

/**
 * A scrollbar that draws itself: an arrow button at each end and a thumb on the track between
 * them. As in java.awt.Scrollbar, the value stays in minimum..maximum-visible and setValue tells
 * no listener; a move by the user (arrow click, track click or thumb drag) fires an
 * AdjustmentEvent. The mouse is ignored while the scrollbar is disabled.
 */
public class WidgetScrollbar extends Canvas implements Adjustable, Serializable {
	static final long serialVersionUID = -3542876601127095431L;

	/**
	 * Length of each arrow button along the bar.
	 */
	static final int ARROW = 16;
	private static final Color TRACK = new Color(208, 208, 208);

	private int orientation;
	private int value;
	private int visible;
	private int minimum;
	private int maximum;
	private int unitIncrement = 1;
	private int blockIncrement = 10;
	/**
	 * Serialized with the scrollbar, so listeners must be Serializable.
	 */
	private Vector listeners = new Vector();
	private transient boolean dragging;
	private transient int dragOffset;

	/**
	 * The arguments are in the order of java.awt.Scrollbar's.
	 */
	public WidgetScrollbar(int orientation, int value, int visible, int minimum, int maximum) {
		this.orientation = orientation;
		this.visible = visible;
		this.minimum = minimum;
		this.maximum = maximum;
		setValue(value);
		enableEvents(AWTEvent.MOUSE_EVENT_MASK | AWTEvent.MOUSE_MOTION_EVENT_MASK);
	}

	public int getOrientation() {
		return orientation;
	}

	public int getValue() {
		return value;
	}

	/**
	 * Moves the thumb, kept in minimum..maximum-visible; no event is fired.
	 */
	public void setValue(int v) {
		v = Math.max(minimum, Math.min(v, maximum - visible));
		if (v != value) {
			value = v;
			repaint();
		}
	}

	public int getMinimum() {
		return minimum;
	}

	public void setMinimum(int min) {
		minimum = min;
		setValue(value);
		repaint();
	}

	public int getMaximum() {
		return maximum;
	}

	public void setMaximum(int max) {
		maximum = max;
		setValue(value);
		repaint();
	}

	public int getVisibleAmount() {
		return visible;
	}

	public void setVisibleAmount(int v) {
		visible = v;
		setValue(value);
		repaint();
	}

	public int getUnitIncrement() {
		return unitIncrement;
	}

	public void setUnitIncrement(int u) {
		unitIncrement = u;
	}

	public int getBlockIncrement() {
		return blockIncrement;
	}

	public void setBlockIncrement(int b) {
		blockIncrement = b;
	}

	public void addAdjustmentListener(AdjustmentListener l) {
		listeners.addElement(l);
	}

	public void removeAdjustmentListener(AdjustmentListener l) {
		listeners.removeElement(l);
	}

	/**
	 * The thumb length for a bar of the given length, proportional to the visible amount and at
	 * least 10 pixels. Selector overrides it.
	 */
	int getThumbLength(int length, int maximum) {
		int n = (length - 2 * ARROW) * visible / (maximum - minimum);
		if (n < 10)
			n = 10;
		return n;
	}

	/**
	 * Where the thumb starts along the bar when it shows value v.
	 */
	int getThumbStart(int v) {
		int range = maximum - visible - minimum;
		if (range <= 0)
			return ARROW;
		return ARROW + (v - minimum) * getTravel() / range;
	}

	/**
	 * How far the thumb can move along the track.
	 */
	int getTravel() {
		return getLength() - 2 * ARROW - getThumbLength(getLength(), maximum);
	}

	private int getLength() {
		Dimension d = getSize();
		return (orientation == VERTICAL) ? d.height : d.width;
	}

	protected void processMouseEvent(MouseEvent e) {
		if (isEnabled()) {
			if (e.getID() == MouseEvent.MOUSE_PRESSED)
				press((orientation == VERTICAL) ? e.getY() : e.getX());
			else if (e.getID() == MouseEvent.MOUSE_RELEASED)
				dragging = false;
		}
		super.processMouseEvent(e);
	}

	protected void processMouseMotionEvent(MouseEvent e) {
		if (isEnabled() && dragging && e.getID() == MouseEvent.MOUSE_DRAGGED) {
			int p = (orientation == VERTICAL) ? e.getY() : e.getX();
			int travel = getTravel();
			if (travel > 0)
				userMove(minimum + Math.round((float) (p - dragOffset - ARROW) * (maximum - visible - minimum) / travel),
						AdjustmentEvent.TRACK);
		}
		super.processMouseMotionEvent(e);
	}

	/**
	 * A press on an arrow moves by the unit increment, on the track by the block increment, and on
	 * the thumb starts a drag.
	 */
	private void press(int p) {
		int start = getThumbStart(value);
		if (p < ARROW)
			userMove(value - unitIncrement, AdjustmentEvent.UNIT_DECREMENT);
		else if (p >= getLength() - ARROW)
			userMove(value + unitIncrement, AdjustmentEvent.UNIT_INCREMENT);
		else if (p < start)
			userMove(value - blockIncrement, AdjustmentEvent.BLOCK_DECREMENT);
		else if (p >= start + getThumbLength(getLength(), maximum))
			userMove(value + blockIncrement, AdjustmentEvent.BLOCK_INCREMENT);
		else {
			dragging = true;
			dragOffset = p - start;
		}
	}

	/**
	 * A user move: sets the value and, when it changed, tells the listeners in the order they were
	 * added.
	 */
	void userMove(int v, int type) {
		int old = value;
		setValue(v);
		if (value != old) {
			AdjustmentEvent ae = new AdjustmentEvent(this, AdjustmentEvent.ADJUSTMENT_VALUE_CHANGED, type, value);
			for (Enumeration enm = listeners.elements(); enm.hasMoreElements();)
				((AdjustmentListener) enm.nextElement()).adjustmentValueChanged(ae);
		}
	}

	/**
	 * The rectangle from start to start+length along the bar, across its whole thickness.
	 */
	private Rectangle part(int start, int length) {
		Dimension d = getSize();
		if (orientation == VERTICAL)
			return new Rectangle(0, start, d.width, length);
		return new Rectangle(start, 0, length, d.height);
	}

	public void setEnabled(boolean b) {
		super.setEnabled(b);
		repaint();
	}

	public void update(Graphics g) {
		paint(g);
	}

	public void paint(Graphics g) {
		int length = getLength();
		Rectangle r = part(0, length);
		g.setColor(TRACK);
		g.fillRect(r.x, r.y, r.width, r.height);
		paintArrow(g, part(0, ARROW), -1);
		paintArrow(g, part(length - ARROW, ARROW), 1);
		r = part(getThumbStart(value), getThumbLength(length, maximum));
		// A disabled scrollbar draws its thumb in the track colour.
		g.setColor(isEnabled() ? Color.lightGray : TRACK);
		g.fill3DRect(r.x, r.y, r.width, r.height, true);
	}

	/**
	 * An arrow button; dir is -1 for the one pointing to the minimum, 1 for the other.
	 */
	private void paintArrow(Graphics g, Rectangle r, int dir) {
		g.setColor(Color.lightGray);
		g.fill3DRect(r.x, r.y, r.width, r.height, true);
		int cx = r.x + r.width / 2;
		int cy = r.y + r.height / 2;
		int h = Math.max(Math.min(r.width, r.height) / 2 - 4, 2);
		Polygon p = new Polygon();
		if (orientation == VERTICAL) {
			p.addPoint(cx, cy + dir * h);
			p.addPoint(cx - h, cy - dir * h);
			p.addPoint(cx + h, cy - dir * h);
		} else {
			p.addPoint(cx + dir * h, cy);
			p.addPoint(cx - dir * h, cy - h);
			p.addPoint(cx - dir * h, cy + h);
		}
		g.setColor(isEnabled() ? Color.black : Color.gray);
		g.fillPolygon(p);
	}

	public Dimension getMinimumSize() {
		if (orientation == VERTICAL)
			return new Dimension(ARROW, 3 * ARROW);
		return new Dimension(3 * ARROW, ARROW);
	}
}
