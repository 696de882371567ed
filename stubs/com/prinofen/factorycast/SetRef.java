/*
 * Stand-in for the PLC communication layer of the host runtime, which cannot be had.
 */
package com.prinofen.factorycast;

import com.prinofen.vars.VarLookup;

/**
 * A reference that writes values to the PLC.
 */
public interface SetRef extends Ref {
	void enableAccessChecking(VarLookup lookup);
	void sendValues() throws Exception;
}
