/*
 * Binds an indicator light to a monitored server value. A MonitorNumber receives server change
 * events and fires property changes; this listener copies the value into the light and repaints.
 * Status and error state come from a MonitorSupport built around the same monitor. Address and
 * datatype are forwarded to the monitor.
 */
package com.prinofen.widgets;

import com.prinofen.factorycast.MonitorNumber;
import com.prinofen.factorycast.ServerChangeEvent;
import com.prinofen.gde.GraphicalObject;
import com.prinofen.gde.MonitorSupport;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.Serializable;

public class ExtIndicatorLight extends ExtIndicatorLightGui implements GraphicalObject, PropertyChangeListener
	,Serializable {
	protected MonitorNumber monitor = new MonitorNumber();
	/**
	 * Field initializers run in order, so monitor already exists when support wraps it.
	 */
	private MonitorSupport support = new MonitorSupport(monitor, this);
	static final long serialVersionUID = 5918093893233826405L;
	/**
	 * Not serialized; after deserialization the value is 0 until the next change event or
	 * setPlcValue.
	 */
	private transient long value;
	/**
	 * Records that a repaint has already been done for a value other than 0 or 1.
	 */
	private boolean brefresh = false;

	public ExtIndicatorLight() 
	{
		super();
		monitor.addPropertyChangeListener(this);
	}

	public void serverChanged(ServerChangeEvent event) {

		monitor.serverChanged(event);
	}

	public void enableUserInput() {
	}
    
	public void disableUserInput() 
	{
	}

	public String getStatus() 
	{
		return support.getStatus();	
	}
	
	public boolean isErrorStatus() 
	{
		// Also copies the result into the inherited error flag, so paint reflects the status only
		// after this has been called.
		super.bstatusError = support.isErrorStatus();
		return support.isErrorStatus();	
	}
	public long getPlcValue() 
	{
		return value;
	}

	public void setPlcValue(long value) 
	{
		this.value = value;
		setValue(value);
	}

	public String getAddress() {
		return monitor.getAddress();
	}

	public void setAddress(String address) {
		monitor.setAddress(address);
	}

	public short getDatatype() {
		return monitor.getDatatype();
	}

	public void setDatatype(short datatype) {
		monitor.setDatatype(datatype);
	}

	public void propertyChange(PropertyChangeEvent evt)
	{
		// Only "value" events update the stored value; other events still run the repaint logic
		// with the previous value.
		if (evt.getPropertyName().equals("value"))
		{
			this.value = monitor.getValue().longValue();
			this.setValue(value);
		}
		// Values 0 and 1 repaint on every event and clear the flag. Any other value repaints once
		// until 0 or 1 returns: 5, 7, 9 repaint once, 1 repaints, and a following 5 repaints
		// again.
		if (value==0)		{
			repaint();
			brefresh = false;
		} else if(value==1)		{
			repaint();
			brefresh = false;
		}
		else
		{
			if (!brefresh)
			{
				repaint();
				brefresh = true;
			}
		}
		
	}
}
