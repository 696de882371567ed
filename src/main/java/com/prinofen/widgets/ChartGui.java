package com.prinofen.widgets;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.io.Serializable;

/**
 * The graphical part of the Chart Bean: a scrolling strip chart of up to six pens, with the value
 * scale on its left, the time scale under it and a label below, inside a border. Per-pen settings
 * are addressed by pen number, 0 to 5.
 */
public class ChartGui extends LabelledGui implements Serializable {
	static final long serialVersionUID = 3318402217735916342L;

	private VScale scale = new VScale(false);
	private TScale tscale = new TScale();
	private HChart chart = new HChart(this, tscale);
	/**
	 * Only active pens are plotted; the pens set their flag from their address.
	 */
	private boolean[] penActive = new boolean[HChart.MAX_PENS];

	/**
	 * Paints the bean.
	 */
	public void paint(Graphics g) {
		scale.paint(g);
		chart.paint(g);
		tscale.paint(g);
		paintFrame(g);
	}

	/**
	 * Starts the thread that scrolls the chart once every update interval.
	 */
	public void start() {
		chart.start();
	}

	/**
	 * Stops the scrolling thread.
	 */
	public void stop() {
		chart.stop();
	}

	/**
	 * Clears the traces, so no line joins the old trace to the next values, then plots each active
	 * pen that had a value again at its current value.
	 */
	public void resetChart() {
		boolean[] plotted = new boolean[HChart.MAX_PENS];
		for (int pen = 0; pen < plotted.length; pen++)
			plotted[pen] = chart.isPlotted(pen);
		chart.reset(true);
		for (int pen = 0; pen < plotted.length; pen++)
			if (plotted[pen])
				setValue(pen, chart.getValue(pen));
	}

	public boolean isPenActive(int pen) {
		return penActive[pen];
	}

	public void setPenActive(int pen, boolean active) {
		penActive[pen] = active;
	}

	/**
	 * Plots the value, in chart units, of an active pen; values of inactive pens are ignored.
	 */
	public void setValue(int pen, float v) {
		if (penActive[pen])
			chart.setValue(pen, v);
	}

	public void setPenColor(int pen, Color c) {
		chart.setPenColor(pen, c);
	}

	public Color getPenColor(int pen) {
		return chart.getPenColor(pen);
	}

	/**
	 * Sets the chart range; the traces drawn with the old range are cleared.
	 */
	public void setMinimum(float f) {
		chart.setMinimum(f);
		scale.setMinimum(chart.getMinimum());
		resetChart();
		doLayout();
		repaint();
	}

	public float getMinimum() {
		return chart.getMinimum();
	}

	public void setMaximum(float f) {
		chart.setMaximum(f);
		scale.setMaximum(chart.getMaximum());
		resetChart();
		doLayout();
		repaint();
	}

	public float getMaximum() {
		return chart.getMaximum();
	}

	/**
	 * Sets the time between two scrolls, in milliseconds (500 to 120000).
	 */
	public void setUpdateInterval(int n) {
		chart.setUpdateInterval(n);
		tscale.setUpdateInterval(chart.getUpdateInterval());
		repaint();
	}

	public int getUpdateInterval() {
		return chart.getUpdateInterval();
	}

	/**
	 * Sets the number of horizontal grid divisions (0 to 100); 0 turns the grid off.
	 */
	public void setGridDivisions(int n) {
		chart.setGridDivisions(n);
		repaint();
	}

	public int getGridDivisions() {
		return chart.getGridDivisions();
	}

	public void setGridColor(Color c) {
		chart.setGridColor(c);
		repaint();
	}

	public Color getGridColor() {
		return chart.getGridColor();
	}

	public void setChartBackground(Color c) {
		chart.setBackground(c);
		repaint();
	}

	public Color getChartBackground() {
		return chart.getBackground();
	}

	public void setMajorTics(int n) {
		scale.setMajorTics(n);
		doLayout();
		repaint();
	}

	public int getMajorTics() {
		return scale.getMajorTics();
	}

	public void setMinorTics(int n) {
		scale.setMinorTics(n);
		repaint();
	}

	public int getMinorTics() {
		return scale.getMinorTics();
	}

	/**
	 * Sets the color of both scales.
	 */
	public void setScaleColor(Color c) {
		scale.setForeground(c);
		tscale.setForeground(c);
		repaint();
	}

	public Color getScaleColor() {
		return scale.getForeground();
	}

	/**
	 * Sets the font of both scales.
	 */
	public void setScaleFont(Font f) {
		scale.setFont(f);
		tscale.setFont(f);
		doLayout();
		repaint();
	}

	public Font getScaleFont() {
		return scale.getFont();
	}

	public void setPrecision(int p) {
		scale.setPrecision(p);
		doLayout();
		repaint();
	}

	public int getPrecision() {
		return scale.getPrecision();
	}

	/**
	 * Lays out the border, the value scale with the chart on its right, the time scale under the
	 * chart and the label at the bottom.
	 */
	public void doLayout() {
		Rectangle r = layoutFrame();
		int timeHeight = tscale.getMinimumSize().height;
		int scaleWidth = scale.getMinimumSize().width;
		int h = r.height - timeHeight;
		scale.setBounds(new Rectangle(r.x, r.y, scaleWidth, h));

		// The chart spans the value scale's tics, from the maximum down to the minimum.
		FontMetrics fm = getFontMetrics(scale.getFont());
		int top = scale.ticY(fm, 1);
		int bottom = scale.ticY(fm, 0);
		chart.setBounds(new Rectangle(r.x + scaleWidth, top, r.width - scaleWidth, bottom - top + 1));
		tscale.setBounds(new Rectangle(r.x + scaleWidth, r.y + h, r.width - scaleWidth, timeHeight));
	}

	/**
	 * Returns the preferred size of the bean.
	 */
	public Dimension getPreferredSize() {
		Dimension d = getMinimumSize();
		d.width += 200;
		d.height += 60;
		return d;
	}

	/**
	 * Returns the minimum size of the bean.
	 */
	public Dimension getMinimumSize() {
		Dimension s = scale.getMinimumSize();
		Dimension c = chart.getMinimumSize();
		Dimension t = tscale.getMinimumSize();
		return frameSize(new Dimension(s.width + Math.max(c.width, t.width), Math.max(s.height, c.height) + t.height));
	}

	/**
	 * Called when the bean is removed. It stops the chart.
	 */
	public void removeNotify() {
		stop();
		super.removeNotify();
	}
}
