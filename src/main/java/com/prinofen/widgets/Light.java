package com.prinofen.widgets;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.Shape;
import java.awt.Toolkit;
import java.io.Serializable;

/**
 * Draws an on/off lamp according to a boolean value: the shape filled with the on or off
 * background, and the on or off word centred on it.
 *
 * <br>The value can be inverted, the words, fonts and colours can be changed, and a flasher
 * thread makes a lit lamp flash.
 */
class Light implements Runnable, Serializable {
	static final long serialVersionUID = -8020954785213659104L;

	private boolean value = false;

	private String onWord = "";
	private Font onFont = new Font("SansSerif", Font.PLAIN, 12);
	private Color onForegrnd = Color.black;
	private Color onBackgrnd = Color.green;
	private String offWord = "";
	private Font offFont = new Font("SansSerif", Font.PLAIN, 12);
	private Color offForegrnd = Color.black;
	private Color offBackgrnd = Color.darkGray;
	/**
	 * 0 means no flashing; any other value is kept between 200 and 2000 ms by setFlashInterval.
	 */
	private int flashDelay = 0;
	private int shape = IndicatorLightGui.RECT_SHAPE;
	private boolean fInvert = false;

	private transient boolean fFlash;
	/**
	 * Cleared whenever the value, inversion or interval changes, so the next flasher tick repaints
	 * even while the light is off.
	 */
	private transient boolean fPainted;
	private transient Thread flasher;
	private Component parent;

	Rectangle box = new Rectangle();

	Light(Component parent) {
		this.parent = parent;
	}

	/**
	 * The height fits the taller of the two fonts; the width is fixed at 16.
	 */
	Dimension getMinimumSize() {
		int h = Math.max(Toolkit.getDefaultToolkit().getFontMetrics(onFont).getHeight(),
				Toolkit.getDefaultToolkit().getFontMetrics(offFont).getHeight());
		return new Dimension(16, h);
	}

	void setBounds(Rectangle rect) {
		box = rect;
	}

	synchronized void setValue(boolean value) {
		this.value = value;
		this.fPainted = false;
	}

	boolean getValue() {
		return value;
	}

	void setOffWord(String word) {
		offWord = word;
	}

	String getOffWord() {
		return offWord;
	}

	void setOffForeground(Color c) {
		offForegrnd = c;
	}

	Color getOffForeground() {
		return offForegrnd;
	}

	void setOffBackground(Color c) {
		offBackgrnd = c;
	}

	Color getOffBackground() {
		return offBackgrnd;
	}

	void setOffFont(Font f) {
		offFont = f;
	}

	Font getOffFont() {
		return offFont;
	}

	void setOnWord(String word) {
		onWord = word;
	}

	String getOnWord() {
		return onWord;
	}

	void setOnForeground(Color c) {
		onForegrnd = c;
	}

	Color getOnForeground() {
		return onForegrnd;
	}

	void setOnBackground(Color c) {
		onBackgrnd = c;
	}

	Color getOnBackground() {
		return onBackgrnd;
	}

	void setOnFont(Font f) {
		onFont = f;
	}

	Font getOnFont() {
		return onFont;
	}

	/**
	 * Sets the flash interval: 0 for no flashing, else the period in ms, kept in 200..2000. The
	 * thread itself is started or stopped at the next paint.
	 */
	synchronized void setFlashInterval(int interval) {
		if (interval == 0)
			flashDelay = 0;
		else
			flashDelay = Math.min(Math.max(interval, 200), 2000);
		fPainted = false;
	}

	int getFlashInterval() {
		return flashDelay;
	}

	/**
	 * Sets the shape: one of IndicatorLightGui's RECT, RNDRECT, OVAL and CIRCLE constants.
	 */
	void setShape(int shape) {
		this.shape = shape;
	}

	int getShape() {
		return shape;
	}

	synchronized void setInputInverted(boolean fInvert) {
		this.fInvert = fInvert;
		fPainted = false;
	}

	boolean isInputInverted() {
		return fInvert;
	}

	/**
	 * Returns whether the lamp shows its lit look now: lit, and not in the dark phase of a flash.
	 */
	boolean isLit() {
		boolean fLit = fInvert ? !value : value;
		return fLit && !(flashDelay > 0 && fFlash);
	}

	/**
	 * Paints the lamp, starting or stopping the flasher as the interval asks.
	 */
	synchronized void paint(Graphics g) {
		if (flashDelay == 0 && flasher != null)
			stopFlasher();
		else if (flashDelay > 0 && flasher == null) {
			flasher = new Thread(this);
			flasher.start();
		}

		boolean fLit = isLit();
		Rectangle b = box;
		Shape oldClip = g.getClip();
		g.clipRect(b.x, b.y, b.width, b.height);

		g.setColor(fLit ? onBackgrnd : offBackgrnd);
		switch (shape) {
		case IndicatorLightGui.RNDRECT_SHAPE:
			g.fillRoundRect(b.x, b.y, b.width, b.height, b.width / 4, b.height / 4);
			break;
		case IndicatorLightGui.OVAL_SHAPE:
			g.fillOval(b.x, b.y, b.width, b.height);
			break;
		case IndicatorLightGui.CIRCLE_SHAPE:
			int d = Math.min(b.width, b.height);
			g.fillOval(b.x + (b.width - d) / 2, b.y + (b.height - d) / 2, d, d);
			break;
		default:
			g.fillRect(b.x, b.y, b.width, b.height);
		}

		String txt = fLit ? onWord : offWord;
		Font nf = fLit ? onFont : offFont;
		FontMetrics fm = g.getFontMetrics(nf);
		int x = b.x + (b.width - fm.stringWidth(txt)) / 2;
		if (x < b.x)
			x = b.x;
		int y = b.y + (b.height + fm.getHeight()) / 2 - fm.getDescent();
		g.setColor(fLit ? onForegrnd : offForegrnd);
		g.setFont(nf);
		g.drawString(txt, x, y);
		g.setClip(oldClip);
	}

	synchronized void stopFlasher() {
		flasher = null;
		fFlash = false;
		notify();
	}

	/**
	 * Flasher thread: toggles the flash phase and repaints the lamp through the parent.
	 */
	public synchronized void run() {
		fPainted = false;
		while (flasher != null) {
			try {
				wait(flashDelay);
			} catch (InterruptedException e) { /* swallow */ }
			if (flasher == null)
				return;
			fFlash = !fFlash;
			// An unlit lamp does not flash, so it is repainted only once after each change.
			boolean fOff = fInvert ? value : !value;
			if (fOff && fPainted)
				continue;
			Graphics g = parent.getGraphics();
			if (g != null) {
				paint(g);
				g.dispose();
			}
			fPainted = true;
		}
	}
}
