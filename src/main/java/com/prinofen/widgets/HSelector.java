/*
 * Connects a horizontal selector to a PLC address, with a monitor that reads it and a setter that
 * writes it. setAddress and setDatatype copy the monitor's settings to the setter so both use the
 * same address and type. A user selection reaches itemStateChanged, which notifies the read
 * support and sends the selected value through the setter, reporting failures as write status.
 * Input is allowed only while a server connection exists and enableUserInput has been called.
 */
package com.prinofen.widgets;

import com.prinofen.factorycast.MonitorNumber;
import com.prinofen.factorycast.ServerChangeEvent;
import com.prinofen.factorycast.SetNumber;
import com.prinofen.gde.GraphicalObject;
import com.prinofen.gde.WriteSupport;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.io.Serializable;

public class HSelector  extends HSelectorGui implements GraphicalObject, SelectorSupportInterface, ItemListener, Serializable {
    static final long serialVersionUID = -5020131975532073590L;
    
    protected SetNumber setter = new SetNumber();
    protected MonitorNumber monitor = new MonitorNumber();
    private WriteSupport writeSupport = new WriteSupport (setter, this);
    private SelectorSupport readSupport =new SelectorSupport (this, monitor, this);

	/**
	 * Transient, so a restored selector keeps input off until enableUserInput is called.
	 */
	private transient boolean fEnabled;	

	public HSelector() {
		super();
		addItemListener(this);
	}
	
	public void serverChanged(ServerChangeEvent bse)
	{
		monitor.serverChanged(bse);
		setter.serverChanged(bse);
		// With a connection, access checking starts and the requested enabled state comes back;
		// without one the selector stays disabled whatever fEnabled holds.
		if (bse.getCommBean() != null) {
			setter.enableAccessChecking(bse.getVarLookup());
			this.setEnabled(fEnabled);
		} else {
			this.setEnabled(false);
		}
	}

	public void enableUserInput() {fEnabled = true; this.setEnabled(fEnabled);};
	public void disableUserInput() {fEnabled = false; this.setEnabled(fEnabled);};

	public String getStatus() {return readSupport.getStatus();}
	public boolean isErrorStatus() {return readSupport.isErrorStatus();}

	/* BEAN ACCESSOR METHODS */

	/**
	 * @return java.lang.String
	 */
	public String getAddress() {
		return monitor.getAddress();
	}

	/**
	 * @param newAddress java.lang.String
	 */
	public void setAddress(String newAddress) {
		monitor.setAddress(newAddress);
		setter.setAddress(monitor.getAddress());
	}

	/**
	 * @return short
	 */
	public short getDatatype() {
		return monitor.getDatatype();
	}

	/**
	 * @param newDatatype short
	 */
	public void setDatatype(short newDatatype) {
		monitor.setDatatype(newDatatype);
		setter.setDatatype(monitor.getDatatype());
	}
	
/* IMPLEMENT CALLBACKS */
    	
	public void itemStateChanged(ItemEvent ie) {
		// Changes made while input is off are not written.
		if (fEnabled) {
			readSupport.updateNotify();
	        try {
	            setter.setValue(new Long(this.getSelectedValue()));
				setter.sendValues();
	        } catch(Exception e) {
	            writeSupport.setStatus(true,e.getMessage());
	        }
		}
	}

	/**
	 * Returns true when value is already selected or when setSelection lands on it, and false if
	 * the selection ends elsewhere.
	 */
	public boolean select(long value) {

		if (value != this.getSelectedValue()) {
			this.setSelection (value);
			if (this.getSelectedValue() == value) {
				return true;
			} else {
				return false;
			}
		} else {
			return true;
		}
	}	
}
