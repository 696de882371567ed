/*
 * Stand-in for the PLC communication layer of the host runtime, which cannot be had.
 */
package com.prinofen.factorycast;

/**
 * A reference that reads a quantity of consecutive values.
 */
public interface ReadRef extends Ref {
	void setQuantity(short quantity);
	short getQuantity();
}
