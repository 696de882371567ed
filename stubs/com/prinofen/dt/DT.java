/*
 * Stand-in for the host's PLC datatype library, which cannot be had.
 */
package com.prinofen.dt;

/**
 * The value range of each datatype code: 0 unknown, 1 BOOL, 2 INT, 3 UINT, 4 DINT, 5 UDINT,
 * 6 REAL, 7 WORD, 8 DWORD, 9 STRING. Unknown codes, REAL and STRING give the float range.
 */
public final class DT {
	private static final double[] MIN = { -Float.MAX_VALUE, 0, Short.MIN_VALUE, 0, Integer.MIN_VALUE, 0, -Float.MAX_VALUE, 0, 0 };
	private static final double[] MAX = { Float.MAX_VALUE, 1, Short.MAX_VALUE, 0xFFFF, Integer.MAX_VALUE, 0xFFFFFFFFL, Float.MAX_VALUE, 0xFFFF, 0xFFFFFFFFL };

	public static double minValue(short datatype) {
		return datatype >= 0 && datatype < MIN.length ? MIN[datatype] : -Float.MAX_VALUE;
	}

	public static double maxValue(short datatype) {
		return datatype >= 0 && datatype < MAX.length ? MAX[datatype] : Float.MAX_VALUE;
	}
}
