package com.prinofen.widgets;

import com.prinofen.factorycast.MonitorNumber;
import com.prinofen.factorycast.ServerChangeEvent;
import com.prinofen.gde.GraphicalObject;
import com.prinofen.gde.MonitorSupport;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.Serializable;

/**
 * Binds a MonitorNumber to the valve display. Values arriving from the server update the shown
 * state and trigger repaints.
 */
public class ExtValve extends ExtValveGui implements GraphicalObject,
		PropertyChangeListener, Serializable {
	
	static final long serialVersionUID = 5918093893233826405L;

	protected MonitorNumber monitor = new MonitorNumber();

	/**
	 * Field initializers run in textual order, so monitor must be declared above this line;
	 * otherwise the support would receive null.
	 */
	private MonitorSupport support = new MonitorSupport(monitor, this);

	/**
	 * Transient: not saved with the bean, so it is 0 after deserialization until new data arrives.
	 */
	private transient long value;
	
	/**
	 * Set after one repaint for a value other than 0 or 1, and cleared again when 0 or 1 arrives.
	 */
	private boolean brefresh = false;
	

	public ExtValve() {

		
		// Listener @ reception of data from the server
		monitor.addPropertyChangeListener(this);
	}

	/*
	 * Refresh of servers i.e. interface with server
	 */
	public void serverChanged(ServerChangeEvent event) {
		monitor.serverChanged(event);
	}

	/*
	 * Methods of GraphicalObject, the interface between the BeanBox and our
	 * bean
	 */
	public void enableUserInput() {
	}

	public void disableUserInput() {
	}

	/*
	 * Communication status, delegated to the monitor support
	 */
	public String getStatus() {
		return support.getStatus();
	}

	public boolean isErrorStatus() {
		// Copies the status into the GUI flag, which makes paint draw the default image while the
		// error lasts.
		bstatusError =support.isErrorStatus();
		
		return support.isErrorStatus();
	}

	/*
	 * Methods used in GDE to convey the value from the Bean to BeanBox
	 */
	public long getPlcValue() {
		return value;
	}

	/*
	 * Method used in GDE to convey the value from BeanBox to the Bean
	 */
	public void setPlcValue(long value) {

		// Any nonzero value shows as on in the GUI.
		this.value = value;
		setValue(value);

	}

	/*
	 * Methods used in GDE's BeanBox Address for the MonitorRef
	 */
	public String getAddress() {
		return monitor.getAddress();
	}

	public void setAddress(String address) {
		monitor.setAddress(address);
	}

	/*
	 * Methods used in GDE's BeanBox Datatype for the MonitorRef
	 */
	public short getDatatype() {
		return monitor.getDatatype();
	}

	public void setDatatype(short datatype) {
		monitor.setDatatype(datatype);
	}

	/*
	 * All the data entering in our Bean are treated in this method
	 */
	public void propertyChange(PropertyChangeEvent event) {
		String propName = event.getPropertyName();
		if (propName.equals("value")) {
			value = monitor.getValue().longValue();
			setValue(value);
		}

		// values other than 0 and 1 only trigger a single repaint until a valid value arrives
		if (value== 0)
		{
			repaint();	
			brefresh=false;
		}
			
		else if (value==1)
		{
			repaint();
			brefresh=false;
		}
		else if (brefresh==false)
		{
			repaint();
			brefresh=true;
		}

	}
}
