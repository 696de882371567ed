/*
 * Stand-in for the PLC communication layer of the host runtime, which cannot be had.
 */
package com.prinofen.factorycast;

import com.prinofen.vars.VarInfo;
import com.prinofen.vars.VarLookup;

/**
 * Writes its values to the server of the last serverChanged (none: writes nothing). After
 * enableAccessChecking, a variable the lookup marks read-only is refused with an Exception. A
 * good write fires "status" "".
 */
abstract class AbstractSetter extends RefSupport implements SetRef {
	static final long serialVersionUID = 1L;

	protected transient Server server;
	private transient VarLookup access;

	/** The values to write from the address on. */
	abstract Object[] values();

	public void serverChanged(ServerChangeEvent event) {
		comm = event.getCommBean();
		server = comm == null ? null : comm.getServer();
	}

	public void enableAccessChecking(VarLookup lookup) {
		access = lookup;
	}

	public void sendValues() throws Exception {
		if (server == null)
			return;
		VarInfo vi = access == null ? null : access.find(netAddr, address);
		if (vi != null && !vi.isWritable())
			throw new Exception("Write refused: " + vi.getName() + " (" + address + ") is read-only");
		server.set(netAddr, address, values());
		changes.firePropertyChange("status", null, "");
	}
}
