package com.prinofen.widgets;

import com.prinofen.gde.Wrapper;

import java.awt.Canvas;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.io.Serializable;

/**
 * The graphical part of the IndicatorLight Bean. It is a subclass of AWT Canvas.
 * 
 * 
 */
public class IndicatorLightGui extends Canvas implements Serializable {
	final static long serialVersionUID = 7357755647632411575L;

	/**
	 * These values are indices into IndicatorShapeEditor's tags, which use the same order.
	 */
	public static final int RECT_SHAPE = 0;
	public static final int RNDRECT_SHAPE = 1;
	public static final int OVAL_SHAPE = 2;
	public static final int CIRCLE_SHAPE = 3;

	private Border border = new Border();
	private Light display = new Light(this);
	private HLabel label = new HLabel();

	/**
	 * Constructor.
	 */
	public IndicatorLightGui() {
		super();
		// Wrapper.BORDER_WIDTH is static and shared by every bean in the process. This sets it to
		// 4, and paint restores it if other code changed it.
		InitWrapper();
		setBackground(Color.lightGray);
	}

	/**
	 * Paints the bean.
	 */
	public void paint(Graphics g) {
		display.paint(g);
		label.paint(g);
		border.paint(g);
		if (Wrapper.BORDER_WIDTH != 4)
			InitWrapper();
	}

	private void InitWrapper() {
		Wrapper.BORDER_WIDTH = 4;
		// Kept at twice BORDER_WIDTH, here 8.
		Wrapper.BORDER_WIDTH_X2 = Wrapper.BORDER_WIDTH * 2;
	}

	/**
	 * Sets the position and size of the bean.
	 */
	public void setBounds(int x, int y, int w, int h) {
		Dimension oldSize, minSize;
		oldSize = getSize();
		minSize = getMinimumSize();
		// Requests smaller than the minimum size are enlarged. Layout is redone only when the size
		// changes, so moves alone skip it.
		if (w < minSize.width)
			w = minSize.width;
		if (h < minSize.height)
			h = minSize.height;
		super.setBounds(x, y, w, h);
		if ((oldSize.width != w) || (oldSize.height != h))
			doLayout();
	}

	/**
	 * Sets the light on or off.
	 * 
	 * @param v
	 *            The new value.
	 */
	public void setValue(long v) {
		// Any nonzero value means on, so -1 and 2 both light it.
		display.setValue(v != 0);
		// Paints at once instead of waiting for repaint. getGraphics is null while the canvas is
		// not displayable, and then only the state changes.
		Graphics g = this.getGraphics();
		if (g != null) {
			display.paint(g);
			g.dispose();
		}
	}

	/**
	 * Returns the current value of the light.
	 */
	public long getValue() {
		// Only 0 or 1 comes back, so setValue(5) followed by getValue() gives 1.
		if (display.getValue())
			return 1;
		return 0;
	}

	/**
	 * Sets the label.
	 * 
	 * @param l
	 *            The new text of the label.
	 */
	public void setLabel(String l) {
		label.setText(l);
		doLayout();
		repaint();
	}

	/**
	 * Returns the label.
	 */
	public String getLabel() {
		return label.getText();
	}

	/**
	 * Sets the label color.
	 * 
	 * @param v
	 *            The new label color.
	 */
	public void setLabelColor(Color v) {
		label.setForeground(v);
		repaint();
	}

	/**
	 * Returns the label color.
	 */
	public Color getLabelColor() {
		return label.getForeground();
	}

	/**
	 * Sets the label font.
	 * 
	 * @param f
	 *            The new label font.
	 */
	public void setLabelFont(Font f) {
		label.setFont(f);
		doLayout();
		repaint();
	}

	/**
	 * Returns the label font.
	 */
	public Font getLabelFont() {
		return label.getFont();
	}

	/**
	 * Sets the OffWord text.
	 * 
	 * @param l
	 *            The new value.
	 */
	public void setOffWord(String l) {
		display.setOffWord(l);
		doLayout();
		repaint();
	}

	/**
	 * Returns the OffWord text.
	 */
	public String getOffWord() {
		return display.getOffWord();
	}

	/**
	 * Sets the OffWord color.
	 * 
	 * @param v
	 *            The new OffWord color.
	 */
	public void setOffWordForeground(Color v) {
		display.setOffForeground(v);
		repaint();
	}

	/**
	 * Returns the OffWord color.
	 */
	public Color getOffWordForeground() {
		return display.getOffForeground();
	}

	/**
	 * Sets the OffWord background color.
	 * 
	 * @param v
	 *            The new OffWord background color.
	 */
	public void setOffWordBackground(Color v) {
		display.setOffBackground(v);
		repaint();
	}

	/**
	 * Returns the OffWord background color.
	 */
	public Color getOffWordBackground() {
		return display.getOffBackground();
	}

	/**
	 * Sets the OffWord font.
	 * 
	 * @param f
	 *            The new OffWord font.
	 */
	public void setOffWordFont(Font f) {
		display.setOffFont(f);
		doLayout();
		repaint();
	}

