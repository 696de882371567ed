package com.prinofen.widgets;

import com.prinofen.factorycast.MonitorRef;
import com.prinofen.gde.BeanErrorHandler;
import com.prinofen.gde.GraphicalObject;
import com.prinofen.gde.MonitorSupport;

import java.awt.Component;
import java.beans.PropertyChangeEvent;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.Serializable;

/******************************************************************************
*
* NAME:         SelectorSupport.java
*
* DESCRIPTION:  Provides SelectorSupportInterface as a support class. 
*               Allows a customizable object to implement only the methods
*               that are most important to it.  This support class deals 
*               with behaviors necessary to communicate with a Modicon 
*               Ethernet server.
*
******************************************************************************/
public class SelectorSupport extends MonitorSupport implements InputSupportInterface, Serializable 
{
   /**
    * Fixed so that serialized support objects stay readable after recompiling while the fields
    * stay compatible.
    */
   static final long serialVersionUID = 8911474771075413254L;

   // Reference to main object.
   private SelectorSupportInterface selector;
	
	// Support class to handle inputs from server.
   private InputSupport support = new InputSupport(this);
	
	// Remembers whether the last selection failed, to avoid repeated error reports.
	private transient boolean fBadInit;

   /**************************************************************************
    *
    * METHOD:      <code>SelectorSupport(SelectorSupportInterface sel, 
    *                                    MonitorRef mon, GraphicalObject go)</code>
    *              Constructs a new SelectorSupport object.  Calls 
    *              <code>super(MonitorRef, GraphicalObject)</code> and places 
    *              reference to main object in <code>selector</code>.
    *
    *              Input arguments:
    *
    *              sel -- Reference main object.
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
    *              IN:  sel
    *                   SelectorSupportInterface
    *                   
    *                   mon
    *                   MonitorRef
    *                   
    *                   go
    *                   GraphicalObject
    *
    *              OUT: N/A
    *
    **************************************************************************/
	public SelectorSupport(SelectorSupportInterface sel, MonitorRef mon, GraphicalObject go) 
      {
        super(mon, go);
        // The selector is kept apart from go; only the selector is asked to select values.
        this.selector = sel;
    }

   /**************************************************************************
    *
    * METHOD:      <code>updateNotify()</code>
    *              Inform this (see super) class that it's associated bean 
    *              needs to send a value to the Modicon Ethernet address.
    *
    *              IN:  N/A
    *
    *              OUT: N/A
    *
    **************************************************************************/
	public void updateNotify() 
   {
	    support.updateNotify();
	}

   /**************************************************************************
    *
    * METHOD:      <code>propertyChange(PropertyChangeEvent pce)</code>
    *              Reacts to the PropertyChangeEvent <code>pce</code>.  
    *              <code>propertyChange()</code> tells the object what 
    *              <code>pce</code> wants it to do.
    *
    *              IN:  pce
    *                   PropertyChangeEvent
    *
    *              OUT: N/A
    *
    **************************************************************************/
	public void propertyChange(PropertyChangeEvent pce) 
   {
        // Only "value" changes go through InputSupport; every other property is left to
        // MonitorSupport.
        if (pce.getPropertyName().equals("value")) 
        {
	       // The new value must be a Number, or the cast throws ClassCastException.
	       support.input((Number)pce.getNewValue());
        } else {
	       super.propertyChange(pce);
        }
    }

   /**************************************************************************
    *
    * Implement InputSupportInterface.
    *
    **************************************************************************/
	public void receive(Number val) 
   {
	    // longValue drops any fraction, so 2.9 selects the entry 2.
	    setSelection(val.longValue());
    }

	/**************************************************************************
    *
    * METHOD:      <code>setSelection(long val)</code>
    *              Select the given value on the selector and report an
    *              initialization error if it is not one of the selector's
    *              values.
    *
    *              IN:  val
    *                   long
    *
    *              OUT: N/A
    *
    **************************************************************************/
	private void setSelection(long val) 
   {
    	  // good tells whether val is one of the selector's values.
    	  boolean good = selector.select(val);
	    // An error is reported only when a failure follows a success. For the inputs bad, bad,
	    // good, bad, only the first and fourth are reported.
	    if (!good && !fBadInit) 
        {
		      String msg = WidgetStrings.getFormattedString("BAD_SELECTOR_INIT",
                                                            new Object[] {String.valueOf(val)});
	      	  // Sender reads "name (address):"; the cast requires the bean to be a Component.
	      	  String sender = ((Component) bean).getName() + " (" + monitor.getAddress() + "):";
		      BeanErrorHandler eh = getErrorHandler();
		      // Without an error handler, the report goes to standard error.
		      if (eh != null) eh.reportReadError(sender, msg);
		      else 
            {
               System.err.println("Initialization error reported by " + sender);
		       System.err.println("\t" + msg);
		    }
        }
	    // Set after reporting, so the first failure in a run is still reported. Any success clears
	    // it.
	    fBadInit = !good;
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
    **************************************************************************/
	private void readObject(ObjectInputStream in) throws IOException 
   {
    	try 
      {
		      // fBadInit is transient and reads back as false, so the first bad value after
		      // loading is reported again.
		      in.defaultReadObject();
		      // If the stream held no InputSupport, a fresh one is made so that updateNotify and
		      // propertyChange find a non-null support.
		      if (support == null) support = new InputSupport(this);
		} catch (ClassNotFoundException ex) {
		      // A missing class is only printed; the object keeps whatever fields were read and
		      // loading continues.
		      System.err.println("ClassNotFoundException reading SelectorSupport object: " + ex.getMessage());
		}
    }

}// end class SelectorSupport
