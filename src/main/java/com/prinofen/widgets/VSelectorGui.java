package com.prinofen.widgets;

import java.awt.Adjustable;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.Toolkit;

/**
 * The graphical part of VSelector: a vertical Selector, first choice at the top, with the label of
 * each choice on the left of its position, the label at the bottom and a border around.
 */
public class VSelectorGui extends SelectorGui {
	static final long serialVersionUID = -2283140976612905173L;

	private Selector bar;

	public VSelectorGui() {
		super(new Selector(Adjustable.VERTICAL));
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
			int thumb = bar.getThumbLength(bar.getHeight(), bar.getMaximum());
			for (int i = 0; i < choices.values.length; i++) {
				int y = bar.getY() + bar.getThumbStart(i) + thumb / 2;
				g.drawString(choices.labels[i], bar.getX() - 2 - fm.stringWidth(choices.labels[i]), y + fm.getAscent() / 2);
			}
		}
		super.paint(g);
	}

	/**
	 * The widest choice label, and a gap, when the list scale is shown.
	 */
	private int scaleWidth() {
		FontMetrics fm = Toolkit.getDefaultToolkit().getFontMetrics(scaleFont);
		int w = 0;
		for (int i = 0; scaleVisible && i < choices.values.length; i++)
			w = Math.max(w, fm.stringWidth(choices.labels[i]) + 4);
		return w;
	}

	public void doLayout() {
		Dimension size = getSize();
		border.setBounds(new Rectangle(0, 0, size.width, size.height));
		int inset = border.getMinimumSize().height;
		int node = inset / 2;
		size.width -= inset;
		size.height -= inset;
		int lheight = label.getMinimumSize().height;
		int bwidth = bar.getMinimumSize().width;
		int swidth = scaleWidth();
		bar.setBounds(node + (size.width - swidth - bwidth) / 2 + swidth, node, bwidth, size.height - lheight);
		label.setBounds(new Rectangle(node, node + size.height - lheight, size.width, lheight));
	}

	/**
	 * High enough for each position to hold a line of the list scale.
	 */
	public Dimension getMinimumSize() {
		int h = Toolkit.getDefaultToolkit().getFontMetrics(scaleFont).getHeight();
		Dimension s = bar.getMinimumSize();
		Dimension l = label.getMinimumSize();
		Dimension b = border.getMinimumSize();
		int height = Math.max(s.height, h * choices.values.length + 2 * WidgetScrollbar.ARROW);
		return new Dimension(Math.max(scaleWidth() + s.width, l.width) + b.width, height + l.height + b.height);
	}
}
