/*
 * Stand-in for the PLC communication layer of the host runtime, which cannot be had.
 */
package com.prinofen.factorycast;

import java.beans.PropertyEditorSupport;

/**
 * Edits a datatype code (short) by its name.
 */
public class DatatypeEditor extends PropertyEditorSupport {
	/** The names of the codes 1..9. */
	private static final String[] NAMES = { "BOOL", "INT", "UINT", "DINT", "UDINT", "REAL", "WORD", "DWORD", "STRING" };

	public String[] getTags() {
		return NAMES;
	}

	public String getAsText() {
		int code = ((Number) getValue()).intValue();
		return code >= 1 && code <= NAMES.length ? NAMES[code - 1] : String.valueOf(code);
	}

	/** A name or a code. */
	public void setAsText(String text) {
		for (int i = 0; i < NAMES.length; i++)
			if (NAMES[i].equalsIgnoreCase(text.trim())) {
				setValue(Short.valueOf((short) (i + 1)));
				return;
			}
		setValue(Short.valueOf(text.trim()));
	}
}
