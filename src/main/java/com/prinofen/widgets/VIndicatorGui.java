package com.prinofen.widgets;

import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.io.Serializable;

/**
 * The graphical part of the VIndicator bean: a vertical scale on the left and a bar growing
 * upward on the right, above the label and inside the border.
 */
public class VIndicatorGui extends IndicatorGui implements Serializable {
	static final long serialVersionUID = -3323860880964370125L;

	protected VScale scale = new VScale(false);
	protected VBar bar = new VBar();

	Scale getScale() {
		return scale;
	}

	Bar getBar() {
		return bar;
	}

	/**
	 * The scale takes its minimum width at the left; the bar takes the rest, its ends level with
	 * the scale's end tics.
	 */
	public void doLayout() {
		Rectangle r = layoutFrame();
		int sw = scale.getMinimumSize().width;
		scale.setBounds(new Rectangle(r.x, r.y, sw, r.height));
		int pad = Toolkit.getDefaultToolkit().getFontMetrics(scale.getFont()).getAscent() / 2;
		bar.setBounds(new Rectangle(r.x + sw, r.y + pad, r.width - sw, r.height - 2 * pad));
	}

	public Dimension getMinimumSize() {
		Dimension s = scale.getMinimumSize();
		Dimension b = bar.getMinimumSize();
		return frameSize(new Dimension(s.width + b.width, Math.max(s.height, b.height)));
	}
}
