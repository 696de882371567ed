/*
 * Shows a motor graphic driven by a numeric value read from a monitored PLC address. A
 * MonitorNumber holds the address and data type, and this object subscribes to its property
 * changes from the constructor onward. Each "value" change is copied into the value field, passed
 * to the inherited setValue, and repainted. Values 0 and 1 repaint every time, while any other
 * value repaints only once per run of such values. Status queries go through a MonitorSupport that
 * wraps the same monitor.
 */
package com.prinofen.widgets;

import com.prinofen.factorycast.MonitorNumber;
import com.prinofen.factorycast.ServerChangeEvent;
import com.prinofen.gde.GraphicalObject;
import com.prinofen.gde.MonitorSupport;

import java.beans.PropertyChangeListener;

/**
 * This class is a <a href="http://java.sun.com/beans">
 * JavaBeans</a> compatible graphical object, and therefore implements the
 * interface {@link com.prinofen.gde.GraphicalObject}.
 */
public class ExtMotor extends ExtMotorGui
    implements GraphicalObject, PropertyChangeListener, java.io.Serializable
{
	/** @serial */
	static final long serialVersionUID = 5918093893233826405L;
	protected MonitorNumber monitor = new MonitorNumber();
	private MonitorSupport support = new MonitorSupport(monitor, this);
	/**
	 * Marks that a value other than 0 or 1 has already been repainted, so later values of the same
	 * kind skip the repaint.
	 */
	private boolean brefresh = false;

	/**
	 * Transient, so it reads 0 after deserialization until the monitor reports again.
	 */
	private transient long value;
	
	public ExtMotor()
	{
		super();

		// ajout du listener
		monitor.addPropertyChangeListener(this);
	}
	
	/**
	 * Server changes go only to the monitor, which reacts to them on its own.
	 */
	public void	serverChanged(ServerChangeEvent pServerChangeEvent)
	{
		monitor.serverChanged(pServerChangeEvent);
	}               

	public void enableUserInput()
	{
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
	
		// Also copies the result into the inherited bstatusError field before returning it.
		bstatusError = support.isErrorStatus();
		return support.isErrorStatus();
	}               	      

	public long getPlcValue()
	{
		return value;
	}               
	
	/**
	 * Sets the value directly without going through the monitor or repainting.
	 */
	public void setPlcValue(long pValue)
	{
		value = pValue;
		setValue(value);
	}               

	public String getAddress()
	{
		return monitor.getAddress();
	}
	
	public void setAddress(String pAddress)
	{
		monitor.setAddress(pAddress);
	}

	public short getDatatype() {
		return monitor.getDatatype();
	}
	
	public void setDatatype(short pDataType) {
		monitor.setDatatype(pDataType);
	}

	/**
	 * Example sequence 0, 5, 7, 1. The 0 repaints and clears the flag, 5 repaints and sets it, 7
	 * is skipped, and 1 repaints and clears it again.
	 */
	public void propertyChange(java.beans.PropertyChangeEvent event)
	{
		if (event.getPropertyName().equals("value")) {
			// The Number from the monitor is narrowed with longValue, so any fractional part is
			// dropped.
			value = monitor.getValue().longValue();
			setValue(value);
			if (value==0 || value==1){
				repaint();
				brefresh=false;
			}
			else
			if (!brefresh){
				repaint();
				brefresh=true;
			}
		}
	}
 
}
