package com.prinofen.widgets;

import com.prinofen.factorycast.MonitorRef;
import com.prinofen.gde.GraphicalObject;
import com.prinofen.gde.MonitorSupport;

import java.beans.PropertyChangeEvent;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.Serializable;

/******************************************************************************
*
* NAME:         SliderSupport.java
*
* DESCRIPTION:  Provides SliderSupportInterface as a support class. 
*               Allows a customizable object to implement only the methods
*               that are most important to it.  This support class deals 
*               with behaviors necessary to communicate with a Modicon 
*               Ethernet server.
*
******************************************************************************/
public class SliderSupport extends MonitorSupport implements InputSupportInterface, Serializable {
   /**
    * Fixed so that serialized slider support stays readable across recompiles while the fields
    * stay compatible.
    */
   static final long serialVersionUID = -8396327886080122512L;
   
   // Reference to the main object.
   private SliderSupportInterface slider;
	
   // Support class to handle inputs from server.
   private InputSupport support = new InputSupport(this);

	/**************************************************************************
	 *
	 * METHOD:      <code>SliderSupport(SliderSupportInterface sli,
    *                                   MonitorRef mon, GraphicalObject go)</code>
	 *              Constructs a new SliderSupport object, provides necessary 
    *              information regarding behavior of object to SliderSupport.
    *        
    *              Input arguments:
    *        
    *              sli -- Reference main object.
    *        
    *              mon -- Object that defines receiving behavior for main
    *                     object.  This object receives and holds values from
    *                     Modicon Ethernet server.
    *        
    *              go -- GraphicalObject interface needs reference to object
    *                    that it is behavior modifying (its implementer).  This
    *                    GraphicalObject would also be the object that obtains
    *                    value held in <code>go</code>.
    *        
    *              IN:  sli
    *                   SliderSupportInterface
    *                   
    *                   mon
    *                   MonitorRef
    *                   
    *                   go
    *                   GraphicalObject
	 *
	 * OUT:         N/A
	 *
	 **************************************************************************/
	public SliderSupport(SliderSupportInterface sli, MonitorRef mon, GraphicalObject go) 
   {
	 	super(mon, go);
	 	// The slider is kept apart from go; receive passes new values only to the slider.
	 	this.slider = sli;
	}

	/**************************************************************************
	 *
	 * METHOD:      <code>updateNotify()</code>
	 *              Inform this (see superclass) class that its associated bean 
	 *              needs to send a value to the Modicon Ethernet address.
	 *
	 * IN:          N/A
	 *
	 * OUT:         N/A
	 *
	 **************************************************************************/
	public void updateNotify() 
   {
		// Delegated to InputSupport, which tracks that the user has interacted with the bean.
		support.updateNotify();
	}

	/**************************************************************************
	 *
	 * METHOD:      <code>propertyChange(PropertyChangeEvent pce)</code>
	 *              Reacts to the PropertyChangeEvent <code>pce</code>.  
	 *              <code>propertyChange()</code> tells the object what 
    *              <code>pce</code> wants it to do. 
	 *
	 * IN:          pce
    *              PropertyChangeEvent
	 *
	 * OUT:         N/A
	 *
	 **************************************************************************/
	public void propertyChange(PropertyChangeEvent pce) 
   {
		// Only "value" changes are routed to InputSupport; everything else goes to MonitorSupport.
		if (pce.getPropertyName().equals("value")) 
       {
			// The new value has to be a Number, or the cast throws ClassCastException.
			support.input((Number)pce.getNewValue());
		} else 
       {
			super.propertyChange(pce);
		}
	}

	/**************************************************************************
	 *
    * Implementation of method in the InputSupportInterface.  (Allows 
	 * <code>receive(Number nd)</code> to be implemented by only those classes 
	 * that are interested in it.
    
	 * METHOD:      <code>receive(Number nd)</code>
	 *              Is given new value from Modicon Ethernet, and proceeds
	 *              to implement widget with new value.
	 *
	 * IN:          nd
    *              Number
	 *
	 * OUT:         N/A
	 *
	 **************************************************************************/
	public void receive(Number nd) 
   {
		// The value is narrowed to float. slide pins anything outside the configured range to the
		// end of the thumb's travel.
		slider.slide(nd.floatValue());
	}
  
	/**************************************************************************
    *
    * Java Beans persistence method to read in values from persistent storage.
    *
    * METHOD:      <code>readObject(ObjectInputStream in)</code>
    *
    *              IN:  in
    *                   ObjectInputStream (Read in from persistent storage)
    *
    *              OUT: N/A (Allows InputSupport to default read the object out
    *                             of persistence.
    *
    ************************************************************************/
	private void readObject(ObjectInputStream in) throws IOException 
   {
		try 
        {
			// Restores the non-transient fields, including support when the stream holds one.
			in.defaultReadObject();
			// If the stream held no InputSupport, a new one bound to this object keeps later calls
			// from hitting null.
			if (support == null) {
				support = new InputSupport(this);
		    }
        } catch (ClassNotFoundException ex) 
        {
			// A missing class is printed and swallowed; the object keeps the fields read so far.
			System.err.println("ClassNotFoundException reading SliderSupport object: " + ex.getMessage());
        }
	}
	
}// end class SliderSupport