	/**
	 * Returns the OffWord font.
	 */
	public Font getOffWordFont() {
		return display.getOffFont();
	}

	/**
	 * Sets the OnWord text.
	 * 
	 * @param l
	 *            The new value.
	 */
	public void setOnWord(String l) {
		display.setOnWord(l);
		doLayout();
		repaint();
	}

	/**
	 * Returns the OnWord text.
	 */
	public String getOnWord() {
		return display.getOnWord();
	}

	/**
	 * Sets the OnWord color.
	 * 
	 * @param v
	 *            The new OnWord color.
	 */
	public void setOnWordForeground(Color v) {
		display.setOnForeground(v);
		repaint();
	}

	/**
	 * Returns the OnWord color.
	 */
	public Color getOnWordForeground() {
		return display.getOnForeground();
	}

	/**
	 * Sets the OnWord background color.
	 * 
	 * @param v
	 *            The new OnWord background color.
	 */
	public void setOnWordBackground(Color v) {
		display.setOnBackground(v);
		repaint();
	}

	/**
	 * Returns the OnWord background color.
	 */
	public Color getOnWordBackground() {
		return display.getOnBackground();
	}

	/**
	 * Sets the OnWord font.
	 * 
	 * @param f
	 *            The new OnWord font.
	 */
	public void setOnWordFont(Font f) {
		display.setOnFont(f);
		doLayout();
		repaint();
	}

	/**
	 * Returns the OnWord font.
	 */
	public Font getOnWordFont() {
		return display.getOnFont();
	}

	/**
	 * Sets the flash interval.
	 * 
	 * @param l
	 *            The wanted interval.
	 */
	public void setFlashInterval(int l) {
		display.setFlashInterval(l);
		repaint();
	}

	/**
	 * Returns the current flash interval
	 */
	public int getFlashInterval() {
		return display.getFlashInterval();
	}

	/**
	 * Sets the shape.
	 */
	public void setShape(int l) {
		display.setShape(l);
		doLayout();
		repaint();
	}

	/**
	 * Returns the shape.
	 */
	public int getShape() {
		return display.getShape();
	}

	/**
	 * Sets whether the input value should be inverted or not.
	 */
	public void setInputInverted(boolean l) {
		display.setInputInverted(l);
		repaint();
	}

	/**
	 * Indicates whether the input value is inverted. If so, returns true else false.
	 */
	public boolean isInputInverted() {
		return display.isInputInverted();
	}

	/**
	 * Sets the border color.
	 * 
	 * @param l
	 *            The new border color.
	 */
	public void setBorderColor(Color l) {
		border.setColor(l);
		repaint();
	}

	/**
	 * Returns the border color.
	 */
	public Color getBorderColor() {
		return border.getColor();
	}

	/**
	 * Sets the border width.
	 * 
	 * @param l
	 *            The new border width.
	 */
	public void setBorderWidth(int l) {
		border.setWidth(l);
		doLayout();
		repaint();
	}

	/**
	 * Returns the border width.
	 */
	public int getBorderWidth() {
		return border.getWidth();
	}

	/**
	 * Lays out the border, the light and the label.
	 */
	public void doLayout() {
		Dimension size = getSize();

		border.setBounds(new Rectangle(0, 0, size.width, size.height));

		// Place the display component in the bean, respecting the inset.
		int bSize = border.getMinimumSize().height;

		// The border's minimum height is taken off both dimensions, half on each side through
		// startPos. Example: bSize 8 and size 100x60 leave 92x52 at offset 4.
		size.width -= bSize;
		size.height -= bSize;

		// Place the label under the light and adjust the light's available space.
		int labelHeight = label.getMinimumSize().height;
		// The light gets what is left above the label. Example: 52 high with a 12 high label gives
		// lightHeight 40, and the label starts at y 44.
		int lightHeight = size.height - labelHeight;
		int startPos = bSize / 2;

		display.setBounds(new Rectangle(startPos, startPos, size.width, lightHeight));
		label.setBounds(new Rectangle(startPos, startPos + lightHeight, size.width, labelHeight));
	}

	/**
	 * Returns the preferred size of the bean.
	 */
	public Dimension getPreferredSize() {
		Dimension d = getMinimumSize();
		// Preferred size is the minimum plus 100 in width and 10 in height.
		d.width += 100;
		d.height += 10;
		return d;
	}

	/**
	 * Returns the minimum size of the bean.
	 */
	public Dimension getMinimumSize() {
		// Minimum width is the wider of light and label plus the border. Minimum height stacks all
		// three.
		Dimension d = display.getMinimumSize();
		Dimension l = label.getMinimumSize();
		Dimension b = border.getMinimumSize();

		// Fill in with the width of the biggest of the label and the display width
		int w = d.width;

		if (l.width > w)
			w = l.width;

		w += b.width;

		// Fill in with the sum of the height of the different components.
		int h = l.height + d.height + b.height;

		return new Dimension(w, h);
	}

	/**
	 * Called when the bean is removed. It stops the flashing of the light.
	 */
	public void removeNotify() {
		display.stopFlasher();
		super.removeNotify();
	}
}
