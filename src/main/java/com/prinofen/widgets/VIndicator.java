/*
 * Drives an indicator display from a monitored PLC number. A MonitorNumber reports changes through
 * propertyChange, and the reading is kept in value. refreshValue then maps it linearly from the
 * PLC range minValue..maxValue onto the widget's own minimum..maximum before calling setValue.
 * Address, datatype and server changes are passed to the monitor, and MonitorSupport supplies the
 * status text. Every setter that changes the reading, either range or the datatype ends by calling
 * refreshValue.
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

/**
* This indicator can display arbitrary ranges of PLC values.
 *
 */

public class VIndicator
    extends VIndicatorGui
    implements GraphicalObject, PropertyChangeListener, Serializable
 {

    static final long serialVersionUID = -4960522349904917449L;
/********************************************************************************/

  protected MonitorNumber monitor;
  /**
   * Transient, so a deserialized instance holds 0 until the monitor next reports or setPlcValue is
   * called.
   */
  protected transient float value;
  private MonitorSupport support;
  
  protected float minValue;
  protected float maxValue;

/********************************************************************************/

public VIndicator()
  {
    super();
    
	monitor = new MonitorNumber();	
	support = new MonitorSupport(monitor, this);

	
    // Value changes reported by the monitor arrive in propertyChange on this object.
    monitor.addPropertyChangeListener(this);

    // initialize range
    minValue = getMinimum();
    // Starting with the PLC range equal to the display range makes the mapping one to one, so a
    // reading of 40 shows as 40.
    maxValue = getMaximum();
  }

 public void serverChanged(ServerChangeEvent cse)
     
   {
   monitor.serverChanged(cse);
   } 

public void enableUserInput()
{
    
}

public void disableUserInput() {
    
}
 
public String getStatus()
{    
     return(support.getStatus());
}

public boolean isErrorStatus()
 {
    return(support.isErrorStatus());
 }

 /********************************************************************************/
  public float getPlcValue()
  {
    return(value);
  }

/********************************************************************************/
  public void setPlcValue(float newValue)
  {
    short type = getDatatype();
    // Clamps into DT.minValue..DT.maxValue of the current datatype before the display is remapped.
    value = Math.min( Math.max(newValue, (float) DT.minValue(type)), (float) DT.maxValue(type));
    refreshValue();
  }

/********************************************************************************/
  public void setMinimum(float newMinimum)
  {
    // Changing the display scale changes the mapping ratio, so the current reading is redrawn.
    super.setMinimum(newMinimum);
    refreshValue();
  }

/********************************************************************************/
  public void setMaximum(float newMaximum)
  {
    super.setMaximum(newMaximum);
    refreshValue();
  }

/********************************************************************************/
  public void setMinValue(float newMinValue)
  {
    short type = getDatatype();
    newMinValue = Math.min( Math.max(newMinValue, (float) DT.minValue(type)), (float) DT.maxValue(type));
    // Capping at maxValue keeps minValue <= maxValue; setting 500 while maxValue is 100 stores
    // 100.
    if (newMinValue > maxValue) newMinValue = maxValue;
    minValue = newMinValue;
    refreshValue();
  }

/********************************************************************************/
  public float getMinValue()
  {
    return(minValue);
  }

/********************************************************************************/
  public void setMaxValue(float newMaxValue)
  {
    short type = getDatatype();
    newMaxValue = Math.min( Math.max(newMaxValue, (float) DT.minValue(type)), (float) DT.maxValue(type));
    // The floor at minValue keeps the same order from the other side.
    if (newMaxValue < minValue) newMaxValue = minValue;
    maxValue = newMaxValue;
    refreshValue();
  }

/********************************************************************************/
  public float getMaxValue()
  {
    return(maxValue);
  }


/********************************************************************************/
public String getAddress()   {return monitor.getAddress(); }

public void setAddress(String s)
  {
  monitor.setAddress(s);
  }

/********************************************************************************/
public short getDatatype() { return monitor.getDatatype(); }

 public void setDatatype(short t)
  {
  // The datatype goes to the monitor first so the calls below clamp against the new type's bounds.
  monitor.setDatatype(t);
  // adjust limits
  setPlcValue(value);
  // Minimum is redone before maximum, and setMaxValue floors at that result, so minValue <=
  // maxValue holds afterwards.
  setMinValue(minValue);
  setMaxValue(maxValue);
  }

/********************************************************************************/
    public void propertyChange(PropertyChangeEvent pce)
  {
    // Only the "value" property is acted on; the reading is stored without the clamp that
    // setPlcValue applies.
    if (pce.getPropertyName().equals("value"))
      {
      value = monitor.getValue().floatValue(); 
      refreshValue();
      }
  }
/********************************************************************************/
  // maps the PLC value range onto the indicator range
  protected void refreshValue()
  {
    float newMinimum = getMinimum();
    float newMaximum = getMaximum();
    // With a display range 0..100 and a PLC range 0..1000 the ratio is 0.1, so a value of 250
    // shows as 25.
    float newRatio = (newMaximum-newMinimum)/(maxValue-minValue);
    float newValue = newMinimum + (value-minValue) * newRatio;
    // If minValue equals maxValue the ratio divides by zero; a reading at minValue then gives 0
    // times infinity, which is NaN and falls back to newMinimum, while readings above or below
    // become infinite and are clamped to the maximum or minimum.
    if (newValue < newMinimum || Float.isNaN(newValue)) newValue = newMinimum;
    if (newValue > newMaximum) newValue = newMaximum;
    setValue(newValue);
  }

}
