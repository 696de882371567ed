/*
 * Stand-in for the host's PLC datatype library, which cannot be had.
 */
package com.prinofen.dt;

/**
 * Formats PLC values: 3 HEX, 4 BIN (digits for the datatype's bit width), 6 ASCII (2
 * characters per 16-bit word, high byte first), 7 TIME (a duration in milliseconds, e.g.
 * "1h2m3s45ms"). Other formats give the plain number.
 */
public final class FT {
	public static String formatValue(Number value, int format, short datatype) {
		int bits = datatype == 1 ? 1 : datatype == 2 || datatype == 3 || datatype == 7 ? 16 : 32;
		long v = value.longValue() & ((1L << bits) - 1);
		switch (format) {
		case 3: return pad(Long.toHexString(v).toUpperCase(), (bits + 3) / 4);
		case 4: return pad(Long.toBinaryString(v), bits);
		case 6:
			StringBuilder s = new StringBuilder();
			for (int shift = Math.max(bits, 16) - 8; shift >= 0; shift -= 8) {
				char c = (char) ((v >> shift) & 0xFF);
				if (c != 0)
					s.append(c);
			}
			return s.toString();
		case 7: return time(value.longValue());
		default: return value.toString();
		}
	}

	private static String pad(String digits, int width) {
		StringBuilder s = new StringBuilder();
		for (int i = digits.length(); i < width; i++)
			s.append('0');
		return s.append(digits).toString();
	}

	private static String time(long ms) {
		StringBuilder s = new StringBuilder(ms < 0 ? "-" : "");
		int start = s.length();
		ms = Math.abs(ms);
		long[] units = { 3600000, 60000, 1000, 1 };
		String[] names = { "h", "m", "s", "ms" };
		for (int i = 0; i < units.length; i++)
			if (ms / units[i] > 0 || (i == 3 && s.length() == start)) {
				s.append(ms / units[i]).append(names[i]);
				ms %= units[i];
			}
		return s.toString();
	}
}
