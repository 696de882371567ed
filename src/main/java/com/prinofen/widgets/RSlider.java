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

/******************************************************************************
 *
 * NAME:         RSlider.java
 *
 * DESCRIPTION:  Slider capable of sending and receiving numeric values over
 *               Modicon Ethernet.  Appears as a rotary slider with configurable
 *               maximum and minimum values.
 *
 ******************************************************************************/
public class RSlider extends RSliderGui 
   implements GraphicalObject, SliderSupportInterface, AdjustmentListener, Serializable {
   /**
    * Fixed so that serialized sliders stay readable after recompiling, as long as the fields stay
    * compatible.
    */
   static final long serialVersionUID = -8714314608669119204L;

	// Holds number to send over Modicon Ethernet
	protected SetNumber setter = new SetNumber();
	
	// Reports numeric values received from Modicon Ethernet update
	protected MonitorNumber monitor = new MonitorNumber();

	// Handles writing behavior for this object.
	private WriteSupport writeSupport = new WriteSupport(setter, this);
	
	// Handles reading behavior for this object.
	private SliderSupport readSupport = new SliderSupport(this, monitor, this);
	
	// If TRUE, input from the user is accepted.  Otherwise input is ignored.
	private transient boolean fEnabled;
	
	// Minimum and maximum values thumb slider can take.
	private float minValue, maxValue;
	
	/**************************************************************************
	 *
	 * METHOD:      <code>RSlider()</code>
	 *              Constructor for the RSlider object.
	 *
	 * IN:          N/A
	 *
	 * OUT:         N/A
	 *
	 **************************************************************************/
	public RSlider() 
	{
		super();
		// Registers itself so that thumb movements reach adjustmentValueChanged below.
		addAdjustmentListener(this);
		
		// set min/max value to default
		minValue = super.getMinimum();
		// Starting with the scrollbar's own range makes the scaling an identity: multiplyFactor is
		// 1 and a thumb at position 30 is sent as 30.
		maxValue = super.getMaximum();
	}
	
	/**************************************************************************
	 *
	 * METHOD:      <code>serverChanged(ServerChangeEvent sce)</code>
	 *              Tells this object that the server it is associated with has
	 *              changed (possibly to another server).  It tells each 
	 *              constituent read and write class (in this case <code>monitor
	 *              </code> and <code>setter</code>) the new server.  Also, it
	 *              may set this bean as enabled.
	 *
	 * IN:          sce
    *              ServerChangeEvent
	 *
	 * OUT:         N/A
	 *
	 **************************************************************************/
	public void serverChanged(ServerChangeEvent sce) 
	{
		monitor.serverChanged(sce);
		setter.serverChanged(sce);
		// A null comm bean means there is no server, so the bean is disabled whatever fEnabled
		// says; fEnabled is kept, so a later server restores the user's choice.
		if (sce.getCommBean() != null) 
   	{
		    // Enable write-access checking.
		    setter.enableAccessChecking(sce.getVarLookup());
		    // If enabled, the bean can receive input from user.
			 setEnabled(fEnabled);
      } else {
         // The server does not exist; disable bean.
			setEnabled(false);
      }
	}

	/**************************************************************************
	 *
	 * METHOD:      <code>enableUserInput()</code>
	 *              Enables user to send data to the Modicon Ethernet server.
	 *
	 * IN:          N/A
	 *
	 * OUT:         N/A
	 *
	 **************************************************************************/
	public void enableUserInput() 
	{
		// fEnabled records the requested state apart from the component's enabled state;
		// serverChanged applies it again when a server appears.
		fEnabled = true;
		setEnabled(fEnabled);
	}

	/**************************************************************************
	 *
	 * METHOD:      <code>disableUserInput()</code>
	 *              Disables user from sending data to the Modicon Ethernet 
	 *              server.
	 *
	 * IN:          N/A
	 *
	 * OUT:         N/A
	 *
	 **************************************************************************/
	public void disableUserInput() 
	{
		fEnabled = false;
		setEnabled(fEnabled);
	}

	/**************************************************************************
	 *
	 * METHOD:      <code>getStatus()</code>
	 *              Returns the status of the bean.  
	 *
	 * IN:          N/A
	 *
	 * OUT:         A String containing status information
    *
	 **************************************************************************/
	public String getStatus() 
	{
		return readSupport.getStatus();
	}
	
	/**************************************************************************
	 *
	 * METHOD:      <code>isErrorStatus()</code>
	 *              Returns whether or not there is an error with the bean.
	 *
	 * IN:          N/A
	 *
	 * OUT:         boolean
	 *
	 **************************************************************************/
	public boolean isErrorStatus() 
	{
		return readSupport.isErrorStatus();
	}
	
	/**************************************************************************
	 *
	 * METHOD:      <code>setMinValue(float newMinValue)</code>
	 *              Set the minimum value of the rotary slider.
	 *
	 * IN:          newMinValue
    *              float
	 *
	 * OUT:         N/A
	 *
	 **************************************************************************/
	public void setMinValue(float newMinValue) 
	{
		short datatype = getDatatype();
		// Clamped into the datatype's range: first raised to DT.minValue, then lowered to
		// DT.maxValue.
		float minVal = (float) Math.min(
         Math.max(newMinValue, DT.minValue(datatype)), 
		   DT.maxValue(datatype));
		// Keeps minValue <= maxValue. A minimum above the current maximum collapses the range to a
		// single value.
		if (minVal > maxValue) {
			minVal = maxValue;
      }// end if
      minValue = minVal;
	}

	/**************************************************************************
	 *
	 * METHOD:      <code>getMinValue()</code>
	 *              Get the minimum value of the rotary slider.
	 *
	 * IN:          N/A
	 *
	 * OUT:         minValue
    *              float
	 *
	 **************************************************************************/
	public float getMinValue() 
	{
		return minValue;
	}

	/**************************************************************************
	 *
	 * METHOD:      <code>setMaxValue(float newMaxValue)</code>
	 *              Set the maximum value of the rotary slider.
	 *
	 * IN:          newMaxValue
    *              float
	 *
	 * OUT:         N/A
	 *
	 **************************************************************************/
	public void setMaxValue(float newMaxValue) 
	{
		short datatype = getDatatype();
		float maxVal = (float) Math.min(
         Math.max(newMaxValue, DT.minValue(datatype)), 
			DT.maxValue(datatype));
		// Keeps maxValue >= minValue in the same way. With equal limits, the ratio in slide is a
		// float division by zero, which gives infinity or NaN, not an exception.
		if (maxVal < minValue) {
			maxVal = minValue;
      }// end if
      maxValue = maxVal;
	}

	/**************************************************************************
	 *
	 * METHOD:      <code>getMaxValue()</code>
	 *              Get the maximum value of the rotary slider.
	 *
	 * IN:          N/A
	 *
	 * OUT:         maxValue
    *              float
	 *
	 **************************************************************************/
	public float getMaxValue() 
	{
		return maxValue;
	}

	/**************************************************************************
	 *
	 * METHOD:      <code>getAddress()</code>
	 *              Get Modicon Ethernet address to which this object
	 *              listens.
	 *
	 * IN:          N/A
	 *
	 * OUT:         A String  
	 *
	 **************************************************************************/
	public String getAddress() 
	{
		return monitor.getAddress();
	}
  
	/**************************************************************************
	 *
	 * METHOD:      <code>setAddress(String newAddress)</code>
	 *              Set Modicon Ethernet address to which this object
	 *              listens.  Object listens to and sends values from this 
	 *              address.
	 *
	 * IN:          newAddress
    *              String
	 *
	 * OUT:         N/A
	 *
	 **************************************************************************/
	public void setAddress(String newAddress) 
	{
		monitor.setAddress(newAddress);
		// The setter takes whatever address the monitor stored, so reading and writing always use
		// the same address.
		setter.setAddress(monitor.getAddress());
	}
  
	/**************************************************************************
	 *
	 * METHOD:      <code>getDatatype()</code>
	 *              Get the datatype this object uses.
	 *
	 * IN:          N/A
	 *
	 * OUT:         A short 
    *
	 **************************************************************************/
	public short getDatatype() 
	{
		return monitor.getDatatype();
	}

	/**************************************************************************
	 *
	 * METHOD:      <code>setDatatype(short dt)</code>
	 *              Set the datatype for this object to use.  This method also 
	 *              updates minimum and maximum values according to datatype.
	 *
	 * IN:          dt
    *              short
	 *
	 * OUT:         N/A
	 *
	 **************************************************************************/
	public void setDatatype(short dt)
	{
		// The monitor gets the datatype first and the setter copies it from the monitor. The
		// current limits are then passed back through the setters to clamp them into the new
		// datatype's range.
		monitor.setDatatype(dt);
		setter.setDatatype(monitor.getDatatype());
		// Minimum first, then maximum. The maximum is kept at or above the clamped minimum, so
		// minValue <= maxValue still holds afterwards.
		setMinValue(minValue);
		setMaxValue(maxValue);
	}

	/**************************************************************************
	 *
	 * METHOD:      <code>adjustmentValueChanged(AdjustmentEvent ae)</code>
	 *              Send new slider value over Modicon Ethernet.  After the 
	 *              value is scaled, it is sent to Modicon Ethernet using the
	 *              <code>sendValues()</code> method.
	 *
	 * IN:          ae
    *              AdjustmentEvent
	 *
	 * OUT:         N/A
	 *
	 **************************************************************************/
	public synchronized void adjustmentValueChanged(AdjustmentEvent ae) 
	{
		// only send updates while user input is enabled
		if (fEnabled) 
		{
			// Inform bean readSupport that the user has interacted with
			// the object so that it will send data to Modicon Ethernet.
			readSupport.updateNotify();
			try 
         {
				// Scale maximum and minimum values for bean.
				float lowLimit = super.getMinimum();
				float highLimit = super.getMaximum();
				// Linear map of scrollbar position onto [minValue, maxValue]. Example: scrollbar
				// 0..100, limits 10..50, factor 40/100 = 0.4, thumb at 25 sends 25 * 0.4 + 10 =
				// 20.
				float multiplyFactor = (maxValue - minValue) / (highLimit - lowLimit);
				float value = super.getValue();
				value = (value - lowLimit) * multiplyFactor + minValue; 
				
				// Set value to be sent to Modicon Ethernet address.
				setter.setValue(new Float(value));
				
				// Send scaled data to Modicon Ethernet address.
				setter.sendValues();
			} catch (Exception e) 
         {
				// Any send failure is recorded as an error status with the exception's message
				// instead of leaving this listener.
				writeSupport.setStatus(true, e.getMessage());
			}
		}
	}

	/**************************************************************************
	 *
	 * METHOD:      <code>slide(float value)</code>
	 *              Rotate the RSlider to the position determined by the 
	 *              value argument.
	 *
	 * IN:          value
    *              float
	 *
	 * OUT:         N/A
	 *
	 **************************************************************************/
	public void slide(float value) 
	{
		// compute location on slider where the value corresponds
		float min = super.getMinimum();
		float max = super.getMaximum();
		// Inverse of the mapping in adjustmentValueChanged. With the same example, a received 20
		// becomes (20 - 10) * (100 / 40) + 0 = 25.
		float ratio = (max - min) / (maxValue - minValue);
		float newPosition = (value - minValue) * ratio + min;
		// Make certain the thumb does not go outside of its range.
		if (newPosition < min) 
      {
			// Values outside [minValue, maxValue] pin the thumb to the nearest end instead of
			// leaving its range.
			newPosition = min;
		}
		if (newPosition > max) 
      {
			newPosition = max;
		}
		setValue(newPosition);
	}
  
}// end class RSlider
