/*
 * Stand-in for the PLC communication layer of the host runtime, which cannot be had.
 */
package com.prinofen.factorycast;

import com.prinofen.vars.VarLookup;

import java.util.EventObject;

/**
 * Sent by the host to every graphical object when the comm server changes; a null comm bean
 * means there is no server.
 */
public class ServerChangeEvent extends EventObject {
	private transient CommBean commBean;
	private transient VarLookup varLookup;

	public ServerChangeEvent(Object source, CommBean commBean, VarLookup varLookup) {
		super(source);
		this.commBean = commBean;
		this.varLookup = varLookup;
	}

	public CommBean getCommBean() {
		return commBean;
	}

	public VarLookup getVarLookup() {
		return varLookup;
	}
}
