/*
 * Stand-in for the PLC communication layer of the host runtime, which cannot be had.
 */
package com.prinofen.factorycast;

/**
 * Writes a string of at most quantity characters to the address.
 */
public class SetString extends AbstractSetter {
	static final long serialVersionUID = 1L;

	private String value = "";

	public void setValue(String value) {
		this.value = value;
	}

	Object[] values() {
		return new Object[] { value.length() > quantity ? value.substring(0, quantity) : value };
	}
}
