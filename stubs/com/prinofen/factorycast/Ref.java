/*
 * Stand-in for the PLC communication layer of the host runtime, which cannot be had.
 */
package com.prinofen.factorycast;

import com.prinofen.vars.VarInfo;

import java.beans.PropertyChangeListener;

/**
 * A reference to a PLC variable: address, datatype and station (network address).
 */
public interface Ref {
	void addPropertyChangeListener(PropertyChangeListener l);
	void removePropertyChangeListener(PropertyChangeListener l);
	String getAddress();
	void setAddress(String address);
	short getDatatype();
	void setDatatype(short datatype);
	String getNetAddr();
	void setNetAddr(String netAddr);
	void serverChanged(ServerChangeEvent event);
	/** The symbolic variable of that name in the current or loaded lookup, or null. Never throws. */
	VarInfo getVarInfo(String name);
}
