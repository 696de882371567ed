package com.prinofen.widgets;

import java.awt.AWTEvent;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Font;
import java.awt.event.MouseEvent;

/**
 * A static bitmap with a label that, clicked at run time, asks the runtime showing it to open
 * the display named by link.
 */
public class ExtDisplayLink extends ExtStatic {
	static final long serialVersionUID = -2758026183467335120L;

	private String link = "";

	public ExtDisplayLink() {
		setBitmap("DisplayLink.png");
		setLabelColor(getForeground());
		setLabelFont(getFont());
		setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
		enableEvents(AWTEvent.MOUSE_EVENT_MASK);
	}

	/**
	 * The label is drawn in the link's colour and font, which its BeanInfo edits.
	 */
	public void setForeground(Color c) {
		super.setForeground(c);
		setLabelColor(c);
	}

	public void setFont(Font f) {
		super.setFont(f);
		setLabelFont(f);
	}

	/**
	 * Sets the name of the display that a click opens.
	 */
	public void setLink(String s) {
		link = s;
	}

	public String getLink() {
		return link;
	}

	protected void processMouseEvent(MouseEvent e) {
		if (e.getID() == MouseEvent.MOUSE_CLICKED) {
			if (applet == null)
				applet = DisplayLink.getInterface(this);
			if (applet != null)
				applet.openDisplay(link);
		}
		super.processMouseEvent(e);
	}
}
