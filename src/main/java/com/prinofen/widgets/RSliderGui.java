package com.prinofen.widgets;

import java.awt.AWTEvent;
import java.awt.Adjustable;
import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.Shape;
import java.awt.Stroke;
import java.awt.event.AdjustmentEvent;
import java.awt.event.MouseEvent;

/**
 * The graphical part of RSlider: a knob that slides along the dial band of an arc scale swept over
 * degSweep degrees, minimum at the left end, with the label under it and a border around.
 * Pressing or dragging on the dial moves the knob to the mouse's angle; the position is kept in
 * the (hidden) scrollbar, which fires the AdjustmentEvents.
 */
public class RSliderGui extends SliderGui {
	static final long serialVersionUID = -4876306290458871453L;

	MeterScale dial;
	private Color dialColor = Color.white;
	private Color knobColor = Color.darkGray;
	private transient boolean dragging;

	public RSliderGui() {
		super(Adjustable.HORIZONTAL, new MeterScale());
		dial = (MeterScale) scale;
		enableEvents(AWTEvent.MOUSE_EVENT_MASK | AWTEvent.MOUSE_MOTION_EVENT_MASK);
	}

	public void setValue(float v) {
		super.setValue(v);
		repaint();
	}

	/**
	 * Returns the knob's angle in radians, counterclockwise from 3 o'clock.
	 */
	private double angle() {
		double sweep = Math.toRadians(dial.getDegSweep());
		return (Math.PI + sweep) / 2 - sweep * scroller.getValue() / STEPS;
	}

	protected void processMouseEvent(MouseEvent e) {
		if (isEnabled()) {
			if (e.getID() == MouseEvent.MOUSE_PRESSED && dial.getBounds().contains(e.getX(), e.getY())) {
				dragging = true;
				turnTo(e.getX(), e.getY());
			} else if (e.getID() == MouseEvent.MOUSE_RELEASED)
				dragging = false;
		}
		super.processMouseEvent(e);
	}

	protected void processMouseMotionEvent(MouseEvent e) {
		if (isEnabled() && dragging && e.getID() == MouseEvent.MOUSE_DRAGGED)
			turnTo(e.getX(), e.getY());
		super.processMouseMotionEvent(e);
	}

	/**
	 * Moves the knob to the step nearest the angle of (x, y) round the dial's centre; points
	 * beyond an end of the arc give that end.
	 */
	private void turnTo(int x, int y) {
		double sweep = Math.toRadians(dial.getDegSweep());
		double a = Math.atan2(dial.getCenterY() - y, x - dial.getCenterX());
		// the gap of the arc is at the bottom: angles are counted from there
		if (a < -Math.PI / 2)
			a += 2 * Math.PI;
		double f = Math.min(Math.max(((Math.PI + sweep) / 2 - a) / sweep, 0), 1);
		scroller.userMove((int) Math.round(f * STEPS), AdjustmentEvent.TRACK);
		repaint();
	}

	public void paint(Graphics g) {
		Graphics2D g2 = (Graphics2D) g;
		Rectangle box = dial.getBounds();
		Shape oldClip = g.getClip();
		g.clipRect(box.x, box.y, box.width, box.height);
		int band = dial.getDialBandWidth();
		int r = (int) dial.getInnerRadius() - band / 2;
		int cx = (int) dial.getCenterX();
		int cy = (int) dial.getCenterY();
		Stroke oldStroke = g2.getStroke();
		g2.setStroke(new BasicStroke(band));
		g.setColor(dialColor);
		g.drawArc(cx - r, cy - r, 2 * r, 2 * r, (180 - dial.getDegSweep()) / 2, dial.getDegSweep());
		g2.setStroke(oldStroke);
		double a = angle();
		int kx = cx + (int) Math.round(r * Math.cos(a));
		int ky = cy - (int) Math.round(r * Math.sin(a));
		int kr = band / 2 + 2;
		g.setColor(isEnabled() ? knobColor : Color.gray);
		g.fillOval(kx - kr, ky - kr, 2 * kr, 2 * kr);
		g.setColor(Color.black);
		g.drawOval(kx - kr, ky - kr, 2 * kr, 2 * kr);
		g.setClip(oldClip);
		super.paint(g);
	}

	public void doLayout() {
		Dimension size = getSize();
		border.setBounds(new Rectangle(0, 0, size.width, size.height));
		int inset = border.getMinimumSize().height;
		int node = inset / 2;
		size.width -= inset;
		size.height -= inset;
		int lheight = label.getMinimumSize().height;
		dial.setBounds(new Rectangle(node, node, size.width, size.height - lheight));
		label.setBounds(new Rectangle(node, node + size.height - lheight, size.width, lheight));
	}

	public Dimension getMinimumSize() {
		Dimension d = dial.getMinimumSize();
		Dimension l = label.getMinimumSize();
		Dimension b = border.getMinimumSize();
		return new Dimension(Math.max(d.width, l.width) + b.width, d.height + l.height + b.height);
	}

	/**
	 * The arc in degrees, kept in 60..300.
	 */
	public int getDegSweep() {
		return dial.getDegSweep();
	}

	public void setDegSweep(int d) {
		dial.setDegSweep(d);
		doLayout();
		repaint();
	}

	public Color getDialColor() {
		return dialColor;
	}

	public void setDialColor(Color c) {
		dialColor = c;
		repaint();
	}

	public Color getKnobColor() {
		return knobColor;
	}

	public void setKnobColor(Color c) {
		knobColor = c;
		repaint();
	}
}
