package com.prinofen.widgets;

import java.awt.AWTEvent;
import java.awt.Cursor;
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
		setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
		enableEvents(AWTEvent.MOUSE_EVENT_MASK);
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
