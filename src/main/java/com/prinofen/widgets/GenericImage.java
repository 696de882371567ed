package com.prinofen.widgets;

import com.prinofen.factorycast.MonitorNumber;
import com.prinofen.factorycast.ServerChangeEvent;
import com.prinofen.gde.GraphicalObject;
import com.prinofen.gde.MonitorSupport;

import java.awt.Component;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.Serializable;

/**
 * 
 *  
 * This widget displays the image whose label matches the monitored value.
 * A label of the form "name:path" is loaded from the given path.
 * When no label matches, "No Bitmap available" is treated as the message
 * and the value is drawn in the image area.
 ***/
public class GenericImage extends GenericImageGui
    implements GraphicalObject, PropertyChangeListener, Serializable
{   
	static final long serialVersionUID = 5918093893233826405L;
	/**
	 * Not serialized, so a restored widget reads 0 until a new value is set.
	 */
	private transient long value;
	private MonitorSupport support;
	protected MonitorNumber monitor = new MonitorNumber();
	
	public GenericImage()
	    {
	     
 		// Registering as a listener lets monitor value changes reach propertyChange.
 		support = new MonitorSupport(monitor,this);
		this.monitor.addPropertyChangeListener(this);
	    }
	
	public void serverChanged(ServerChangeEvent evt)
	    {
	    	this.monitor.serverChanged(evt);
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
	 	// Also caches the status in bstatusError, which GenericImageGui.paint reads to choose the
	 	// default image. paint therefore sees the status from the last call.
	 	super.bstatusError=this.support.isErrorStatus();
	     	return this.support.isErrorStatus();
	 }
	public long getPlcValue()
	{
	    return value;
	}

	public void setPlcValue(long value)
	{
	    this.value = value;
	    // super.setValue repaints synchronously.
	    super.setValue(value);
	}

	public String getAddress()
	{
	return this.monitor.getAddress();
	}

	public void setAddress(String address)
	{
	    this.monitor.setAddress(address);
	}

	public short getDatatype()
	{
	     return this.monitor.getDatatype();
	}

	public void setDatatype(short datatype)
	{   
	   this.monitor.setDatatype(datatype);
	}  
	  
  	public void propertyChange(PropertyChangeEvent evt)
        {
		// Only "value" events update the number, and the monitor value must be a Number. Every
		// property event repaints.
		if (evt.getPropertyName().equals("value"))
		{
		 	
		 	 this.value=this.monitor.getValue().longValue();
		 	 super.setValue(this.value);
		}
		this.repaint();
		
		
	}
}
