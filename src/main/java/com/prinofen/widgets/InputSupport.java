package com.prinofen.widgets;

import java.io.Serializable;

/**
 * Passes the values the server sends to an input widget's read support, which moves the control.
 */
public class InputSupport implements Serializable {
	static final long serialVersionUID = 4418230647251975512L;

	private InputSupportInterface owner;

	public InputSupport(InputSupportInterface owner) {
		this.owner = owner;
	}

	/**
	 * Told that the user has just operated the control and its value is being written. Later
	 * server values are still passed on: the monitor reports only changes, so a value dropped here
	 * would leave the control away from the PLC value.
	 */
	public void updateNotify() {
	}

	/**
	 * A new value from the server.
	 */
	public void input(Number value) {
		owner.receive(value);
	}
}
