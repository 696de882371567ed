package com.prinofen.widgets;

import java.awt.Adjustable;
import java.awt.Dimension;
import java.awt.Rectangle;

/**
 * The graphical part of HSlider: a horizontal scrollbar, minimum at the left, with its numeric
 * scale under it, the label at the bottom and a border around.
 */
public class HSliderGui extends SliderGui {
	static final long serialVersionUID = -1734902295571406672L;

	public HSliderGui() {
		super(Adjustable.HORIZONTAL, new HScale());
		add(scroller);
	}

	/**
	 * The scale's tics line up with the centre of the thumb over its travel; the scrollbar is
	 * narrowed when the end labels need more room than the arrows give.
	 */
	public void doLayout() {
		Dimension size = getSize();
		border.setBounds(new Rectangle(0, 0, size.width, size.height));
		int inset = border.getMinimumSize().height;
		int node = inset / 2;
		size.width -= inset;
		size.height -= inset;
		int lheight = label.getMinimumSize().height;
		int sheight = scale.getMinimumSize().height;
		int thumb = scroller.getThumbLength(size.width, STEPS);
		int pad = ((HScale) scale).inset();
		int in = Math.max(pad - WidgetScrollbar.ARROW - thumb / 2, 0);
		int y = node + (size.height - lheight - WidgetScrollbar.ARROW - sheight) / 2;
		scroller.setBounds(node + in, y, size.width - 2 * in, WidgetScrollbar.ARROW);
		int travel = size.width - 2 * in - 2 * WidgetScrollbar.ARROW - thumb;
		scale.setBounds(new Rectangle(node + in + WidgetScrollbar.ARROW + thumb / 2 - pad, y + WidgetScrollbar.ARROW,
				travel + 2 * pad + 1, sheight));
		label.setBounds(new Rectangle(node, node + size.height - lheight, size.width, lheight));
	}

	public Dimension getMinimumSize() {
		Dimension s = scale.getMinimumSize();
		Dimension l = label.getMinimumSize();
		Dimension b = border.getMinimumSize();
		int w = Math.max(s.width + 2 * WidgetScrollbar.ARROW, l.width) + b.width;
		return new Dimension(w, WidgetScrollbar.ARROW + s.height + l.height + b.height);
	}
}
