/*
 * Stand-in for the host's variable database, which cannot be had.
 */
package com.prinofen.vars;

import java.io.Serializable;
import java.util.Hashtable;
import java.util.Iterator;

/**
 * The variables of a project, by name.
 */
public class VarLookup implements Serializable {
	private static VarLookup loaded;
	private Hashtable<String, VarInfo> vars = new Hashtable<>();

	/** The lookup the host loaded with the project, used before any server is connected. */
	public static VarLookup getLoaded() {
		return loaded;
	}

	public static void setLoaded(VarLookup lookup) {
		loaded = lookup;
	}

	public void add(VarInfo vi) {
		vars.put(vi.getName(), vi);
	}

	/** The names of all variables. */
	public java.util.Enumeration<String> names() {
		return vars.keys();
	}

	/** The variable of that name, else the first at that address, or null. */
	public VarInfo get(String nameOrAddress) {
		VarInfo vi = vars.get(nameOrAddress);
		for (Iterator<VarInfo> i = vars.values().iterator(); vi == null && i.hasNext(); ) {
			VarInfo v = i.next();
			if (v.getAddress().equalsIgnoreCase(nameOrAddress)) vi = v;
		}
		return vi;
	}

	/** The variable at that station and address, or null. */
	public VarInfo find(String netAddr, String address) {
		for (VarInfo vi : vars.values())
			if (vi.getAddress().equalsIgnoreCase(address) && vi.getNetworkAddress().equals(netAddr))
				return vi;
		return null;
	}
}
