/*
 * Stand-in for the screen editor/runtime that hosts the widgets, which cannot be had.
 */
package com.prinofen.gde;

import com.prinofen.factorycast.ServerChangeListener;

/**
 * What the host asks of every widget.
 */
public interface GraphicalObject extends ServerChangeListener {
	void enableUserInput();
	void disableUserInput();
	String getStatus();
	boolean isErrorStatus();
}
