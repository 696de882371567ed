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
* A Java slider widget that can write values to the server PLC.
 */

public class VSlider extends VSliderGui implements GraphicalObject, SliderSupportInterface,
 AdjustmentListener, Serializable
 {

    static final long serialVersionUID = 6856723348543507150L;
  /**
   * Internal use only
   */
  private transient boolean fEnabled;

  protected SetNumber setter;
  protected MonitorNumber monitor;
  
  private WriteSupport writeSupport;
  private SliderSupport readSupport;
  
  // range mapping
  private float minValue;
  /**
   * PLC range that slider positions map to. The setters keep minValue <= maxValue.
   */
  private float maxValue;

public VSlider () {
super();
setter = new SetNumber();
monitor = new MonitorNumber();

writeSupport = new WriteSupport(setter, this);
readSupport = new SliderSupport(this, monitor, this);

addAdjustmentListener(this);   // set up: AdjustmentListener

// initialize range
minValue = getMinimum();
// Starting from the slider range makes the first mapping one to one.
maxValue = getMaximum();
  }

/* Callback notification that server configuration has been changed */
public void serverChanged(ServerChangeEvent cse) {
	monitor.serverChanged(cse);
	setter.serverChanged(cse);	
	// Without a server bean, input is disabled but fEnabled is kept, so a later server brings back
	// the last enable setting.
	if (cse.getCommBean() != null) {
		// The setter needs the server's variable lookup so it can do validation
		setter.enableAccessChecking(cse.getVarLookup());
		// enable user input
		setEnabled(fEnabled);
	}	
	else {
		// no server bean. setter won't do anything...
		// disable user input
		setEnabled(false);
	}	
}

public void enableUserInput() {
	// fEnabled is transient, so it starts false, also after deserialization. No values are sent
	// until this is called.
	fEnabled = true;
	setEnabled(fEnabled);
}
public void disableUserInput() {
	fEnabled = false;
	setEnabled(fEnabled);
}

public String getStatus()
{    
	return(readSupport.getStatus());
}

public boolean isErrorStatus()
{
	return(readSupport.isErrorStatus());
}

/********************************************************************************/
  public void setMinValue(float newMinValue)
  {
    short type = getDatatype();
    newMinValue = Math.min( Math.max(newMinValue, (float) DT.minValue(type)), (float) DT.maxValue(type));
    // Capped at maxValue so the PLC range is never inverted.
    if (newMinValue > maxValue) newMinValue = maxValue;
    minValue = newMinValue;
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
    // Floored at minValue, mirroring setMinValue.
    if (newMaxValue < minValue) newMaxValue = minValue;
    maxValue = newMaxValue;
  }

/********************************************************************************/
  public float getMaxValue()
  {
    return(maxValue);
  }


/**
* Sets the address string property that indicates what the control should write.
 *
* @param s   Target address; a string in PLC address syntax
*/

public String getAddress()   {return ( monitor.getAddress());    }

public void setAddress(String s)
  {
  monitor.setAddress(s);
  setter.setAddress(monitor.getAddress());
  }


/**
 * Sets the datatype of the value to write.
 */

public short getDatatype() { return ( monitor.getDatatype());   }

 public void setDatatype(short t)
  {
  // The monitor datatype is set first because the re-clamps below read it through getDatatype.
  monitor.setDatatype(t);
  setter.setDatatype(monitor.getDatatype());
  setMinValue(minValue);
  setMaxValue(maxValue);
  }

public void adjustmentValueChanged(AdjustmentEvent e)/* Callback for adjustement change events */
    {
      // Slider moves are not written while input is disabled.
      if ( !fEnabled ) return; // .............................& exit
	  
	  /* send updateNotifies to listeners */
	  readSupport.updateNotify();
	  
	try {
	  float minimum = getMinimum();
	  float maximum = getMaximum();
	  // Slider to PLC mapping. Example: slider 0..100, PLC 0..4000 and position 25 give a ratio of
	  // 40 and a value of 1000.
	  float newRatio = (maxValue-minValue)/(maximum-minimum);
	  float newPlcValue = minValue+(getValue()-minimum) * newRatio;
	  // Slider values are written as Float, unlike the selector's Long.
	  setter.setValue(new Float(newPlcValue));
	  setter.sendValues();
	  }
	catch (Exception ee) { writeSupport.setStatus(true,ee.getMessage()); }
      }

/**
 * Moves the slider to show a PLC value. This is the inverse of the mapping in
 * adjustmentValueChanged.
 */
public void slide(float newPlcValue)
 {
 float minimum = getMinimum();
 float maximum = getMaximum();
 // Example: PLC 0..4000 and slider 0..100 map 1000 to 25.
 float newRatio = (maximum-minimum)/(maxValue-minValue);
 float newValue = minimum+(newPlcValue-minValue) * newRatio;
 // PLC values outside minValue..maxValue are held at the ends of the slider.
 if(newValue < minimum) newValue = minimum;
 if(newValue > maximum) newValue = maximum;
 setValue(newValue);
 }
/********************************************************************************/
}
