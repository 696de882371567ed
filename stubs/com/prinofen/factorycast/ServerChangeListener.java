/*
 * Stand-in for the PLC communication layer of the host runtime, which cannot be had.
 */
package com.prinofen.factorycast;

import java.util.EventListener;

public interface ServerChangeListener extends EventListener {
	void serverChanged(ServerChangeEvent event);
}
