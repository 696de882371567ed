/*
 * Stand-in for the PLC communication layer of the host runtime, which cannot be had.
 */
package com.prinofen.factorycast;

import java.beans.PropertyEditorSupport;

/**
 * Edits an address property as its text.
 */
public class AddressEditor extends PropertyEditorSupport {
	public void setAsText(String text) {
		setValue(text);
	}
}
