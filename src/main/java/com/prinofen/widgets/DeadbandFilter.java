package com.prinofen.widgets;

/**
 * Hysteresis for the limit alarms. It keeps a window [low, high] of the deadband's width that
 * follows the value: a value beyond the window drags it along, a value inside leaves it. A limit
 * alarm therefore clears only after the value has come back by the deadband.
 */
class DeadbandFilter {
	private float low, high, band;

	DeadbandFilter(float initialValue) {
		low = high = initialValue;
	}

	/**
	 * Sets the band to percent of the range max-min; the window takes it at the next move.
	 */
	void setDeadband(float min, float max, int percent) {
		band = percent * (max - min) / 100;
	}

	void newValue(float v) {
		if (v > high) {
			high = v;
			low = v - band;
		} else if (v < low) {
			low = v;
			high = v + band;
		}
	}

	float lowValue() {
		return low;
	}

	float highValue() {
		return high;
	}
}
