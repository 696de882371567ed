package com.prinofen.widgets;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.io.Serializable;

/**
 * The graphical part of the MIndicator Bean: the message chosen by the value, with a label
 * under it, inside a border. It is a subclass of AWT Canvas.
 */
public class MIndicatorGui extends LabelledGui implements Serializable {
	final static long serialVersionUID = -1409738815532660398L;

	private MDisplay display = new MDisplay();

	/**
	 * Paints the bean.
	 */
	public void paint(Graphics g) {
		display.paint(g);
		paintFrame(g);
	}

	/**
	 * Sets the value whose message is shown.
	 */
	public void setValue(long v) {
		display.setValue(v);
		repaint();
	}

	public void setChoices(Choices c) {
		display.setChoices(c);
		repaint();
	}

	public Choices getChoices() {
		return display.getChoices();
	}

	public void setMessageBackground(Color c) {
		display.setBackground(c);
		repaint();
	}

	public Color getMessageBackground() {
		return display.getBackground();
	}

	public void setMessageForeground(Color c) {
		display.setForeground(c);
		repaint();
	}

	public Color getMessageForeground() {
		return display.getForeground();
	}

	public void setMessageFont(Font f) {
		display.setFont(f);
		doLayout();
		repaint();
	}

	public Font getMessageFont() {
		return display.getFont();
	}

	/**
	 * Lays out the border, the message and the label under it.
	 */
	public void doLayout() {
		display.setBounds(layoutFrame());
	}

	public Dimension getPreferredSize() {
		Dimension d = getMinimumSize();
		d.width += 100;
		d.height += 10;
		return d;
	}

	/**
	 * The wider of message and label, and all three heights, plus the border.
	 */
	public Dimension getMinimumSize() {
		return frameSize(display.getMinimumSize());
	}
}
