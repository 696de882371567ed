/*
 * Shows a PLC number on a meter dial. A MonitorNumber watches the configured address, and each
 * "value" change it reports is stored and redrawn. The stored value is in engineering units
 * bounded by minValue and maxValue, and refreshValue maps it linearly onto the dial scale held by
 * the superclass (getMinimum..getMaximum). The datatype limits the value and both bounds, so
 * changing the datatype re-clamps all three.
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

public class Meter extends MeterGui implements GraphicalObject,PropertyChangeListener, Serializable { 
  static final long serialVersionUID = -8637950254221358058L;

  /**
   * Engineering-unit reading; refreshValue converts it to a dial position.
   */
  protected transient  float value;
  protected MonitorNumber monitor = new MonitorNumber();
  private MonitorSupport support = new MonitorSupport(monitor, this);
  protected float minValue, maxValue;

  public Meter()
  {
	super();
	monitor.addPropertyChangeListener(this);
	// Starting the bounds at the dial's own scale makes the initial mapping one-to-one, with a
	// scale factor of 1.
	minValue = super.getMinimum();
	maxValue = super.getMaximum();
  }

	/**
	 * This is called when the server changes.
	 */
  public void serverChanged(ServerChangeEvent  e)
  {
	monitor.serverChanged(e);
  }

	/** required for GraphicalObject; a meter takes no user input */
  public void enableUserInput() {};
  public void disableUserInput() {};
  
  public String getStatus() { return support.getStatus(); }
  public boolean isErrorStatus() { return support.isErrorStatus(); }

	/* property methods */
  public float getPlcValue(){ return value; }
  public void setPlcValue(float v)
  {		
	short dt = getDatatype();
	// Clamped to what the current datatype can hold before it is drawn.
	value = (float) Math.min(Math.max(v, DT.minValue(dt)), DT.maxValue(dt));
	refreshValue();
  }

  public void setMinimum(float v)
  {
	super.setMinimum(v);
	refreshValue();
  }

  public void setMaximum(float v)
  {
	super.setMaximum(v);
	refreshValue();
  }

  public void setMinValue(float v)
  {
	short dt = getDatatype();
	v = (float) Math.min(Math.max(v, DT.minValue(dt)), DT.maxValue(dt));
	// Capping at maxValue keeps minValue <= maxValue; setMaxValue mirrors this by raising its
	// argument to minValue.
	if (v > maxValue) v = maxValue;
	minValue = v;
	refreshValue();
  }
  public float getMinValue(){ return minValue; }
  public void setMaxValue(float v)
  {
	short dt = getDatatype();
	v = (float) Math.min(Math.max(v, DT.minValue(dt)), DT.maxValue(dt));
	if (v < minValue) v = minValue;
	maxValue = v;
	refreshValue();
  }
  public float getMaxValue() { return maxValue; }
	
  public String getAddress() { return monitor.getAddress(); }
  public void setAddress(String addr) { monitor.setAddress(addr); }
  /**
   * Getter for property Datatype.
   */
  public short getDatatype() { return monitor.getDatatype(); }
  public void setDatatype(short datatype)
  {
	monitor.setDatatype(datatype);
	// Re-applying each setter clamps the value and both bounds to the new datatype's range; min
	// runs first so the later setMaxValue can raise max to it, leaving min <= max.
	setPlcValue(value); // to clamp new range 
	setMinValue(minValue);
	setMaxValue(maxValue);
  }

	/* PropertyChange methods */
  public void propertyChange(PropertyChangeEvent e)
  {
	// Only the monitor's "value" property updates the reading; other property names are ignored.
	if (e.getPropertyName().equals("value"))
	{
	  value = monitor.getValue().floatValue();
	  refreshValue();
	}
  }
	
  protected void refreshValue()
  {
    float min, max, orgRange, newRange, tempVal;
    min = super.getMinimum();
    max = super.getMaximum();
    orgRange = max - min;
    newRange = maxValue - minValue;
    // Example: dial 0..100, bounds 0..1000, value 250 gives a factor of 0.1 and position 25. When
    // minValue equals maxValue the factor is infinite; a value at the bound then gives NaN and a
    // higher one infinity, which the two checks below pin to min and max.
    float scaleFactor = orgRange / newRange;
    tempVal = ((value - minValue) * scaleFactor) + min;
    if (tempVal < min || Float.isNaN(tempVal)) tempVal = min;
    if (tempVal > max) tempVal = max;
    super.setValue(tempVal);
  }

}
