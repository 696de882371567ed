/*
 * Stand-in for the PLC communication layer of the host runtime, which cannot be had.
 */
package com.prinofen.factorycast;

/**
 * A monitor of 16-bit words. ExtLiveText reads its words when its monitor is one; no widget
 * here makes one.
 */
public abstract class MonitorInt implements MonitorRef {
	public abstract short[] getValues();
}
