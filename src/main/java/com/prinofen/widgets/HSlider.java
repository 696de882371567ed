/*
 * A horizontal slider bean that maps its scroller position onto a float range and writes the
 * result to a server variable, and that can also move its scroller to show a given value. User
 * moves reach adjustmentValueChanged, which scales the position into minValue..maxValue and sends
 * it through the setter, while slide does the reverse mapping. Address and datatype are kept in
 * the monitor and copied to the setter, and the datatype also clamps the range. Values are sent
 * only while fEnabled is set, and serverChanged reapplies that flag once a server is present.
 */
package com.prinofen.widgets;

import com.prinofen.dt.DT;
import com.prinofen.factorycast.MonitorNumber;
import com.prinofen.factorycast.ServerChangeEvent;
import com.prinofen.factorycast.SetNumber;
import com.prinofen.gde.GraphicalObject;
import com.prinofen.gde.WriteSupport;

import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;
import java.io.Serializable;

/**
 * Horizontal Slider for BeanBox
 * 
 * 
 * @see com.prinofen.gde.GraphicalObject
 */
public class HSlider extends HSliderGui implements GraphicalObject, SliderSupportInterface, AdjustmentListener, Serializable {
	final static long serialVersionUID = 2298745499991971346L;

	/**
	 * Transient, so a deserialized slider starts with input disabled until enableUserInput is
	 * called.
	 */
	transient private boolean fEnabled;

	protected SetNumber setter = new SetNumber();
	protected MonitorNumber monitor = new MonitorNumber();
	private WriteSupport writeSupport = new WriteSupport(setter, this);

	private SliderSupport readSupport = new SliderSupport(this, monitor, this);

	private float minValue;
	private float maxValue;

	public HSlider() {
		super();
		this.addAdjustmentListener(this);
		// The mapped range starts equal to the scroller's own range, so the first mapping is one
		// to one.
		minValue = this.getMinimum();
		maxValue = this.getMaximum();
	}

	public void serverChanged(ServerChangeEvent evt) {
		monitor.serverChanged(evt);
		setter.serverChanged(evt);
		if (evt.getCommBean() != null) {
			setter.enableAccessChecking(evt.getVarLookup());
			// With a server, the enabled state follows the last enable or disable call; without
			// one the slider is disabled regardless.
			this.setEnabled(fEnabled);
		} else {
			this.setEnabled(false);
		}
	}

	public void enableUserInput() {
		fEnabled = true;
		this.setEnabled(fEnabled);
	}

	public void disableUserInput() {
		fEnabled = false;
		this.setEnabled(fEnabled);
	}

	public String getStatus() {
		return readSupport.getStatus();
	}

	public boolean isErrorStatus() {
		return readSupport.isErrorStatus();
	}

	public void setMinValue(float newValue) {
		short  dt = this.getDatatype();
		float f;
		// clamp to the datatype range, and never above the current maximum
		f = (float)Math.min(Math.max(newValue, DT.minValue(dt)), DT.maxValue(dt));
		if(f>maxValue)f = maxValue;
		minValue = f;
	}

	public float getMinValue() {
		return minValue;
	}

	public void setMaxValue(float newValue) {
		short  dt = this.getDatatype();
		float f;
		// clamp to the datatype range, and never below the current minimum
		f = (float)Math.min(Math.max(newValue, DT.minValue(dt)), DT.maxValue(dt));
		if(f<minValue)f = minValue;
		maxValue = f;
	}

	public float getMaxValue() {
		return maxValue;
	}

	public String getAddress() {
		return monitor.getAddress();
	}

	public void setAddress(String address) {
		monitor.setAddress(address);
		setter.setAddress(monitor.getAddress());
	}

	public short getDatatype() {
		return monitor.getDatatype();
	}

	public void setDatatype(short dt) {
		monitor.setDatatype(dt);
		setter.setDatatype(monitor.getDatatype());
		// update current values. Mapping related ones
		this.setMinValue(minValue);
		this.setMaxValue(maxValue);
	}
	
	public void adjustmentValueChanged(AdjustmentEvent e)
	{
		if(fEnabled) {
			readSupport.updateNotify();
			try
			{
				float minScrollerValue = this.getMinimum();
				float maxScrollerValue = this.getMaximum();
				// Example: scroller 0..100 and range 0..50 give ratio 0.5, so position 40 sends
				// 20.
				float ratio = (maxValue - minValue)/(maxScrollerValue - minScrollerValue);
				float newValue = (this.getValue() - minScrollerValue) * ratio + minValue; 
				setter.setValue(new Float(newValue));
				setter.sendValues();		
			}
			catch (Exception ex)
			{
				// A failed set or send is reported as an error status instead of leaving the
				// listener.
				writeSupport.setStatus(true, ex.getMessage());
			}
		}
	}
	
	public void slide(float f)
	{
		float minScrollerValue = this.getMinimum();
		float maxScrollerValue = this.getMaximum();
		float ratio = (maxScrollerValue - minScrollerValue) / (maxValue - minValue);
		// Inverse of the send mapping: with the same numbers, slide(20) gives ratio 2 and position
		// 40; results past either scroller end are pinned to that end.
		float newValue = (f - minValue) * ratio + minScrollerValue; 
		if(newValue < minScrollerValue)newValue = minScrollerValue;
		if(newValue > maxScrollerValue)newValue = maxScrollerValue;
		this.setValue(newValue); 
	}


}
