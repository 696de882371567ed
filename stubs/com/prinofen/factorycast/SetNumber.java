/*
 * Stand-in for the PLC communication layer of the host runtime, which cannot be had.
 */
package com.prinofen.factorycast;

/**
 * Writes a quantity of numbers from the address on, converted to the datatype (integer types
 * are rounded).
 */
public class SetNumber extends AbstractSetter {
	static final long serialVersionUID = 1L;

	private Number[] values = { Long.valueOf(0) };

	public SetNumber() {
	}

	/** A setter that writes to that server without a serverChanged. */
	public SetNumber(Server server) {
		this.server = server;
	}

	public void setValue(Number value) {
		setValues(new Number[] { value });
	}

	/** Sets the values; the quantity becomes their number. */
	public void setValues(Number[] values) {
		this.values = values;
		quantity = (short) values.length;
	}

	public Number[] getValues() {
		return values;
	}

	Object[] values() {
		Object[] v = new Object[values.length];
		for (int i = 0; i < v.length; i++)
			v[i] = toType(values[i], datatype);
		return v;
	}
}
