/*
 * Stand-in for the PLC communication layer of the host runtime, which cannot be had.
 */
package com.prinofen.factorycast;

/**
 * Monitors a quantity of 16-bit words from the address on.
 */
public class MonitorInt extends AbstractMonitor {
	static final long serialVersionUID = 1L;

	Object read(Server server) {
		Object[] raw = server.get(netAddr, address, quantity);
		short[] words = new short[raw.length];
		for (int i = 0; i < raw.length; i++)
			words[i] = toType(raw[i], (short) 2).shortValue();
		return words;
	}

	Object value() {
		return Short.valueOf(getValues()[0]);
	}

	/** The words read, quantity zeros before any. */
	public short[] getValues() {
		return data != null ? (short[]) data : new short[quantity];
	}
}
