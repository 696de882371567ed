/*
 * Stand-in for the screen editor/runtime that hosts the widgets, which cannot be had.
 */
package com.prinofen.gde;

import com.prinofen.factorycast.SetRef;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.Serializable;

/**
 * Records and reports the write errors of a bean's setter; the setter's next good write
 * ("status" "") clears the error.
 */
public class WriteSupport extends CommSupport implements PropertyChangeListener, Serializable {
	static final long serialVersionUID = 1L;

	private SetRef setter;

	public WriteSupport(SetRef setter, GraphicalObject go) {
		super(go);
		this.setter = setter;
		setter.addPropertyChangeListener(this);
	}

	/** Records a write error (message may be null) and reports it. */
	public void setStatus(boolean error, String message) {
		setStatus(error, message, setter.getAddress(), true);
	}

	public void propertyChange(PropertyChangeEvent pce) {
		if ("status".equals(pce.getPropertyName()) && "".equals(pce.getNewValue()) && errorStatus)
			setStatus(false, "");
	}
}
