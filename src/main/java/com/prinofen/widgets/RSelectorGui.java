package com.prinofen.widgets;

import java.awt.AWTEvent;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.Shape;
import java.awt.Toolkit;
import java.awt.event.MouseEvent;

/**
 * The graphical part of RSelector: a round knob whose pointer turns to one of the choices, spread
 * from left to right over an arc of degSweep degrees with their labels, the label under it and a
 * border around. Pressing or dragging on it turns the knob to the nearest position.
 */
public class RSelectorGui extends SelectorGui {
	static final long serialVersionUID = 1583330759244307416L;

	Knob knob;
	private Color knobColor = Color.darkGray;
	private transient boolean dragging;

	/**
	 * The knob's positions: the arc scale drawing the choice labels, and the selected index.
	 */
	static class Knob extends MScale implements SelectorInterface {
		static final long serialVersionUID = -5307512744938115628L;

		private long[] values;
		String[] labels;
		int index;

		Knob() {
			minorTics = 0;
		}

		/**
		 * One major tic per choice; the position is kept if it still exists.
		 */
		public void setValues(long[] v) {
			values = v;
			majorTics = v.length - 1;
			index = Math.max(Math.min(index, v.length - 1), 0);
		}

		public void select(long value) {
			for (int i = 0; i < values.length; i++)
				if (values[i] == value) {
					index = i;
					break;
				}
		}

		public long getSelectedValue() {
			return values[index];
		}

		int getLabelLength() {
			FontMetrics fm = Toolkit.getDefaultToolkit().getFontMetrics(font);
			int w = 0;
			for (int i = 0; i < values.length; i++)
				w = Math.max(w, fm.stringWidth(labels[i]));
			return w + 4;
		}

		/**
		 * MScale counts from the right end of the arc; the first choice is at the left.
		 */
		String getLabel(int i) {
			return labels[values.length - 1 - i];
		}

		/**
		 * Returns the angle of position i in radians, counterclockwise from 3 o'clock.
		 */
		double angle(int i) {
			double sweep = Math.toRadians(degSweep);
			return (Math.PI + sweep) / 2 - ((values.length > 1) ? sweep * i / (values.length - 1) : 0);
		}
	}

	public RSelectorGui() {
		super(new Knob());
		knob = (Knob) selector;
		knob.labels = choices.labels;
		knob.setFont(scaleFont);
		knob.setForeground(scaleColor);
		enableEvents(AWTEvent.MOUSE_EVENT_MASK | AWTEvent.MOUSE_MOTION_EVENT_MASK);
	}

	public void setSelection(long value) {
		super.setSelection(value);
		repaint();
	}

	public void setChoices(Choices c) {
		knob.labels = c.labels;
		super.setChoices(c);
	}

	public void setScaleColor(Color c) {
		knob.setForeground(c);
		super.setScaleColor(c);
	}

	public void setScaleFont(Font f) {
		knob.setFont(f);
		super.setScaleFont(f);
	}

	protected void processMouseEvent(MouseEvent e) {
		if (isEnabled()) {
			if (e.getID() == MouseEvent.MOUSE_PRESSED && knob.getBounds().contains(e.getX(), e.getY())) {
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
	 * Turns the knob to the position nearest the angle of (x, y) round its centre, and tells the
	 * listeners when the position changed.
	 */
	private void turnTo(int x, int y) {
		double sweep = Math.toRadians(knob.getDegSweep());
		double a = Math.atan2(knob.getCenterY() - y, x - knob.getCenterX());
		// the gap of the arc is at the bottom: angles are counted from there
		if (a < -Math.PI / 2)
			a += 2 * Math.PI;
		double f = Math.min(Math.max(((Math.PI + sweep) / 2 - a) / sweep, 0), 1);
		int i = (int) Math.round(f * (choices.values.length - 1));
		if (i != knob.index) {
			knob.index = i;
			repaint();
			fireItemStateChanged();
		}
	}

	public void paint(Graphics g) {
		if (scaleVisible)
			knob.paint(g);
		Rectangle box = knob.getBounds();
		Shape oldClip = g.getClip();
		// below an arc of less than 180 degrees the centre lies under the box: the label's row gives the knob room
		g.clipRect(box.x, box.y, box.width, box.height + label.getMinimumSize().height);
		int cx = (int) knob.getCenterX();
		int cy = (int) knob.getCenterY();
		int r = (int) knob.getInnerRadius() - knob.getDialBandWidth();
		g.setColor(isEnabled() ? knobColor : Color.gray);
		g.fillOval(cx - r, cy - r, 2 * r, 2 * r);
		double a = knob.angle(knob.index);
		g.setColor(Color.black);
		g.drawOval(cx - r, cy - r, 2 * r, 2 * r);
		g.drawLine(cx, cy, cx + (int) Math.round(r * Math.cos(a)), cy - (int) Math.round(r * Math.sin(a)));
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
		knob.setBounds(new Rectangle(node, node, size.width, size.height - lheight));
		label.setBounds(new Rectangle(node, node + size.height - lheight, size.width, lheight));
	}

	public Dimension getMinimumSize() {
		Dimension d = knob.getMinimumSize();
		Dimension l = label.getMinimumSize();
		Dimension b = border.getMinimumSize();
		return new Dimension(Math.max(d.width, l.width) + b.width, d.height + l.height + b.height);
	}

	/**
	 * The arc in degrees, kept in 60..300.
	 */
	public int getDegSweep() {
		return knob.getDegSweep();
	}

	public void setDegSweep(int d) {
		knob.setDegSweep(d);
		doLayout();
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
