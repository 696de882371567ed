package com.prinofen.widgets;

import com.prinofen.factorycast.MonitorNumber;
import com.prinofen.factorycast.ServerChangeEvent;
import com.prinofen.gde.GraphicalObject;
import com.prinofen.gde.MonitorSupport;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.Serializable;

/**
 * The IndicatorLight Bean.
 * It implements the GraphicalObject and PropertyChangeListener interfaces.
 * 
 * 
 * @see com.prinofen.gde.GraphicalObject
 */
public class IndicatorLight extends IndicatorLightGui implements GraphicalObject, PropertyChangeListener, Serializable {
	final static long serialVersionUID = 5918093893233826405L;
	public MonitorNumber monitor = new MonitorNumber();
	/**
	 * Transient: after deserialization this reads 0 until the monitor reports a value.
	 */
	transient private long value;
	private MonitorSupport support = new MonitorSupport(monitor, this);

	/**
	 * Constructor.
	 */
	public IndicatorLight() {
		// Monitor value changes reach the light through propertyChange below.
		monitor.addPropertyChangeListener(this);
	}

	/**
	 * Called by the GDE when the server is changed.
	 */
	public void serverChanged(ServerChangeEvent evt) {
		monitor.serverChanged(evt);
	}

	/**
	 * Called by the GDE when the user input is allowed.
	 */
	public void enableUserInput() {
	}

	/**
	 * Called by the GDE when the user input is not allowed.
	 */
	public void disableUserInput() {
	}

	/**
	 * Returns the status message.
	 */
	public String getStatus() {
		return support.getStatus();
	}

	/**
	 * Indicates if the object has the error status. If not: returns false.
	 */
	public boolean isErrorStatus() {
		return support.isErrorStatus();
	}

	/**
	 * Returns the PLC value.
	 */
	public long getPlcValue() {
		return value;
	}

	/**
	 * Sets the value of the PLC variable associated to the IndicatorLight.
	 */
	public void setPlcValue(long newValue) {
		value = newValue;
		// The Gui treats any nonzero value as on.
		super.setValue(value);
	}

	public String getAddress() {
		return monitor.getAddress();
	}

	public void setAddress(String newAddress) {
		monitor.setAddress(newAddress);
	}

	public short getDatatype() {
		return monitor.getDatatype();
	}

	public void setDatatype(short newDatatype) {
		monitor.setDatatype(newDatatype);
	}

	public void propertyChange(PropertyChangeEvent e) {
		String o = e.getPropertyName();
		// Only "value" events are acted on. longValue() truncates, so a reading of 0.5 becomes 0
		// and turns the light off.
		if (o.equals("value")) {
			value = monitor.getValue().longValue();
			super.setValue(value);
		}
	}

}
