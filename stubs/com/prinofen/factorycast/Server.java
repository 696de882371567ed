/*
 * Stand-in for the PLC communication layer of the host runtime, which cannot be had.
 */
package com.prinofen.factorycast;

import java.util.Hashtable;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The stand-in PLC: memory by station and address. Addresses are %M&lt;n&gt; (bit),
 * %MW&lt;n&gt;, %MD&lt;n&gt; and %MF&lt;n&gt;, in any case; each kind is its own row of cells.
 * A cell holds a Number or a String; unset cells read 0.
 */
public class Server {
	private static final Pattern ADDRESS = Pattern.compile("%(M[WDF]?)(\\d+)", Pattern.CASE_INSENSITIVE);
	private final Hashtable<String, Object> memory = new Hashtable<>();

	/** Sets the address and the following ones to the values (a bit stores 1 for nonzero). */
	public synchronized void set(String station, String address, Object... values) {
		Matcher m = parse(address);
		boolean bit = m.group(1).length() == 1;
		for (int i = 0; i < values.length; i++) {
			Object v = values[i];
			if (bit && v instanceof Number)
				v = Long.valueOf(((Number) v).doubleValue() != 0 ? 1 : 0);
			memory.put(key(station, m, i), v);
		}
	}

	/** The count values from the address on. */
	public synchronized Object[] get(String station, String address, int count) {
		Matcher m = parse(address);
		Object[] values = new Object[count];
		for (int i = 0; i < count; i++) {
			Object v = memory.get(key(station, m, i));
			values[i] = v != null ? v : Long.valueOf(0);
		}
		return values;
	}

	private static Matcher parse(String address) {
		Matcher m = ADDRESS.matcher(address);
		if (!m.matches())
			throw new IllegalArgumentException("Invalid PLC address: \"" + address + "\"");
		return m;
	}

	private static String key(String station, Matcher m, int offset) {
		return station + "|" + m.group(1).toUpperCase() + (Long.parseLong(m.group(2)) + offset);
	}
}
