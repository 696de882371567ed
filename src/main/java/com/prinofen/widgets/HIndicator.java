/*
 * Shows a monitored PLC number on a horizontal indicator. The monitor reports changes through
 * propertyChange, and each new value, like each range change, goes through refreshValue. That
 * method maps the value linearly from the value range minValue..maxValue onto the display range
 * getMinimum..getMaximum and clamps the result. Values and range ends are first clamped to the
 * limits of the current datatype, and setDatatype reapplies those limits to what is already
 * stored.
 */
package com.prinofen.widgets;

import com.prinofen.dt.DT;
import com.prinofen.factorycast.MonitorNumber;
import com.prinofen.factorycast.ServerChangeEvent;
import com.prinofen.gde.GraphicalObject;
import com.prinofen.gde.MonitorSupport;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.Serializable;

public class HIndicator extends HIndicatorGui implements GraphicalObject, PropertyChangeListener, Serializable {
    static final long serialVersionUID = -3596213822679038994L;
    
    protected MonitorNumber monitor = new MonitorNumber();
    private MonitorSupport support = new MonitorSupport (monitor, this);
    /**
     * Transient, so a restored indicator reads zero until the monitor reports a value.
     */
    private transient float value;
    private float minValue;
    private float maxValue;

    public HIndicator()
    {
		super();
		monitor.addPropertyChangeListener(this);
		// The value range starts equal to the display range, so values show one to one until
		// either is changed.
		minValue = this.getMinimum();
		maxValue = this.getMaximum();
    }

    public void serverChanged(ServerChangeEvent sce) {monitor.serverChanged(sce);}

    public void enableUserInput() {}
    public void disableUserInput() {}

    public String getStatus() {return support.getStatus();}
    public boolean isErrorStatus() {return support.isErrorStatus();}

	/* BEAN ACCESSOR METHODS */

	/** 
	 * @return float
	 */
	public float getPlcValue() {
		return value;
	}

	/**
	 * @param newPlcValue float
	 */
	public void setPlcValue(float newPlcValue) {
		short type = this.getDatatype();
		// Clamped to the limits DT gives for the monitored datatype before it is stored and shown.
		newPlcValue = (float)Math.min(Math.max(newPlcValue, DT.minValue(type)), DT.maxValue(type));
		value = newPlcValue;
		refreshValue();
	}

	/* IMPLEMENT GUI METHODS */

	/**
	 * @param newMinimum float
	 */
	public void setMinimum(float newMinimum) {
		super.setMinimum(newMinimum);
		refreshValue();
	}

	/**
	 * @param newMaximum float
	 */
	public void setMaximum(float newMaximum) {
		super.setMaximum(newMaximum);
		refreshValue();
	}

	/** 
	 * @param newMinValue float
	 */
	public void setMinValue(float newMinValue) {
		short type = this.getDatatype();
		newMinValue = (float)Math.min(Math.max(newMinValue, DT.minValue(type)), DT.maxValue(type));
		// The minimum is kept at or below maxValue so the range can't invert; setMaxValue keeps
		// the mirror rule.
		if (newMinValue > maxValue)
			newMinValue = maxValue;
		minValue = newMinValue;
		refreshValue();
	}
	
	/** 
	 * @return float
	 */
	public float getMinValue() {
		return minValue;
	}

	/** 
	 * @param newMaxValue float
	 */
	public void setMaxValue(float newMaxValue) {
		short type = this.getDatatype();
		newMaxValue = (float)Math.min(Math.max(newMaxValue, DT.minValue(type)), DT.maxValue(type));
		if (newMaxValue < minValue)
			newMaxValue = minValue;
		maxValue = newMaxValue;
		refreshValue();
	}
	
	/** 
	 * @return float
	 */
	public float getMaxValue() {
		return maxValue;
	}

	/**
	 * @return java.lang.String
	 */
	public String getAddress() {
		return monitor.getAddress();
	}

	/**
	 * @param newAddress java.lang.String
	 */
	public void setAddress(String newAddress) {
		monitor.setAddress(newAddress);
	}

	/**
	 * @return short
	 */
	public short getDatatype() {
		return monitor.getDatatype();
	}

	/**
	 * @param newDatatype short
	 */
	public void setDatatype(short newDatatype) {
		monitor.setDatatype(newDatatype);
		// Rerunning the three setters clamps the stored value and range to the new type's limits
		// and redraws.
		setPlcValue(value);
		setMinValue(minValue);
		setMaxValue(maxValue);
	}

    /* IMPLEMENT PROPERTY CHANGE LISTENER IN ORDER TO TRACK PLC VALUE */

    public void propertyChange(PropertyChangeEvent e) {

        // Only changes to the "value" property update the display.
        if (e.getPropertyName().equals("value")){
        	value = monitor.getValue().floatValue();
			refreshValue();
        } 
    }	

	/** 
	 * Maps the PLC value from the value range onto the display range.
	 */
	private void refreshValue() {
		float min = this.getMinimum();
		float max = this.getMaximum();
		// Example: value range 0..1000 onto display 0..100 gives scale 0.1, so a value of 250
		// shows as 25. Equal value-range ends give an infinite or NaN result, which the checks
		// below send to min or max.
		float scale = (max - min) / (maxValue - minValue);
		float newValue = (value - minValue) * scale + min;
		if (newValue < min || Float.isNaN(newValue))
			newValue = min;
		if (newValue > max)
			newValue = max;
		this.setValue(newValue);
	}
}
