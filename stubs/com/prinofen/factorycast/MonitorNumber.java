/*
 * Stand-in for the PLC communication layer of the host runtime, which cannot be had.
 */
package com.prinofen.factorycast;

/**
 * Monitors a quantity of consecutive numbers from the address on. "value" carries the first
 * (a Long for integer datatypes, a Float for REAL), "values" all of them.
 */
public class MonitorNumber extends AbstractMonitor {
	static final long serialVersionUID = 1L;

	Object read(Server server) {
		Object[] raw = server.get(netAddr, address, quantity);
		Number[] values = new Number[raw.length];
		for (int i = 0; i < raw.length; i++)
			values[i] = toType(raw[i], datatype);
		return values;
	}

	Object value() {
		return getValue();
	}

	/** The first value read, 0 before any. */
	public Number getValue() {
		return getValues()[0];
	}

	/** The values read, quantity zeros before any. */
	public Number[] getValues() {
		if (data != null)
			return (Number[]) data;
		Number[] zeros = new Number[quantity];
		for (int i = 0; i < quantity; i++)
			zeros[i] = toType(null, datatype);
		return zeros;
	}

	/** The type of the values: the datatype. */
	public short getValueType() {
		return datatype;
	}
}
