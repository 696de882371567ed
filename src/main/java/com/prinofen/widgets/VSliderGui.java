package com.prinofen.widgets;

import java.awt.Adjustable;
import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.Toolkit;

/**
 * The graphical part of VSlider: a vertical scrollbar, maximum at the top, with its numeric scale
 * on its left, the label at the bottom and a border around.
 */
public class VSliderGui extends SliderGui {
	static final long serialVersionUID = 3381460214716235208L;

	public VSliderGui() {
		super(Adjustable.VERTICAL, new VScale(false));
		add(scroller);
	}

	/**
	 * The scale's tics line up with the centre of the thumb over its travel.
	 */
	public void doLayout() {
		Dimension size = getSize();
		border.setBounds(new Rectangle(0, 0, size.width, size.height));
		int inset = border.getMinimumSize().height;
		int node = inset / 2;
		size.width -= inset;
		size.height -= inset;
		int lheight = label.getMinimumSize().height;
		int swidth = scale.getMinimumSize().width;
		int height = size.height - lheight;
		int thumb = scroller.getThumbLength(height, STEPS);
		// VScale keeps half a label's ascent free at each end of its box.
		int pad = Toolkit.getDefaultToolkit().getFontMetrics(scale.getFont()).getAscent() / 2;
		int x = node + (size.width - swidth - WidgetScrollbar.ARROW) / 2;
		scale.setBounds(new Rectangle(x, node + WidgetScrollbar.ARROW + thumb / 2 - pad, swidth,
				height - 2 * WidgetScrollbar.ARROW - thumb + 2 * pad + 1));
		scroller.setBounds(x + swidth, node, WidgetScrollbar.ARROW, height);
		label.setBounds(new Rectangle(node, node + height, size.width, lheight));
	}

	public Dimension getMinimumSize() {
		Dimension s = scale.getMinimumSize();
		Dimension l = label.getMinimumSize();
		Dimension b = border.getMinimumSize();
		int w = Math.max(s.width + WidgetScrollbar.ARROW, l.width) + b.width;
		int thumb = scroller.getThumbLength(s.height, STEPS);
		return new Dimension(w, s.height + 2 * WidgetScrollbar.ARROW + thumb + l.height + b.height);
	}
}
