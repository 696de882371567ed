/*
 * Stand-in for the PLC communication layer of the host runtime, which cannot be had.
 */
package com.prinofen.factorycast;

/**
 * A reference that the comm bean polls while it is registered; it fires "value" (and "values"
 * when it reads numbers) whenever what it reads changes, and "status" on a read error.
 */
public interface MonitorRef extends ReadRef, ServerChangeListener {
	void register();
	void deregister();
	boolean isRegistered();
}
