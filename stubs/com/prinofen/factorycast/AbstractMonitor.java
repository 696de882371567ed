/*
 * Stand-in for the PLC communication layer of the host runtime, which cannot be had.
 */
package com.prinofen.factorycast;

import java.util.Objects;

/**
 * A reference the comm bean reads on each poll while it is registered. It fires "value" (then
 * "values" when it reads numbers) when what it reads changes, "status" with the message on a read
 * error and "status" "" when reading works again. The registration is kept when serialized and
 * taken up again with the comm bean of the next serverChanged.
 */
abstract class AbstractMonitor extends RefSupport implements MonitorRef {
	static final long serialVersionUID = 1L;

	private boolean registered;
	private String status = "";
	/** What was read last; transient, so the first poll after loading fires again. */
	protected transient Object data;

	/** Reads the value(s) at the address; throws IllegalArgumentException on a bad address. */
	abstract Object read(Server server);

	/** The new value of the "value" event. */
	abstract Object value();

	public void setAddress(String address) {
		super.setAddress(address);
		data = null;
	}

	public void setDatatype(short datatype) {
		super.setDatatype(datatype);
		data = null;
	}

	public void setQuantity(short quantity) {
		super.setQuantity(quantity);
		data = null;
	}

	public void serverChanged(ServerChangeEvent event) {
		if (comm instanceof CommBeanSupport)
			((CommBeanSupport) comm).remove(this);
		comm = event.getCommBean();
		if (comm != null)
			register();
	}

	public void register() {
		registered = true;
		if (comm instanceof CommBeanSupport)
			((CommBeanSupport) comm).add(this);
	}

	public void deregister() {
		registered = false;
		if (comm instanceof CommBeanSupport)
			((CommBeanSupport) comm).remove(this);
	}

	public boolean isRegistered() {
		return registered;
	}

	/** One reading pass; a monitor without an address reads nothing. */
	void poll(Server server) {
		if (address.length() == 0)
			return;
		Object read;
		try {
			read = read(server);
		} catch (IllegalArgumentException e) {
			setStatus(e.getMessage());
			return;
		}
		setStatus("");
		if (Objects.deepEquals(read, data))
			return;
		data = read;
		changes.firePropertyChange("value", null, value());
		if (!(read instanceof String))
			changes.firePropertyChange("values", null, read);
	}

	private void setStatus(String message) {
		if (!message.equals(status))
			changes.firePropertyChange("status", status, status = message);
	}
}
