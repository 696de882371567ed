package com.prinofen.widgets;

import java.io.Serializable;
import java.util.Arrays;

/**
 * A table of values and the label shown for each one; the type of the "choices" properties.
 * labels must be at least as long as values.
 */
public class Choices implements Serializable {
	static final long serialVersionUID = -6262411207985364152L;

	final long[] values;
	final String[] labels;

	public Choices(long[] values, String[] labels) {
		this.values = values;
		this.labels = labels;
	}

	public boolean equals(Object o) {
		return o instanceof Choices && Arrays.equals(values, ((Choices) o).values)
				&& Arrays.equals(labels, ((Choices) o).labels);
	}

	public int hashCode() {
		return Arrays.hashCode(values) ^ Arrays.hashCode(labels);
	}
}
