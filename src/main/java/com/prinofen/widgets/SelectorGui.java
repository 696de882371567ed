package com.prinofen.widgets;

import com.prinofen.gde.Wrapper;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.ItemSelectable;
import java.awt.Panel;
import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.io.Serializable;
import java.util.Enumeration;
import java.util.Vector;

/**
 * The common part of the selector Guis: a part holding the choice values and the selected
 * position (SelectorInterface), the labels of the choices (the list scale), a label and a border.
 * A user move fires an ItemEvent carrying the selected value as a Long.
 */
public abstract class SelectorGui extends Panel implements ItemSelectable, AdjustmentListener, Serializable {
	static final long serialVersionUID = -7251145830467762195L;

	Border border = new Border();
	HLabel label = new HLabel();
	SelectorInterface selector;
	Choices choices = new Choices(new long[] { 0, 1 }, new String[] { "0", "1" });
	boolean scaleVisible = true;
	Color scaleColor = Color.black;
	Font scaleFont = new Font("SansSerif", Font.PLAIN, 10);
	/**
	 * Serialized with the Gui, so listeners must be Serializable.
	 */
	private Vector listeners = new Vector();

	SelectorGui(SelectorInterface selector) {
		InitWrapper();
		setBackground(Color.lightGray);
		setLayout(null);
		this.selector = selector;
		selector.setValues(choices.values);
	}

	private void InitWrapper() {
		Wrapper.BORDER_WIDTH = 4;
		Wrapper.BORDER_WIDTH_X2 = Wrapper.BORDER_WIDTH * 2;
	}

	public void paint(Graphics g) {
		label.paint(g);
		border.paint(g);
		if (Wrapper.BORDER_WIDTH != 4)
			InitWrapper();
	}

	public void setBounds(int x, int y, int w, int h) {
		Dimension oldSize = getSize();
		Dimension minSize = getMinimumSize();
		if (w < minSize.width)
			w = minSize.width;
		if (h < minSize.height)
			h = minSize.height;
		super.setBounds(x, y, w, h);
		if ((oldSize.width != w) || (oldSize.height != h))
			doLayout();
	}

	public Dimension getPreferredSize() {
		Dimension d = getMinimumSize();
		d.width += 10;
		d.height += 10;
		return d;
	}

	public void addItemListener(ItemListener l) {
		listeners.addElement(l);
	}

	public void removeItemListener(ItemListener l) {
		listeners.removeElement(l);
	}

	public Object[] getSelectedObjects() {
		return new Object[] { new Long(getSelectedValue()) };
	}

	public long getSelectedValue() {
		return selector.getSelectedValue();
	}

	/**
	 * Moves to the position of value, if it is one of the choices, without firing an event.
	 */
	public void setSelection(long value) {
		selector.select(value);
	}

	/**
	 * A user move on the linear Selector.
	 */
	public void adjustmentValueChanged(AdjustmentEvent e) {
		fireItemStateChanged();
	}

	/**
	 * Tells the listeners, in the order they were added, the value now selected.
	 */
	void fireItemStateChanged() {
		ItemEvent ie = new ItemEvent(this, ItemEvent.ITEM_STATE_CHANGED, new Long(getSelectedValue()), ItemEvent.SELECTED);
		for (Enumeration enm = listeners.elements(); enm.hasMoreElements();)
			((ItemListener) enm.nextElement()).itemStateChanged(ie);
	}

	public Choices getChoices() {
		return choices;
	}

	/**
	 * The selector takes the values; the list scale shows the labels.
	 */
	public void setChoices(Choices c) {
		choices = c;
		selector.setValues(c.values);
		doLayout();
		repaint();
	}

	public boolean isScaleVisible() {
		return scaleVisible;
	}

	public void setScaleVisible(boolean b) {
		scaleVisible = b;
		doLayout();
		repaint();
	}

	public Color getScaleColor() {
		return scaleColor;
	}

	public void setScaleColor(Color c) {
		scaleColor = c;
		repaint();
	}

	public Font getScaleFont() {
		return scaleFont;
	}

	public void setScaleFont(Font f) {
		scaleFont = f;
		doLayout();
		repaint();
	}

	public String getLabel() {
		return label.getText();
	}

	public void setLabel(String s) {
		label.setText(s);
		doLayout();
		repaint();
	}

	public Color getLabelColor() {
		return label.getForeground();
	}

	public void setLabelColor(Color c) {
		label.setForeground(c);
		repaint();
	}

	public Font getLabelFont() {
		return label.getFont();
	}

	public void setLabelFont(Font f) {
		label.setFont(f);
		doLayout();
		repaint();
	}

	public Color getBorderColor() {
		return border.getColor();
	}

	public void setBorderColor(Color c) {
		border.setColor(c);
		repaint();
	}

	public int getBorderWidth() {
		return border.getWidth();
	}

	public void setBorderWidth(int w) {
		border.setWidth(w);
		doLayout();
		repaint();
	}
}
