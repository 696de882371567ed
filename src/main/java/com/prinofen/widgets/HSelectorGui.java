/*
 * Draws a horizontal Selector with each choice's label centred under the thumb position for that
 * choice, the bean label at the bottom and a border around. The constructor gives the Selector to
 * the base and registers this object for its adjustments. doLayout centres the bar in the height
 * the label and scale text leave, and getMinimumSize makes room for each choice label.
 */
package com.prinofen.widgets;

import java.awt.Adjustable;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.Toolkit;

/**
 * The graphical part of HSelector: a horizontal Selector with the label of each choice under its
 * position, the label at the bottom and a border around.
 */
public class HSelectorGui extends SelectorGui {
	static final long serialVersionUID = 6634851970532718804L;

	private Selector bar;

	public HSelectorGui() {
		super(new Selector(Adjustable.HORIZONTAL));
		bar = (Selector) selector;
		bar.addAdjustmentListener(this);
		add(bar);
	}

	/**
	 * Takes the Selector along, which Panel.setEnabled does not.
	 */
	public void setEnabled(boolean b) {
		super.setEnabled(b);
		bar.setEnabled(b);
	}

	public void paint(Graphics g) {
		if (scaleVisible) {
			FontMetrics fm = g.getFontMetrics(scaleFont);
			g.setColor(scaleColor);
			g.setFont(scaleFont);
			// Each label's x is the thumb's start for that choice plus half the thumb length, so
			// it sits under the thumb's centre.
			int thumb = bar.getThumbLength(bar.getWidth(), bar.getMaximum());
			for (int i = 0; i < choices.values.length; i++) {
				int x = bar.getX() + bar.getThumbStart(i) + thumb / 2;
				g.drawString(choices.labels[i], x - fm.stringWidth(choices.labels[i]) / 2,
						bar.getY() + bar.getHeight() + fm.getAscent());
			}
		}
		super.paint(g);
	}

	public void doLayout() {
		Dimension size = getSize();
		border.setBounds(new Rectangle(0, 0, size.width, size.height));
		int inset = border.getMinimumSize().height;
		// With an inset of 8, node is 4 and a 100x60 bean leaves a 92x52 area inside the border.
		int node = inset / 2;
		size.width -= inset;
		size.height -= inset;
		int lheight = label.getMinimumSize().height;
		int bheight = bar.getMinimumSize().height;
		int sheight = scaleVisible ? Toolkit.getDefaultToolkit().getFontMetrics(scaleFont).getHeight() : 0;
		// With a 52 high area, label 14, bar 16 and scale text 14, the bar starts (52-44)/2 = 4
		// below node.
		bar.setBounds(node, node + (size.height - lheight - bheight - sheight) / 2, size.width, bheight);
		label.setBounds(new Rectangle(node, node + size.height - lheight, size.width, lheight));
	}

	/**
	 * Wide enough for each position to hold the widest choice label.
	 */
	public Dimension getMinimumSize() {
		FontMetrics fm = Toolkit.getDefaultToolkit().getFontMetrics(scaleFont);
		int w = 0;
		for (int i = 0; scaleVisible && i < choices.values.length; i++)
			w = Math.max(w, fm.stringWidth(choices.labels[i]) + 4);
		Dimension s = bar.getMinimumSize();
		Dimension l = label.getMinimumSize();
		Dimension b = border.getMinimumSize();
		// With the widest label 30 pixels wide, w is 34, so three choices need 102 plus both
		// arrows.
		int width = Math.max(Math.max(s.width, w * choices.values.length + 2 * WidgetScrollbar.ARROW), l.width);
		return new Dimension(width + b.width, s.height + (scaleVisible ? fm.getHeight() : 0) + l.height + b.height);
	}
}
