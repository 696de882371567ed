package com.prinofen.widgets;

import com.prinofen.factorycast.CommBeanSupport;
import com.prinofen.factorycast.ServerChangeEvent;
import com.prinofen.gde.GraphicalObject;
import com.prinofen.vars.VarInfo;
import com.prinofen.vars.VarLookup;

/**
 * Test helper: the stand-in PLC, connected to widgets the way the host connects a screen.
 */
public class Plc {
	public final VarLookup lookup = new VarLookup();
	public final CommBeanSupport comm = new CommBeanSupport(lookup);

	/** Declares a symbolic variable on the default station "". */
	public Plc var(String name, String address, int datatype, int maxStrLen, boolean writable) {
		lookup.add(new VarInfo(name, address, (short) datatype, "", (short) maxStrLen, writable));
		return this;
	}

	/** Sends the beans the server and switches them to run mode, as the runtime does. */
	public void connect(GraphicalObject... beans) {
		for (GraphicalObject bean : beans) {
			bean.serverChanged(new ServerChangeEvent(this, comm, lookup));
			bean.enableUserInput();
		}
	}

	/** Sets PLC memory from the address on, then lets the monitors read it once. */
	public void set(String address, Object... values) {
		comm.getServer().set("", address, values);
		comm.poll();
	}

	/** The PLC value at the address. */
	public Object get(String address) {
		return comm.getServer().get("", address, 1)[0];
	}
}
