package com.prinofen.widgets;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.io.Serializable;

/**
 * The graphical part of the HIndicator bean: a bar growing to the right over a horizontal scale,
 * with the value optionally written inside the bar, above the label and inside the border.
 */
public class HIndicatorGui extends IndicatorGui implements Serializable {
	static final long serialVersionUID = 5902046379284110733L;

	protected HScale scale = new HScale();
	protected HBar bar = new HBar();
	private boolean valueVisible = false;
	private Font valueFont = new Font("SansSerif", Font.PLAIN, 12);

	Scale getScale() {
		return scale;
	}

	Bar getBar() {
		return bar;
	}

	/**
	 * Paints as the base does, then the value centred in the bar when it is visible.
	 */
	public void paint(Graphics g) {
		super.paint(g);
		if (valueVisible) {
			String s = String.format("%." + scale.getPrecision() + "f", bar.getValue());
			FontMetrics fm = g.getFontMetrics(valueFont);
			Rectangle b = bar.box;
			g.setColor(Color.black);
			g.setFont(valueFont);
			g.drawString(s, b.x + (b.width - fm.stringWidth(s)) / 2, b.y + (b.height + fm.getHeight()) / 2 - fm.getDescent());
		}
	}

	/**
	 * The scale takes its minimum height at the bottom; the bar takes the rest, its ends level with
	 * the scale's end tics.
	 */
	public void doLayout() {
		Rectangle r = layoutFrame();
		int sh = scale.getMinimumSize().height;
		int pad = scale.inset();
		bar.setBounds(new Rectangle(r.x + pad, r.y, r.width - 2 * pad, r.height - sh));
		scale.setBounds(new Rectangle(r.x, r.y + r.height - sh, r.width, sh));
	}

	public Dimension getMinimumSize() {
		Dimension s = scale.getMinimumSize();
		Dimension b = bar.getMinimumSize();
		int h = b.height;
		if (valueVisible)
			h = Math.max(h, Toolkit.getDefaultToolkit().getFontMetrics(valueFont).getHeight());
		return frameSize(new Dimension(Math.max(s.width, b.width + 2 * scale.inset()), s.height + h));
	}

	public void setValueVisible(boolean v) {
		valueVisible = v;
		doLayout();
		repaint();
	}

	public boolean isValueVisible() {
		return valueVisible;
	}

	public void setValueFont(Font f) {
		valueFont = f;
		doLayout();
		repaint();
	}

	public Font getValueFont() {
		return valueFont;
	}
}
