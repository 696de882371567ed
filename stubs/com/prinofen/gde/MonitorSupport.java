/*
 * Stand-in for the screen editor/runtime that hosts the widgets, which cannot be had.
 */
package com.prinofen.gde;

import com.prinofen.factorycast.MonitorRef;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.Serializable;

/**
 * Follows the "status" events of a bean's monitor: a non-empty message is a read error, which
 * is recorded and reported; "" clears it.
 */
public class MonitorSupport extends CommSupport implements PropertyChangeListener, Serializable {
	static final long serialVersionUID = 1L;

	protected MonitorRef monitor;

	public MonitorSupport(MonitorRef mon, GraphicalObject go) {
		super(go);
		monitor = mon;
		mon.addPropertyChangeListener(this);
	}

	public void propertyChange(PropertyChangeEvent pce) {
		if ("status".equals(pce.getPropertyName())) {
			String msg = (String) pce.getNewValue();
			setStatus(msg.length() > 0, msg, monitor.getAddress(), false);
		}
	}
}
