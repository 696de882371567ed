/*
 * Stand-in for the PLC communication layer of the host runtime, which cannot be had.
 */
package com.prinofen.factorycast;

import com.prinofen.vars.VarLookup;

/**
 * The host's connection to one PLC server.
 */
public interface CommBean {
	Server getServer();
	VarLookup getVarLookup();
}
