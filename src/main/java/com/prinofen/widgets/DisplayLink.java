package com.prinofen.widgets;

import com.prinofen.gde.GdeInterface;

import java.awt.AWTEvent;
import java.awt.Canvas;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.event.MouseEvent;
import java.io.Serializable;

/**
 * A text link: its label is drawn underlined, and a click at run time asks the runtime
 * showing it to open the display named by link.
 */
public class DisplayLink extends Canvas implements Serializable {
	static final long serialVersionUID = 5120318874367001254L;

	private String label = "";
	private String link = "";

	public DisplayLink() {
		super.setForeground(Color.blue);
		super.setFont(new Font("SansSerif", Font.PLAIN, 14));
		setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
		enableEvents(AWTEvent.MOUSE_EVENT_MASK);
	}

	public void setLabel(String s) {
		label = s;
		repaint();
	}

	public String getLabel() {
		return label;
	}

	/**
	 * Sets the name of the display that a click opens.
	 */
	public void setLink(String s) {
		link = s;
	}

	public String getLink() {
		return link;
	}

	/**
	 * Paints the label centred and underlined.
	 */
	public void paint(Graphics g) {
		FontMetrics fm = g.getFontMetrics(getFont());
		Dimension d = getSize();
		int w = fm.stringWidth(label);
		int x = (d.width - w) / 2;
		int y = (d.height + fm.getHeight()) / 2 - fm.getDescent();
		g.setColor(getForeground());
		g.setFont(getFont());
		g.drawString(label, x, y);
		g.drawLine(x, y + 1, x + w, y + 1);
	}

	public Dimension getPreferredSize() {
		FontMetrics fm = getFontMetrics(getFont());
		return new Dimension(fm.stringWidth(label) + 8, fm.getHeight() + 4);
	}

	protected void processMouseEvent(MouseEvent e) {
		if (e.getID() == MouseEvent.MOUSE_CLICKED) {
			GdeInterface gde = getInterface(this);
			if (gde != null)
				gde.openDisplay(link);
		}
		super.processMouseEvent(e);
	}

	/**
	 * Returns the runtime showing c: the first of its parents that is a GdeInterface, or null
	 * outside the runtime.
	 */
	static GdeInterface getInterface(Component c) {
		Container p = c.getParent();
		while (p != null && !(p instanceof GdeInterface))
			p = p.getParent();
		return (GdeInterface) p;
	}
}
