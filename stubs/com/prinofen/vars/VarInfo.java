/*
 * Stand-in for the host's variable database, which cannot be had.
 */
package com.prinofen.vars;

import java.io.Serializable;

/**
 * One symbolic PLC variable.
 */
public class VarInfo implements Serializable {
	private String name;
	private String address;
	private short dataType;
	private String networkAddress;
	private short maxStrLen;
	private boolean writable;

	public VarInfo(String name, String address, short dataType, String networkAddress, short maxStrLen, boolean writable) {
		this.name = name;
		this.address = address;
		this.dataType = dataType;
		this.networkAddress = networkAddress;
		this.maxStrLen = maxStrLen;
		this.writable = writable;
	}

	public String getName() { return name; }
	public String getAddress() { return address; }
	public short getDataType() { return dataType; }
	public String getNetworkAddress() { return networkAddress; }
	public short getMaxStrLen() { return maxStrLen; }
	public boolean isWritable() { return writable; }
}
