/*
 * Stand-in for the PLC communication layer of the host runtime, which cannot be had.
 */
package com.prinofen.factorycast;

import com.prinofen.vars.VarInfo;
import com.prinofen.vars.VarLookup;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.io.Serializable;

/**
 * What monitors and setters share: address, datatype, station, quantity, listeners and the
 * comm bean of the last serverChanged (transient: the host sends it again after loading).
 */
abstract class RefSupport implements Ref, Serializable {
	static final long serialVersionUID = 1L;

	protected PropertyChangeSupport changes = new PropertyChangeSupport(this);
	protected String address = "";
	protected short datatype = 2;
	protected String netAddr = "";
	protected short quantity = 1;
	protected transient CommBean comm;

	public void addPropertyChangeListener(PropertyChangeListener l) {
		changes.addPropertyChangeListener(l);
	}

	public void removePropertyChangeListener(PropertyChangeListener l) {
		changes.removePropertyChangeListener(l);
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public short getDatatype() {
		return datatype;
	}

	public void setDatatype(short datatype) {
		this.datatype = datatype;
	}

	public String getNetAddr() {
		return netAddr;
	}

	public void setNetAddr(String netAddr) {
		this.netAddr = netAddr;
	}

	/** The number of values (characters for a string reference). */
	public void setQuantity(short quantity) {
		this.quantity = quantity;
	}

	public short getQuantity() {
		return quantity;
	}

	public VarInfo getVarInfo(String name) {
		VarLookup lookup = comm != null ? comm.getVarLookup() : null;
		if (lookup == null)
			lookup = VarLookup.getLoaded();
		return lookup == null ? null : lookup.get(name);
	}

	/**
	 * A PLC value as the datatype holds it: integer types give a Long wrapped into their range
	 * (BOOL: nonzero is 1), REAL and other codes a Float; anything but a Number reads 0.
	 */
	static Number toType(Object value, short datatype) {
		Number n = value instanceof Number ? (Number) value : Long.valueOf(0);
		long l = Math.round(n.doubleValue());
		switch (datatype) {
		case 1: return Long.valueOf(n.doubleValue() != 0 ? 1 : 0);
		case 2: return Long.valueOf((short) l);
		case 3: case 7: return Long.valueOf(l & 0xFFFF);
		case 4: return Long.valueOf((int) l);
		case 5: case 8: return Long.valueOf(l & 0xFFFFFFFFL);
		default: return Float.valueOf(n.floatValue());
		}
	}
}
