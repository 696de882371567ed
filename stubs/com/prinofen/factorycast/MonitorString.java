/*
 * Stand-in for the PLC communication layer of the host runtime, which cannot be had.
 */
package com.prinofen.factorycast;

/**
 * Monitors the string at the address; the quantity is its maximum length in characters.
 * "value" carries the String ("" when no string is stored there).
 */
public class MonitorString extends AbstractMonitor {
	static final long serialVersionUID = 1L;

	Object read(Server server) {
		Object raw = server.get(netAddr, address, 1)[0];
		String s = raw instanceof String ? (String) raw : "";
		return s.length() > quantity ? s.substring(0, quantity) : s;
	}

	Object value() {
		return data;
	}
}
