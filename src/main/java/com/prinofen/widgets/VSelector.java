package com.prinofen.widgets;

import com.prinofen.factorycast.MonitorNumber;
import com.prinofen.factorycast.ServerChangeEvent;
import com.prinofen.factorycast.SetNumber;
import com.prinofen.gde.GraphicalObject;
import com.prinofen.gde.WriteSupport;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.io.Serializable;

/**
* A combo box that can write values to the server PLC.
 *
 */

public class VSelector
 extends VSelectorGui
 implements GraphicalObject, SelectorSupportInterface, ItemListener, Serializable
 {

    static final long serialVersionUID = -4429885131705062399L;
  /**
   * Internal use only
   */
  private transient boolean fEnabled;

  protected SetNumber setter;
  protected MonitorNumber monitor;
  
private WriteSupport writeSupport;
private SelectorSupport readSupport;

/**
* VSelector zero argument constructor.
 */

  public VSelector()
  {
    // fEnabled is transient, so it starts false, also after deserialization. Nothing is written
    // until enableUserInput is called.
    super();
    setter = new SetNumber();
    monitor = new MonitorNumber();
    writeSupport = new WriteSupport(setter, this);
    readSupport = new SelectorSupport(this, monitor, this);
    
    addItemListener(this);
  }

  
  
/* Callback notification that server configuration has been changed */
  public void serverChanged(ServerChangeEvent cse)
   {
   monitor.serverChanged(cse);
   setter.serverChanged(cse);


   // Without a server bean, input is disabled but fEnabled is kept, so a later server brings back
   // the last enable setting.
   if (cse.getCommBean() != null)
     {
      // configure the setter with the server's variable lookup so it can 
      // do validation
      setter.enableAccessChecking(cse.getVarLookup());
      // enable user input
      setEnabled(fEnabled);
    }
    else
    {
      // no server bean. setter won't do anything...
      // disable user input
      setEnabled(false);
    } 
    
   }

public void enableUserInput()
{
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

/**
* Sets the address string property.
 *
* @param s   Target address
 *
*/

public String getAddress()   {return ( monitor.getAddress());    }

public void setAddress(String s)
  {
  monitor.setAddress(s);
  // The setter takes the address back from the monitor, so reads and writes use the same string.
  setter.setAddress(monitor.getAddress());
  }

public short getDatatype() { return ( monitor.getDatatype());   }

 public void setDatatype(short t)
  {
  monitor.setDatatype(t);
  // Same as the address: the setter copies the datatype the monitor holds.
  setter.setDatatype(monitor.getDatatype());
  }

/**
* Writes the selected value out to the external device .
 */


       /* Callback for item state change events */
  public void itemStateChanged(ItemEvent e)
    {
      // Selection changes are not written while input is disabled.
      if ( !fEnabled ) return; // .............................& exit
	  
  /* send updateNotifies to listeners */
  readSupport.updateNotify();

      try {
      	// Selector values are written as Long.
      	setter.setValue(new Long(getSelectedValue()));
      	setter.sendValues();
      }
      catch (Exception ee) {
      	// Write failures are reported through the status, not rethrown.
      	writeSupport.setStatus(true, ee.getMessage());
      }
      
	}

/**
* Setter method for the selector value. 
 *
* @param value  selected value 
* @return true if successful otherwise false
*/
public boolean select(long value)
    {
    // Already selected: setSelection is not called.
    if ( value == getSelectedValue() ) return(true); //........& exit
    setSelection(value);
    // false when setSelection did not end on the requested value.
    return ( getSelectedValue() == value ); 				//.......& exit
    }

}
